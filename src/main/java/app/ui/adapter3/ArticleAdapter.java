package app.ui.adapter3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import u91fu917.u938u93f.u932u932u93f.u91fu93fu942u94d_2;

import app.clean.result.CleanItem;

import app.common.StringDecoder;
import app.privacy.IntegerIds;
import app.ui.itemholder.BaseItemViewHolder;
import app.core.main.ui.itemholder.ArticleViewHolder;

public final class ArticleAdapter extends RecyclerView.Adapter<ArticleViewHolder> {
    public ArrayList<CleanItem> items;
    public final BaseItemViewHolder.ItemListener listener;

    public ArticleAdapter(BaseItemViewHolder.ItemListener listener) {
        u91fu93fu942u94d_2.ल्ंरटस्ि(listener, StringDecoder.decode(""));
        this.listener = listener;
        this.items = new ArrayList<>();
    }

    public final BaseItemViewHolder.ItemListener getListener() {
        return this.listener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final void setItems(ArrayList<CleanItem> value) {
        u91fu93fu942u94d_2.ल्ंरटस्ि(value, StringDecoder.decode(""));
        this.items = value;
    }

    @Override
    public void onBindViewHolder(ArticleViewHolder holder, int position) {
        u91fu93fu942u94d_2.ल्ंरटस्ि(holder, StringDecoder.decode(""));
        Object item = this.items.get(position);
        u91fu93fu942u94d_2.ललि(item, StringDecoder.decode(""));
        holder.bindItem((CleanItem) item, position);
    }

    @Override
    public ArticleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        u91fu93fu942u94d_2.ल्ंरटस्ि(parent, StringDecoder.decode(""));
        View itemView = LayoutInflater.from(parent.getContext()).inflate(IntegerIds.integer5, parent, false);
        u91fu93fu942u94d_2.ललि(itemView, StringDecoder.decode(""));
        ArticleViewHolder.Listener listener = new ArticleViewHolder.Listener() {
            @Override
            public void onSelectionChanged(CleanItem item) {
                u91fu93fu942u94d_2.ल्ंरटस्ि(item, StringDecoder.decode(""));
                ArticleAdapter.this.getListener().onItemSelected(item);
            }
        };
        return new ArticleViewHolder(itemView, listener);
    }
}
