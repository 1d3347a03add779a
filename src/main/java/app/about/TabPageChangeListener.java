/*
 * Keeps the tab strip in step with the pager: whenever ViewPager2 settles on a page, the tab at
 * the same position is selected.
 */
package app.about;

import androidx.viewpager2.widget.ViewPager2;

import app.binding.TabPagerBinding;

public final class TabPageChangeListener extends ViewPager2.OnPageChangeCallback {

    public final TabPagerBinding binding;

    public TabPageChangeListener(TabPagerBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onPageSelected(int position) {
        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(position));
    }
}
