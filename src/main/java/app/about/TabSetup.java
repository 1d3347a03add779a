package app.about;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import app.binding.TabPagerBinding;

/**
 * The tabs of a tab host: one page fragment and one tab each, in order. Each tab carries a
 * {@link TabHolder} that draws it selected or not; {@link TabSelectedListener} and
 * {@link TabPageChangeListener} keep the tabs and the pager together.
 */
public final class TabSetup {
    /** Draws a tab in its selected or unselected look. */
    public interface Drawer {
        void draw(Context context, TabLayout.Tab tab, boolean selected);
    }

    public final FragmentActivity host;
    public final TabPagerBinding binding;
    public final List<Fragment> holders = new ArrayList<>();
    public final List<Drawer> drawers = new ArrayList<>();

    public TabSetup(FragmentActivity host, TabPagerBinding binding) {
        this.host = host;
        this.binding = binding;
    }

    public static List<Fragment> holders(TabSetup tabSetup) {
        return tabSetup.holders;
    }

    public TabSetup add(Fragment page, Drawer drawer) {
        holders.add(page);
        drawers.add(drawer);
        return this;
    }

    /** Puts the pages into the pager and a tab for each into the tab bar, the first one selected. */
    public void attach() {
        binding.viewPager.setAdapter(new FragmentStateAdapter(host) {
            @Override
            public Fragment createFragment(int position) {
                return holders.get(position);
            }

            @Override
            public int getItemCount() {
                return holders.size();
            }
        });
        TabLayout tabLayout = binding.tabLayout;
        for (int i = 0; i < holders.size(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setTag(new TabHolder(drawers.get(i)));
            tabLayout.addTab(tab, false);
        }
        TabAtFunction tabAt = new TabAtFunction(tabLayout);
        for (int i = 0; i < holders.size(); i++) {
            TabLayout.Tab tab = tabAt.invoke(i);
            ((TabHolder) tab.getTag()).setSelected(this, tab, false);
        }
        tabLayout.addOnTabSelectedListener(new TabSelectedListener(binding, this));
        binding.viewPager.registerOnPageChangeCallback(new TabPageChangeListener(binding));
        if (!holders.isEmpty()) {
            tabLayout.selectTab(tabAt.invoke(0));
        }
    }

    /** The tag of each tab: redraws it when it is selected or unselected. */
    public static final class TabHolder {
        public final Drawer drawer;

        public TabHolder(Drawer drawer) {
            this.drawer = drawer;
        }

        public void setSelected(TabSetup tabSetup, TabLayout.Tab tab, boolean selected) {
            drawer.draw(tabSetup.host, tab, selected);
        }
    }
}
