/*
 * Wraps the views of the ITEM_SELECT layout, a header with title, icon, check box and action image
 * above a RecyclerView and a footer, in typed public fields. inflate creates the view tree and
 * passes it to bind. bind resolves nine child ids in order and constructs the binding, or throws
 * with the name of the first id that is missing.
 */
package app.ui.databinding2;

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
import app.resources.DrawableIds;
import app.resources.LayoutIds;

public final class ItemSelectBinding implements ViewBinding {
    public final CheckBox selectAllCheckBox;
    public final TextView actionButton;
    public final ImageView closeButton;
    public final RecyclerView itemList;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final ImageView sortButton;

    /**
     * Only the root, title, icon, check box, action image, list and count views are kept. The icon
     * becomes closeButton, the action image becomes sortButton and the count text becomes
     * actionButton.
     */
    public ItemSelectBinding(ConstraintLayout rootLayout, TextView titleText, ConstraintLayout headerLayout, ImageView iconImage, CheckBox checkBox, ImageView actionImage, FrameLayout listFrame, RecyclerView itemList, ConstraintLayout footerLayout, TextView countText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.closeButton = iconImage;
        this.selectAllCheckBox = checkBox;
        this.sortButton = actionImage;
        this.itemList = itemList;
        this.actionButton = countText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    public static ItemSelectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated unattached and added to parent only on request, so the return value
     * is always the layout's own root. A null parent with attachToParent true throws
     * NullPointerException.
     */
    public static ItemSelectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.ITEM_SELECT, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is updated before each lookup, so after the first null result it names the view that is
     * absent. For example, a layout without listId leaves id equal to listId when the chain falls
     * through.
     */
    public static ItemSelectBinding bind(View rootView) {
        int id = DrawableIds.titleId;
        TextView titleText = (TextView) rootView.findViewById(id);
        if (titleText != null) {
            id = DrawableIds.headerId;
            ConstraintLayout headerLayout = (ConstraintLayout) rootView.findViewById(id);
            if (headerLayout != null) {
                id = DrawableIds.iconId;
                ImageView iconImage = (ImageView) rootView.findViewById(id);
                if (iconImage != null) {
                    id = DrawableIds.selectCheckId;
                    CheckBox checkBox = (CheckBox) rootView.findViewById(id);
                    if (checkBox != null) {
                        id = DrawableIds.actionId;
                        ImageView actionImage = (ImageView) rootView.findViewById(id);
                        if (actionImage != null) {
                            id = DrawableIds.listFrameId;
                            FrameLayout listFrame = (FrameLayout) rootView.findViewById(id);
                            if (listFrame != null) {
                                id = DrawableIds.listId;
                                RecyclerView itemList = (RecyclerView) rootView.findViewById(id);
                                if (itemList != null) {
                                    id = DrawableIds.contentId;
                                    // The footer is looked up under contentId, the same id
                                    // DetailItemBinding uses for its content layout.
                                    ConstraintLayout footerLayout = (ConstraintLayout) rootView.findViewById(id);
                                    if (footerLayout != null) {
                                        id = DrawableIds.countId;
                                        TextView countText = (TextView) rootView.findViewById(id);
                                        if (countText != null) {
                                            // The cast of the root to ConstraintLayout throws
                                            // ClassCastException for any other root type.
                                            return new ItemSelectBinding((ConstraintLayout) rootView, titleText, headerLayout, iconImage, checkBox, actionImage, listFrame, itemList, footerLayout, countText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The resource name of the failing id is appended to a decoded prefix, so the exception
        // identifies the layout entry rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
