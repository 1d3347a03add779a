/*
 * Fills one row from a CleanItem on each bind and keeps the item's selected flag and counted size
 * in step with the check mark. A tap flips the mark, writes it back to the item, then tells the
 * listener.
 */
package app.core.main.ui.itemholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.clean.result.CleanItem;
import app.privacy.DrawableIds;
import app.util.file.DateFormatter;
import app.util.file.FileSizeFormatter;
import app.util.file.MediaFileUtils;

/**
 * One copy on the duplicate group page (layout media_item): its name, path, size, date and
 * preview; the check mark selects the copy for deletion (its size counts as selected).
 */
public final class ArticleViewHolder extends RecyclerView.ViewHolder {
    /**
     * Called after the item's flag and size are updated, so the listener reads the new state.
     */
    public interface Listener {
        void onSelectionChanged(CleanItem item);
    }

    public final Listener listener;

    public ArticleViewHolder(View itemView, Listener listener) {
        super(itemView);
        this.listener = listener;
    }

    /**
     * Looks the views up on every bind. Each bind sets a new click listener in place of the old
     * one, so on a recycled holder a tap acts on the item bound last.
     */
    public final void bindItem(CleanItem item, int position) {
        ((TextView) itemView.findViewById(DrawableIds.nameText)).setText(item.getName());
        ((TextView) itemView.findViewById(DrawableIds.infoText)).setText(item.getFilePath());
        ((TextView) itemView.findViewById(DrawableIds.countText))
                .setText(FileSizeFormatter.instance.formatFileSize(String.valueOf(item.getTotalSize())));
        ((TextView) itemView.findViewById(DrawableIds.dateText)).setText(DateFormatter.instance.formatDate(item.getModified()));
        ImageView thumbnail = itemView.findViewById(DrawableIds.thumbnail);
        String path = item.getFilePath();
        // Images and videos get a Glide preview from the path. Any other file, including a null
        // path, shows the icon getIconRes returns.
        if (path != null && (MediaFileUtils.instance.isImageFile(path) || MediaFileUtils.instance.isVideoFile(path))) {
            Glide.with(itemView).load(path).into(thumbnail);
        } else {
            thumbnail.setImageResource(MediaFileUtils.instance.getIconRes(path));
        }
        ImageView checkBox = itemView.findViewById(DrawableIds.checkBox);
        // The mark starts from the item's flag, so a recycled row does not keep the previous
        // item's state.
        checkBox.setSelected(item.isSelected());
        checkBox.setOnClickListener(view -> {
            view.setSelected(!view.isSelected());
            item.setSelected(view.isSelected());
            // The counted size is the full total when the copy is ticked and 0 when it is not. A
            // 4096-byte copy gives 4096 after one tap and 0 after a second.
            item.setSize(view.isSelected() ? item.getTotalSize() : 0L);
            listener.onSelectionChanged(item);
        });
    }
}
