/*
 * Binds a scrolling image layout rooted at a NestedScrollView. inflate inflates
 * LAYOUT_NESTED_SCROLL_IMAGES, and bind walks eight child ids, among them an extra image and a
 * ParticleView. bind throws a NullPointerException on the first id that is absent. The fields keep
 * the root and the six images named first through sixth.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import defPackage.ParticleView;

import app.about.LayoutIds;
import app.about.ResourceIds;
import app.common.StringDecoder;

public final class NestedScrollImagesBinding implements ViewBinding {
    public final ImageView imageFifth;
    public final ImageView imageFirst;
    public final ImageView imageFourth;
    public final ImageView imageSecond;
    public final ImageView imageSixth;
    public final ImageView imageThird;
    public final NestedScrollView root;

    /**
     * The first four image arguments fill imageFirst to imageFourth. The fifth and sixth fields
     * take the sixth and seventh image arguments, which bind finds under imageFifth and
     * imageSixth. The fifth argument comes from imageExtra.
     */
    public NestedScrollImagesBinding(NestedScrollView nestedScrollView, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7, ParticleView particleView) {
        this.root = nestedScrollView;
        this.imageFirst = imageView;
        this.imageSecond = imageView2;
        this.imageThird = imageView3;
        this.imageFourth = imageView4;
        this.imageFifth = imageView6;
        this.imageSixth = imageView7;
    }

    /**
     * Lookup order is imageFirst, imageSecond, imageThird, imageFourth, imageExtra, imageFifth,
     * imageSixth, then particles. All eight must be present for a binding to be returned, so a
     * layout lacking the extra image or the particle view fails here.
     */
    public static NestedScrollImagesBinding bind(View view) {
        int i = ResourceIds.imageFirst;
        ImageView imageView = (ImageView) view.findViewById(i);
        if (imageView != null) {
            i = ResourceIds.imageSecond;
            ImageView imageView2 = (ImageView) view.findViewById(i);
            if (imageView2 != null) {
                i = ResourceIds.imageThird;
                ImageView imageView3 = (ImageView) view.findViewById(i);
                if (imageView3 != null) {
                    i = ResourceIds.imageFourth;
                    ImageView imageView4 = (ImageView) view.findViewById(i);
                    if (imageView4 != null) {
                        i = ResourceIds.imageExtra;
                        ImageView imageView5 = (ImageView) view.findViewById(i);
                        if (imageView5 != null) {
                            i = ResourceIds.imageFifth;
                            ImageView imageView6 = (ImageView) view.findViewById(i);
                            if (imageView6 != null) {
                                i = ResourceIds.imageSixth;
                                ImageView imageView7 = (ImageView) view.findViewById(i);
                                if (imageView7 != null) {
                                    i = ResourceIds.particles;
                                    // The cast needs the view under particles to be a ParticleView
                                    // or a subclass; otherwise it raises ClassCastException rather
                                    // than the NullPointerException below.
                                    ParticleView particleView = (ParticleView) view.findViewById(i);
                                    if (particleView != null) {
                                        return new NestedScrollImagesBinding((NestedScrollView) view, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, particleView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the first four images exist but imageExtra does not, i equals imageExtra
        // when control falls through, and that id's resource name ends the message.
        throw new NullPointerException(StringDecoder.decode("")
                .concat(view.getResources().getResourceName(i)));
    }

    public static NestedScrollImagesBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static NestedScrollImagesBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so when z is true the root is added to viewGroup separately,
        // before bind runs.
        View inflate = layoutInflater.inflate(LayoutIds.LAYOUT_NESTED_SCROLL_IMAGES, viewGroup, false);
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
