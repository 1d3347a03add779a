/*
 * Binds the media-type layout, a FrameLayout root holding title texts, a container, a frame and
 * icon views, into a holder with final fields. inflate creates the layout and passes it to bind,
 * which finds eight children by ID in a fixed order and throws a NullPointerException naming the
 * first one that is absent. Only the title, subtitle, container and frame views, plus the root,
 * are kept as fields.
 */
package com.app.cleaner.ui.article;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.StringDecoder;
import com.app.cleaner.ui.R;

public final class MediaType implements androidx.viewbinding.ViewBinding {

    public final FrameLayout root;

    public final TextView titleView;

    public final TextView subtitleView;

    public final LinearLayout container;

    public final FrameLayout frame;

    /**
     * Parameters are matched by position, not by name: bind passes the name view as name, the
     * mediaIcon view as titleAlt and the mediaArrow view as iconView.
     */
    public MediaType(FrameLayout rootView, TextView titleView,
                     TextView name, TextView subtitleView,
                     LinearLayout container, TextView detailView,
                     TextView titleAlt, FrameLayout frame,
                     ImageView iconView) {
        this.root = rootView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.container = container;
        this.frame = frame;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static MediaType inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and adds the view to parent only when attachToParent is
     * true, so parent must be non-null in that case.
     */
    public static MediaType inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layoutMediaType, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is set before every lookup so that, on failure, it still holds the ID that returned null;
     * for example, a layout lacking mediaFrame ends with id equal to R.id.mediaFrame.
     */
    public static MediaType bind(View rootView) {
        int id;
        id = R.id.mediaTitle;
        TextView titleView = rootView.findViewById(id);
        if (titleView != null) {
            id = R.id.name;
            TextView titleAlt = rootView.findViewById(id);
            if (titleAlt != null) {
                id = R.id.mediaSubtitle;
                TextView subtitleView = rootView.findViewById(id);
                if (subtitleView != null) {
                    id = R.id.mediaContainer;
                    LinearLayout container = rootView.findViewById(id);
                    if (container != null) {
                        id = R.id.detail;
                        TextView detailView = rootView.findViewById(id);
                        if (detailView != null) {
                            id = R.id.mediaIcon;
                            // The mediaIcon child is read as a TextView, so the layout must
                            // declare it as a TextView or a subclass, or the assignment throws
                            // ClassCastException.
                            TextView iconView = rootView.findViewById(id);
                            if (iconView != null) {
                                id = R.id.mediaFrame;
                                FrameLayout frame = rootView.findViewById(id);
                                if (frame != null) {
                                    id = R.id.mediaArrow;
                                    ImageView arrowView = rootView.findViewById(id);
                                    if (arrowView != null) {
                                        // The root is cast to FrameLayout only here, after all
                                        // eight lookups have succeeded.
                                        return new MediaType((FrameLayout) rootView,
                                                             titleView,
                                                             titleAlt,
                                                             subtitleView,
                                                             container,
                                                             detailView,
                                                             iconView,
                                                             frame,
                                                             arrowView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message is the decoded prefix followed by the full resource name of the missing
        // child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("") + missingId);
    }
}
