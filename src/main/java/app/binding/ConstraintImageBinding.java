/*
 * Binds a ConstraintLayout root to its image and caption views after checking that a frame, an
 * image, a badge and a label are all present under it. Both inflate overloads route through bind.
 * Any view handed in, whether freshly inflated or reused, therefore gets the same lookups in the
 * same fixed order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.about.LayoutIds;
import app.about.ResourceIds;
import app.common.StringDecoder;

public final class ConstraintImageBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final ImageView image;
    public final TextView caption;

    public ConstraintImageBinding(ConstraintLayout rootView, FrameLayout frame, ImageView image, RelativeLayout badge, TextView caption) {
        this.rootView = rootView;
        this.image = image;
        this.caption = caption;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ConstraintImageBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * A null parent combined with attachToParent true fails at addView. When a parent is given, it
     * only supplies the layout params for the inflated root before the optional add.
     */
    public static ConstraintImageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(LayoutIds.LAYOUT_CONSTRAINT_IMAGE, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static ConstraintImageBinding bind(View view) {
        int resourceId = ResourceIds.frame;
        FrameLayout frame = view.findViewById(resourceId);
        if (frame != null) {
            resourceId = ResourceIds.image;
            ImageView image = view.findViewById(resourceId);
            if (image != null) {
                resourceId = ResourceIds.badge;
                RelativeLayout badge = view.findViewById(resourceId);
                if (badge != null) {
                    // The caption field is filled from the view found with the label text id, not
                    // with a caption id.
                    resourceId = ResourceIds.labelText;
                    TextView label = view.findViewById(resourceId);
                    if (label != null) {
                        return new ConstraintImageBinding((ConstraintLayout)view, frame, image, badge, label);
                    }
                }
            }
        }
        // Each lookup reassigns resourceId before testing it, so on failure the message carries
        // the name of the first missing id. A root that is not a ConstraintLayout fails the cast
        // in the return instead of reaching this line.
        throw new NullPointerException(StringDecoder.decode("").concat(view.getResources().getResourceName(resourceId)));
    }
}
