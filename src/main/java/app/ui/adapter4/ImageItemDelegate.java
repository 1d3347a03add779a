/*
 * Binds clean items into rows of a fixed layout: Glide loads each item's path into a rounded image
 * view, and a badge view is shown only on the row whose position matches the configured
 * lastPosition.
 */
package app.ui.adapter4;

import android.view.View;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import kotlin.jvm.internal.Intrinsics;

import app.clean.result.CleanItem;
import app.common.StringDecoder;
import app.ui.picker.dialog2.DimenIds;
import app.ui.picker.dialog2.DrawableIds;
import app.ui.picker.dialog2.LayoutIds;

/**
 * Delegate that loads each clean item's image into a rounded image view.
 */
public final class ImageItemDelegate extends BaseItemDelegate<CleanItem> {
    /**
     * Compared against a one-based row position, so a value of 5 marks the row at layout position
     * 4.
     */
    public final int lastPosition;
    public ImageItemDelegate(int lastPosition) {
        super(LayoutIds.LAYOUT_03);
        this.lastPosition = lastPosition;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder<CleanItem> holder, CleanItem item) {
        Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(item, StringDecoder.decode(""));
        RoundedImageView imageView =
                holder.findView(DrawableIds.IMAGE_VIEW);
        // The same resource serves as placeholder while loading and as the error image, so a bad
        // path leaves the placeholder shown.
        Glide.with(holder.getContext())
                .load(item.getPath())
                .placeholder(DimenIds.DIMEN_02)
                .error(DimenIds.DIMEN_02)
                .into(imageView);
        View badgeView = holder.findView(DrawableIds.BADGE_VIEW);
        // VISIBLE (0) for the matching row and GONE (8) otherwise; both cases are set because
        // recycled holders keep their last visibility.
        badgeView.setVisibility((holder.getLayoutPosition() + 1 == lastPosition) ? 0 : 8);
    }
}
