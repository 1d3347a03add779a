/*
 * Drives each of the two downloads tabs through add, detach, attach and remove in a fresh
 * FragmentActivity. Between attach and remove it checks that the tab has a view and is registered
 * on the default EventBus. Afterwards totalSize must be 3000, the sum of 1000 and 2000; counting
 * again on the second view creation would give 6000.
 */
package app.cleanup.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.clean.result.CleanItem;
import defPackage.CleanupActivityTest;

/**
 * The downloads page's type tabs: a tab whose view is destroyed and made again (detached and attached,
 * as a pager does with a page it drops) shows its list again, still listens for item events, and
 * counts its files' size once.
 */
@RunWith(RobolectricTestRunner.class)
public class CleanupTabViewTest {

    /**
     * Reuses CleanupActivityTest's teardown so the same preferences are cleared after these tests.
     */
    @After
    public void clearStrippedPreferences() {
        new CleanupActivityTest().clearStrippedPreferences();
    }

    @Test
    public void theVideoTabComesBackAfterItsViewIsMadeAgain() {
        CleanListFragment tab = new CleanListFragment(items());
        reattach(tab);
        assertEquals(3000L, tab.totalSize);
    }

    @Test
    public void theOtherFilesTabComesBackAfterItsViewIsMadeAgain() {
        DownCleanFragment tab = new DownCleanFragment(items());
        reattach(tab);
        assertEquals(3000L, tab.totalSize);
    }

    /**
     * Each transaction uses commitNow so the fragment's lifecycle runs before the next one starts;
     * detach destroys the tab's view and attach creates it again.
     */
    static void reattach(Fragment tab) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        activity.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(tab).commitNow();
        assertTrue(tab.getView() != null && EventBus.getDefault().isRegistered(tab));
        // Removing the tab ends its lifecycle before the caller reads totalSize.
        activity.getSupportFragmentManager().beginTransaction().remove(tab).commitNow();
    }

    /**
     * Only sizes are set, 1000 and 2000 bytes, giving the expected total of 3000.
     */
    static ArrayList<CleanItem> items() {
        ArrayList<CleanItem> items = new ArrayList<>();
        for (long size : new long[]{1000L, 2000L}) {
            CleanItem item = new CleanItem();
            item.setSize(size);
            items.add(item);
        }
        return items;
    }
}
