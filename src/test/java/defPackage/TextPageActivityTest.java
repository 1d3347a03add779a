package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.widget.ImageView;

import com.tbu.lib.permission.PermissionCheckActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.Duration;

import app.about.CleanupEntryFragment;
import app.binding.NestedScrollImagesBinding;
import app.common.StringDecoder;
import app.prompt2.PermissionActivity2;
import app.prompt2.PromptDialog;
import app.scan.model.ScanType;
import app.ui.permission.CrashLogManager;
import permission.guard.rules.PermissionManager;

/**
 * The cleanup tab's storage-permission prompt: a tile asks for the all-files access first through its dialog, within a
 * day through the rationale page; the permission page opens the access settings, and on return a denial leaves the
 * tile's page closed while a grant opens it. With the access, each tile shows (its placeholder art) and opens its page.
 */
@RunWith(RobolectricTestRunner.class)
public class TextPageActivityTest {
    private Application app;

    @Before
    public void newProcess() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();
        clearStrippedPreferences();
        // the start-up registers the all-files rule (CrashLogManager) under the storage name, which is stripped (""),
        // and putRule drops empty names: stand in for that registration
        PermissionManager.cachedRules.put(StringDecoder.decode(""), new CrashLogManager());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.addExternalDir("sdcard");
        // all-files access follows the MANAGE_EXTERNAL_STORAGE grant (its app op left at default), not yet granted
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_DEFAULT);
    }

    @After
    public void clearStrippedPreferences() {
        PermissionManager.cachedRules.remove(StringDecoder.decode(""));
        PermissionActivity2.callbackRef.set(null);
        new CleanupActivityTest().clearStrippedPreferences();
        app.getSharedPreferences("pers", 0).edit().clear().commit();
    }

    /** The permission page the request opened: it sends the user to the access settings; returning resumes it. */
    private void answerAccessSettings(boolean grant) {
        Intent check = shadowOf(app).getNextStartedActivity();
        assertEquals(PermissionCheckActivity.class.getName(), check.getComponent().getClassName());
        ActivityController<PermissionCheckActivity> page = Robolectric.buildActivity(PermissionCheckActivity.class, check).setup();
        // this app's access settings (the action and the address's scheme are stripped)
        assertTrue(shadowOf(app).getNextStartedActivity().getData().toString().endsWith(app.getPackageName()));
        page.pause();
        if (grant) {
            shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        }
        page.resume();
        assertTrue(page.get().isFinishing());
    }

    @Test
    public void deniedAccessLeavesTheApkPageClosedGrantedAccessOpensIt() {
        TabConfig host = Robolectric.buildActivity(TabConfig.class).setup().get();
        host.getBinding().viewPager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        CleanupEntryFragment tiles = (CleanupEntryFragment) host.tabSetup.holders.get(1);

        // first: the prompt dialog; its confirm asks for the permission, which is denied
        tiles.getBinding().imageSecond.performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof PromptDialog && prompt.isShowing());
        ((PromptDialog) prompt).binding.confirmButton.performClick();
        answerAccessSettings(false);
        assertFalse(prompt.isShowing());
        assertNull(shadowOf(host).getNextStartedActivity());

        // within a day: the rationale page; tapping its text asks again, and the access is granted
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tiles.getBinding().imageSecond.performClick();
        Intent rationale = shadowOf(host).getNextStartedActivity();
        assertEquals(TextPageActivity.class.getName(), rationale.getComponent().getClassName());
        TextPageActivity text = Robolectric.buildActivity(TextPageActivity.class, rationale).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        text.getBinding().title.performClick();
        answerAccessSettings(true);
        assertTrue(text.isFinishing());
        Intent apkPage = shadowOf(app).getNextStartedActivity();
        assertEquals(CleanupActivity.class.getName(), apkPage.getComponent().getClassName());
    }

    @Test
    public void withAccessEachTileShowsAndOpensItsPage() {
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        TabConfig host = Robolectric.buildActivity(TabConfig.class).setup().get();
        host.getBinding().viewPager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        NestedScrollImagesBinding tiles = ((CleanupEntryFragment) host.tabSetup.holders.get(1)).getBinding();
        View tab = tiles.getRoot();
        tab.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1440, View.MeasureSpec.EXACTLY));
        tab.layout(0, 0, 720, 1440);
        ImageView[] tiles6 = {tiles.imageSecond, tiles.imageThird, tiles.imageFourth, tiles.imageFifth, tiles.imageSixth, tiles.imageFirst};
        ScanType[] pages = {ScanType.APK, ScanType.IMAGE, ScanType.DEEP_CLEAN, ScanType.QQ, ScanType.WECHAT};
        for (int i = 0; i < tiles6.length; i++) {
            assertTrue(tiles6[i].getWidth() > 0 && tiles6[i].getHeight() > 0);
            // the tiles ignore taps in the clock's first 200 ms after the last one
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            tiles6[i].performClick();
            Intent page = shadowOf(app).getNextStartedActivity();
            if (i < pages.length) {
                assertEquals(CleanupActivity.class.getName(), page.getComponent().getClassName());
                assertEquals(pages[i], page.getSerializableExtra(CleanupActivity.EXTRA_TYPE));
            } else {
                assertEquals(LauncherPageActivity.class.getName(), page.getComponent().getClassName());
            }
        }
    }
}
