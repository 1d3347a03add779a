/*
 * Binds each JunkItem row to a header layout that shows a title, a child count, a total size and a
 * five-column grid of up to five preview children. bindItemViewHolder walks the item's CleanItem
 * groups twice: the first pass counts children and collects previews, and the second sums child
 * sizes. A click on a row's root view goes through handleItemClick to whatever OnItemClickListener
 * the base adapter currently holds, along with the holder and the position bound at that time.
 */
package app.preview.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;
import java.util.Iterator;

import androidx.viewbinding.ViewBinding;

import app.ui.adapter6.BindingViewHolder;
import app.clean.result.CleanItem;
import app.clean.result.JunkItem;

import app.common.StringDecoder;
import app.startup.IdResources;
import app.phone.cleaner.startup.base.BaseListAdapter;
import app.ui.binding3.ListHeaderBinding;
import app.util.format.ByteCountFormatter;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryAdapter extends BaseListAdapter<JunkItem, BindingViewHolder<ViewBinding>> {
    public Context context;

    public CategoryAdapter(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        this.context = context;
    }

    /**
     * Static bridge called by the row click lambda; when no listener is set the click is silently
     * dropped, so rows stay clickable without effect.
     */
    public static final void handleItemClick(CategoryAdapter adapter, BindingViewHolder holder, int position, View view) {
        Intrinsics.checkNotNullParameter(adapter, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(""));
        BaseListAdapter.OnItemClickListener listener = adapter.getOnItemClickListener();
        if (listener != null) {
            listener.onItemClick(holder, position);
        }
    }

    @Override
    public BindingViewHolder<ViewBinding> createItemViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because the RecyclerView attaches the row view itself.
        ListHeaderBinding inflate = ListHeaderBinding.inflate(getInflater(), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder.decode(""));
        return new BindingViewHolder<>(inflate);
    }

    @Override
    public void bindItemViewHolder(final BindingViewHolder<ViewBinding> holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(""));
        ListHeaderBinding binding = (ListHeaderBinding) holder.getBinding();
        // getItem may return null; then both passes see an empty list, so the row shows count 0, a
        // formatted size of 0 and, since type falls back to 0, the default title.
        JunkItem item = getItem(position);
        // Raw list that is later handed to GalleryPreviewAdapter; it holds child CleanItems, not
        // the top-level groups.
        ArrayList previews = new ArrayList<>();
        ArrayList<CleanItem> sizeItems = null;
        ArrayList<CleanItem> items;
        if (item == null) {
            items = null;
        } else {
            items = item.getItems();
        }
        long totalSize = 0L;
        long childCount = 0L;
        // Count every child, but keep only the first five as previews.
        for (Iterator iterator = (items == null ? new ArrayList<>() : items).iterator(); iterator.hasNext();) {
            CleanItem cleanItem = (CleanItem) iterator.next();
            ArrayList<CleanItem> children = cleanItem.getChildren();
            // A group whose children are null counts as zero. Example: groups with 3 and 4
            // children give childCount 7, with previews holding the first group's 3 children plus
            // the first 2 of the second.
            if (children == null) {
                children = new ArrayList<>();
            }
            for (CleanItem child : children) {
                childCount += 1L;
                if (previews.size() < 5) {
                    previews.add(child);
                }
            }
        }
        // A fresh GridLayoutManager and GalleryPreviewAdapter are built on every bind, so a
        // recycled row never keeps another item's previews; span 5 equals the preview cap, so the
        // previews fit one grid row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this.context, 5));
        BaseListAdapter galleryAdapter = new GalleryPreviewAdapter(this.context);
        galleryAdapter.setItems(previews);
        binding.recyclerView.setAdapter(galleryAdapter);
        TextView title = binding.title;
        int type;
        if (item == null) {
            type = 0;
        } else {
            type = item.getPriority();
        }
        // Types 1036 and 1037 have their own titles.
        Context context;
        int titleRes;
        // 1036 maps to titleFirst, 1037 to titleSecond, and every other value, including the 0
        // used for a null item, to titleDefault.
        if (type != 1036) {
            if (type != 1037) {
                context = this.context;
                titleRes = IdResources.titleDefault;
            } else {
                context = this.context;
                titleRes = IdResources.titleSecond;
            }
        } else {
            context = this.context;
            titleRes = IdResources.titleFirst;
        }
        title.setText(context.getString(titleRes));
        // childCount is boxed to Long to fill the placeholder of the countFormat string.
        binding.countText.setText(this.context.getString(IdResources.countFormat, Long.valueOf(childCount)));
        if (item != null) {
            sizeItems = item.getItems();
        }
        // Sums the sizes of all children, not only the previews. Example: children of 100 and 250
        // bytes in one group and 50 in another give totalSize 400, which formatSize turns into
        // display text.
        for (Iterator iterator = (sizeItems == null ? new ArrayList<>() : sizeItems).iterator(); iterator.hasNext();) {
            CleanItem cleanItem = (CleanItem) iterator.next();
            ArrayList<CleanItem> children = cleanItem.getChildren();
            if (children == null) {
                children = new ArrayList<>();
            }
            for (CleanItem child : children) {
                totalSize += child.getSize();
            }
        }
        binding.sizeText.setText(ByteCountFormatter.INSTANCE.formatSize(totalSize));
        // The lambda captures the position from this bind, so the listener receives that index
        // even if the data changes before the next rebind.
        binding.getRoot().setOnClickListener(view -> handleItemClick(this, holder, position, view));
    }
}
