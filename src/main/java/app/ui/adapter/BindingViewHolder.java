/*
 * Wraps a ViewBinding in a RecyclerView view holder, handing the binding's root view to the parent
 * class and keeping the binding so adapters can reach its views directly.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.common.StringDecoder;
import androidx.viewbinding.ViewBinding;

public final class BindingViewHolder<V extends ViewBinding> extends RecyclerView.ViewHolder {

   public V binding;

   public BindingViewHolder(V v) {
      super(v.getRoot());
      Intrinsics.checkNotNullParameter(v, StringDecoder.decode(""));
      this.binding = v;
   }

   public final V getBinding() {
      return this.binding;
   }
}
