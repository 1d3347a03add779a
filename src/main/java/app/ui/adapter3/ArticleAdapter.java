/*
 * Feeds a RecyclerView with CleanItem rows, each shown by an ArticleViewHolder inflated from one
 * layout. The adapter holds the list and an outer ItemListener. Each created holder gets its own
 * Listener that forwards selection changes to that outer listener's onItemClick, so every click
 * leaves the adapter through a single path.
 */
package app.ui.adapter3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.clean.result.CleanItem;

import app.common.StringDecoder;
import app.privacy.IntegerIds;
import app.ui.itemholder.BaseItemViewHolder;
import app.core.main.ui.itemholder.ArticleViewHolder;

public final class ArticleAdapter extends RecyclerView.Adapter<ArticleViewHolder> {
    /**
     * Held by reference: setItems swaps in the caller's list, and getItemCount and
     * onBindViewHolder read whichever list is current.
     */
    public ArrayList<CleanItem> items;
    public final BaseItemViewHolder.ItemListener listener;

    public ArticleAdapter(BaseItemViewHolder.ItemListener listener) {
        Intrinsics.checkNotNullParameter(listener, StringDecoder.decode(""));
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

    /**
     * Replaces the reference only and sends no change notification, so the caller decides when
     * RecyclerView refreshes.
     */
    public final void setItems(ArrayList<CleanItem> value) {
        Intrinsics.checkNotNullParameter(value, StringDecoder.decode(""));
        this.items = value;
    }

    @Override
    public void onBindViewHolder(ArticleViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(""));
        // The position comes from RecyclerView and must lie within the current list's size, since
        // get throws otherwise; the holder receives the position as well as the item.
        Object item = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(item, StringDecoder.decode(""));
        holder.bindItem((CleanItem) item, position);
    }

    @Override
    public ArticleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, StringDecoder.decode(""));
        View itemView = LayoutInflater.from(parent.getContext()).inflate(IntegerIds.integer5, parent, false);
        Intrinsics.checkNotNullExpressionValue(itemView, StringDecoder.decode(""));
        // This anonymous class reads the listener through the outer instance, so every holder
        // reports to the one listener given at construction.
        ArticleViewHolder.Listener listener = new ArticleViewHolder.Listener() {
            @Override
            public void onSelectionChanged(CleanItem item) {
                Intrinsics.checkNotNullParameter(item, StringDecoder.decode(""));
                ArticleAdapter.this.getListener().onItemClick(item);
            }
        };
        return new ArticleViewHolder(itemView, listener);
    }
}
