package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.clean.CleanFacadeTest;
import app.common.StringDecoder;
import app.dialog2.PrivacyPreferences;
import app.main.feature.startup.store.ItemStore;

/**
 * Swipe-to-clean: the photo preview (opened from the photo page's card) scans the media store's photos, its card
 * opens the swipe page with them, and each swipe deletes the current photo; the page closes when none is left.
 */
@RunWith(RobolectricTestRunner.class)
public class SwipeCleanTest {

    @After
    public void clearStrippedPreferences() {
        RuntimeEnvironment.getApplication().getSharedPreferences(StringDecoder.decode(""), 0).edit().clear().commit();
        PrivacyPreferences.cachedPreferences = null;
    }

    @Test
    public void swipingThePhotosAwayDeletesThem() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CleanupActivityTest.newProcess();
        ItemStore.instance.clear3(); // a new process starts with no scanned photos
        CleanFacadeTest.initFacade(app);
        File photo = CleanupActivityTest.mediaFile("DCIM/Camera", "a.jpg", 3000, "image/jpeg");

        PhotoPreViewActivity preview = Robolectric.buildActivity(PhotoPreViewActivity.class).setup().get();
        CleanupActivityTest.await(() -> !ItemStore.instance.getItems().isEmpty());
        int scanned = ItemStore.instance.getItems().size();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the card's click throttle
        preview.binding.layout.performClick();
        Intent next = shadowOf(preview).getNextStartedActivity();
        assertEquals(ItemCleanupActivity.class.getName(), next.getComponent().getClassName());
        ItemCleanupActivity swipe = Robolectric.buildActivity(ItemCleanupActivity.class, next).setup().get();
        assertEquals(scanned, swipe.items.size());

        // swipe away every card: each swipe deletes the current item; the page closes when none is left
        for (int left = scanned; left > 0; left--) {
            swipe.swipeCallback.onSwiped(null, 0);
            int expected = left - 1;
            CleanupActivityTest.await(() -> swipe.items.size() == expected);
        }
        CleanupActivityTest.await(swipe::isFinishing);
        assertFalse(photo.exists());
        assertTrue(swipe.isFinishing());
    }
}
