/*
 * An adapter for a checkable list of clean items that keeps the chosen rows as a set of positions
 * and binds each row's name, size, path, date and thumbnail. Selection changes come from the
 * public select, deselect and toggle methods, from setAllSelection, or from a row's checkbox. The
 * checkbox and setAllSelection paths then report the new state through the two callbacks given to
 * the constructor. Size totals and the item list for the chosen rows are read back from the same
 * position set, so it must be cleared or rebuilt whenever the item list changes.
 */
package app.ui.gallery;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import androidx.core.util.SparseArrayKt;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import app.clean.result.CleanItem;
import app.common.StringDecoder;
import app.files.cleaner.ui.R;
import app.ui.adapter6.BindingListAdapter;
import app.ui.adapter6.BindingViewHolder;
import app.ui.binding5.ItemCheckBinding;
import app.format.SizeFormatter;
import app.format.MediaTypeClassifier;

/**
 * Each row is bound with an ItemCheckBinding. Selection is kept by position, not by item identity.
 */
public final class SelectionAdapter extends BindingListAdapter<CleanItem, BindingViewHolder<ViewBinding>> {
    /**
     * Keys and values are both the row position. Storing the position as the value lets the value
     * iterators below recover the position, and a null lookup means not selected.
     */
    public final SparseArray<Integer> selectedPositions;
    public Function1<? super Boolean, Unit> onAllSelected;
    public Function1<? super Boolean, Unit> onNoneSelected;
    public Context context;
    /**
     * When true, bindItem hides the checkbox but keeps the stored selection unchanged.
     */
    public boolean checkboxHidden;

    public SelectionAdapter(Context context, Function1<? super Boolean, Unit> actionFunction, Function1<? super Boolean, Unit> actionFunction2) {
        super(context);
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(actionFunction, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(actionFunction2, StringDecoder.decode(""));
        this.context = context;
        this.onNoneSelected = actionFunction;
        this.onAllSelected = actionFunction2;
        this.selectedPositions = new SparseArray<>();
    }

    public final Function1<Boolean, Unit> getOnNoneSelected() {
        return (Function1<Boolean, Unit>) onNoneSelected;
    }

    public final Function1<Boolean, Unit> getOnAllSelected() {
        return (Function1<Boolean, Unit>) onAllSelected;
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel. For example, 8 dp at density 2.75
     * gives 22.0 + 0.5, which truncates to 22.
     */
    public final int dpToPx(Context context, float dpi) {
        return (int) (dpi * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public final boolean isSelected(int position) {
        return this.selectedPositions.get(position) != null;
    }

    /**
     * Returns true only when the position was just added, and false when it was removed.
     */
    public final boolean toggleSelection(int position) {
        boolean result = false;
        if (isSelected(position)) {
            this.selectedPositions.remove(position);
        } else {
            this.selectedPositions.put(position, Integer.valueOf(position));
            result = true;
        }
        return result;
    }

    public final void deselect(int position) {
        this.selectedPositions.remove(position);
    }

    public final void select(int position) {
        this.selectedPositions.put(position, Integer.valueOf(position));
    }

    /**
     * Rebuilds the set as positions 0 through size - 1. With an empty list the loop does not run.
     * Only onNoneSelected is called here, with false when nothing is selected and true otherwise.
     */
    public final void setAllSelection(boolean all) {
        this.selectedPositions.clear();
        if (all) {
            int last = getItems().size() - 1;

            for (int i = 0; i <= last; ++i) {
                this.selectedPositions.put(i, Integer.valueOf(i));
            }
        } else {
            this.selectedPositions.clear();
        }

        // isNoneSelected is false for an empty list, so an empty adapter reports true here.
        if (isNoneSelected()) {
            onNoneSelected.invoke(false);
        } else {
            onNoneSelected.invoke(true);
        }

        notifyDataSetChanged();
    }

    /**
     * Compares counts only, so it is correct only while every key is a valid position.
     */
    public final boolean isAllSelected() {
        return this.selectedPositions.size() == getItems().size();
    }

    public final boolean isNoneSelected() {
        // Requires a non-empty list, so an empty adapter is never treated as having nothing
        // selected.
        return this.selectedPositions.size() == 0 && !getItems().isEmpty();
    }

    /**
     * Sums the sizes of the chosen rows by walking the stored positions. A null item adds 0.
     */
    public final long getSelectedSize() {
        long result = 0L;
        Iterator<Integer> iterator = SparseArrayKt.valueIterator(selectedPositions);
        while (iterator.hasNext()) {
            int position = iterator.next();
            CleanItem item = getItem(position);
            result += item == null ? 0L : item.getSize();
        }
        return result;
    }

    /**
     * Positions at or beyond the current item count are skipped, which drops selections left over
     * after the list shrank. Items come out in ascending position order.
     */
    public final ArrayList<CleanItem> getSelectedItems() {
        ArrayList<CleanItem> selectedItems = new ArrayList<>();
        Iterator<Integer> iterator = SparseArrayKt.valueIterator(selectedPositions);
        while (iterator.hasNext()) {
            int position = iterator.next();
            if (getItems().size() > position) {
                selectedItems.add(getItems().get(position));
            }
        }
        return selectedItems;
    }

    @Override
    public BindingViewHolder<ViewBinding> createItemViewHolder(ViewGroup parent, int viewType) {
        ItemCheckBinding binding = ItemCheckBinding.inflate(getInflater(), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, StringDecoder.decode(""));
        return new BindingViewHolder<ViewBinding>(binding);
    }

    @Override
    public void bindItem(BindingViewHolder<ViewBinding> holder, int position) {
        Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(""));
        ItemCheckBinding binding = (ItemCheckBinding) holder.getBinding();
        // The old listener is detached first so that setChecked on a recycled holder does not fire
        // the previous row's listener and change its selection.
        binding.checkBox.setOnCheckedChangeListener(null);
        if (checkboxHidden) {
            binding.checkBox.setVisibility(View.GONE);
        } else {
            binding.checkBox.setVisibility(View.VISIBLE);
            binding.checkBox.setChecked(this.selectedPositions.get(position) != null);
        }
        // The lambda captures the position from this bind, so it updates the set under that
        // position. Afterwards exactly one of three states is reported: none selected gives
        // (false, false), all selected gives (true, true), and otherwise onAllSelected gets false
        // and onNoneSelected gets true.
        binding.checkBox.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) (buttonView, isChecked) -> {

            if (isChecked) {
                this.selectedPositions.put(position, position);
            } else {
                this.selectedPositions.remove(position);
            }

            if (isNoneSelected()) {
                onNoneSelected.invoke(false);
                onAllSelected.invoke(false);
            } else if (isAllSelected()) {
                onAllSelected.invoke(true);
                onNoneSelected.invoke(true);
            } else {
                onAllSelected.invoke(false);
                onNoneSelected.invoke(true);
            }

        });

        binding.title.setText(getItem(position) == null ? null : getItem(position).getName());
        binding.size.setText(getItem(position) == null ? null : SizeFormatter.INSTANCE.format(getItem(position).getSize()));
        binding.subtitle.setText(getItem(position) == null ? null : getItem(position).getPath());

        {
            long timestamp = 0L;
            CharSequence dateStr = null;

            // A missing item or a non-positive modified time shows the no-date string instead of a
            // date.
            if ((timestamp = getItem(position) == null ? 0L : getItem(position).getModified()) <= 0) {
                dateStr = getContext().getString(R.string.no_date);
            } else {
                // The calendar uses the default time zone and locale to split the epoch
                // milliseconds into year, month and day.
                Calendar calendar  = Calendar.getInstance();
                calendar.setTime(new Date((getItem(position) != null ? getItem(position).getModified() : 0L)));

                StringBuilder builder = new StringBuilder();
                //年份
                int offset = calendar.get(Calendar.YEAR);
                // dateStr ends up pointing at the builder itself. The result has no zero padding,
                // so month index 2 plus 1 appends "3".
                dateStr = builder.append(offset);

                dateStr = builder.append(getContext().getString(R.string.year));

                //月份，这里的月份范围是0-11，所以要+1
                offset = calendar.get(Calendar.MONTH) + 1;
                dateStr = builder.append(offset);

                dateStr = builder.append(getContext().getString(R.string.month));

                offset = calendar.get(Calendar.DAY_OF_MONTH);
                dateStr = builder.append(offset);

                dateStr = builder.append(getContext().getString(R.string.day));
            }

            binding.date.setText(dateStr);
        }

        {
            String extension = null;

            // Finds the first occurrence of the decoded marker in the path. A match at index 0 is
            // ignored by the mark > 0 test, and the substring keeps the marker itself.
            int mark = (getItem(position) == null ? null : getItem(position).getPath()) == null ? 0 : StringsKt.indexOf(getItem(position) == null ? null : getItem(position).getPath(), StringDecoder.decode(""), 0, false);
            if (mark > 0) {
                extension = (getItem(position) == null ? null : getItem(position).getPath()).substring(mark);
                Intrinsics.checkNotNullExpressionValue(extension, StringDecoder.decode(""));
            }

            if (extension == null) {
                extension = "";
            }

            // The classifier's result picks the thumbnail source: a positive value is loaded by
            // Glide as a resource, -2 also shows the warning, and anything else loads the file
            // path.
            int stage = MediaTypeClassifier.instance.classify(extension);

            // The warning is reset on every bind so a recycled row does not keep it from an
            // earlier item.
            binding.warning.setVisibility(View.GONE);

            if (stage > 0) {
                Glide.with(getContext()).load(stage).transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(dpToPx(context, 8f)))).into(binding.thumbnail);
            } else if (stage == -2) {
                binding.warning.setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(getItem(position) == null ? null : getItem(position).getPath()).transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(dpToPx(context, 8f)))).into(binding.thumbnail);
            } else {
                Glide.with(getContext()).load(getItem(position) == null ? null : getItem(position).getPath()).transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(dpToPx(context, 8f)))).into(binding.thumbnail);
            }
        }

        // The click reports the position captured at bind time, and does nothing when no listener
        // is set.
        binding.getRoot().setOnClickListener(v -> {
            BindingListAdapter.ItemClickListener listener = getItemClickListener();
            if(listener != null) {
                listener.onItemClick(holder, position);
            }
        });
    }
}
