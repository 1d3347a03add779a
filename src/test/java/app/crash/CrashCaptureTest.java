package app.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;

import org.crashrecovery.service.CrashUploadActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import app.common.StringDecoder;
import app.crash.dialog.CrashDialog;
import app.crash.dialog.CrashInfo;
import app.resources.base.CrashReporter;
import app.resources.base.Ids;
import app.resources.base.Watchdog;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CrashCaptureTest {

    @After
    public void tearDown() {
        Watchdog.stop();
        // a new process reads its privacy flag from the stripped store that the crash store wrote
        new defPackage.CleanupActivityTest().clearStrippedPreferences();
    }

    @Test
    public void uncaughtExceptionIsStoredAndTheDialogOffered() {
        Application app = RuntimeEnvironment.getApplication();
        // Built first: setting it up runs the main looper, and with it the handler's start-up task.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The application's StartupModule started capture with the app's reporter, and its start-up task wrote
        // the store (whose stripped keys all read as one): start again with this reporter and an empty store.
        Watchdog.stop();
        app.getSharedPreferences(StringDecoder.decode(""), 0).edit().clear().commit();
        Watchdog.start(app, new CrashReporter());
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        assertSame(CrashHandler.instance, handler);

        handler.uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CrashUploadActivity.class.getName(), started.getComponent().getClassName());
        CrashInfo info = started.getParcelableExtra(StringDecoder.decode(""));
        File[] stored = CacheDirs.getOrCreateDir(app).listFiles();
        assertEquals(1, stored.length);
        assertEquals(stored[0].getName(), info.reportId);
        assertEquals("boom", CrashScheduler.load(stored[0]).throwable.getMessage());

        CrashDialog.showExit(activity, info);
        activity.getFragmentManager().executePendingTransactions();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(Ids.labelExit), dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
    }
}
