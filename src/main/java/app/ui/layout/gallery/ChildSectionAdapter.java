/*
 * Shows scan-report clean items as checkable rows with name, formatted size, path, a
 * year/month/day date and a rounded Glide thumbnail, and tracks which rows are checked. Selection
 * lives in one SparseArray keyed by adapter position. bindItem restores checkbox state from it,
 * while the checkbox listener and setAllSelected change it. getSelectedTotal and getSelectedItems
 * map the stored positions back onto items. After a checkbox change or setAllSelected, the stored
 * callbacks get boolean flags worked out from isNoneSelected and isAllSelected, so selection
 * follows list indices rather than item identity.
 */
package app.ui.layout.gallery;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

import androidx.core.util.SparseArrayKt;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.ui.adapter.BaseListAdapter;
import app.ui.adapter.BindingViewHolder;
import app.ui.binding2.CheckableItemBinding;
import app.ui.layout.ViewIdTable;
import app.filesize.FileSizeFormatter;
import app.filesize.ScriptDetector;
import app.common.StringDecoder;

public final class ChildSectionAdapter extends BaseListAdapter<app.clean.ScanReport.CleanItem, BindingViewHolder<ViewBinding>> {
    /**
     * Key and value are both the adapter position, and a non-null get(position) means that row is
     * checked.
     */
    public final SparseArray<Integer> selectedPositions;
    public Function1<? super Boolean, Unit> allSelectedCallback;
    public Function1<? super Boolean, Unit> anySelectedCallback;
    /**
     * When true, bindItem hides every checkbox and skips restoring its checked state.
     */
    public boolean hideCheckbox;
    public Context context;
    
    public ChildSectionAdapter(Context context, Function1<? super Boolean, Unit> allSelectedCallback, Function1<? super Boolean, Unit> someSelectedCallback) {
        super(context);
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(allSelectedCallback, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(someSelectedCallback, StringDecoder.decode(""));
        this.context = context;
        this.allSelectedCallback = allSelectedCallback;
        this.anySelectedCallback = someSelectedCallback;
        this.selectedPositions = new SparseArray<>();
    }
    
    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating, e.g. 8 dp at density 1.33 gives
     * 10.64 + 0.5 = 11.14, so 11.
     */
    public final int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
    
    @Override
    public BindingViewHolder<ViewBinding> createViewHolder(ViewGroup parent, int viewType) {
        // The binding is inflated without attaching to the parent, because the recycler attaches
        // the holder's view itself.
        CheckableItemBinding binding = CheckableItemBinding.inflate(this.getInflater(), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, StringDecoder.decode(""));
        return (new BindingViewHolder<ViewBinding>(binding));
    }
    
    @Override
    public void bindItem(BindingViewHolder<ViewBinding> holder, int position) {
        Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(""));
        final CheckableItemBinding binding = (CheckableItemBinding) holder.getBinding();
        // A recycled view still carries the listener of its previous position
        binding.checkBox.setOnCheckedChangeListener(null);
        // 8 and 0 are View.GONE and View.VISIBLE; setChecked runs only after the old listener is
        // cleared, so restoring state cannot write back into the selection.
        if (this.hideCheckbox) {
            binding.checkBox.setVisibility(8);
        } else {
            binding.checkBox.setVisibility(0);
            binding.checkBox.setChecked(this.selectedPositions.get(position) != null);
        }
        // The lambda captures the position passed to this bind, so a checkbox always updates the
        // entry for the row it was last bound to.
        binding.checkBox.setOnCheckedChangeListener(( checkBox, isChecked) -> onCheckedChanged(this, position, checkBox, isChecked));
        TextView textView1 = binding.textView1;
        app.clean.ScanReport.CleanItem item5 = this.getItem(position);
        textView1.setText(item5 == null ? null : item5.getName());
        TextView sizeText = binding.sizeText;
        app.clean.ScanReport.CleanItem item10 = this.getItem(position);
        sizeText.setText(item10 == null ? null : FileSizeFormatter.instance.formatSize(item10.getSize()));
        TextView textView2 = binding.textView2;
        app.clean.ScanReport.CleanItem item11 = this.getItem(position);
        textView2.setText(item11 == null ? null : item11.getPath());
        TextView dateText = binding.dateText;
        
        long timestamp;
        app.clean.ScanReport.CleanItem item13 = this.getItem(position);
        if (item13 == null) {
            timestamp = 0L;
        } else {
            timestamp = item13.getTimestamp();
        }
        CharSequence dateStr;
        // A missing item or a timestamp of zero or below shows the no-date label instead of a
        // date.
        if (timestamp <= 0L) {
            dateStr = getContext().getString(ViewIdTable.noDateLabel);
        } else {
            Calendar calendar = Calendar.getInstance();
            
            Date date = new Date((item13 = this.getItem(position)) == null ? 0L : item13.getTimestamp());
            calendar.setTime(date);
            // The calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, each followed by
            // its localized label, so the text reads year, label, month, label, day, label.
            StringBuilder sb = new StringBuilder();
            dateStr = sb;
            sb.append(calendar.get(1));
            sb.append(getContext().getString(ViewIdTable.yearLabel));
            // Calendar months are zero-based
            sb.append(calendar.get(2) + 1);
            sb.append(getContext().getString(ViewIdTable.monthLabel));
            sb.append(calendar.get(5));
            sb.append(getContext().getString(ViewIdTable.dayLabel));
        }
        dateText.setText(dateStr);
        
        String string = null;
        
        app.clean.ScanReport.CleanItem item14 = this.getItem(position);
        if (item14 == null) {
            string = null;
        } else if ((string = item14.getPath()) == null) {
            string = null;
        }
        // A null path yields 0 and a path without the decoded marker yields -1, and both of these
        // end in an empty string below.
        int indexOf = string == null ? 0 : StringsKt.indexOf(string, StringDecoder.decode(""), 0, false);
        // Only a marker found after the first character makes the string the path's suffix,
        // starting at the marker and including it.
        if (indexOf > 0) {
            
            app.clean.ScanReport.CleanItem item3 = this.getItem(position);
            String path;
            if (item3 == null) {
                path = null;
            } else if ((path = item3.getPath()) != null) {
                path = path.substring(indexOf);
                Intrinsics.checkNotNullExpressionValue((Object) path, StringDecoder.decode(""));
            }
            string = path;
        } else {
            string = "";
        }
        // The result picks the thumbnail source: a positive value is handed to Glide as an int
        // model, and anything else falls back to loading the item's path.
        int detectScript = ScriptDetector.INSTANCE.detectScript(string != null ? string : "");
        // Hidden on every bind because a recycled view may still show the spinner from an earlier
        // row.
        binding.progressBar.setVisibility(8);
        if (detectScript > 0) {
            Glide.with(this.getContext()).load(detectScript).transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(this.dpToPx(context, 8.0f)))).into(binding.imageView);
        } else {
            // Only the -2 result shows the progress bar; it stays visible while the path image
            // loads.
            if (detectScript == -2) {
                binding.progressBar.setVisibility(0);
            }
            
            app.clean.ScanReport.CleanItem item7 = this.getItem(position);
            Glide.with(this.getContext()).load(item7 == null ? null : item7.getPath()).transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(this.dpToPx(context, 8.0f)))).into(binding.imageView);
        }
        // Row taps go to handleItemClick, which forwards the holder and the bound position to the
        // registered listener.
        binding.getRoot().setOnClickListener(( view) -> handleItemClick(this, holder, position, view));
    }
    
    /**
     * An empty list returns false here even though nothing is selected, so callers see "none
     * selected" only for a non-empty list.
     */
    public final boolean isNoneSelected() {
        return this.selectedPositions.size() == 0 && !this.getItems().isEmpty();
    }
    
    public final boolean isSelected(int position) {
        return this.selectedPositions.get(position) != null;
    }
    
    /**
     * Returns the new checked state; it fires no callbacks and does not refresh any row.
     */
    public final boolean toggleSelection(int position) {
        if (this.isSelected(position)) {
            this.selectedPositions.remove(position);
            return false;
        } else {
            this.selectedPositions.put(position, position);
            return true;
        }
    }
    
    /**
     * Sums sizes of the selected items, e.g. positions 0 and 2 with sizes 100 and 50 give 150. A
     * position whose getItem returns null adds 0.
     */
    public final long getSelectedTotal() {
        long total = 0L;
        
        // Each stored value is its own position
        Iterator<Integer> iterator = SparseArrayKt.valueIterator(this.selectedPositions);
        while (iterator.hasNext()) {
            app.clean.ScanReport.CleanItem item = this.getItem(iterator.next());
            total += (((item == null) ? 0L : item.getSize()));
        }
        return total;
    }
    
    /**
     * Clearing first means selecting all leaves exactly the positions 0 to size-1.
     * notifyDataSetChanged then rebinds every row so the checkboxes match the new state.
     */
    public final void setAllSelected(boolean selected) {
        this.selectedPositions.clear();
        if (selected) {
            for (int i = 0; i < this.getItems().size(); i++) {
                this.selectedPositions.put(i, i);
            }
        } else {
            this.selectedPositions.clear();
        }
        // allSelectedCallback gets false only when the list is non-empty and nothing ended up
        // selected.
        if (this.isNoneSelected()) {
            this.allSelectedCallback.invoke(false);
        } else {
            this.allSelectedCallback.invoke(true);
        }
        this.notifyDataSetChanged();
    }
    
    public final ArrayList<app.clean.ScanReport.CleanItem> getSelectedItems() {
        final ArrayList<app.clean.ScanReport.CleanItem> selectedItems = new ArrayList<app.clean.ScanReport.CleanItem>();
        
        Iterator<Integer> iterator = SparseArrayKt.valueIterator(this.selectedPositions);
        while (iterator.hasNext()) {
            int index = iterator.next();
            // Skips stored positions at or beyond the current item count, which remain when the
            // list shrinks.
            if (this.getItems().size() > index) {
                selectedItems.add(this.getItems().get(index));
            }
        }
        return selectedItems;
    }
    
    /**
     * Removes the position quietly, without callbacks or a rebind, so a visible checkbox keeps its
     * state until the row is bound again.
     */
    public final void deselectPosition(int position) {
        this.selectedPositions.remove(position);
    }
    
    /**
     * Compares only counts, so an empty list with an empty selection counts as all selected.
     */
    public final boolean isAllSelected() {
        return this.selectedPositions.size() == this.getItems().size();
    }
    
    public final Function1<Boolean, Unit> getAllSelectedCallback() {
        return (Function1<Boolean, Unit>) this.allSelectedCallback;
    }
    
    public final Function1<Boolean, Unit> getAnySelectedCallback() {
        return (Function1<Boolean, Unit>) this.anySelectedCallback;
    }
    
    /**
     * Checkbox listener body: it updates the selection for the bound position, then reports it.
     * With nothing selected both callbacks get false. With everything selected both get true.
     * Otherwise anySelectedCallback gets false and allSelectedCallback gets true.
     */
    public static final void onCheckedChanged(ChildSectionAdapter this$0,int adapterPosition,CompoundButton checkBox, boolean isChecked) {
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(""));
        if (isChecked) {
            this$0.selectedPositions.put(adapterPosition, adapterPosition);
        } else {
            this$0.selectedPositions.remove(adapterPosition);
        }
        if (this$0.isNoneSelected()) {
            this$0.allSelectedCallback.invoke(false);
            this$0.anySelectedCallback.invoke(false);
        } else if (this$0.isAllSelected()) {
            this$0.anySelectedCallback.invoke(true);
            this$0.allSelectedCallback.invoke(true);
        } else {
            this$0.anySelectedCallback.invoke(false);
            this$0.allSelectedCallback.invoke(true);
        }
    }
    
    /**
     * Does nothing when no item click listener has been registered.
     */
    public static final void handleItemClick(ChildSectionAdapter this$0,BindingViewHolder holder,int pos, View view) {
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(""));
        BaseListAdapter.OnItemClickListener onItemClickListener = this$0.getOnItemClickListener();
        if (onItemClickListener == null) {
            return;
        }
        onItemClickListener.onItemClick(holder, pos);
    }
}
