/*
 * Binds the main screen layout's logo, header, tabs and pager views to typed fields. bind checks
 * five child views in sequence, including an info RelativeLayout, and builds the binding only when
 * all are present. A missing one ends in a NullPointerException naming its resource. The inflate
 * overloads create the layout detached, attach it on request and then bind it.
 */
package app.startup3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.common.StringDecoder;
import app.startup3.IconIds;
import app.startup3.LayoutIds;

public final class MainBinding implements androidx.viewbinding.ViewBinding {

    public final LinearLayout root;

    public final ImageView logo;
    public final RelativeLayout header;
    public final TabLayout tabs;
    public final ViewPager2 pager;

    public MainBinding(LinearLayout root, ImageView logo, RelativeLayout header, RelativeLayout info,
                        TabLayout tabs, ViewPager2 pager) {
        this.root = root;
        this.logo = logo;
        this.header = header;
        this.tabs = tabs;
        this.pager = pager;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static MainBinding bind(View view) {
        int id = IconIds.iconLogo;
        ImageView logo = view.findViewById(id);
        if (logo != null) {
            id = IconIds.iconWarning;
            RelativeLayout header = view.findViewById(id);
            if (header != null) {
                id = IconIds.iconInfo;
                RelativeLayout info = view.findViewById(id);
                if (info != null) {
                    id = IconIds.iconMore;
                    TabLayout tabs = view.findViewById(id);
                    if (tabs != null) {
                        id = IconIds.iconFavorite;
                        ViewPager2 pager = view.findViewById(id);
                        if (pager != null) {
                            // The view passed in must be a LinearLayout, since it becomes the
                            // root; any other type throws ClassCastException here.
                            return new MainBinding((LinearLayout) view,
                                    logo,
                                    header,
                                    info,
                                    tabs,
                                    pager
                            );
                        }
                    }
                }
            }
        }
        // id names the lookup that failed. For example, if logo and header resolve but the info
        // view does not, the resource name of IconIds.iconInfo is reported.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("") + name);
    }

    public static MainBinding inflate(LayoutInflater inflater) {
        // Shorthand for a detached inflate with no parent, so nothing is attached and no parent
        // layout params apply.
        return inflate(inflater, null, false);
    }

    public static MainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean isViewParent) {
        // Inflated with attach false so the returned view is this layout's root. A true
        // isViewParent needs a non-null parent for addView.
        View view = inflater.inflate(LayoutIds.layoutMain, parent, false);
        if (isViewParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
