/*
 * Supplies a five-page ViewPager with one fragment per page, each built around one of the five
 * CleanItem lists handed to the constructor. getItem, getCount and getItemPosition all rely on the
 * same fixed order of fragment types, so adding or moving a page means changing all three
 * together.
 */
package app.ui.tabs.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import androidx.fragment.app.FragmentPagerAdapter;

import app.clean.result.CleanItem;
import app.common.StringDecoder;
import app.core.main.cleanup.ui.AbstractCleaner;
import app.cleanup.ui.CleanListFragment;
import app.cleanup.ui.DownCleanFragment;
import app.cleanup.ui.DownCleanFragment2;
import app.cleanup.ui.DownCleanListFragment;

public final class TabPagerAdapter extends FragmentPagerAdapter {

    public final ArrayList<CleanItem> firstItems;
    public final ArrayList<CleanItem> secondItems;
    public final ArrayList<CleanItem> thirdItems;
    public final ArrayList<CleanItem> fourthItems;
    public final ArrayList<CleanItem> fifthItems;

    public TabPagerAdapter(
            FragmentManager manager,
            ArrayList<CleanItem> firstItems,
            ArrayList<CleanItem> secondItems,
            ArrayList<CleanItem> thirdItems,
            ArrayList<CleanItem> fourthItems,
            ArrayList<CleanItem> fifthItems
    ) {
        // Behavior flag 1 is FragmentPagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only
        // the page on screen is moved to the resumed state.
        super(manager, 1);

        this.firstItems = firstItems;
        this.secondItems = secondItems;
        this.thirdItems = thirdItems;
        this.fourthItems = fourthItems;
        this.fifthItems = fifthItems;
    }

    @Override
    public Fragment getItem(int position) {
        // The lists go to the fragment constructors as given: page 0 gets firstItems, and so on up
        // to page 4 with fifthItems.
        switch (position) {
            case 0:
                return new DownCleanFragment2(firstItems);
            case 1:
                return new CleanListFragment(secondItems);
            case 2:
                return new AbstractCleaner(thirdItems);
            case 3:
                return new DownCleanListFragment(fourthItems);
            case 4:
                return new DownCleanFragment(fifthItems);
            default:
                // While getCount returns 5 the pager asks only for 0 to 4; any other position
                // throws, with the position appended to the decoded message.
                throw new IllegalArgumentException(StringDecoder.decode("") + position);
        }
    }

    @Override
    public int getCount() {
        return 5;
    }

    @Override
    public int getItemPosition(Object object) {
        // Known fragment types report their fixed index, so notifyDataSetChanged keeps them in
        // place; any other object falls back to the base class result.
        if (object instanceof DownCleanFragment2) {
            return 0;
        } else if (object instanceof CleanListFragment) {
            return 1;
        } else if (object instanceof AbstractCleaner) {
            return 2;
        } else if (object instanceof DownCleanListFragment) {
            return 3;
        } else if (object instanceof DownCleanFragment) {
            return 4;
        } else {
            return super.getItemPosition(object);
        }
    }
}
