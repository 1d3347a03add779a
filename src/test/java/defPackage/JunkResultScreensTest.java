/*
 * A Robolectric test that builds DeepCleanAnimActivity with a size string and advances the main
 * looper until it starts MessageActivity and finishes. It then builds that result screen from the
 * same intent and checks that the text shows the size and that a timestamp was stored under the
 * shared preference key.
 */
package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.clean.CleanFacadeTest;
import app.common.StringDecoder;
import clean.data.store.prefs.AudioCleaner;

/** After a clean, the animation screen hands the freed size to the result screen, which shows it. */
@RunWith(RobolectricTestRunner.class)
public class JunkResultScreensTest {

    @Test
    public void cleanAnimationOpensTheResultWithTheBytesFreed() {
        Application app = RuntimeEnvironment.getApplication();
        CleanFacadeTest.initFacade(app);
        Intent start = new Intent(app, DeepCleanAnimActivity.class);
        // The size is passed through as an opaque string, so the result text must contain it
        // exactly.
        start.putExtra(DeepCleanAnimActivity.EXTRA_JUNK_SIZE, "1.5KB");
        ActivityController<DeepCleanAnimActivity> anim =
                Robolectric.buildActivity(DeepCleanAnimActivity.class, start).setup();

        // Advances the main looper's clock by three seconds so the animation's delayed hand-off to
        // the result screen runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        Intent result = shadowOf(anim.get()).getNextStartedActivity();
        assertNotNull(result);
        assertEquals(MessageActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(anim.get().isFinishing());

        // Taken before the result screen is built, so a timestamp written during its setup must be
        // at least this value.
        long before = System.currentTimeMillis();
        MessageActivity message = Robolectric.buildActivity(MessageActivity.class, result).setup().get();
        assertTrue(message.getBinding().text.getText().toString().contains("1.5KB"));
        // the result screen records when it was shown (the junk screen's recent-clean shortcut)
        assertTrue(AudioCleaner.instance().getLong(StringDecoder.decode("")) >= before);
    }
}
