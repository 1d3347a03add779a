/*
 * Binds one inflated item layout that holds a check box, images, a VideoPlayerView and six text
 * views to typed fields. Both inflate methods inflate the layout and then call bind. bind looks up
 * twelve children by id, nested so that each lookup needs all earlier ones to succeed, and
 * constructs the binding only at the innermost level. If any lookup fails, the id that failed is
 * turned into a resource name inside an exception. The fields keep the root plus eight children.
 */
package app.base.main.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import defPackage.VideoPlayerView;

import app.attribution.shim.IdResources;
import app.attribution.shim.ImageIds;
import app.common.StringDecoder;

public final class ChildSectionAdapter implements ViewBinding {
    /**
     * The root passed to bind, cast to ConstraintLayout and returned by getRoot.
     */
    public final ConstraintLayout root;

    public final CheckBox checkBox;

    public final ImageView subtitleView;

    /**
     * The only child typed as VideoPlayerView. bind looks it up under ImageIds.videoView, so that
     * id must point at a view of this type.
     */
    public final VideoPlayerView videoView;

    public final TextView text2;

    public final TextView text3;

    public final TextView text4;

    public final TextView text5;

    public final TextView text6;

    /**
     * The parameters follow bind's lookup order, but only the root and the children that have
     * fields are kept.
     */
    public ChildSectionAdapter(ConstraintLayout root, CheckBox checkBox, ImageView subtitleView, ImageView image1, ImageView image4, ImageView image3, VideoPlayerView videoView, TextView text1, TextView text2, TextView text3, TextView text4, TextView text5, TextView text6) {
        this.root = root;
        this.checkBox = checkBox;
        this.subtitleView = subtitleView;
        this.videoView = videoView;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ChildSectionAdapter inflate(LayoutInflater inflater) {
        // The one-argument form inflates with no parent, so the item has no parent-derived layout
        // params and is left detached.
        return inflate(inflater, null, false);
    }

    public static ChildSectionAdapter inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false here while supplying the parent gives the item layout params that suit the
        // parent and returns the item root itself. The explicit addView below does the attaching.
        View root = inflater.inflate(IdResources.check_item, parent, false);
        if (attachToParent) {
            // This is reached only when attachToParent is true, and then a null parent causes a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChildSectionAdapter bind(View rootView) {
        // The last id assigned before a failed check is the one whose view was missing. For
        // example, if checkBox through image3 exist but videoView is absent, id is
        // ImageIds.videoView when the code reaches the throw.
        int id;
        id = ImageIds.checkBox;
        // Lookups run in a fixed order, and a null result skips all later lookups and goes
        // straight to the exception.
        CheckBox checkBox = rootView.findViewById(id);
        if (checkBox != null) {
            id = ImageIds.subtitleView;
            ImageView subtitleView = rootView.findViewById(id);
            if (subtitleView != null) {
                id = ImageIds.image1;
                ImageView image1 = rootView.findViewById(id);
                if (image1 != null) {
                    id = ImageIds.image4;
                    ImageView image4 = rootView.findViewById(id);
                    if (image4 != null) {
                        id = ImageIds.image3;
                        ImageView image3 = rootView.findViewById(id);
                        if (image3 != null) {
                            id = ImageIds.videoView;
                            VideoPlayerView videoView = rootView.findViewById(id);
                            if (videoView != null) {
                                id = ImageIds.text1;
                                TextView text1 = rootView.findViewById(id);
                                if (text1 != null) {
                                    id = ImageIds.text2;
                                    TextView text2 = rootView.findViewById(id);
                                    if (text2 != null) {
                                        id = ImageIds.text3;
                                        TextView text3 = rootView.findViewById(id);
                                        if (text3 != null) {
                                            id = ImageIds.text4;
                                            TextView text4 = rootView.findViewById(id);
                                            if (text4 != null) {
                                                id = ImageIds.text5;
                                                TextView text5 = rootView.findViewById(id);
                                                if (text5 != null) {
                                                    id = ImageIds.text6;
                                                    TextView text6 = rootView.findViewById(id);
                                                    if (text6 != null) {
                                                        // The cast of rootView fails with ClassCastException
                                                        // when the layout root is some other view type.
                                                        return new ChildSectionAdapter((ConstraintLayout) rootView, checkBox, subtitleView, image1, image4, image3, videoView, text1, text2, text3, text4, text5, text6);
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
        }
        // Names the first required view that the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is a prefix followed by the resource name of the missing view's id.
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
