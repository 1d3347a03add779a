/*
 * Base RecyclerView adapter that owns a private ArrayList of items and hands view-holder creation
 * and binding to the abstract createItemViewHolder and bindItem. setItems and updateItems copy a
 * new list into that store and then redraw everything with notifyDataSetChanged. The click
 * listener is only stored here; subclasses read it through getItemClickListener, and this class
 * never calls it.
 */
package app.ui.adapter6;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.common.StringDecoder;

/**
 * A RecyclerView.Adapter over a list of items that can hold an ItemClickListener.
 * Subclasses create and bind the view holders.
 */
public abstract class BindingListAdapter<T, VH extends BindingViewHolder<ViewBinding>> extends RecyclerView.Adapter<VH> {

    public final Context context;
    /**
     * The adapter's own list; getItemCount, getItem and both replace methods all read or rewrite
     * this one instance.
     */
    public final ArrayList<T> items;
    /**
     * Built from the application context in the constructor, not from the context passed in.
     */
    public LayoutInflater inflater;
    public ItemClickListener itemClickListener;

    /**
     * Callback for a click on the item at a position.
     */
    public interface ItemClickListener {
        void onItemClick(RecyclerView.ViewHolder viewHolder, int position);
    }

    public BindingListAdapter(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));

        this.context = context;
        items = new ArrayList<>();

        String simpleName = getClass().getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, StringDecoder.decode(""));

        // The parameter is reassigned to the application context, so the inflater lookup below
        // uses that while the field keeps the caller's context.
        context = this.context.getApplicationContext();

        // The lookup result is cast to LayoutInflater, so the named service must return one; a
        // null result throws NullPointerException and the adapter is never built.
        Object systemService = context.getSystemService(StringDecoder.decode(""));
        if (systemService != null) {
            this.inflater = (LayoutInflater)systemService;
        } else {
            throw new NullPointerException(StringDecoder.decode(""));
        }
    }

    public final Context getContext() {
        return this.context;
    }

    public abstract void bindItem(VH viewHolder, int position);

    /**
     * Returns the live list, not a copy; changes made through it are not followed by any notify
     * call.
     */
    public final List<T> getItems() {
        return items;
    }

    public final LayoutInflater getInflater() {
        return inflater;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setItems(List<? extends T> items) {
        Intrinsics.checkNotNullParameter(items, StringDecoder.decode(""));

        // Clearing before adding means that passing getItems() itself leaves the adapter empty,
        // because the source list is already empty when addAll runs.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public abstract VH createItemViewHolder(ViewGroup parent, int viewType);

    public final ItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    /**
     * Replaces the items; a null list leaves the adapter empty.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void updateItems(List<? extends T> items) {
        // Unlike setItems, a null argument is accepted and simply leaves the list empty.
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, StringDecoder.decode(""));
        return createItemViewHolder(parent, viewType);
    }

    /**
     * Returns the item at the index, or null if the index is out of range.
     */
    public final T getItem(int index) {
        // With three items, index 3 and index -1 both return null instead of throwing.
        if (index >= 0 && index < items.size()) {
            return items.get(index);
        }
        return null;
    }

    public final void setItemClickListener(ItemClickListener clickListener) {
        itemClickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(VH viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, StringDecoder.decode(""));
        // Binding is delegated as is; the position is not checked against the item count here.
        bindItem(viewHolder, position);
    }
}
