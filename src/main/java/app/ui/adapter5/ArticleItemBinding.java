/*
 * Gives typed access to the views of the article item layout. The inflate methods build the layout
 * from LayoutIds.item_article and pass its root to bind, which finds each child by id and hands
 * them to the constructor. bind throws a NullPointerException naming the first view it cannot
 * find, so a binding built through it never holds a null child.
 */
package app.ui.adapter5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import defPackage.VideoPlayerView;

import androidx.viewbinding.ViewBinding;

import app.common.StringDecoder;
import app.ui.picker.dialog2.DrawableIds;
import app.ui.picker.dialog2.LayoutIds;

public final class ArticleItemBinding implements ViewBinding {
    /**
     * Same object as the view passed to bind, cast to ConstraintLayout.
     */
    public final ConstraintLayout rootLayout;
    public final CheckBox checkBox;
    /**
     * Holds the view found under DrawableIds.thumbnail.
     */
    public final ImageView cancelButton;
    public final VideoPlayerView videoView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView pathText;
    public final TextView dateText;
    public final TextView deleteButton;

    /**
     * Arguments arrive in the order bind looks the views up; bind has already checked them for
     * null, but a direct call gets no checks here.
     */
    public ArticleItemBinding(ConstraintLayout rootLayout,
            ConstraintLayout extraLayout, CheckBox checkBox,
            ImageView thumbnail,
            ImageView icon1,
            ImageView icon2,
            VideoPlayerView videoView, TextView unusedText,
            TextView titleText, TextView subtitleText,
            TextView durationText, TextView dateText,
            TextView authorText) {
        this.rootLayout = rootLayout;
        this.checkBox = checkBox;
        this.cancelButton = thumbnail;
        this.videoView = videoView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.pathText = durationText;
        this.dateText = dateText;
        this.deleteButton = authorText;
    }

    /**
     * Returns the root that bind cast from its argument.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent, so the root is left unattached and the inflater has no parent from
     * which to build its layout parameters.
     */
    public static ArticleItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ArticleItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attach is always false here and attaching happens below, so root stays the inflated
        // layout instead of the parent that inflate returns when it attaches.
        View root = inflater.inflate(LayoutIds.item_article, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup is nested inside the previous check, so the first null ends the chain and falls
     * through to the throw at the bottom.
     */
    public static ArticleItemBinding bind(View rootView) {
        // id always tracks the lookup in progress so the exception names that view; if the
        // titleText lookup fails, id was last set to DrawableIds.titleText.
        int id = DrawableIds.extraLayout;
        ConstraintLayout extraLayout = rootView.findViewById(DrawableIds.extraLayout);
        if (extraLayout != null) {
            id = DrawableIds.checkBox;
            CheckBox checkBox = rootView.findViewById(DrawableIds.checkBox);
            if (checkBox != null) {
                id = DrawableIds.thumbnail;
                ImageView thumbnail = rootView.findViewById(DrawableIds.thumbnail);
                if (thumbnail != null) {
                    id = DrawableIds.icon1;
                    ImageView icon1 = rootView.findViewById(DrawableIds.icon1);
                    if (icon1 != null) {
                        id = DrawableIds.icon2;
                        ImageView icon2 = rootView.findViewById(DrawableIds.icon2);
                        if (icon2 != null) {
                            id = DrawableIds.ICON_15;
                            VideoPlayerView videoView = rootView.findViewById(DrawableIds.ICON_15);
                            if (videoView != null) {
                                id = DrawableIds.unusedText;
                                TextView unusedText = rootView.findViewById(DrawableIds.unusedText);
                                if (unusedText != null) {
                                    id = DrawableIds.titleText;
                                    TextView titleText = rootView.findViewById(DrawableIds.titleText);
                                    if (titleText != null) {
                                        id = DrawableIds.ICON_07;
                                        TextView subTitle = rootView.findViewById(DrawableIds.ICON_07);
                                        if (subTitle != null) {
                                            id = DrawableIds.ICON_03;
                                            TextView durationText = rootView.findViewById(DrawableIds.ICON_03);
                                            if (durationText != null) {
                                                id = DrawableIds.ICON_09;
                                                TextView dateText = rootView.findViewById(DrawableIds.ICON_09);
                                                if (dateText != null) {
                                                    id = DrawableIds.authorText;
                                                    TextView textView = rootView.findViewById(DrawableIds.authorText);
                                                    if (textView != null) {
                                                        // The cast needs rootView to be a ConstraintLayout;
                                                        // any other type throws ClassCastException here,
                                                        // after every lookup has passed.
                                                        return new ArticleItemBinding(
                                                                (ConstraintLayout) rootView,
                                                                extraLayout, checkBox, thumbnail,
                                                                icon1, icon2,
                                                                videoView, unusedText, titleText,
                                                                subTitle, durationText, dateText,
                                                                textView);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message is the decoded prefix followed by the full resource name of the failing id,
        // as returned by getResourceName.
        throw new NullPointerException(
                StringDecoder.decode("").concat(rootView.getResources().getResourceName(id)));
    }
}
