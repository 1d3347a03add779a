/*
 * Shows the scan result's junk entries as a list under a header that totals their sizes. On every
 * resume, refresh gets the result from the activity's snapshot through getProvider. It then drops
 * entries that have no child items, sums the sizes of the rest, and binds the list and the header.
 * The view binding is kept in createBinding, and the views are touched only once it is non-null,
 * so a refresh before inflation updates items but leaves the views alone.
 */
package app.cache.ui2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import app.files.opener.FileSizeKt;
import app.about.ResIds;
import app.about.StringIds;
import app.adapter.EntryAdapter;
import app.binding.ConstraintDetailBinding;
import app.binding.RelativeListBinding;
import com.blankj.utilcode.util.CollectionUtils;
import app.clean.result.JunkItem;
import app.scan.grouping.model.ResultProvider;
import app.scan.grouping.model.ScanResult2;

public final class CacheListFragment extends AttributionContext<RelativeListBinding> {
    /**
     * Static factory holder; newInstance attaches an empty arguments bundle, so this fragment
     * needs no arguments.
     */
    public static final Companion Companion = new Companion();
    /**
     * Assigned in createBinding and read by refresh, which skips all view work while it is still
     * null.
     */
    public RelativeListBinding binding;
    /**
     * Replaced on every refresh and null when there is no enabled provider or no result.
     */
    public ArrayList<JunkItem> items;

    public static final class Companion {

        public final CacheListFragment newInstance() {
            Bundle bundle = new Bundle();
            CacheListFragment cacheListFragment = new CacheListFragment();
            cacheListFragment.setArguments(bundle);
            return cacheListFragment;
        }

        public Companion() {
        }
    }

    @Override
    public void onBindingCreated(RelativeListBinding binding, Bundle bundle) {
        // Content is filled in from onResume via refresh()
    }

    @Override
    public void onResume() {
        super.onResume();
        // The base onResume runs the empty refreshData hook first, so refresh runs once per
        // resume.
        refresh();
    }

    public final void refresh() {
        ResultProvider provider = getProvider();
        ScanResult2 result = provider == null ? null : provider.getResult();
        ArrayList<JunkItem> data = result != null ? result.getData() : null;
        this.items = data;
        // Pruning is skipped for a null or empty list, which avoids indexing into nothing.
        if (!CollectionUtils.isEmpty(data)) {
            // Walk backwards so removing an entry does not shift the ones still to visit
            int size = this.items.size() - 1;
            if (size >= 0) {
                while (true) {
                    // For three entries, size starts at 2, and indexes 2, 1 and 0 are checked;
                    // after index 0, i is -1 and the loop stops.
                    int i = size - 1;
                    // An entry is removed in place from the list getData returned when its own
                    // items collection is null or empty.
                    if (CollectionUtils.isEmpty(this.items.get(size).items)) {
                        this.items.remove(size);
                    }
                    if (i < 0) {
                        break;
                    }
                    size = i;
                }
            }
        }
        // Total of the size fields of the kept entries; it stays 0 when the list is null or empty.
        long j = 0;
        if (this.items != null) {
            int size2 = this.items.size();
            if (size2 > 0) {
                int i2 = 0;
                while (true) {
                    int i3 = i2 + 1;
                    j += this.items.get(i2).size;
                    if (i3 >= size2) {
                        break;
                    }
                    i2 = i3;
                }
            }
        }
        RelativeListBinding relativeListBinding2 = this.binding;
        if (relativeListBinding2 != null) {
            // The list is shown only when items is non-null and has at least one entry; otherwise
            // the recycler is hidden with GONE.
            if (Boolean.TRUE.equals(this.items == null ? null : Boolean.valueOf(!this.items.isEmpty()))) {
                RecyclerView setUpAdapter = relativeListBinding2.recycler;
                EntryAdapter entryAdapter = null;
                if (this.items != null) {
                    Context context = setUpAdapter.getContext();
                    entryAdapter = new EntryAdapter(context, this.items);
                }
                setUpAdapter.setAdapter(entryAdapter);
                setUpAdapter.setLayoutManager(new LinearLayoutManager(setUpAdapter.getContext()));
                setUpAdapter.setVisibility(0);
            } else {
                relativeListBinding2.recycler.setVisibility(8);
            }
            // The header is filled whether or not the list is shown, so an empty result shows a
            // zero total.
            ConstraintDetailBinding constraintDetailBinding = relativeListBinding2.detail;
            constraintDetailBinding.icon.setImageResource(ResIds.iconFontFile);
            // The title shows the numeric part of the split size and the subtitle shows its unit.
            constraintDetailBinding.title.setText(String.format(Locale.CHINA, FileSizeKt.splitSize(j).getFirst().toString(), Arrays.copyOf(new Object[0], 0)));
            constraintDetailBinding.subtitle.setText(FileSizeKt.splitSize(j).getSecond().getUnit());
            // A zero total uses its own string instead of a formatted size.
            constraintDetailBinding.caption.setText(j != 0 ? getString(StringIds.STRING_SIZE, FileSizeKt.formatSize(j)) : getString(StringIds.STRING_ZERO));
        }
    }

    @Override
    public RelativeListBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        RelativeListBinding inflate = RelativeListBinding.inflate(layoutInflater);
        this.binding = inflate;
        return inflate;
    }
}
