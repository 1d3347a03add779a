/*
 * Exercises the APK cleaner. downloads starts a fresh process with the program's services and
 * mounted storage, archives of set sizes go into the Download folder, and opening supplies the
 * intent the Initializer service starts ScanActivity with. Results live in
 * ScanActivity.Companion's appItems and otherItems, which outlive any single activity. The first
 * test marks one archive as this app's package, expects it alone in the installed tab, deletes it
 * through the tab's fragment and a confirm dialog, and checks that the other files stay and the
 * first tab's title changes. The second stops the screen mid-scan and expects both other packages
 * after return.
 */
package defPackage;

import static defPackage.CleanupActivityTest.await;
import static defPackage.CleanupActivityTest.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import app.clean.CleanFacadeTest;
import app.core.SdkFacade;
import app.privacy.services.Initializer;
import app.scan.ApkScanner;
import app.startup3.AppStartup;
import app.tabs.ApkListFragment;
import framework.core.service.common.AppContextType;

/**
 * The APK cleaner: opened through the program's Initializer service, it splits the packages the APK
 * scan reports into the installed apps' tab and the others' tab with their size totals, and deletes
 * the chosen ones. The APK scan walks the storage for the archives.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {

    @After
    public void clearStrippedPreferences() {
        new CleanupActivityTest().clearStrippedPreferences();
    }

    @Test
    public void splitsThePackagesIntoTwoTabsWithTheirSizesAndDeletesTheChosenOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File dir = downloads(app);
        // Sizes 3000, 1000 and 500 keep the tabs' sums apart: 3000 for the installed tab and 1000
        // + 500 = 1500 for the others.
        File mine = file(dir, "mine.apk", 3000);
        File other = file(dir, "other.apk", 1000);
        File third = file(dir, "third.apk", 500);
        // mine.apk is an archive of this app's package, so it counts as installed
        PackageInfo ownPackage = new PackageInfo();
        ownPackage.packageName = app.getPackageName();
        // Only mine.apk gets archive info naming this app's package; the other two get none and
        // are expected in the other tab.
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(mine.getAbsolutePath(), ownPackage);

        ScanActivity activity = Robolectric.buildActivity(ScanActivity.class, opening()).setup().get();
        // Waits until the installed tab's fragment exists and has its view, since its binding is
        // used below.
        await(() -> installedTab(activity) != null && installedTab(activity).getView() != null);

        assertEquals(1, ScanActivity.Companion.getAppItems().size());
        assertEquals(2, ScanActivity.Companion.getOtherItems().size());
        assertEquals(3000L, ScanActivity.Companion.getAppItems().get(0).getSize());
        // The two other items are summed so the check does not depend on their order.
        assertEquals(1500L, ScanActivity.Companion.getOtherItems().get(0).getSize() + ScanActivity.Companion.getOtherItems().get(1).getSize());
        assertEquals(2, activity.tabs.size());
        // The first tab's title is kept to show that it changes once the installed item is
        // deleted.
        String before = activity.tabs.get(0).getText().toString();

        ApkListFragment installed = installedTab(activity);
        // The item goes straight into the fragment's selected set instead of being tapped in the
        // list.
        installed.selected.add(installed.getItems().get(0));
        // text2 opens the confirm dialog; the file is deleted only after its confirm button is
        // clicked.
        installed.getBinding().text2.performClick();
        ShadowDialog.getLatestDialog().findViewById(com.selmelor.bjgjercts.R.id.confirmButton).performClick();
        await(() -> !mine.exists() && ScanActivity.Companion.getAppItems().isEmpty());

        assertFalse(mine.exists());
        assertTrue(other.exists());
        assertTrue(third.exists());
        assertTrue(ScanActivity.Companion.getAppItems().isEmpty());
        assertFalse(before.equals(activity.tabs.get(0).getText().toString()));
    }

    @Test
    public void aScanLeftRunningWhenTheScreenStopsListsThePackagesOnReturn() throws Exception {
        File dir = downloads(RuntimeEnvironment.getApplication());
        file(dir, "other.apk", 1000);
        file(dir, "third.apk", 500);
        // otherItems is companion state that persists between tests; clearing it stops leftovers
        // from meeting the count of two before this scan reports.
        ScanActivity.Companion.getOtherItems().clear();

        ActivityController<ScanActivity> screen = Robolectric.buildActivity(ScanActivity.class, opening()).setup();
        screen.pause().stop();
        // Stopping the screen must leave ApkScanner.cancelled false, so the scan runs on while the
        // screen is away.
        assertFalse(ApkScanner.cancelled);
        screen.restart().resume();
        await(() -> ScanActivity.Companion.getOtherItems().size() == 2);

        assertEquals(2, ScanActivity.Companion.getOtherItems().size());
    }

    /** A fresh process with the program's services and mounted storage; its Download folder. */
    static File downloads(Application app) {
        CleanupActivityTest.newProcess();
        CleanFacadeTest.initFacade(app);
        SdkFacade.configure(app, 1, app.getPackageName(), false, "1.0", "test", 0);
        new AppStartup().provideServiceRegistrant().invoke(AppContextType.instance);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Download sits under Robolectric's external storage directory; mkdirs creates it and does
        // nothing if it already exists.
        File dir = new File(Environment.getExternalStorageDirectory(), "Download");
        dir.mkdirs();
        return dir;
    }

    /** The intent with which the program's Initializer service opens the APK cleaner. */
    static Intent opening() {
        // A throwaway host Activity lets initialize start the cleaner; its shadow returns that
        // intent without launching anything.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Initializer.locator.resolve().initialize(host);
        return shadowOf(host).getNextStartedActivity();
    }

    /**
     * Returns the tab fragment whose arguments hold installed = true, or null while none is added;
     * requireArguments throws for an ApkListFragment that has no arguments.
     */
    static ApkListFragment installedTab(ScanActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ApkListFragment && f.requireArguments().getBoolean("installed")) {
                return (ApkListFragment) f;
            }
        }
        return null;
    }
}
