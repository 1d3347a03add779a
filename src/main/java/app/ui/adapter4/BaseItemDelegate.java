/*
 * Supplies list item holders by inflating one fixed layout resource, set per subclass through the
 * constructor, and wrapping the inflated view in an ItemViewHolder, so subclasses only implement
 * binding.
 */
package app.ui.adapter4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

import app.common.StringDecoder;

/**
 * Base delegate that inflates a layout resource for a holder.
 */
public abstract class BaseItemDelegate<T> extends ItemAdapter<T, ItemViewHolder<T>> {
    public final int layoutRes;

    public BaseItemDelegate(int layoutRes) {
        super();
        this.layoutRes = layoutRes;
    }

    @Override
    public ItemViewHolder<T> createHolder(LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(inflater, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(parent, StringDecoder.decode(""));
        // Passing false for attachToRoot lets the RecyclerView attach the view itself while the
        // parent still supplies its layout params.
        View view = inflater.inflate(this.layoutRes, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
        return new ItemViewHolder<T>(view);
    }

}
