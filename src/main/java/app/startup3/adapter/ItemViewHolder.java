/*
 * Holds one RecyclerView row built from a view binding, using the binding's root as the item view.
 */
package app.startup3.adapter;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.common.StringDecoder;

public final class ItemViewHolder<V extends androidx.viewbinding.ViewBinding>
        extends RecyclerView.ViewHolder {
    public V binding;

    public ItemViewHolder(V binding) {
        // Java requires the super call first, so this runs before the null check, and a null
        // binding fails here with NullPointerException.
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, StringDecoder.decode(""));
        this.binding = binding;
    }

    public final V getBinding() {
        return binding;
    }
}
