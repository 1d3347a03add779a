/*
 * Walks one Robolectric run through four pages in turn: the launcher page, the transition page,
 * the welcome page and the details page. Each page is built from the intent that the page before
 * it started, and that intent is read back from the shadow application or the shadow activity. The
 * launcher and transition pages move on by themselves, so `nextPage` runs the main looper until a
 * start appears. The welcome page moves on only after a click.
 */
package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import app.parcel.Frame;
import app.parcel.Size2;
import app.ui.binding.NestedScrollLottieBinding;

// The cool-down pages: the rows of the launcher page tick one after another, then the app page
// shatters the icons of the installed apps, then the welcome page leads to the details page.
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CoolDownPagesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Six colours go into the frame that is handed to the launcher page's start call.
     */
    private final Frame frame = new Frame(new Size2(Color.WHITE), new Size2(Color.BLUE), new Size2(Color.BLACK),
            new Size2(Color.GRAY), new Size2(Color.LTGRAY), new Size2(Color.DKGRAY));

    /**
     * Runs the start action and checks that the next intent recorded by the shadow application
     * targets `page`, then returns it so the caller can build that page. If nothing was started,
     * the intent is null and the component check throws.
     */
    private Intent startedBy(Runnable start, Class<? extends Activity> page) {
        start.run();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(new ComponentName(app, page), intent.getComponent());
        return intent;
    }

    /** Runs the main looper until the activity starts another page. */
    private Intent nextPage(Activity activity) throws InterruptedException {
        // At most 200 rounds of 500 ms looper time, which is 100 s in all, before the test gives
        // up.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            // A real sleep gives work on other threads time to post back to the main looper before
            // the next round.
            Thread.sleep(10);
        }
        throw new AssertionError("no next page");
    }

    @Test
    public void rowsTickThenAppsShatterThenWelcomeLeadsToDetails() throws Exception {
        Intent launch = startedBy(() -> LauncherPageActivity.Companion.start(app, frame), LauncherPageActivity.class);
        LauncherPageActivity launcher = Robolectric.buildActivity(LauncherPageActivity.class, launch).setup().get();
        LinearLayout card = ((NestedScrollLottieBinding) launcher.getBinding()).roundLayout;
        // The launcher card is expected to hold three rows.
        assertEquals(3, card.getChildCount());

        Intent transition = nextPage(launcher);
        assertEquals(new ComponentName(app, PageTransitionActivity.class), transition.getComponent());
        // The launcher page finishes itself when it hands over to the transition page.
        assertTrue(launcher.isFinishing());

        // Both apps are installed before the transition page is built, so its view model finds
        // exactly the two processes counted below.
        RunningAppsTest.install(app, "com.example.one", "one");
        RunningAppsTest.install(app, "com.example.two", "two");
        PageTransitionActivity apps = Robolectric.buildActivity(PageTransitionActivity.class, transition).setup().get();
        Intent welcome = nextPage(apps);
        assertEquals(new ComponentName(app, WelcomeActivity.class), welcome.getComponent());
        assertEquals(2, apps.getViewModel().getProcesses().getValue().size());

        WelcomeActivity welcomePage = Robolectric.buildActivity(WelcomeActivity.class, welcome).setup().get();
        // This click on `frameLayout2` is what starts the details page. No looper run is needed
        // before reading the started intent.
        welcomePage.getBinding().frameLayout2.performClick();
        Intent details = shadowOf(welcomePage).getNextStartedActivity();
        assertEquals(new ComponentName(app, HtmlActivity.class), details.getComponent());

        HtmlActivity detailsPage = Robolectric.buildActivity(HtmlActivity.class, details).setup().get();
        TextView text = detailsPage.getBinding().textView;
        // The details text must be present and non-empty.
        assertNotNull(text.getText());
        assertTrue(text.getText().length() > 0);
    }
}
