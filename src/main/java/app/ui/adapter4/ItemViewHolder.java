/*
 * Wraps a RecyclerView row view, remembers the item last bound to it, and caches findViewById
 * results by id in a lazily created SparseArray so repeated binds reuse earlier lookups.
 */
package app.ui.adapter4;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import app.common.StringDecoder;

/**
 * ViewHolder with cached id lookups and a generic item reference.
 */
public class ItemViewHolder<T> extends RecyclerView.ViewHolder {
  public final Lazy views = LazyKt.lazy(() -> new SparseArray<View>());
  public T item;

  public ItemViewHolder(View itemView) {
    super(itemView);
    Intrinsics.checkNotNullParameter(itemView, StringDecoder.decode(""));
  }

  public void setItem(T item) {
    this.item = item;
  }
  public final SparseArray<View> getViews() {
    return (SparseArray<View>) this.views.getValue();
  }

  /**
   * Only hits are cached; an id not found in the item view returns null and is searched again on
   * every call. The cast is unchecked, so a wrong view type fails only where the caller uses the
   * result.
   */
  public final <T extends View> T findViewCached(int idRes) {
    View cached = getViews().get(idRes);
    if (cached == null) {
      cached = this.itemView.findViewById(idRes);
      if (cached != null) {
        getViews().put(idRes, cached);
      }
    }
    T t = (T) cached;
    return t;
  }

  /** Returns a non-null view or throws if missing. */
  public final <T extends View> T findView(int idRes) {
    T result = findViewCached(idRes);
    // Throws NullPointerException when the id is absent from this row's layout.
    Intrinsics.checkNotNull(result);
    return result;
  }

  /** Returns the context of the item view. */
  public Context getContext() {
    Context context = this.itemView.getContext();
    Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
    return context;
  }
}
