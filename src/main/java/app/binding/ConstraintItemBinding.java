/*
 * Binds the views of a list-item layout with a ConstraintLayout root. inflate builds the view tree
 * from LAYOUT_CONSTRAINT_ITEM and hands it to bind, which looks up title, subtitle, icon and
 * caption and wraps them with the root. bind returns a binding only when all four are found;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.about.LayoutIds;
import app.about.ResourceIds;
import app.common.StringDecoder;

public final class ConstraintItemBinding implements ViewBinding {
    public final TextView caption;
    public final ImageView icon;
    public final ConstraintLayout root;
    public final TextView subtitle;
    public final TextView title;

    public ConstraintItemBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2, ImageView imageView, TextView textView3) {
        this.root = constraintLayout;
        this.title = textView;
        this.subtitle = textView2;
        this.icon = imageView;
        this.caption = textView3;
    }

    public static ConstraintItemBinding bind(View view) {
        int i = ResourceIds.itemTitle;
        TextView textView = (TextView) view.findViewById(i);
        if (textView != null) {
            i = ResourceIds.itemSubtitle;
            TextView textView2 = (TextView) view.findViewById(i);
            if (textView2 != null) {
                i = ResourceIds.itemIcon;
                ImageView imageView = (ImageView) view.findViewById(i);
                if (imageView != null) {
                    i = ResourceIds.itemCaption;
                    TextView textView3 = (TextView) view.findViewById(i);
                    if (textView3 != null) {
                        return new ConstraintItemBinding((ConstraintLayout) view, textView, textView2, imageView, textView3);
                    }
                }
            }
        }
        // i still holds the id of the failed lookup. For example, if itemSubtitle is absent, i
        // equals itemSubtitle and its resource name ends the message.
        throw new NullPointerException(StringDecoder.decode("")
                .concat(view.getResources().getResourceName(i)));
    }

    /**
     * The layout is always inflated with attachToRoot false, so the parent, when given, only
     * supplies layout params. When z is true the view is then added by hand, which needs a
     * non-null viewGroup. Either way the new view is bound the same way.
     */
    public static ConstraintItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(LayoutIds.LAYOUT_CONSTRAINT_ITEM, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
