/*
 * Generic RecyclerView adapter that keeps its rows in one ArrayList and leaves holder creation and
 * binding to subclasses, which the RecyclerView callbacks forward to. setData, setItems, addItems
 * and removeGroup each change the list and then send the matching notify call. Any other change to
 * the list must be followed by a notify. A click listener is stored for subclasses to fire; the
 * adapter itself never calls it.
 */
package app.phone.cleaner.startup.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.common.StringDecoder;
import app.ui.adapter6.BindingViewHolder;
import androidx.viewbinding.ViewBinding;

/**
 * 封装了：
 * 1. Context 和 Inflater 管理
 * 2. List<T> 数据的增删改查
 * 3. 统一的 Item 点击监听
 */
public abstract class BaseListAdapter<T, VH extends BindingViewHolder<ViewBinding>> extends RecyclerView.Adapter<VH> {

    public final Context context;
    /**
     * The reference never changes, and getItems hands out this same list, so callers who modify it
     * must notify the adapter themselves.
     */
    public final ArrayList<T> items;
    public LayoutInflater inflater;
    public OnItemClickListener onItemClickListener;

    public BaseListAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
        // The service is looked up on the application context rather than on the context passed
        // in.
        this.inflater = (LayoutInflater) context.getApplicationContext().getSystemService(StringDecoder.decode(""));
    }

    public final Context getContext() {
        return context;
    }

    public abstract void bindItemViewHolder(VH holder, int position);

    @NonNull
    public abstract VH createItemViewHolder(ViewGroup parent, int viewType);

    @Override
    @NonNull
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        bindItemViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView.ViewHolder holder, int position);
    }

    public final void setOnItemClickListener(BaseListAdapter.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public final OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    // ---------------------------------------------------------
    // 数据操作方法
    // ---------------------------------------------------------

    /**
     * 获取指定位置的数据，带越界检查
     *
     * @return T 如果越界返回 null
     */
    public final @Nullable T getItem(int position) {
        // Bounds are checked on both sides: with 3 items, positions -1 and 3 both return null
        // instead of throwing.
        if (position < 0 || position >= items.size()) return null;
        return items.get(position);
    }

    /**
     * 更新整个数据列表
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setData(@Nullable List<? extends T> newItems) {
        // 1. 清空旧数据
        this.items.clear();

        // 2. 添加新数据 (处理空指针)
        if (newItems != null) {
            // A null argument is treated as an empty list, so passing null clears the adapter.
            this.items.addAll(newItems);
        }
        // 3. 只有刷新操作需要这一行
        notifyDataSetChanged();
    }

    /**
     * 删除某一项数据并刷新
     */
    public void removeGroup(int position) {
        // Only positions past the end are ignored here; a negative position goes on to
        // items.remove, which throws IndexOutOfBoundsException.
        if (position >= items.size()) return;
        // The removal notice is followed by a range change from the removed position onward, so
        // the rows that moved up are rebound with their new positions.
        items.remove(position);
        // 仅仅刷新这一项，不需要全局刷新
        notifyItemRemoved(position);
        // 刷新后续项的位置
        notifyItemRangeChanged(position, getItemCount());
    }

    /**
     * 直接追加数据，不进行任何防重判断。
     */
    public void addItems(@NonNull ArrayList<T> newItems) {
        // startPos is captured before appending. For example, with 3 items, adding 2 sends
        // inserted(3, 2) and then changed(3, 2) for those same new rows.
        int startPos = items.size();
        items.addAll(newItems);
        // 局部刷新
        notifyItemRangeInserted(startPos, items.size() - startPos);
        notifyItemRangeChanged(startPos, newItems.size());
    }

    /**
     * 获取数据列表引用
     */
    public final List<T> getItems() {
        return items;
    }

    public final LayoutInflater getInflater() {
        return inflater;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setItems(@NonNull List<? extends T> newItems) {
        // Unlike setData, there is no null check, so the argument must be a list.
        this.items.clear();
        this.items.addAll(newItems);
        notifyDataSetChanged();
    }

}
