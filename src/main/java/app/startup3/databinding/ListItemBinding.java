/*
 * Binds a list row layout's six child views, a check box, an image and four text views, to typed
 * fields for an adapter's holder. Either inflate overload inflates the row detached, attaches it
 * to a parent only on request, and passes the view to bind. bind resolves the children one by one
 * and builds the binding only if every one exists; otherwise it throws with the missing view's
 * resource name.
 */
package app.startup3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.StringDecoder;
import app.startup3.IconIds;
import app.startup3.LayoutIds;

public final class ListItemBinding implements androidx.viewbinding.ViewBinding {

    public final RelativeLayout root;

    public final CheckBox checkBox;
    public final ImageView image;
    public final TextView title;
    public final TextView subtitle;
    public final TextView size;
    public final TextView date;

    public ListItemBinding(RelativeLayout root, CheckBox checkBox, ImageView image, TextView title,
                            TextView subtitle, TextView size, TextView date
    ) {
        this.root = root;
        this.checkBox = checkBox;
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
        this.size = size;
        this.date = date;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static ListItemBinding bind(View view) {
        int id = IconIds.iconCheck;
        CheckBox checkBox = view.findViewById(id);
        if (checkBox != null) {
            id = IconIds.iconImage;
            ImageView image = view.findViewById(id);
            if (image != null) {
                id = IconIds.iconTitle;
                TextView title = view.findViewById(id);
                if (title != null) {
                    id = IconIds.iconSubtitle;
                    TextView subtitle = view.findViewById(id);
                    if (subtitle != null) {
                        id = IconIds.iconSize;
                        TextView size = view.findViewById(id);
                        if (size != null) {
                            id = IconIds.iconDate;
                            TextView date = view.findViewById(id);
                            if (date != null) {
                                // The row's root must be a RelativeLayout, or this cast fails with
                                // ClassCastException.
                                return new ListItemBinding((RelativeLayout) view,
                                        checkBox,
                                        image,
                                        title,
                                        subtitle,
                                        size,
                                        date
                                );
                            }
                        }
                    }
                }
            }
        }
        // id was last set for the lookup that returned null. For example, a layout lacking only
        // the date view reports the resource name of IconIds.iconDate.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("") + name);
    }

    public static ListItemBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflated root gets no parent-derived layout params and is returned
        // unattached.
        return inflate(inflater, null, false);
    }

    public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean isViewParent) {
        // Attach is always false here so that inflate returns the row root. A true isViewParent
        // with a null parent throws NullPointerException at addView.
        View view = inflater.inflate(LayoutIds.layoutListItem, parent, false);
        if (isViewParent) {
            parent.addView(view);
        }
        return bind(view);
    }

}
