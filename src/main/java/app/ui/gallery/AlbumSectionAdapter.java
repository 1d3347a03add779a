/*
 * Shows each JunkItem group as a card with a title, an item count, a formatted selected size and a
 * nested five-column grid previewing up to five of its CleanItems. bindItem builds a fresh
 * PhotoRowAdapter for that grid on every bind. It also forwards taps on the whole card to the
 * inherited item click listener.
 */
package app.ui.gallery;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.clean.result.CleanItem;
import app.clean.result.JunkItem;

import app.common.StringDecoder;
import app.format.ResourceNameResolver;
import app.format.SizeFormatter;
import app.ui.adapter6.BindingListAdapter;
import app.ui.adapter6.BindingViewHolder;
import app.ui.binding5.ListBinding;
import app.init.impl.WidgetIds;

public final class AlbumSectionAdapter extends BindingListAdapter<JunkItem, BindingViewHolder<ViewBinding>> {

public final Context getHostContext() {
    return this.context;
}

/**
 * Holds the context used for the nested grid, its adapter and string lookups. getHostContext
 * returns this same reference.
 */
public Context context;
public AlbumSectionAdapter(Context context) {
    super(context);
    Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
    this.context = context;
}

@Override
public void bindItem(BindingViewHolder<ViewBinding> holder, int i) {
    Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(""));
    ListBinding listBinding = (ListBinding) holder.getBinding();
    JunkItem item = getItem(i);

    // Collects the first five CleanItems for the preview while counting every item, so the count
    // label covers the whole group. For example, 12 items give a 5-tile preview and a count of 12.
    // A null JunkItem or a null item list gives an empty preview and a count of 0.
    ArrayList preview = new ArrayList();
    ArrayList<CleanItem> items = item != null ? item.getItems() : null;
    if (items == null) {
        items = new ArrayList<>();
    }
    int count = 0;
    for (CleanItem cleanItem : items) {
        count++;
        if (preview.size() < 5) {
            preview.add(cleanItem);
        }
    }
    // Five columns match the five-item preview cap, so a preview fills a single row. A new layout
    // manager and adapter are created on each bind, so a recycled card never keeps the previous
    // group's tiles.
    listBinding.recyclerView.setLayoutManager(new GridLayoutManager(this.context, 5));
    PhotoRowAdapter photoRowAdapter = new PhotoRowAdapter(this.context);
    photoRowAdapter.setItems(preview);
    listBinding.recyclerView.setAdapter(photoRowAdapter);
    TextView textView = listBinding.title;
    String title = item != null ? item.getTitle() : null;
    // A null title clears the text instead of going through the resolver.
    textView.setText(title != null ? ResourceNameResolver.Companion.resolve(getHostContext(), title) : null);
    listBinding.count.setText(this.context.getString(WidgetIds.cleaner_item_count, Integer.valueOf(count)));
    // A null JunkItem shows the formatted form of 0 bytes.
    listBinding.sizeView.setText(SizeFormatter.INSTANCE.format(item == null ? 0L : item.getSelectedSize()));
    // The listener is read at click time, so one set after binding still receives the tap. It gets
    // the holder and the position captured when the card was bound.
    listBinding.getRoot().setOnClickListener(new View.OnClickListener() { 

        @Override 
        public final void onClick(View view) {
            Intrinsics.checkNotNullParameter(AlbumSectionAdapter.this, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(""));
            ItemClickListener listener = getItemClickListener();
            if (listener != null) {
                listener.onItemClick(holder, i);
            }
        }
    });
}

@Override
public BindingViewHolder<ViewBinding> createItemViewHolder(ViewGroup viewGroup, int i) {
    ListBinding binding = ListBinding.inflate(getInflater(), viewGroup, false);
    Intrinsics.checkNotNullExpressionValue(binding, StringDecoder.decode(""));
    return new BindingViewHolder<>(binding);
}
}
