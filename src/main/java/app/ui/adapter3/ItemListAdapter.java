/*
 * Supplies CleanItem rows to a RecyclerView in one of two layouts, chosen for the whole list at
 * once. A single viewType field, set through setViewType, is returned for every position.
 * onCreateViewHolder maps that value to a FrameItemViewHolder for 1 or a LinearItemViewHolder for
 * any other value. Both holder kinds share the listener passed at construction, and binding hands
 * each holder its CleanItem.
 */
package app.ui.adapter3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.clean.result.CleanItem;

import app.common.StringDecoder;
import app.privacy.IntegerIds;
import app.ui.itemholder.BaseItemViewHolder;
import app.ui.itemholder.FrameItemViewHolder;
import app.ui.itemholder.LinearItemViewHolder;

public final class ItemListAdapter extends RecyclerView.Adapter<BaseItemViewHolder> {

    public final BaseItemViewHolder.ItemListener listener;
    /**
     * Starts at 1, so a fresh adapter builds FrameItemViewHolder rows until setViewType changes
     * it.
     */
    public int viewType = 1;
    public ArrayList<CleanItem> items = new ArrayList<>();

    public ItemListAdapter(BaseItemViewHolder.ItemListener listener) {
        Intrinsics.checkNotNullParameter(listener, StringDecoder.decode(""));
        this.listener = listener;
    }

    /**
     * Only stores the value and sends no notification, so RecyclerView sees the new type the next
     * time it calls getItemViewType.
     */
    public final void setViewType(int value) {
        this.viewType = value;
    }

    @Override
    public int getItemViewType(int position) {
        return this.viewType;
    }

    @Override
    public BaseItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, StringDecoder.decode(""));
        BaseItemViewHolder viewHolder;
        // Any value other than 1 takes the linear branch; for example, setViewType(2) and
        // setViewType(0) both yield LinearItemViewHolder rows.
        if (viewType == 1) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(IntegerIds.integer3, parent, false);
            Intrinsics.checkNotNullExpressionValue(itemView, StringDecoder.decode(""));
            viewHolder = new FrameItemViewHolder(itemView, this.listener);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(IntegerIds.integer4, parent, false);
            Intrinsics.checkNotNullExpressionValue(itemView, StringDecoder.decode(""));
            viewHolder = new LinearItemViewHolder(itemView, this.listener);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseItemViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(""));
        // An empty list skips binding and leaves the holder as it was inflated; otherwise the
        // position must be within the list.
        if (this.items.size() != 0) {
            Object item = this.items.get(position);
            Intrinsics.checkNotNullExpressionValue(item, StringDecoder.decode(""));
            holder.bind((CleanItem)item);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final void setItems(ArrayList<CleanItem> value) {
        Intrinsics.checkNotNullParameter(value, StringDecoder.decode(""));
        this.items = value;
    }


}
