/*
 * Gives typed access to the views of the nested recycler item layout: two inner ConstraintLayouts,
 * an image, a RecyclerView and several text views. inflate builds LayoutIds.item_nested_recycler
 * and hands the root to bind, which looks each child up in a fixed order and returns a binding
 * only when all eight are found; otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package app.ui.adapter5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import app.common.StringDecoder;
import app.ui.picker.dialog2.DrawableIds;
import app.ui.picker.dialog2.LayoutIds;

public final class ItemNestedBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout contentLayout;
    /**
     * Holds the view found under DrawableIds.thumbnail.
     */
    public final ImageView closeButton;
    public final RecyclerView recyclerView;
    /**
     * Holds the text view found under DrawableIds.headerText.
     */
    public final TextView sizeText;

    /**
     * Holds the text view found under DrawableIds.ICON_02, the last lookup in bind.
     */
    public final TextView footerText;

    /**
     * Parameters follow the lookup order in bind, which passes them only after every one has been
     * checked for null.
     */
    public ItemNestedBinding(ConstraintLayout rootLayout,
            ConstraintLayout contentLayout, ConstraintLayout footerLayout,
            ImageView thumbnail,
            RecyclerView recyclerView, TextView headerText,
            TextView titleText, TextView expandText,
            TextView actionText) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.closeButton = thumbnail;
        this.recyclerView = recyclerView;
        this.sizeText = headerText;
        this.footerText = actionText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static ItemNestedBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attach is fixed to false so root is this layout and not the parent; the block below
        // attaches it and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(LayoutIds.item_nested_recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemNestedBinding bind(View rootView) {
        // Before every lookup id is set to that view's id, so a missing footer layout, for
        // instance, leaves id at DrawableIds.footerLayout when control reaches the throw.
        int id = DrawableIds.contentLayout;
        ConstraintLayout contentLayout = rootView.findViewById(DrawableIds.contentLayout);
        if (contentLayout != null) {
            id = DrawableIds.footerLayout;
            ConstraintLayout footerLayout = rootView.findViewById(DrawableIds.footerLayout);
            if (footerLayout != null) {
                id = DrawableIds.thumbnail;
                ImageView thumbnail = rootView.findViewById(DrawableIds.thumbnail);
                if (thumbnail != null) {
                    id = DrawableIds.nestedRecycler;
                    RecyclerView recyclerView = rootView.findViewById(DrawableIds.nestedRecycler);
                    if (recyclerView != null) {
                        id = DrawableIds.headerText;
                        TextView headerText = rootView.findViewById(DrawableIds.headerText);
                        if (headerText != null) {
                            id = DrawableIds.extraText;
                            TextView titleText = rootView.findViewById(DrawableIds.extraText);
                            if (titleText != null) {
                                id = DrawableIds.ICON_12;
                                TextView textView2 = rootView.findViewById(DrawableIds.ICON_12);
                                if (textView2 != null) {
                                    id = DrawableIds.ICON_02;
                                    TextView footerText = rootView.findViewById(DrawableIds.ICON_02);
                                    if (footerText != null) {
                                        // rootView must be a ConstraintLayout for this cast to
                                        // succeed.
                                        return new ItemNestedBinding((ConstraintLayout) rootView,
                                                contentLayout, footerLayout, thumbnail,
                                                recyclerView, headerText, titleText, textView2,
                                                footerText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message joins the decoded prefix with the resource name of the id that failed.
        throw new NullPointerException(
                StringDecoder.decode("").concat(rootView.getResources().getResourceName(id)));
    }
}
