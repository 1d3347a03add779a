/*
 * Provides a base RecyclerView adapter that keeps its rows in one owned ArrayList and leaves
 * holder creation and binding to subclasses. RecyclerView calls onCreateViewHolder and
 * onBindViewHolder. Each null-checks its argument and forwards to the abstract
 * createItemViewHolder or bindItem. setItems replaces the list contents and redraws every row,
 * while getItemCount and getItem read that same list. A LayoutInflater is fetched once in the
 * constructor so subclasses can build their holders with it.
 */
package app.startup3.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.common.StringDecoder;

public abstract class BaseListAdapter<T, VH extends ItemViewHolder<androidx.viewbinding.ViewBinding>>
        extends RecyclerView.Adapter<VH> {

    public final Context context;
    public final ArrayList<T> items;
    public OnItemClickListener onItemClickListener;
    public LayoutInflater inflater;

    public BaseListAdapter(@NonNull Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        this.context = context;
        items = new ArrayList<>();
        Class<?> clz = getClass();
        String simpleName = clz.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, StringDecoder.decode(""));
        // The service is requested from the application context rather than the passed one. A null
        // result throws NullPointerException, and a result of any other type fails the cast below
        // with ClassCastException.
        Object systemService = this.context.getApplicationContext()
                .getSystemService(StringDecoder.decode(""));
        if (systemService == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        inflater = (LayoutInflater) systemService;
    }

    public abstract VH createItemViewHolder(ViewGroup parent, int viewType);

    public abstract void bindItem(VH holderItem, int pos);

    public final LayoutInflater getInflater() {
        return inflater;
    }

    // Returns null when the position is out of range
    public final T getItem(int pos) {
        // With three items, positions 0 to 2 return elements, while 3 or -1 yield null instead of
        // an IndexOutOfBoundsException.
        return pos >= 0 && pos < getItems().size() ? getItems().get(pos) : null;
    }

    public final Context getContext() {
        return context;
    }

    public final List<T> getItems() {
        return items;
    }

    public final OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public final void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return getItems().size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setItems(@NonNull List<? extends T> items) {
        Intrinsics.checkNotNullParameter(items, StringDecoder.decode(""));
        // The same list instance is refilled, so references obtained from getItems stay current.
        // Passing that very list leaves it empty, because clear runs before the copy.
        getItems().clear();
        getItems().addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, StringDecoder.decode(""));
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int pos) {
        Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(""));
        bindItem(holder, pos);
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView.ViewHolder holder, int position);
    }

}
