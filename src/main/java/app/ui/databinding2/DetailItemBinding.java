/*
 * Wraps the views of the ITEM_DETAIL layout in typed public fields so callers avoid repeated
 * findViewById lookups. inflate builds the view tree from that layout and passes its root to bind.
 * bind looks up the child views by id in a fixed order and hands them to the constructor. If any
 * lookup fails, binding stops with an exception that names the first id that could not be found.
 */
package app.ui.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.common.StringDecoder;
import app.resources.DrawableIds;
import app.resources.LayoutIds;

public final class DetailItemBinding implements ViewBinding {
    public final ImageView arrowImage;
    public final CheckBox checkBox;
    public final TextView deleteButton;
    public final TextView detailText;
    public final ImageView closeButton;
    public final ConstraintLayout rootLayout;
    public final TextView sizeText;
    public final TextView openButton;
    public final TextView pathText;
    public final TextView nameText;

    /**
     * Arguments arrive in the order bind finds them. No null checks are made here, so a direct
     * caller must supply views that bind would have accepted.
     */
    public DetailItemBinding(ConstraintLayout rootLayout, CheckBox checkBox, ImageView iconImage, ConstraintLayout contentLayout, TextView hintText, TextView titleText, TextView subtitleText, ImageView arrowImage, TextView statusText, TextView sizeText, TextView dateText, TextView detailText) {
        // Fields take the name of their role rather than the name of their lookup id: the iconId
        // view becomes closeButton, the statusId view becomes openButton and the dateId view
        // becomes deleteButton.
        this.rootLayout = rootLayout;
        this.checkBox = checkBox;
        this.closeButton = iconImage;
        this.nameText = titleText;
        this.pathText = subtitleText;
        this.arrowImage = arrowImage;
        this.openButton = statusText;
        this.sizeText = sizeText;
        this.deleteButton = dateText;
        this.detailText = detailText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached to anything.
     */
    public static DetailItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is passed as false so that inflate returns the layout's own root rather than
     * parent, which is then added by hand. parent still lets the inflater create fitting layout
     * params. Passing attachToParent true with a null parent throws NullPointerException.
     */
    public static DetailItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.ITEM_DETAIL, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup stores its id in id before calling findViewById. When a lookup returns null, the
     * nested ifs fall through with id still holding that view's id. For example, if checkId is
     * found but iconId is not, id stays iconId for the message below.
     */
    public static DetailItemBinding bind(View rootView) {
        int id = DrawableIds.checkId;
        CheckBox checkBox = (CheckBox) rootView.findViewById(id);
        if (checkBox != null) {
            id = DrawableIds.iconId;
            ImageView iconImage = (ImageView) rootView.findViewById(id);
            if (iconImage != null) {
                id = DrawableIds.contentId;
                ConstraintLayout contentLayout = (ConstraintLayout) rootView.findViewById(id);
                if (contentLayout != null) {
                    id = DrawableIds.hintId;
                    TextView hintText = (TextView) rootView.findViewById(id);
                    if (hintText != null) {
                        id = DrawableIds.itemTitleId;
                        TextView titleText = (TextView) rootView.findViewById(id);
                        if (titleText != null) {
                            id = DrawableIds.subtitleId;
                            TextView subtitleText = (TextView) rootView.findViewById(id);
                            if (subtitleText != null) {
                                id = DrawableIds.arrowId;
                                ImageView arrowImage = (ImageView) rootView.findViewById(id);
                                if (arrowImage != null) {
                                    id = DrawableIds.statusId;
                                    TextView statusText = (TextView) rootView.findViewById(id);
                                    if (statusText != null) {
                                        id = DrawableIds.sizeId;
                                        TextView sizeText = (TextView) rootView.findViewById(id);
                                        if (sizeText != null) {
                                            id = DrawableIds.dateId;
                                            TextView dateText = (TextView) rootView.findViewById(id);
                                            if (dateText != null) {
                                                id = DrawableIds.detailId;
                                                TextView detailText = (TextView) rootView.findViewById(id);
                                                if (detailText != null) {
                                                    // The root itself is cast to ConstraintLayout, so
                                                    // binding a root of another type throws
                                                    // ClassCastException, and only after every child
                                                    // lookup has succeeded.
                                                    return new DetailItemBinding((ConstraintLayout) rootView, checkBox, iconImage, contentLayout, hintText, titleText, subtitleText, arrowImage, statusText, sizeText, dateText, detailText);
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
        // getResourceName turns the failing id into its resource name for the exception text. It
        // throws Resources.NotFoundException instead if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
