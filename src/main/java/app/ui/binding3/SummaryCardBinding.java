/*
 * Binds the summary card layout. inflate builds the tree and passes it to bind, and bind can also
 * be called on an existing tree. bind requires six child views to be found, in order, and keeps
 * the content container as layout and the view found under icon as backButton.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.common.StringDecoder;
import app.startup.DrawableResources;
import app.startup.LayoutResources;

public final class SummaryCardBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * The ConstraintLayout found under summaryContent, distinct from rootView unless the root
     * itself carries that id.
     */
    public final ConstraintLayout layout;

    /**
     * The ImageView found under icon.
     */
    public final ImageView backButton;

    public SummaryCardBinding(ConstraintLayout rootView, ConstraintLayout summaryContent, ImageView icon,
            TextView summaryTitle, TextView summarySubtitle, TextView summaryValue, TextView summaryExtra) {
        this.rootView = rootView;
        this.layout = summaryContent;
        this.backButton = icon;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is then called on it.
     */
    public static SummaryCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutResources.summaryCard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup runs only after the previous one succeeded. A null leaves id at the failing
     * lookup and drops to the throw.
     */
    public static SummaryCardBinding bind(View rootView) {
        int id;

        id = DrawableResources.summaryContent;
        ConstraintLayout summaryContent = rootView.findViewById(id);
        if (summaryContent != null) {

            id = DrawableResources.icon;
            ImageView icon = rootView.findViewById(id);
            if (icon != null) {

                id = DrawableResources.summaryTitle;
                TextView summaryTitle = rootView.findViewById(id);
                if (summaryTitle != null) {

                    id = DrawableResources.summarySubtitle;
                    TextView summarySubtitle = rootView.findViewById(id);
                    if (summarySubtitle != null) {

                        id = DrawableResources.summaryValue;
                        TextView summaryValue = rootView.findViewById(id);
                        if (summaryValue != null) {

                            id = DrawableResources.summaryExtra;
                            TextView summaryExtra = rootView.findViewById(id);
                            if (summaryExtra != null) {
                                // The root must be a ConstraintLayout, or this cast throws
                                // ClassCastException.
                                return new SummaryCardBinding((ConstraintLayout) rootView, summaryContent, icon,
                                        summaryTitle, summarySubtitle, summaryValue, summaryExtra);
                            }
                        }
                    }
                }
            }
        }
        // Names the first required view that could not be found
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if summaryContent and icon are found but summaryTitle is not, id equals
        // DrawableResources.summaryTitle and the message ends with its resource name.
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
