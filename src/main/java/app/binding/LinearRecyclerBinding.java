/*
 * Binds a screen layout rooted at a LinearLayout that holds a header title, an inner container,
 * two icons, a RecyclerView and a footer. Both inflate overloads inflate LAYOUT_LINEAR_RECYCLER
 * and pass the result to bind. bind returns a binding only when all six children are found under
 * the root. The one-argument inflate has no parent, so the root is left detached for the caller to
 * place.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.about.LayoutIds;
import app.about.ResourceIds;
import app.common.StringDecoder;

public final class LinearRecyclerBinding implements ViewBinding {
    public final LinearLayout container;
    public final ImageView firstIcon;
    public final TextView footer;
    public final RecyclerView recycler;
    public final LinearLayout root;
    public final ImageView secondIcon;
    public final TextView title;

    public LinearRecyclerBinding(LinearLayout linearLayout, TextView textView, LinearLayout linearLayout2, ImageView imageView, ImageView imageView2, RecyclerView recyclerView, TextView textView2) {
        this.root = linearLayout;
        this.title = textView;
        this.container = linearLayout2;
        this.firstIcon = imageView;
        this.secondIcon = imageView2;
        this.recycler = recyclerView;
        this.footer = textView2;
    }

    /**
     * Searches in a fixed order (headerTitle, linearContainer, firstIcon, secondIcon,
     * linearRecycler, footer) and stops at the first null. i is overwritten before each lookup, so
     * it names the one that failed. The passed view becomes root through a cast, so it must be a
     * LinearLayout.
     */
    public static LinearRecyclerBinding bind(View view) {
        int i = ResourceIds.headerTitle;
        TextView textView = (TextView) view.findViewById(i);
        if (textView != null) {
            i = ResourceIds.linearContainer;
            LinearLayout linearLayout = (LinearLayout) view.findViewById(i);
            if (linearLayout != null) {
                i = ResourceIds.firstIcon;
                ImageView imageView = (ImageView) view.findViewById(i);
                if (imageView != null) {
                    i = ResourceIds.secondIcon;
                    ImageView imageView2 = (ImageView) view.findViewById(i);
                    if (imageView2 != null) {
                        i = ResourceIds.linearRecycler;
                        RecyclerView recyclerView = (RecyclerView) view.findViewById(i);
                        if (recyclerView != null) {
                            i = ResourceIds.footer;
                            TextView textView2 = (TextView) view.findViewById(i);
                            if (textView2 != null) {
                                return new LinearRecyclerBinding((LinearLayout) view, textView, linearLayout, imageView, imageView2, recyclerView, textView2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException(StringDecoder.decode("")
                .concat(view.getResources().getResourceName(i)));
    }

    /**
     * Passes a null parent and false. Calling the three-argument form with null and true instead
     * would fail at addView.
     */
    public static LinearRecyclerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static LinearRecyclerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflates detached even when a parent is given; the parent only shapes layout params, and
        // z decides whether the view is then added.
        View inflate = layoutInflater.inflate(LayoutIds.LAYOUT_LINEAR_RECYCLER, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
