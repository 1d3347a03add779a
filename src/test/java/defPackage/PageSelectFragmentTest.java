/*
 * Builds PageSelectFragment, an activity despite its name, from its companion's intent carrying
 * one CleanItem. It checks that the title, path and formatted size are bound to the header views,
 * and that the close button finishes the page.
 */
package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.clean.result.CleanItem;
import app.files.opener.FileSizeKt;
import app.ui.binding3.ProfileHeaderBinding;

// The recycle bin's item page shows the picture's name, size and path; its close control closes it.
@RunWith(RobolectricTestRunner.class)
public class PageSelectFragmentTest {
    @After
    public void clearStrippedPreferences() {
        new CleanupActivityTest().clearStrippedPreferences();
    }

    @Test
    public void theItemPageShowsTheItemAndCloses() {
        Application app = RuntimeEnvironment.getApplication();
        CleanItem item = new CleanItem();
        item.setTitle("IMG_1.jpg");
        item.setPath("/sdcard/DCIM/Camera/IMG_1.jpg");
        item.setSize(3000);
        // The intent carries the request code and the item, and the page reads what it shows from
        // that item.
        PageSelectFragment page = Robolectric.buildActivity(PageSelectFragment.class,
                PageSelectFragment.Companion.createIntent(app, ImageRecycleActivity.REQUEST_ITEM, item)).setup().get();
        ProfileHeaderBinding binding = page.getBinding();
        assertEquals("IMG_1.jpg", binding.titleText.getText().toString());
        // The view named timeText shows the item's path.
        assertEquals("/sdcard/DCIM/Camera/IMG_1.jpg", binding.timeText.getText().toString());
        // Formatted with the same formatter the page uses, so 3000 bytes is compared as a string.
        assertEquals(FileSizeKt.formatSize(3000), binding.sizeText.getText().toString());
        binding.closeButton.performClick();
        // Finishing the page is the close button's only observable effect here.
        assertTrue(page.isFinishing());
    }
}
