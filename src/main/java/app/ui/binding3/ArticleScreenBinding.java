/*
 * Gives callers typed references to the article screen's views so they need no lookups of their
 * own. A caller either uses inflate, which creates the layout and passes the new tree to bind, or
 * calls bind directly on a tree that is already inflated. bind looks up twenty child ids in a
 * fixed order and builds the binding only when every lookup succeeds. The first missing view ends
 * the search with an exception that names its resource. All fields are final and are set once, in
 * the constructor.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.common.StringDecoder;
import app.startup.DrawableResources;
import app.startup.LayoutResources;

public final class ArticleScreenBinding implements ViewBinding {
    public final RecyclerView comments;

    public final FrameLayout articleContent;

    public final TextView author;

    public final TextView body;

    public final TextView title;

    public final ImageView menu;

    public final ImageView likeIcon;

    public final TextView date;

    public final LinearLayout actions;

    public final LinearLayout stats;

    public final RelativeLayout header;

    public final LinearLayout footer;

    public final LinearLayout tags;

    public final ImageView shareIcon;

    public final ImageView commentIcon;

    /**
     * Top of the inflated tree, which is the view bind was given, cast to RelativeLayout.
     */
    public final RelativeLayout rootView;

    /**
     * The constructor checks nothing itself. Callers normally go through bind, which guarantees
     * that no argument is null.
     */
    public ArticleScreenBinding(RelativeLayout rootView, FrameLayout articleContent, TextView title,
            FrameLayout badgeFrame, ImageView likeIcon, ImageView commentIcon, ImageView shareIcon,
            LinearLayout stats, LinearLayout tags, LinearLayout actions, LinearLayout footer,
            RelativeLayout header, RelativeLayout subHeader,
            RecyclerView comments, ImageView menu, View divider, TextView date,
            TextView viewCount, TextView likeCount, TextView body, TextView author) {
        this.rootView = rootView;
        this.articleContent = articleContent;
        this.title = title;
        this.likeIcon = likeIcon;
        this.commentIcon = commentIcon;
        this.shareIcon = shareIcon;
        this.stats = stats;
        this.tags = tags;
        this.actions = actions;
        this.footer = footer;
        this.header = header;
        this.comments = comments;
        this.menu = menu;
        this.date = date;
        this.body = body;
        this.author = author;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passing a null parent is allowed only because attachToParent is false, so addView is never
     * reached. The root gets no layout params from a container.
     */
    public static ArticleScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; otherwise addView is called on it and
     * throws a NullPointerException.
     */
    public static ArticleScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, but still receives parent so it can generate
        // the root's layout params from it. Any attaching happens on the next lines instead.
        View root = inflater.inflate(LayoutResources.articleScreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the attach, so if a view is missing the exception is thrown while the
        // root is already inside parent.
        return bind(root);
    }

    /**
     * Each lookup is nested inside the previous success. The method either returns a complete
     * binding or falls through to the throw, with id left at the lookup that failed.
     */
    public static ArticleScreenBinding bind(View rootView) {
        // id is reassigned before every lookup and read only on the failure path, where it
        // identifies the view that was not found.
        int id;

        id = DrawableResources.articleContent;
        // findViewById searches rootView and all its descendants, including rootView itself, and
        // returns null when no view has the id.
        FrameLayout articleContent = rootView.findViewById(id);
        if (articleContent != null) {

            id = DrawableResources.title;
            TextView textView = rootView.findViewById(id);
            if (textView != null) {

                id = DrawableResources.badgeFrame;
                FrameLayout badgeFrame = rootView.findViewById(id);
                if (badgeFrame != null) {

                    id = DrawableResources.likeIcon;
                    ImageView likeIcon = rootView.findViewById(id);
                    if (likeIcon != null) {

                        id = DrawableResources.commentIcon;
                        ImageView commentIcon = rootView.findViewById(id);
                        if (commentIcon != null) {

                            id = DrawableResources.shareIcon;
                            ImageView shareIcon = rootView.findViewById(id);
                            if (shareIcon != null) {

                                id = DrawableResources.stats;
                                LinearLayout stats = rootView.findViewById(id);
                                if (stats != null) {

                                    id = DrawableResources.tags;
                                    LinearLayout tags = rootView.findViewById(id);
                                    if (tags != null) {

                                        id = DrawableResources.actions;
                                        LinearLayout actions = rootView.findViewById(id);
                                        if (actions != null) {

                                            id = DrawableResources.footer;
                                            LinearLayout footer = rootView.findViewById(id);
                                            if (footer != null) {

                                                id = DrawableResources.header;
                                                RelativeLayout header = rootView.findViewById(id);
                                                if (header != null) {

                                                    id = DrawableResources.subHeader;
                                                    RelativeLayout subHeader = rootView.findViewById(id);
                                                    if (subHeader != null) {

                                                        id = DrawableResources.comments;
                                                        RecyclerView comments = rootView.findViewById(id);
                                                        if (comments != null) {

                                                            id = DrawableResources.menu;
                                                            ImageView menu = rootView.findViewById(id);
                                                            if (menu != null) {

                                                                id = DrawableResources.divider;
                                                                View divider = rootView.findViewById(id);
                                                                if (divider != null) {

                                                                    id = DrawableResources.date;
                                                                    TextView date = rootView.findViewById(id);
                                                                    if (date != null) {

                                                                        id = DrawableResources.viewCount;
                                                                        TextView viewCount = rootView.findViewById(id);
                                                                        if (viewCount != null) {

                                                                            id = DrawableResources.likeCount;
                                                                            TextView likeCount = rootView.findViewById(id);
                                                                            if (likeCount != null) {

                                                                                id = DrawableResources.body;
                                                                                TextView body = rootView.findViewById(id);
                                                                                if (body != null) {

                                                                                    id = DrawableResources.author;
                                                                                    TextView author = rootView.findViewById(id);
                                                                                    if (author != null) {
                                                                                        // The cast requires the layout's root to be a
                                                                                        // RelativeLayout. Otherwise a ClassCastException is
                                                                                        // thrown here even though every child was found. The
                                                                                        // view found under title is passed as textView.
                                                                                        return new ArticleScreenBinding((RelativeLayout) rootView, articleContent, textView, badgeFrame, likeIcon, commentIcon, shareIcon, stats, tags, actions, footer, header, subHeader, comments, menu, divider, date, viewCount, likeCount, body, author);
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
                        }
                    }
                }
            }
        }
        // Names the first required view that could not be found
        String missingId = rootView.getResources().getResourceName(id);
        // Example: articleContent and title are found but badgeFrame is not. The nesting stops at
        // the third check, id still holds DrawableResources.badgeFrame, and the message ends with
        // that id's resource name. Throwing instead of returning null means callers never receive
        // a partial binding.
        throw new NullPointerException(StringDecoder.decode("").concat(missingId));
    }
}
