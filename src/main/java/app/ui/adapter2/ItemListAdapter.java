package app.ui.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.clean.result.CleanItem;

public final class ItemListAdapter extends RecyclerView.Adapter<BaseViewHolder2> {
    public final BaseViewHolder2.ItemActionListener listener;
    // 1 shows the card layout, any other value the tile layout
    public int viewType = 1;
    /**
     * setItems replaces this with the caller's own list, so later changes to that list show up
     * here.
     */
    public ArrayList<CleanItem> items = new ArrayList<>();

    public ItemListAdapter(BaseViewHolder2.ItemActionListener itemActionListener) {
        this.listener = itemActionListener;
    }

    @Override
    public int getItemViewType(int i) {
        return this.viewType;
    }

    @Override
    public BaseViewHolder2 onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == 1) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(app.startup.LayoutResources.ITEM_CARD, viewGroup, false);
            BaseViewHolder2.ItemActionListener itemActionListener = this.listener;
            return new CardViewHolder(inflate, itemActionListener);
        }
        View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(app.startup.LayoutResources.ITEM_TILE, viewGroup, false);
        BaseViewHolder2.ItemActionListener itemActionListener2 = this.listener;
        return new TileViewHolder(inflate2, itemActionListener2);
    }

    public final void setItems(ArrayList<CleanItem> arrayList) {
        this.items = arrayList;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * This only stores the value and makes no notify call, so holders already on screen keep their
     * layout until the list is refreshed.
     */
    public final void setViewType(int i) {
        this.viewType = i;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder2 baseViewHolder2, int position) {
        if (this.items.size() == 0) {
            return;
        }
        CleanItem cleanItem = this.items.get(position);
        baseViewHolder2.bind(cleanItem);
    }
}
