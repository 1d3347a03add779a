package app.startup3.adapter;

import androidx.recyclerview.widget.RecyclerView;

import u91fu917.u938u93f.u932u932u93f.u91fu93fu942u94d_2;

import app.common.StringDecoder;

public final class ItemViewHolder<V extends u91fu902u930u902u915u932.u91fu94du94d.u915u932>
        extends RecyclerView.ViewHolder {
    public V binding;

    public ItemViewHolder(V binding) {
        super(binding.getRoot());
        u91fu93fu942u94d_2.ल्ंरटस्ि(binding, StringDecoder.decode(""));
        this.binding = binding;
    }

    public final V getBinding() {
        return binding;
    }
}
