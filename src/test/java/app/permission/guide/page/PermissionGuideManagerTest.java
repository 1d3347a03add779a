/*
 * Drives the permission flow under Robolectric. PermissionManager.request from a plain activity
 * starts PermissionCheckActivity, which the test builds from that intent and pauses as if the
 * settings screen covered it. Advancing the main looper then runs the delayed guide logic. The
 * first test reads the singleton's guideWindow to see the guide attached and then removed after
 * the grant. The second captures logged events through SettingsManager.store. Storage state, app
 * ops and the overlay setting are set in each test; the @After method resets preferences, logging
 * and the store so the next test starts fresh.
 */
package app.permission.guide.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;

import com.lib.permission.ui.internal.PermissionManager;
import com.tbu.lib.permission.PermissionCheckActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.permission.PermissionListener;
import app.permission.PermissionLogger;
import app.permission.PrefsHelper;
import app.settings.store.SettingsManager;
import defPackage.CleanupActivityTest;

/**
 * The guide: while the permission page waits at the storage access settings, the guide for the requested permission
 * shows over them (the overlay being allowed); the answer closes it. The program's own requests name the storage
 * permission by a stripped name, which the guide skips, so the request here names it.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionGuideManagerTest {

    /**
     * Captured when the test object is built, so the store the second test replaces can be put
     * back.
     */
    private final SettingsManager.ResultCallback store = SettingsManager.store;

    @After
    public void newProcess() {
        RuntimeEnvironment.getApplication().getSharedPreferences("pers", 0).edit().clear().commit();
        new CleanupActivityTest().clearStrippedPreferences();
        PermissionLogger.setEnabled(false);
        SettingsManager.store = store;
    }

    @Test
    public void theStorageGuideShowsOverTheAccessSettingsUntilTheAnswer() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.addExternalDir("sdcard");
        // MODE_DEFAULT leaves all-files access ungranted, so the request has to go through the
        // access settings.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_DEFAULT);
        // With overlays allowed, the guide is a window drawn over the settings rather than a page.
        ShadowSettings.setCanDrawOverlays(true);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        List<Boolean> results = new ArrayList<>();
        PermissionManager.request(caller, new PermissionListener() {
            @Override
            public void onResult(boolean granted, String... permissions) {
                results.add(granted);
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // Robolectric records started activities without launching them, so the test builds the
        // check page itself from this intent.
        Intent check = shadowOf(app).getNextStartedActivity();
        assertEquals(PermissionCheckActivity.class.getName(), check.getComponent().getClassName());
        ActivityController<PermissionCheckActivity> page = Robolectric.buildActivity(PermissionCheckActivity.class, check).setup();
        // Pausing the page stands for the settings screen coming on top of it.
        page.pause();
        // Two seconds of main-looper time run the delayed work that opens the guide.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        PermissionGuideManager guides = PermissionGuideManager.getInstance();
        assertNotNull(guides.guideWindow);
        assertTrue(guides.guideWindow.permissionItem instanceof StoragePermission);
        // A parent shows the guide's root view was actually added to a window.
        assertNotNull(guides.guideWindow.rootView.getParent());

        // The grant is made before resume, so the page's recheck on resume finds it, reports true
        // once and closes the guide, leaving guideWindow null.
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        page.resume();
        assertEquals(List.of(true), results);
        assertNull(guides.guideWindow);
    }

    /** Without the overlay the guide page is started; one that does not come up is reopened and, still hidden, reported. */
    @Test
    public void aGuidePageStillHiddenAfterTheReopenIsReported() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_DEFAULT);
        // Overlays are denied, so the guide has to be a page of its own.
        ShadowSettings.setCanDrawOverlays(false);
        // the access settings open in the app's task (as measured on an earlier request)
        PrefsHelper.setTaskFlag(app, Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        List<String> logged = new ArrayList<>();
        // Every logged event's name_s value is collected here instead of being stored.
        SettingsManager.store = (name, id, params) -> logged.add(params.getString("name_s"));
        PermissionLogger.setEnabled(true);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PermissionManager.request(caller, new PermissionListener(), Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // The guide page started from here is never built, so it never comes up. Three seconds of
        // looper time let the reopen and the later check both run.
        Robolectric.buildActivity(PermissionCheckActivity.class, shadowOf(app).getNextStartedActivity()).setup().pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(logged.contains("pending_intent_reopen_error"));
    }
}
