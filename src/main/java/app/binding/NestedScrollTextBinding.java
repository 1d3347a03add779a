/*
 * Binds a scrolling text page rooted at a NestedScrollView and inflated from LAYOUT_ABOUT_US. bind
 * requires a title, four images and a second text view, identified by numbered resource ids. It
 * throws a NullPointerException naming the first one missing. Once built, the binding gives access
 * to the root, the title text and the first image.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import app.about.LayoutIds;
import app.about.ResourceIds;
import app.common.StringDecoder;

public final class NestedScrollTextBinding implements ViewBinding {
    public final ImageView icon;
    public final NestedScrollView root;
    public final TextView title;

    /**
     * Takes every view bind found, in lookup order; title comes from resourceId01 and icon from
     * resourceId02.
     */
    public NestedScrollTextBinding(NestedScrollView nestedScrollView, TextView textView, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, TextView textView2) {
        this.root = nestedScrollView;
        this.title = textView;
        this.icon = imageView;
    }

    /**
     * Checks resourceId01 through resourceId06 in order, casting each to the type the constructor
     * expects. A view under one of these ids with another type raises ClassCastException instead.
     * The argument itself must be a NestedScrollView.
     */
    public static NestedScrollTextBinding bind(View view) {
        int i = ResourceIds.resourceId01;
        TextView textView = (TextView) view.findViewById(i);
        if (textView != null) {
            i = ResourceIds.resourceId02;
            ImageView imageView = (ImageView) view.findViewById(i);
            if (imageView != null) {
                i = ResourceIds.resourceId03;
                ImageView imageView2 = (ImageView) view.findViewById(i);
                if (imageView2 != null) {
                    i = ResourceIds.resourceId04;
                    ImageView imageView3 = (ImageView) view.findViewById(i);
                    if (imageView3 != null) {
                        i = ResourceIds.resourceId05;
                        ImageView imageView4 = (ImageView) view.findViewById(i);
                        if (imageView4 != null) {
                            i = ResourceIds.resourceId06;
                            TextView textView2 = (TextView) view.findViewById(i);
                            if (textView2 != null) {
                                return new NestedScrollTextBinding((NestedScrollView) view, textView, imageView, imageView2, imageView3, imageView4, textView2);
                            }
                        }
                    }
                }
            }
        }
        // Reached when a lookup returned null. For instance, a missing resourceId04 leaves i at
        // resourceId04, whose full resource name is appended to the decoded prefix.
        throw new NullPointerException(StringDecoder.decode("")
                .concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with no parent and without attaching.
     */
    public static NestedScrollTextBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static NestedScrollTextBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The parent, if any, only lends layout params here. When z is true the new root is
        // attached by addView, which requires viewGroup not to be null.
        View inflate = layoutInflater.inflate(LayoutIds.LAYOUT_ABOUT_US, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public NestedScrollView getRoot() {
        return this.root;
    }
}
