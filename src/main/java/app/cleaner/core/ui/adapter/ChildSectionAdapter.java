/*
 * Shows clean items as checkable rows, each with a rounded thumbnail loaded from the item's path
 * and a formatted size, and records which rows are checked in a sparse array keyed by adapter
 * position. A checkbox click toggles that position, then reports to the constructor callbacks
 * whether anything is selected and whether every item is selected. Tapping the thumbnail goes to
 * the base adapter's item-click listener. Because selection is stored by position, the selected
 * items and their total size are read back through those indices.
 */
package app.cleaner.core.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.SparseArrayKt;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.phone.cleaner.startup.base.BaseListAdapter;
import app.ui.binding3.CheckableRowBinding;
import app.util.format.ByteCountFormatter;
import app.ui.adapter6.BindingViewHolder;
import app.clean.result.CleanItem;

public final class ChildSectionAdapter extends BaseListAdapter<CleanItem, BindingViewHolder<ViewBinding>> {

    /**
     * Receives true only when the selection count equals a non-empty item count; called after each
     * checkbox click.
     */
    public Function1<? super Boolean, Unit> onAllSelected;
    public Function1<? super Boolean, Unit> onAnySelected;
    // Keys and values are both the selected positions
    public final SparseArray<Integer> selectedPositions = new SparseArray<>();

    public Context context;

    public ChildSectionAdapter(Context context, Function1<? super Boolean, Unit> onAnySelected, Function1<? super Boolean, Unit> onAllSelected) {
        super(context);
        this.context = context;
        this.onAnySelected = onAnySelected;
        this.onAllSelected = onAllSelected;
    }

    /**
     * Applies a default for excludeLast: when bit 2 of mask is set, excludeLast becomes false, so
     * mask 2 always selects every row; the last argument is unused.
     */
    public static void setAllSelectedDefault(ChildSectionAdapter childSectionAdapter, boolean selectAll, boolean excludeLast, int mask, Object ignored) {
        if ((mask & 2) != 0) {
            excludeLast = false;
        }
        childSectionAdapter.setAllSelected(selectAll, excludeLast);
    }

    @Override
    public BindingViewHolder<ViewBinding> createItemViewHolder(ViewGroup viewGroup, int viewType) {
        CheckableRowBinding inflate = CheckableRowBinding.inflate(getInflater(), viewGroup, false);
        return new BindingViewHolder<>(inflate);
    }

    @Override
    public void bindItemViewHolder(BindingViewHolder<ViewBinding> holder, final int position) {
        ViewBinding binding = holder.getBinding();

        final CheckableRowBinding b = (CheckableRowBinding) binding;
        b.checkBox.setVisibility(View.VISIBLE);
        // Checked state comes from the selection map on every bind, so a recycled row never keeps
        // another position's check.
        b.checkBox.setChecked(selectedPositions.get(position) != null);
        // The position is captured when the row is bound; the listener is replaced on each rebind.
        b.checkBox.setOnClickListener(v -> onCheckboxClicked(this, position, v));

        b.icon.setOnClickListener(v -> onRowClicked(this, holder, position, v));

        CleanItem item = getItem(position);
        RequestBuilder<Drawable> imageRequest = Glide.with(getContext()).load(item == null ? null : item.getPath());
        // Rounds to the nearest pixel: 4 dp at density 2.75 gives 4 * 2.75 + 0.5 = 11.5, truncated
        // to 11.
        int dpToPx = dpToPx(context, 4);
        imageRequest.transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(dpToPx))).into(b.icon);
        CleanItem sizeItem = getItem(position);
        b.sizeText.setText(ByteCountFormatter.INSTANCE.formatSize(sizeItem == null ? 0L : sizeItem.getSize()));
    }

    public final boolean isSelected(int idx) {
        return selectedPositions.get(idx) != null;
    }

    public final Function1<Boolean, Unit> getOnAnySelected() {
        return (Function1<Boolean, Unit>) onAnySelected;
    }

    public final Function1<Boolean, Unit> getOnAllSelected() {
        return (Function1<Boolean, Unit>) onAllSelected;
    }

    public static final void onCheckboxClicked(ChildSectionAdapter adapter, int position, View view) {
        if (adapter.selectedPositions.get(position) == null) {
            adapter.selectedPositions.put(position, position);
        } else {
            adapter.selectedPositions.remove(position);
        }
        // Any-selected is reported before all-selected; XOR with true negates isNoneSelected.
        adapter.getOnAnySelected().invoke(adapter.isNoneSelected() ^ true);
        adapter.getOnAllSelected().invoke(adapter.isAllSelected());
    }

    public static final void onRowClicked(ChildSectionAdapter adapter, BindingViewHolder<ViewBinding> holder, int position, View view) {
        BaseListAdapter.OnItemClickListener listener = adapter.getOnItemClickListener();
        if (listener != null) {
            listener.onItemClick(holder, position);
        }
    }

    public final int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public final ArrayList<CleanItem> getSelectedItems() {
        ArrayList<CleanItem> result = new ArrayList<>();
        // Values equal their keys, so this walks the selected positions in ascending key order.
        Iterator<Integer> it = SparseArrayKt.valueIterator(selectedPositions);
        while (it.hasNext()) {
            int pos = it.next();
            // Positions at or past the current list size are skipped, e.g. a selection of position
            // 5 after the list shrinks to 3 items.
            if (getItems().size() > pos) {
                result.add(getItems().get(pos));
            }
        }
        return result;
    }

    public final long getSelectedTotalBytes() {
        long total = 0L;
        Iterator<Integer> it = SparseArrayKt.valueIterator(selectedPositions);
        while (it.hasNext()) {
            int idx = it.next();
            // A null item adds zero bytes.
            CleanItem item = getItem(idx);
            total += (item == null) ? 0L : item.getSize();
        }
        return total;
    }

    public final boolean isAllSelected() {
        // Counts alone are compared, and an empty list never counts as fully selected.
        return selectedPositions.size() == getItems().size() && !getItems().isEmpty();
    }

    public final boolean isNoneSelected() {
        return selectedPositions.size() == 0;
    }

    /**
     * Neither refreshes the row nor invokes the callbacks; the caller must do that.
     */
    public final void deselect(int position) {
        selectedPositions.remove(position);
    }

    /**
     * Returns the new state of the position without notifying the adapter or the callbacks.
     */
    public final boolean toggleSelection(int position) {
        boolean selected;
        if (isSelected(position)) {
            selectedPositions.remove(position);
            selected = false;
        } else {
            selectedPositions.put(position, position);
            selected = true;
        }
        return selected;
    }

    public final void setAllSelected(boolean selectAll, boolean excludeLast) {
        if (selectAll) {
            int lastIndex = getItems().size() - 1;
            if (lastIndex >= 0) {
                int i = 0;
                while (true) {
                    int next = i + 1;
                    // With excludeLast and 3 items, positions 0 and 1 are added; earlier
                    // selections are never removed here, so a previously checked last row stays
                    // checked.
                    if (!excludeLast || i < getItems().size() - 1) {
                        selectedPositions.put(i, i);
                    }
                    if (next > lastIndex) break;
                    i = next;
                }
            }
        } else {
            selectedPositions.clear();
        }
        // Rebinds every row so the checkboxes match the map; the selection callbacks are not
        // called.
        notifyDataSetChanged();
    }
}
