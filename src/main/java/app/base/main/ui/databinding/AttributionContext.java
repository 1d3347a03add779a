/*
 * Binds the child views of one inflated item layout to typed fields so callers can reach them
 * without repeated lookups. Both inflate methods inflate the layout and pass its root to bind,
 * which looks up twelve child views by id in a fixed order. bind builds the binding only when
 * every lookup succeeds, and otherwise throws an exception that names the missing id. The
 * constructor keeps the root and eight of the children as fields.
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

import app.attribution.shim.IdResources;
import app.attribution.shim.ImageIds;
import app.common.StringDecoder;

public final class AttributionContext implements ViewBinding {
    /**
     * The same view object that bind received, which is the layout's root and is returned by
     * getRoot.
     */
    public final ConstraintLayout root;

    public final CheckBox checkBox;

    public final ImageView subtitleView;

    public final ImageView image2;

    public final TextView text2;

    public final TextView text3;

    public final TextView text4;

    public final TextView text5;

    public final TextView text6;

    /**
     * Takes every view bind found, in lookup order, but only the root and the eight children that
     * have fields are kept.
     */
    public AttributionContext(ConstraintLayout root, ConstraintLayout container, CheckBox checkBox, ImageView subtitleView, ImageView image2, ImageView image1, ImageView image3, TextView text1, TextView text2, TextView text7, TextView text5, TextView text8, TextView text6) {
        this.root = root;
        this.checkBox = checkBox;
        this.subtitleView = subtitleView;
        this.image2 = image2;
        this.text2 = text2;
        // This field holds the view found under ImageIds.text7, and the next two hold the text5
        // and text8 lookups, so field names and id names do not line up from here on.
        this.text3 = text7;
        this.text4 = text5;
        this.text5 = text8;
        this.text6 = text6;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static AttributionContext inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached to one.
        return inflate(inflater, null, false);
    }

    public static AttributionContext inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Giving the parent while passing false lets the inflater build layout params for that
        // parent without adding the view, so the call returns the item root and not the parent.
        // Attaching is done by hand below.
        View root = inflater.inflate(IdResources.check_image_item, parent, false);
        // If attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AttributionContext bind(View rootView) {
        // id is reassigned before each lookup, so when a check fails it still holds the id that
        // returned null. For example, if container, checkBox and subtitleView exist but image2
        // does not, id equals ImageIds.image2 at the throw.
        int id;
        id = ImageIds.container;
        // Each lookup runs only after every earlier one found its view, so the first null ends the
        // chain and falls through to the exception.
        ConstraintLayout container = rootView.findViewById(id);
        if (container != null) {
            id = ImageIds.checkBox;
            CheckBox checkBox = rootView.findViewById(id);
            if (checkBox != null) {
                id = ImageIds.subtitleView;
                ImageView subtitleView = rootView.findViewById(id);
                if (subtitleView != null) {
                    id = ImageIds.image2;
                    ImageView image2 = rootView.findViewById(id);
                    if (image2 != null) {
                        id = ImageIds.image1;
                        ImageView image1 = rootView.findViewById(id);
                        if (image1 != null) {
                            id = ImageIds.image3;
                            ImageView image3 = rootView.findViewById(id);
                            if (image3 != null) {
                                id = ImageIds.text1;
                                TextView text1 = rootView.findViewById(id);
                                if (text1 != null) {
                                    id = ImageIds.text2;
                                    TextView text2 = rootView.findViewById(id);
                                    if (text2 != null) {
                                        id = ImageIds.text7;
                                        TextView text7 = rootView.findViewById(id);
                                        if (text7 != null) {
                                            id = ImageIds.text5;
                                            TextView text5 = rootView.findViewById(id);
                                            if (text5 != null) {
                                                id = ImageIds.text8;
                                                TextView text8 = rootView.findViewById(id);
                                                if (text8 != null) {
                                                    id = ImageIds.text6;
                                                    TextView text6 = rootView.findViewById(id);
                                                    if (text6 != null) {
                                                        // The cast throws ClassCastException if the layout's
                                                        // root is not a ConstraintLayout.
                                                        return new AttributionContext((ConstraintLayout) rootView, container, checkBox, subtitleView, image2, image1, image3, text1, text2, text7, text5, text8, text6);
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
        // The exception message ends with the resource name of the missing view. getResourceName
        // itself throws Resources.NotFoundException if the id has no name.
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
