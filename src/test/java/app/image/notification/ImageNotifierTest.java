/*
 * Sends the show broadcast that the app's reminder receiver handles, carrying ImageNotifier's
 * source and a PluginInfo, then idles the main looper and reads NotificationManager's shadow. One
 * test checks the posted notification's title and action text, that ShowLimit counted one show,
 * and that a second send posts nothing. The other seeds ShowLimit's stored count and show value: a
 * server reminder at the configured maximum count is refused, while a built-in one is still
 * allowed.
 */
package app.image.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.cache.aidl.PrefsClient;
import app.core.SdkFacade;
import app.frequency.ShowLimit;
import app.plugin.info.PluginInfo;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ImageNotifierTest {
    Application app;
    ImageNotifier notifier;
    NotificationManager manager;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // What StartupModule does when the application starts.
        SdkFacade.configure(app, 1, app.getPackageName(), false, "1.0", "test", 0);
        // The receiver is the one PluginAdapter registered when the application started; this
        // copy only names its notification id.
        notifier = new ImageNotifier(app, ImageNotifier.SOURCE);
        // Robolectric's shadow of this manager records posted notifications for size and
        // getNotification.
        manager = app.getSystemService(NotificationManager.class);
    }

    /**
     * Fixed texts; builtIn decides whether the count cap applies, as the second test shows.
     */
    PluginInfo reminder(boolean builtIn) {
        PluginInfo info = new PluginInfo();
        info.key = "junk";
        info.version = "1";
        info.title = "Junk found";
        info.signature = "Free up space now";
        info.confirmText = "Clean";
        info.builtIn = builtIn;
        return info;
    }

    /**
     * Returns how many notifications one broadcast posted, then cancels them all so the next count
     * starts at zero.
     */
    int send(PluginInfo info) {
        app.sendBroadcast(new Intent(ReminderReceiverBase.showAction(app)).setPackage(app.getPackageName())
                .putExtra(ReminderReceiverBase.EXTRA_SOURCE, ImageNotifier.SOURCE)
                .putExtra(ReminderReceiverBase.EXTRA_INFO, info));
        // The receiver runs on the main looper, so it must be idled before anything is posted.
        ShadowLooper.idleMainLooper();
        int posted = shadowOf(manager).size();
        manager.cancelAll();
        return posted;
    }

    @Test
    public void reminderIsPostedWithItsTextsOncePerWindow() {
        app.sendBroadcast(new Intent(ReminderReceiverBase.showAction(app)).setPackage(app.getPackageName())
                .putExtra(ReminderReceiverBase.EXTRA_SOURCE, ImageNotifier.SOURCE)
                .putExtra(ReminderReceiverBase.EXTRA_INFO, reminder(false)));
        ShadowLooper.idleMainLooper();
        // Looked up by ImageNotifier's source as the tag and the notifier's id narrowed to int.
        Notification n = shadowOf(manager).getNotification(ImageNotifier.SOURCE, (int) notifier.getId());
        assertEquals("Junk found", n.extras.getString(Notification.EXTRA_TITLE));
        // The reminder's confirmText becomes the first action's title.
        assertEquals("Clean", n.actions[0].title.toString());
        manager.cancelAll();
        // One show was counted, so a second send within the same window posts nothing and send
        // returns 0.
        assertEquals(1, ShowLimit.getShowCount(app, reminder(false)));
        assertEquals(0, send(reminder(false)));
    }

    @Test
    public void countCapHoldsAfterTheWindowButNotForBuiltIns() {
        PluginInfo server = reminder(false);
        // Sets the stored show count to the configured maximum.
        PrefsClient.putIntDeprecated(app, ShowLimit.Keys.namespace, ShowLimit.Keys.countKey(server),
                AppComponents.getInstance().getConfig().getMaxCount());
        // With the show key set to 1 the test expects the window to have passed, leaving the count
        // cap alone to refuse the reminder.
        PrefsClient.putLong(app, ShowLimit.Keys.namespace, ShowLimit.Keys.showKey(server), 1L);
        assertFalse(ShowLimit.shouldShow(app, server));

        PluginInfo builtIn = reminder(true);
        // The built-in reminder gets only a show value and no count, and is still allowed.
        PrefsClient.putLong(app, ShowLimit.Keys.namespace, ShowLimit.Keys.showKey(builtIn), 1L);
        assertTrue(ShowLimit.shouldShow(app, builtIn));
    }
}
