/*
 * Binds CleanItem rows into a list layout and keeps a LinkedHashSet that mirrors which bound items
 * carry the selected flag. Each bind writes the size and count texts and the thumbnail, sets the
 * check icon from the flag, and attaches two click handlers. The check icon toggles the flag,
 * resyncs the set, reports the new state to the listener and redraws itself, while the other view
 * forwards the item to the listener. The listener is optional, and both handlers skip it when it
 * is null.
 */
package app.ui.picker.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.LinkedHashSet;

import kotlin.jvm.internal.Intrinsics;

import app.clean.result.CleanItem;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.core.SdkFacade;

import app.ui.picker.dialog2.DimenIds;
import app.ui.picker.dialog2.DrawableIds;
import app.ui.picker.dialog2.LayoutIds;
import app.ui.picker.dialog.format.FileSizeFormatter;
import app.image2.ImageLoader;
import app.common.StringDecoder;

public final class ItemSelectAdapter extends BaseQuickAdapter<CleanItem, BaseViewHolder> {
    public SelectListener listener;
    /**
     * Insertion order is kept and duplicates are dropped, with membership decided by CleanItem's
     * equals and hashCode. Items enter only through updateSelection, so an item that was never
     * bound or toggled is absent even if its flag is set.
     */
    public final LinkedHashSet<CleanItem> selectedItems = new LinkedHashSet<>();

    /**
     * Empties the set only and leaves each item's own flag as it was, so a later bind of a
     * still-flagged item puts it back.
     */
    public final void clearSelected() {
        this.selectedItems.clear();
    }

    public final LinkedHashSet<CleanItem> getSelectedItems() {
        return this.selectedItems;
    }

    /**
     * Makes set membership follow the item's current flag; adding an item already present or
     * removing one that is absent changes nothing.
     */
    public final void updateSelection(CleanItem item) {
        if (item.isSelected()) {
            this.selectedItems.add(item);
        } else {
            this.selectedItems.remove(item);
        }
    }

    @Override
    public void convert(BaseViewHolder holder, CleanItem item) {
        Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(item, StringDecoder.decode(""));

        holder.setText(DrawableIds.TEXT_TITLE, FileSizeFormatter.format(item.getSize()));
        ImageView checkBox = (ImageView) holder.getView(DrawableIds.CHECK_ICON);
        // Handlers are reassigned on every bind, so a reused holder acts on the item it now shows
        // rather than on an earlier one.
        checkBox.setOnClickListener(v -> onCheckClick(item, this, checkBox, v));
        checkBox.setImageResource(item.isSelected() ? DimenIds.CHECKED : DimenIds.UNCHECKED);
        holder.getView(DrawableIds.ICON_23).setOnClickListener(v -> onItemClick(this, item, v));
        // Binding also syncs the set: an item that arrives with its flag already true is added
        // here before any click.
        updateSelection(item);
        holder.getView(DrawableIds.ROOT).getLayoutParams().width = -1;
        ImageLoader.load(SdkFacade.getContext(),
                (ImageView) holder.getView(DrawableIds.ICON_08), item.getPath(),
                item.getUri(), -1, -1);
        ((TextView) holder.getView(DrawableIds.COUNT_TEXT)).setText(String.valueOf(item.getCount()));
    }

    public static final void onCheckClick(CleanItem item, ItemSelectAdapter adapter, ImageView checkBox, View v) {
        Intrinsics.checkNotNullParameter(item, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(adapter, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(checkBox, StringDecoder.decode(""));
        // The flag is flipped first so that the set, the listener and the icon all see the new
        // value. A selected item becomes unselected, is removed from the set, and the listener
        // receives false.
        item.setSelected(!item.isSelected());
        adapter.updateSelection(item);
        SelectListener selectListener = adapter.getListener();
        if (selectListener != null) {
            selectListener.onSelectChanged(item.isSelected());
        }
        checkBox.setImageResource(item.isSelected() ? DimenIds.CHECKED : DimenIds.UNCHECKED);
    }

    public static final void onItemClick(ItemSelectAdapter adapter, CleanItem item, View view) {
        Intrinsics.checkNotNullParameter(adapter, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(item, StringDecoder.decode(""));
        SelectListener selectListener = adapter.getListener();
        if (selectListener != null) {
            selectListener.onItemSelect(item);
        }
    }

    public final void setListener(SelectListener listener) {
        this.listener = listener;
    }

    public ItemSelectAdapter() {

        super(LayoutIds.LAYOUT_02);
    }

    public final SelectListener getListener() {
        return this.listener;
    }

    public interface SelectListener {
        void onItemSelect(CleanItem cleanItem);

        void onSelectChanged(boolean selected);
    }
}
