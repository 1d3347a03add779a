/*
 * Holds references into a panel layout with a LinearLayout root: header text, a content container,
 * an icon, a subtitle label, a second image, a RecyclerView list and footer text. bind looks up
 * the seven children one after another, stops at the first null, and passes them to the
 * constructor. The inflate overloads only create the view tree and then call bind. The fields are
 * final, so a binding always describes the one view tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.about.LayoutIds;
import app.about.ResourceIds;
import app.common.StringDecoder;

public final class RecyclerPanelBinding implements ViewBinding {

    public final LinearLayout rootView;
    public final LinearLayout contentLayout;
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;
    public final ImageView secondImage;
    public final RecyclerView recyclerView;
    public final TextView footer;

    /**
     * The constructor takes title before contentLayout, unlike the field order. bind must pass its
     * arguments in exactly this order, because several of them share a type and a swap would still
     * compile.
     */
    public RecyclerPanelBinding(LinearLayout rootView, TextView title, LinearLayout contentLayout, ImageView icon, TextView subtitle, ImageView secondImage, RecyclerView recyclerView, TextView footer) {
        this.rootView = rootView;
        this.title = title;
        this.contentLayout = contentLayout;
        this.icon = icon;
        this.subtitle = subtitle;
        this.secondImage = secondImage;
        this.recyclerView = recyclerView;
        this.footer = footer;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static RecyclerPanelBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Passing viewGroup while attachToRoot is false gives the root layout params derived from the
     * parent. attachToParent true with a null viewGroup fails at addView.
     */
    public static RecyclerPanelBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(LayoutIds.LAYOUT_RECYCLER_PANEL, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static RecyclerPanelBinding bind(View view) {
        // Field names and id names differ here. The header text id fills title, the icon image id
        // fills icon, the subtitle label id fills subtitle, and the image id fills secondImage.
        int resourceId = ResourceIds.headerText;
        TextView header = view.findViewById(resourceId);
        if (header != null) {
            resourceId = ResourceIds.contentLayout;
            LinearLayout contentLayout = view.findViewById(resourceId);
            if (contentLayout != null) {
                resourceId = ResourceIds.iconImage;
                ImageView iconImage = view.findViewById(resourceId);
                if (iconImage != null) {
                    resourceId = ResourceIds.subtitleLabel;
                    TextView subtitleLabel = view.findViewById(resourceId);
                    if (subtitleLabel != null) {
                        resourceId = ResourceIds.image;
                        ImageView image = view.findViewById(resourceId);
                        if (image != null) {
                            resourceId = ResourceIds.recyclerList;
                            RecyclerView recycler = view.findViewById(resourceId);
                            if (recycler != null) {
                                resourceId = ResourceIds.footerText;
                                TextView footer = view.findViewById(resourceId);
                                if (footer != null) {
                                    return new RecyclerPanelBinding((LinearLayout)view, header, contentLayout, iconImage, subtitleLabel, image, recycler, footer);
                                }
                            }
                        }
                    }
                }
            }
        }
        // resourceId is updated before every lookup, so a failure at the list, for example,
        // reports the resource name of the recycler list id.
        throw new NullPointerException(StringDecoder.decode("").concat(view.getResources().getResourceName(resourceId)));
    }
}
