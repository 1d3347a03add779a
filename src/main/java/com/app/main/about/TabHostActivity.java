package com.app.main.about;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.selmelor.bjgjercts.R;

import app.about.TabPage;
import app.about.TabSetup;
import app.binding.TabPagerBinding;
import app.privacy.services.FragmentProvider;
import app.privacy.services.PaidCoolDownScanner;
import app.ui.base.BaseActivity;
import framework.core.service.common.AppContextType;

import java.util.concurrent.locks.Lock;

/**
 * The main screen: a pager of pages with a tab bar. The subclass gives the first two pages and how
 * their tabs look; the home dashboard and the member centre follow, from the services registered
 * for them (PaidCoolDownScanner, FragmentProvider).
 */
public abstract class TabHostActivity extends BaseActivity<TabPagerBinding> {
    public TabSetup tabSetup;

    /** Background of the tab bar. */
    public abstract Drawable createBackgroundDrawable();

    /** Whether the page is the one {@link #createFirstFragment} makes. */
    public abstract boolean matchesFragment(Fragment fragment);

    public abstract Fragment createFirstFragment();

    public abstract Fragment createSecondFragment();

    public abstract void setupTab(Context context, TabLayout.Tab tab, boolean isSelected);

    public abstract void setupSecondTab(Context context, TabLayout.Tab tab, boolean isSelected);

    @Override
    public TabPagerBinding inflateBinding(LayoutInflater inflater) {
        return TabPagerBinding.inflate(inflater);
    }

    @Override
    public void initView(TabPagerBinding binding, Bundle savedInstanceState) {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        binding.tabLayout.setBackground(createBackgroundDrawable());
        Fragment first = createFirstFragment();
        Fragment second = createSecondFragment();
        tabSetup = new TabSetup(this, binding)
                .add(first, (context, tab, selected) -> drawPage(context, tab, selected, first))
                .add(second, (context, tab, selected) -> drawPage(context, tab, selected, second));
        // The dashboard and member centre come from their modules; a build without one has no such tab.
        PaidCoolDownScanner dashboard = registered(PaidCoolDownScanner.class);
        if (dashboard != null) {
            tabSetup.add(dashboard.getFragment(), (context, tab, selected) -> drawTab(context, tab, selected,
                    R.drawable.tab_home_selected, R.drawable.tab_home, R.string.tab_home));
        }
        FragmentProvider memberCentre = registered(FragmentProvider.class);
        if (memberCentre != null) {
            tabSetup.add(memberCentre.getFragment(), (context, tab, selected) -> drawTab(context, tab, selected,
                    R.drawable.tab_member_selected, R.drawable.tab_member, R.string.tab_member));
        }
        tabSetup.attach();
    }

    /** The service registered for the type, or null. */
    public static <T> T registered(Class<T> type) {
        Lock lock = AppContextType.instance.getLock();
        lock.lock();
        try {
            Object service = AppContextType.instance.getServices().get(type);
            return type.isInstance(service) ? type.cast(service) : null;
        } finally {
            lock.unlock();
        }
    }

    /** The subclass's two pages draw their own tabs. */
    public final void drawPage(Context context, TabLayout.Tab tab, boolean selected, Fragment page) {
        if (matchesFragment(page)) {
            setupTab(context, tab, selected);
        } else {
            setupSecondTab(context, tab, selected);
        }
    }

    public final void drawTab(Context context, TabLayout.Tab tab, boolean selected, int selectedIcon, int icon, int title) {
        TabPage.binder.bind(tab, context, selected,
                AppCompatResources.getDrawable(context, selectedIcon),
                AppCompatResources.getDrawable(context, icon),
                context.getString(title),
                ContextCompat.getColor(context, ColorIds.colorPrimary),
                ContextCompat.getColor(context, ColorIds.colorSecondary));
    }
}
