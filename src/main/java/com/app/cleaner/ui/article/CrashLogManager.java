/*
 * Binds the views of the crash-log layout into one holder so callers reach them through final
 * fields instead of repeated lookups. Either inflate overload inflates the layout and hands the
 * new view to bind, which looks up each required child by ID and builds the holder only when all
 * are found. The first missing child stops the lookup and raises a NullPointerException naming
 * that child's resource. The root is a LinearLayout, and getRoot returns it.
 */
package com.app.cleaner.ui.article;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import defPackage.SearchBarView;

import app.common.StringDecoder;
import com.app.cleaner.ui.R;

/**
 * Instances obtained through inflate or bind hold no null field, because bind builds one only
 * after every lookup has returned a view.
 */
public final class CrashLogManager implements androidx.viewbinding.ViewBinding {

    public final LinearLayout root;

    public final FrameLayout frame;

    public final TextView title;

    public final RecyclerView recycler;

    public final LinearLayout container;

    public final ImageView icon;

    public final ImageView image;

    public final SearchBarView searchBar;

    public final View divider;

    public final ImageView arrow;

    public final TextView subtitle;

    public final LinearLayout footer;

    public final TextView caption;

    public final ImageView thumbnail;

    public CrashLogManager(LinearLayout rootView, FrameLayout frame,
                           TextView title, RecyclerView recycler,
                           LinearLayout container, ImageView icon,
                           LinearLayout layout, ImageView image, SearchBarView searchBar,
                           View divider, ImageView arrow, TextView subtitle,
                           TextView extraText, TextView detailText,
                           LinearLayout footer, TextView caption, ImageView thumbnail) {
        this.root = rootView;
        this.frame = frame;
        this.title = title;
        this.recycler = recycler;
        this.container = container;
        this.icon = icon;
        this.image = image;
        this.searchBar = searchBar;
        this.divider = divider;
        this.arrow = arrow;
        this.subtitle = subtitle;
        this.footer = footer;
        this.caption = caption;
        this.thumbnail = thumbnail;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and attachToParent false, so the root's layout attributes have no
     * parent to be resolved against and the view is never attached.
     */
    public static CrashLogManager inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated against parent with attachToRoot false and added with addView
     * afterwards only when attachToParent is true; parent must then be non-null, since addView is
     * called on it directly.
     */
    public static CrashLogManager inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layoutCrashLogManager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Children are checked in a fixed order, and id is set before each lookup, so when a lookup
     * returns null the code falls through to the end with id holding exactly the ID that failed;
     * for example, if frame and title are found but recycler is not, id is R.id.recycler and the
     * exception names that resource.
     */
    public static CrashLogManager bind(View rootView) {
        int id;
        id = R.id.frame;
        FrameLayout frame = rootView.findViewById(id);
        if (frame != null) {
            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title != null) {
                id = R.id.recycler;
                RecyclerView recycler = rootView.findViewById(id);
                if (recycler != null) {
                    id = R.id.container;
                    LinearLayout container = rootView.findViewById(id);
                    if (container != null) {
                        id = R.id.icon;
                        ImageView icon = rootView.findViewById(id);
                        if (icon != null) {
                            // The root itself is cast here, so a root that is not a LinearLayout
                            // fails with ClassCastException before the remaining lookups run.
                            LinearLayout layout = (LinearLayout) rootView;
                            id = R.id.image;
                            ImageView image = rootView.findViewById(id);
                            if (image != null) {
                                id = R.id.searchBar;
                                SearchBarView searchBar = rootView.findViewById(id);
                                if (searchBar != null) {
                                    id = R.id.divider;
                                    View divider = rootView.findViewById(id);
                                    if (divider != null) {
                                        id = R.id.arrow;
                                        ImageView arrow = rootView.findViewById(id);
                                        if (arrow != null) {
                                            id = R.id.subtitle;
                                            TextView subtitle = rootView.findViewById(id);
                                            if (subtitle != null) {
                                                // These two lookups still decide success: a layout
                                                // lacking either view makes bind throw.
                                                id = R.id.extraText;
                                                TextView extraText = rootView.findViewById(id);
                                                if (extraText != null) {
                                                    id = R.id.detailText;
                                                    TextView detailText = rootView.findViewById(id);
                                                    if (detailText != null) {
                                                        id = R.id.footer;
                                                        LinearLayout footer = rootView.findViewById(id);
                                                        if (footer != null) {
                                                            id = R.id.caption;
                                                            TextView caption = rootView.findViewById(id);
                                                            if (caption != null) {
                                                                // The view with ID previewImage is the one exposed
                                                                // as the thumbnail field.
                                                                id = R.id.previewImage;
                                                                ImageView thumbnail = rootView.findViewById(id);
                                                                if (thumbnail != null) {
                                                                    return new CrashLogManager((LinearLayout) rootView, frame,
                                                                                              title, recycler, container,
                                                                                              icon, layout, image, searchBar,
                                                                                              divider, arrow, subtitle,
                                                                                              extraText, detailText, footer, caption,
                                                                                              thumbnail);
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
                }
            }
        }
        // Reached only when some lookup returned null; the message is the decoded prefix followed
        // by the full resource name of the missing ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("") + missingId);
    }
}
