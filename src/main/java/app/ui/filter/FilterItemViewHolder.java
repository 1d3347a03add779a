/*
 * Wraps a list row view with the item bound to it, and looks up child views by id. Each view that
 * is found is cached in a SparseArray, created lazily, so later lookups for the same id skip
 * findViewById. requireView builds on findView and fails when the id is absent.
 */
package app.ui.filter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import app.common.StringDecoder;

public class FilterItemViewHolder<T> extends RecyclerView.ViewHolder {
    /**
     * Created on the first getViewCache call; keys are view ids and values are the views found
     * under them.
     */
    public final Lazy<SparseArray<View>> viewCache = LazyKt.lazy(() -> {
        return new SparseArray<>();
    });

    public T item;

    public FilterItemViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, StringDecoder.decode(""));
    }

    public Context getContext() {
        Context context = itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
        return context;
    }

    public T getItem() {
        return item;
    }

    public void setItem(T item) {
        this.item = item;
    }

    public final <T extends View> T requireView(int viewId) {
        View view = findView(viewId);
        // Throws when findView returns null, so callers get either a non-null view or an
        // exception.
        Intrinsics.checkNotNull(view);
        return (T) view;
    }

    public final <T extends View> T findView(int viewId) {
        SparseArray<View> cache = getViewCache();
        View view = cache.get(viewId);
        // Misses are not cached, so an id with no view is searched again on every call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            if (view != null) {
                getViewCache().put(viewId, view);
            }
        }
        return (T) view;
    }

    public final SparseArray<View> getViewCache() {
        return (SparseArray) this.viewCache.getValue();
    }
}
