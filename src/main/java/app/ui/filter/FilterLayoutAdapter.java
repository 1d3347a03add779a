/*
 * Binder base whose holders are made by inflating one fixed layout resource into a
 * FilterItemViewHolder, so subclasses supply only onBind.
 */
package app.ui.filter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

import app.common.StringDecoder;

public abstract class FilterLayoutAdapter<T>
        extends FilterViewHolderAdapter<T, FilterItemViewHolder<T>> {

    public final int layoutId;

    public FilterLayoutAdapter(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public FilterItemViewHolder<T> createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(viewGroup, StringDecoder.decode(""));
        // attachToRoot is false so the RecyclerView adds the row itself, while viewGroup still
        // supplies the layout params.
        View itemView = layoutInflater.inflate(layoutId, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(itemView, StringDecoder.decode(""));
        return new FilterItemViewHolder<>(itemView);
    }
}
