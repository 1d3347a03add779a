/*
 * Binds the profile header layout to typed fields by the same route: inflate creates the tree and
 * hands it to bind, or bind is called on an existing tree. bind requires twelve child ids to
 * resolve, in a fixed order, before it constructs the binding. The first one missing stops the
 * search and raises an exception carrying its resource name. Field names differ from the ids they
 * come from, so trace the constructor to see which view a field holds. For example, sizeText holds
 * the view found under followers, and deleteButton the one found under body.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.common.StringDecoder;
import app.startup.DrawableResources;
import app.startup.LayoutResources;

public final class ProfileHeaderBinding implements ViewBinding {
    public final ImageView thumbnailView;

    public final ImageView closeButton;

    public final TextView sizeText;

    public final TextView timeText;

    public final TextView dateText;

    public final TextView deleteButton;

    public final TextView cleanButton;

    public final TextView titleText;

    /**
     * The view bind was called with, cast to ConstraintLayout.
     */
    public final ConstraintLayout rootView;

    /**
     * Assignment is by parameter: title goes to titleText, icon to thumbnailView, badge to
     * closeButton, followers to sizeText, time to timeText, location to dateText, body to
     * deleteButton and link to cleanButton. The constructor does no null checks of its own.
     */
    public ProfileHeaderBinding(ConstraintLayout rootView, ConstraintLayout profileRoot, TextView title,
            ImageView icon, ImageView badge, ImageView verified, ImageView action, LinearLayout actions,
            TextView followers, TextView time, TextView location, TextView body, TextView link) {
        this.rootView = rootView;
        this.titleText = title;
        this.thumbnailView = icon;
        this.closeButton = badge;
        this.sizeText = followers;
        this.timeText = time;
        this.dateText = location;
        this.deleteButton = body;
        this.cleanButton = link;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attach, so the root gets no layout params from a container.
     */
    public static ProfileHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it. The
     * inflater still receives parent so it can generate layout params.
     */
    public static ProfileHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutResources.profileHeader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns a binding only when all twelve lookups succeed. On the first null, id holds that
     * lookup's id for the failure message.
     */
    public static ProfileHeaderBinding bind(View rootView) {
        int id;

        id = DrawableResources.profileRoot;
        // findViewById also checks rootView itself, so profileRoot may be the root when the root
        // carries that id.
        ConstraintLayout profileRoot = rootView.findViewById(id);
        if (profileRoot != null) {

            id = DrawableResources.title;
            TextView title = rootView.findViewById(id);
            if (title != null) {

                id = DrawableResources.icon;
                ImageView icon = rootView.findViewById(id);
                if (icon != null) {

                    id = DrawableResources.badge;
                    ImageView badge = rootView.findViewById(id);
                    if (badge != null) {

                        id = DrawableResources.verified;
                        ImageView verified = rootView.findViewById(id);
                        if (verified != null) {

                            id = DrawableResources.action;
                            ImageView action = rootView.findViewById(id);
                            if (action != null) {

                                id = DrawableResources.actions;
                                LinearLayout actions = rootView.findViewById(id);
                                if (actions != null) {

                                    id = DrawableResources.followers;
                                    TextView followers = rootView.findViewById(id);
                                    if (followers != null) {

                                        id = DrawableResources.time;
                                        TextView time = rootView.findViewById(id);
                                        if (time != null) {

                                            id = DrawableResources.location;
                                            TextView location = rootView.findViewById(id);
                                            if (location != null) {

                                                id = DrawableResources.body;
                                                TextView body = rootView.findViewById(id);
                                                if (body != null) {

                                                    id = DrawableResources.link;
                                                    TextView link = rootView.findViewById(id);
                                                    if (link != null) {
                                                        // Throws ClassCastException if the layout's root is
                                                        // not a ConstraintLayout, even after every child was
                                                        // found.
                                                        return new ProfileHeaderBinding((ConstraintLayout) rootView,
                                                                profileRoot, title, icon, badge, verified, action,
                                                                actions, followers, time, location, body, link);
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
        // Names the first required view that could not be found
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if every view through time is found but location is not, id equals
        // DrawableResources.location and the message ends with that resource's name.
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
