/*
 * Binds a group CleanItem into a row: the first child supplies the icon, name and thumbnail, and
 * the group supplies the child count and total size. Tapping the checkbox runs onCheckChanged,
 * which updates the item's selection, its size and the frame overlay before telling the listener.
 * Tapping the thumbnail stores the item on SelectionFragment.Companion and starts
 * SelectionFragment. The static handlers take the holder as this$0, so the lambdas wired in bind
 * can reach its listener and context.
 */
package app.ui.itemholder;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import defPackage.SelectionFragment;
import defPackage.ThumbnailView;

import java.util.ArrayList;
import java.util.Arrays;

import app.clean.result.CleanItem;

import app.privacy.DrawableIds;
import app.privacy.StringIds;
import app.util.file.FileSizeFormatter;
import app.util.file.MediaFileUtils;

public final class FrameItemViewHolder extends BaseItemViewHolder {

    /**
     * May be null, in which case checkbox taps still update the item but no one is told.
     */
    public final ItemListener listener;

    public FrameItemViewHolder(View itemView, ItemListener listener) {
        super(itemView);
        this.listener = listener;
    }

    /**
     * Flips the checkbox and copies that state to the item. A selected item's size becomes its
     * total size and an unselected one's becomes 0, so a group totalling 5000 bytes counts as 5000
     * or 0. The listener is called last, so it sees the updated selection and size.
     */
    public static final void onCheckChanged(CleanItem item, FrameLayout frameLayout, FrameItemViewHolder this$0, View view) {
        view.setSelected(!view.isSelected());
        item.setSelected(view.isSelected());
        if (item.isSelected()) {
            item.setSize(item.getTotalSize());
            frameLayout.setVisibility(View.VISIBLE);
        } else {
            item.setSize(0L);
            frameLayout.setVisibility(View.GONE);
        }

        ItemListener listener = this$0.getListener();
        if (listener != null) {
            listener.onSelectionChanged(item);
        }
    }

    public static final void onItemClick(CleanItem item, FrameItemViewHolder this$0, View view) {
        // The item is stored on the companion before the intent is started, so it is already set
        // when the started class runs.
        SelectionFragment.Companion.setCurrentItem(item);
        Intent intent = new Intent(this$0.itemView.getContext(), SelectionFragment.class);
        this$0.itemView.getContext().startActivity(intent);
    }

    @Override
    public void bind(CleanItem item) {
        final TextView countText = (TextView) itemView.findViewById(DrawableIds.countText);
        final TextView sizeText = (TextView) itemView.findViewById(DrawableIds.sizeText);
        final ImageView iconImage = (ImageView) itemView.findViewById(DrawableIds.iconImage);
        final TextView nameText = (TextView) itemView.findViewById(DrawableIds.nameText);
        final ImageView checkBox = (ImageView) itemView.findViewById(DrawableIds.checkBox);
        final TextView itemCountLabel = (TextView) itemView.findViewById(DrawableIds.itemCountLabel);
        final ThumbnailView thumbnail = (ThumbnailView) itemView.findViewById(DrawableIds.thumbnail);

        final FrameLayout frameLayout = (FrameLayout) itemView.findViewById(DrawableIds.frameLayout);

        // A first child exists only when the children list is non-null and non-empty; otherwise
        // the icon, name and thumbnail are left as they were.
        CleanItem first = null;
        if (item.getChildren() != null) {
            ArrayList<CleanItem> children = item.getChildren();
            if (children.size() > 0) {
                first = children.get(0);
            }
        }
        if (first != null) {
            iconImage.setImageDrawable(itemView.getContext().getResources().getDrawable(MediaFileUtils.instance.getIconRes(first.getPath())));
            nameText.setText(first.getName());
            if (first.getPath() != null) {
                MediaFileUtils mediaFileUtils = MediaFileUtils.instance;
                String path = first.getPath();
                // Images and videos both load from their path through Glide; any other file type,
                // or a null path, clears the thumbnail bitmap.
                if (mediaFileUtils.isImageFile(path)) {
                    RequestManager load = Glide.with(itemView);
                    String path2 = first.getPath();
                    ImageView target = thumbnail;
                    load.load(path2).into(target);
                } else {
                    MediaFileUtils mediaFileUtils2 = MediaFileUtils.instance;
                    String path3 = first.getPath();
                    if (mediaFileUtils2.isVideoFile(path3)) {
                        RequestManager load3 = Glide.with(itemView);
                        String path4 = first.getPath();
                        ImageView target2 = thumbnail;
                        load3.load(path4).into(target2);
                    } else {
                        thumbnail.setImageBitmap(null);
                    }
                }
            } else {
                thumbnail.setImageBitmap(null);
            }
        }
        thumbnail.setOnClickListener(view -> onItemClick(item, this, view));

        // A null children list counts as 0. For example, three children show "3" and the
        // ITEM_COUNT template is formatted with 3.
        int count = 0;
        ArrayList<CleanItem> children3 = item.getChildren();
        if (children3 != null) {
            count = children3.size();
        }
        countText.setText(String.valueOf(count));

        String string = itemView.getContext().getString(StringIds.ITEM_COUNT);
        // Arrays.copyOf with length 1 only produces the one-element argument array that
        // String.format takes.
        String format = String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(count)}, 1));
        itemCountLabel.setText(format);
        // The formatter takes the total byte count as a string, for example "2048".
        sizeText.setText(FileSizeFormatter.instance.formatFileSize(String.valueOf(item.getTotalSize())));
        checkBox.setSelected(item.isSelected());
        // Sets the checkbox and frame visibility from the item, so a recycled row shows this
        // item's selection.
        frameLayout.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
        checkBox.setOnClickListener(view -> onCheckChanged(item, frameLayout, this, view));
    }

    public final ItemListener getListener() {
        return this.listener;
    }
}
