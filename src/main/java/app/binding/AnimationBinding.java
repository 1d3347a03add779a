/*
 * Holds direct references to the views of one inflated layout: a RelativeLayout root with an
 * animation view and a caption text. Callers either inflate the layout through one of the inflate
 * overloads or hand an already inflated view to bind. Both paths end in bind, which looks up each
 * child by id and throws as soon as one is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import androidx.viewbinding.ViewBinding;

import app.about.LayoutIds;
import app.about.ResourceIds;
import app.common.StringDecoder;

public final class AnimationBinding implements ViewBinding {

    public final RelativeLayout rootView;
    public final LottieAnimationView animation;
    public final TextView caption;

    public AnimationBinding(RelativeLayout rootView, LottieAnimationView animation, TextView caption) {
        this.rootView = rootView;
        this.animation = animation;
        this.caption = caption;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static AnimationBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent is passed to the inflater only so that layout params can be derived from it.
     * Attaching is done separately with addView, so attachToParent true requires a non-null
     * viewGroup.
     */
    public static AnimationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(LayoutIds.LAYOUT_ANIMATION, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static AnimationBinding bind(View view) {
        int resourceId = ResourceIds.animation;
        LottieAnimationView animation = view.findViewById(resourceId);
        if (animation != null) {
            resourceId = ResourceIds.caption;
            TextView caption = view.findViewById(resourceId);
            if (caption != null) {
                return new AnimationBinding((RelativeLayout)view, animation, caption);
            }
        }
        // resourceId still holds the last id tried, so the exception names the first child that
        // was not found.
        throw new NullPointerException(StringDecoder.decode("").concat(view.getResources().getResourceName(resourceId)));
    }
}
