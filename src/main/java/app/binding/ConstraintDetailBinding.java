/*
 * Holds typed references to the views of a detail block whose root is a ConstraintLayout, found by
 * id under a view that is already inflated. bind looks each child up in turn and either returns a
 * binding built from all of them or throws. RelativeListBinding and RelativeRecyclerBinding call
 * bind on an included subview to fill their detail field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.about.ResourceIds;
import app.common.StringDecoder;

public final class ConstraintDetailBinding implements ViewBinding {
    public final TextView caption;
    public final ImageView icon;
    public final ConstraintLayout root;
    public final TextView subtitle;
    public final TextView title;

    public ConstraintDetailBinding(ConstraintLayout constraintLayout, TextView textView, ImageView imageView, RelativeLayout relativeLayout, TextView textView2, TextView textView3) {
        this.root = constraintLayout;
        this.title = textView;
        this.icon = imageView;
        this.subtitle = textView2;
        this.caption = textView3;
    }

    /**
     * Looks up title, icon, frame, subtitle and caption in that order. i always holds the id
     * currently being searched, so the thrown exception names the first one missing. The passed
     * view itself must be a ConstraintLayout, or the final cast fails.
     */
    public static ConstraintDetailBinding bind(View view) {
        int i = ResourceIds.detailTitle;
        TextView textView = (TextView) view.findViewById(i);
        if (textView != null) {
            i = ResourceIds.detailIcon;
            ImageView imageView = (ImageView) view.findViewById(i);
            if (imageView != null) {
                i = ResourceIds.detailFrame;
                RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(i);
                if (relativeLayout != null) {
                    i = ResourceIds.detailSubtitle;
                    TextView textView2 = (TextView) view.findViewById(i);
                    if (textView2 != null) {
                        i = ResourceIds.detailCaption;
                        TextView textView3 = (TextView) view.findViewById(i);
                        if (textView3 != null) {
                            return new ConstraintDetailBinding((ConstraintLayout) view, textView, imageView, relativeLayout, textView2, textView3);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message is the decoded prefix followed by
        // getResourceName of i, the name of the missing id.
        throw new NullPointerException(StringDecoder.decode("")
                .concat(view.getResources().getResourceName(i)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
