/*
 * Shows each section as a card with its resolved title, the number of entries it holds, its
 * selected size, and a five-column grid of thumbnails. The grid shows at most the first five
 * entries, rendered by a new ThumbnailRowAdapter on each bind. A tap anywhere on the card is
 * passed to the base adapter's item click listener along with the holder and the position.
 */
package app.gallery;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;

import app.clean.result.CleanItem;
import app.clean.result.JunkItem;
import app.ui.layout.ViewIdTable;
import app.ui.adapter.BaseListAdapter;
import app.ui.adapter.BindingViewHolder;
import app.ui.binding2.ListFooterBinding;
import app.filesize.FileSizeFormatter;
import app.format.ResourceNameResolver;

public final class SectionAdapter extends BaseListAdapter<JunkItem, BindingViewHolder<ViewBinding>> {

    public Context context;

    public final Context getCtx() {
        return this.context;
    }

    public SectionAdapter(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @NonNull
    @Override
    public BindingViewHolder<ViewBinding> createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every section uses the same layout, so viewType is not read.
        ListFooterBinding binding = ListFooterBinding.inflate(getInflater(), parent, false);
        return new BindingViewHolder(binding);
    }

    @Override
    public void bindItem(@NonNull BindingViewHolder<ViewBinding> holder, int position) {
        ListFooterBinding binding = (ListFooterBinding) holder.getBinding();
        JunkItem item = getItem(position);

        // 限制前5条显示
        ArrayList<CleanItem> limitedItems = new ArrayList<>();
        // A null item or a null list makes the loop run over an empty list, so the count is 0 and
        // the grid is empty.
        ArrayList<CleanItem> allItems = item == null ? null : item.getItems();
        int counter  = 0;
        for (CleanItem it : (allItems == null ? new ArrayList<CleanItem>() : allItems)) {
            // The counter counts every entry, while the grid list stops at five; with 12 entries
            // the grid shows 5 and the count text says 12.
            counter ++;
            if (limitedItems.size() < 5) {
                limitedItems.add(it);
            }
        }

        // 子条目
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        // A new child adapter is made on every bind and only ever gets the capped list, so its
        // last-cell "more" check never sees more than five items.
        ThumbnailRowAdapter itemAdapter = new ThumbnailRowAdapter(context);
        itemAdapter.setItems(limitedItems);
        binding.recyclerView.setAdapter(itemAdapter);

        // title
        binding.titleText.setText(item == null || item.getTitle() == null ? null : ResourceNameResolver.Companion.resolve(this.getCtx(), item.getTitle()));

        // The count label is filled with the full counter, not the capped size.
        binding.countText.setText(context.getString(ViewIdTable.countLabel, counter));
        // A null item is shown as size 0.
        binding.sizeText.setText(FileSizeFormatter.instance.formatSize(item == null ? 0 : item.getSelectedSize()));

        // The listener is looked up when the tap happens, so a listener set after binding still
        // gets the tap; the position is the one captured when the card was bound.
        binding.getRoot().setOnClickListener(v ->{
            if (getOnItemClickListener() != null) {
                getOnItemClickListener().onItemClick(holder, position);
            }
        });

    }

}
