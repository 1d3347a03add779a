package app.ui.adapter6;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

import app.common.StringDecoder;

/**
 * A ViewHolder that keeps the view binding whose root view it holds.
 */
public final class BindingViewHolder<V extends ViewBinding> extends RecyclerView.ViewHolder {

    public V binding;

    public BindingViewHolder(V binding) {
        super(binding.getRoot());

        Intrinsics.checkNotNullParameter(binding, StringDecoder.decode(""));
        this.binding = binding;
    }

    public final V getBinding() {
        return binding;
    }
}
