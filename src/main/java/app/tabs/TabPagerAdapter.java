/*
 * Supplies a ViewPager2 with exactly two pages, both built by ApkListFragment's companion factory
 * with false. The first page goes through the default-argument variant, and the second calls
 * newInstance directly.
 */
package app.tabs;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.tabs.ApkListFragment;

public final class TabPagerAdapter extends FragmentStateAdapter {
    public TabPagerAdapter(@NonNull FragmentActivity activity) {
        super(activity);
    }

    @Override
    public int getItemCount() {
        // Fixed count of two; createFragment treats every position other than 0 as the second tab.
        return 2;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The first tab uses newInstance with its default argument (mask 1)
        return position == 0
                ? ApkListFragment.Companion.newInstance$default(ApkListFragment.Companion, false, 1, null)
                : ApkListFragment.Companion.newInstance(false);
    }
}
