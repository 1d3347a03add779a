/*
 * Shows a list of CleanItem rows, each with a checkbox, and tracks which rows are checked by
 * adapter position in a sparse array. bindItem fills each row's text, date and icon, routes
 * checkbox changes to toggleItem and sends row clicks to the base adapter's click listener. After
 * each checkbox change, the two constructor callbacks receive flags derived from isNoneSelected
 * and isAllSelected. Selections are stored as positions, so getSelectedItems and
 * getSelectedTotalSize read whatever items sit at those positions in the current list.
 */
package app.tabs;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.core.util.SparseArrayKt;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.clean.result.CleanItem;

import app.startup3.BoolIds;
import app.startup3.StringIds;
import app.text.size.ByteSizeFormatter;

import app.apkinfo.ApkInfoUtil;
import app.startup3.adapter.ItemViewHolder;
import app.startup3.adapter.BaseListAdapter;
import app.startup3.databinding.ListItemBinding;

public final class SelectableAppAdapter extends BaseListAdapter<CleanItem, ItemViewHolder<ViewBinding>> {
    /**
     * The key and the value are both the row position; only whether a key is present matters, as
     * read by isSelected and bindItem.
     */
    public final SparseArray<Integer> selectedPositions;
    /**
     * When true, bindItem hides each checkbox instead of showing its checked state.
     */
    public boolean isSelectionHidden;
    public Context context;
    public Function1<? super Boolean, Unit> onAllSelectedChanged;
    public Function1<? super Boolean, Unit> onNotAllSelectedChanged;

    public SelectableAppAdapter(
        @NonNull Context context,
        @NonNull Function1<? super Boolean, Unit> onAllSelectedChanged,
        @NonNull Function1<? super Boolean, Unit> onNotAllSelectedChanged
    ) {
        super(context);

        this.context = context;
        this.onAllSelectedChanged = onAllSelectedChanged;
        this.onNotAllSelectedChanged = onNotAllSelectedChanged;

        selectedPositions = new SparseArray<>();
    }

    public static final void toggleItem(SelectableAppAdapter adapter, int position, CompoundButton button, boolean isChecked) {
        SparseArray<Integer> positions = adapter.selectedPositions;
        if (isChecked) {
            positions.put(position, position);
        } else {
            positions.remove(position);
        }
        // Report whether anything is selected and whether everything is selected
        if (adapter.isNoneSelected()) {
            adapter.getOnAllSelectedChanged().invoke(Boolean.FALSE);
            adapter.getOnNotAllSelectedChanged().invoke(Boolean.FALSE);
        } else {
            // Example: with 3 items and positions 0 and 2 checked, the count of 2 differs from 3,
            // so this callback gets false while onAllSelectedChanged gets true.
            adapter.getOnNotAllSelectedChanged().invoke(adapter.isAllSelected());
            adapter.getOnAllSelectedChanged().invoke(Boolean.TRUE);
        }
    }

    public static final void onItemClick(SelectableAppAdapter adapter, ItemViewHolder<ViewBinding> holder, int position, View view) {
        BaseListAdapter.OnItemClickListener listener = adapter.getOnItemClickListener();
        if (listener != null) {
            listener.onItemClick(holder, position);
        }
    }

    /**
     * Walks the selected positions in ascending key order and skips any that no longer fall inside
     * the current list.
     */
    public @NonNull ArrayList<CleanItem> getSelectedItems() {
        ArrayList<CleanItem> selectedItems = new ArrayList<>();
        Iterator<Integer> it = SparseArrayKt.keyIterator(selectedPositions);
        while (it.hasNext()) {
            int pos = it.next();
            if (getItems().size() > pos) {
                selectedItems.add(getItems().get(pos));
            }
        }
        return selectedItems;
    }

    public void selectAll(boolean select) {
        // Clearing first means select=true rebuilds the selection from scratch, one entry per
        // index from 0 to size-1; an empty list adds nothing.
        selectedPositions.clear();
        if (select) {
            for (int i = 0, end = getItems().size() - 1; i <= end; i++) {
                selectedPositions.put(i, i);
            }
        } else {
            selectedPositions.clear();
        }
        // Because isNoneSelected is false for an empty list, an empty list passes true here.
        // notifyDataSetChanged then rebinds every row so the checkboxes match the new selection.
        onAllSelectedChanged.invoke(!isNoneSelected());
        notifyDataSetChanged();
    }

    public boolean isNoneSelected() {
        // True only when nothing is selected and the list has items.
        return selectedPositions.size() == 0 && !getItems().isEmpty();
    }

    public boolean isSelected(int position) {
        return selectedPositions.get(position) != null;
    }

    public boolean isAllSelected() {
        // Compares counts, not positions, so an empty list with no selection also returns true.
        return selectedPositions.size() == getItems().size();
    }

    @NonNull
    @Override
    public ItemViewHolder<ViewBinding> createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        var binding = ListItemBinding.inflate(getInflater());

        return new ItemViewHolder<>(binding);
    }

    @Override
    public void bindItem(@NonNull ItemViewHolder<ViewBinding> holder, int position) {
        var binding = (ListItemBinding) holder.getBinding();
        CleanItem item = getItem(position);

        // The listener is removed before setChecked, so restoring a recycled row's state does not
        // fire toggleItem and change the selection.
        binding.checkBox.setOnCheckedChangeListener(null);
        if (isSelectionHidden) {
            binding.checkBox.setVisibility(View.GONE);
        } else {
            binding.checkBox.setVisibility(View.VISIBLE);
            binding.checkBox.setChecked(selectedPositions.get(position) != null);
        }

        // The lambda captures the position from this bind, so a recycled row reports the position
        // it was last bound to.
        binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SelectableAppAdapter.toggleItem(SelectableAppAdapter.this, position, buttonView, isChecked);
        });

        binding.title.setText(item == null ? null : item.getName());
        binding.size.setText(item == null ? null : ByteSizeFormatter.INSTANCE.format(item.getSize()));
        binding.subtitle.setText(item == null ? null : item.getPath());

        // A missing item or a modified time of zero or less shows the StringIds.cancel string
        // instead of a date.
        long date = item == null ? 0 : item.getModified();
        String time;
        if (date <= 0) {
            time = getContext().getString(StringIds.cancel);
        } else {
            // Calendar.getInstance uses the device's default time zone and locale, so the shown
            // day can differ between devices for the same timestamp.
            Calendar c = Calendar.getInstance();
            c.setTime(new Date(item == null ? 0 : item.getModified()));
            StringBuilder buffer = new StringBuilder();
            // Year, month and day are each followed by a separate string resource, in that order.
            buffer.append(c.get(Calendar.YEAR)).append(getContext().getString(StringIds.ok));
            // Calendar.MONTH is zero-based
            buffer.append(c.get(Calendar.MONTH) + 1).append(getContext().getString(StringIds.permissionTitle));
            buffer.append(c.get(Calendar.DAY_OF_MONTH)).append(getContext().getString(StringIds.permissionMessage));
            time = buffer.toString();
        }
        binding.date.setText(time);

        // The icon comes from reading the file at the item's path as a package archive; when that
        // yields null, an empty string is passed to Glide instead of a Drawable.
        PackageInfo info = ApkInfoUtil.getArchiveInfo(context.getPackageManager(), item == null ? null : item.getPath());
        Object object = (info == null) ? "" : info.applicationInfo.loadIcon(context.getPackageManager());
        // Images are center-cropped and then given 8dp rounded corners, with dpToPx converting the
        // radius to pixels for this screen.
        Glide.with(getContext())
                .load(object)
                .placeholder(BoolIds.flagEnabled)
                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(dpToPx(context, 8))))
                .into(binding.image);

        binding.getRoot().setOnClickListener(v -> SelectableAppAdapter.onItemClick(SelectableAppAdapter.this, holder, position, v));
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating; for example, 3dp at density 1.5
     * gives 4.5 + 0.5 = 5.0, so 5px.
     */
    public int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    public Function1<Boolean, Unit> getOnAllSelectedChanged() {
        // Narrows the stored Function1<? super Boolean, Unit> with an unchecked cast; calling it
        // with a Boolean stays within what the field's type allows.
        return (Function1<Boolean, Unit>) onAllSelectedChanged;
    }

    public Function1<Boolean, Unit> getOnNotAllSelectedChanged() {
        return (Function1<Boolean, Unit>) onNotAllSelectedChanged;
    }

    public long getSelectedTotalSize() {
        // Adds up the sizes of the items at the selected positions, read through getItem, and
        // counts a null item as 0.
        var size = 0L;
        for (var it = SparseArrayKt.keyIterator(selectedPositions); it.hasNext(); ) {
            var index = it.next();
            CleanItem item = getItem(index);
            size += item == null ? 0L : item.getSize();
        }

        return size;
    }
}
