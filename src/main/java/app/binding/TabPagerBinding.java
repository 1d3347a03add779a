/*
 * Binds a LinearLayout root to its ViewPager2 and TabLayout children. Both inflate overloads
 * delegate to bind. bind finds the pager first and the tabs second, and throws for the first one
 * that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

import app.about.LayoutIds;
import app.about.ResourceIds;
import app.common.StringDecoder;

public final class TabPagerBinding implements ViewBinding {

    public final LinearLayout rootView;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    /**
     * The pager comes before the tab layout in the arguments, the reverse of the field
     * declarations, and bind follows this order.
     */
    public TabPagerBinding(LinearLayout rootView, ViewPager2 viewPager, TabLayout tabLayout) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static TabPagerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToParent true requires a non-null viewGroup, since the view is added with addView
     * rather than by the inflater.
     */
    public static TabPagerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(LayoutIds.LAYOUT_TAB_PAGER, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static TabPagerBinding bind(View view) {
        int resourceId = ResourceIds.viewPager;
        ViewPager2 viewPager = view.findViewById(resourceId);
        if (viewPager != null) {
            resourceId = ResourceIds.tabLayout;
            TabLayout tabLayout = view.findViewById(resourceId);
            if (tabLayout != null) {
                return new TabPagerBinding((LinearLayout)view, viewPager, tabLayout);
            }
        }
        // The message names the resource of whichever id was assigned last, so a missing tab
        // layout is reported even when the pager was found.
        throw new NullPointerException(StringDecoder.decode("").concat(view.getResources().getResourceName(resourceId)));
    }
}
