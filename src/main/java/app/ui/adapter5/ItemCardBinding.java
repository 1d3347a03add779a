/*
 * Gives typed access to the views of the card item layout: a checkbox, a frame, an image, a
 * RecyclerView and text views. inflate builds LayoutIds.item_card and passes the root to bind,
 * which checks each child by id in a fixed order and throws a NullPointerException naming the
 * first missing one.
 */
package app.ui.adapter5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import app.common.StringDecoder;
import app.ui.picker.dialog2.DrawableIds;
import app.ui.picker.dialog2.LayoutIds;

public final class ItemCardBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final CheckBox selectAllCheckBox;
    public final ImageView backButton;
    /**
     * The nested list found under DrawableIds.recyclerView; this binding sets no adapter or layout
     * manager on it.
     */
    public final RecyclerView recyclerView;
    public final TextView titleText;
    /**
     * Holds the view found under DrawableIds.titleText; the titleText field above comes from
     * DrawableIds.cardTitle.
     */
    public final TextView subtitleText;

    public ItemCardBinding(ConstraintLayout rootLayout, CheckBox checkBox,
            FrameLayout cardContainer, ImageView thumbnail,
            RecyclerView recyclerView, TextView titleText,
            TextView subtitleText,
            TextView extraText) {
        this.rootLayout = rootLayout;
        this.selectAllCheckBox = checkBox;
        this.backButton = thumbnail;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static ItemCardBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates against parent for layout parameters but never attaches there, so root is the
        // card layout itself; attaching happens below and requires a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(LayoutIds.item_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCardBinding bind(View rootView) {
        // id is updated before each lookup so that, when the chain of nested null checks stops,
        // the exception names the view that was missing; for example a missing recycler view
        // leaves id at DrawableIds.recyclerView.
        int id = DrawableIds.cardCheckBox;
        CheckBox checkBox = rootView.findViewById(DrawableIds.cardCheckBox);
        if (checkBox != null) {
            id = DrawableIds.contentFrame;
            FrameLayout cardContainer = rootView.findViewById(DrawableIds.contentFrame);
            if (cardContainer != null) {
                id = DrawableIds.thumbnail;
                ImageView thumbnail = rootView.findViewById(DrawableIds.thumbnail);
                if (thumbnail != null) {
                    id = DrawableIds.recyclerView;
                    RecyclerView recyclerView = rootView.findViewById(DrawableIds.recyclerView);
                    if (recyclerView != null) {
                        id = DrawableIds.cardTitle;
                        TextView titleText = rootView.findViewById(DrawableIds.cardTitle);
                        if (titleText != null) {
                            id = DrawableIds.titleText;
                            TextView subtitleText = rootView.findViewById(DrawableIds.titleText);
                            if (subtitleText != null) {
                                id = DrawableIds.extraText;
                                TextView textView2 = rootView.findViewById(DrawableIds.extraText);
                                if (textView2 != null) {
                                    // Casting requires the inflated root to be a ConstraintLayout,
                                    // otherwise ClassCastException is thrown.
                                    return new ItemCardBinding((ConstraintLayout) rootView, checkBox,
                                            cardContainer, thumbnail, recyclerView, titleText,
                                            subtitleText, textView2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; the message ends with the resource name of that id.
        throw new NullPointerException(StringDecoder.decode("").concat(rootView.getResources().getResourceName(id)));
    }
}
