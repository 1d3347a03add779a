/*
 * Robolectric tests of JunkCleanActivity's deep-clean page, run against files created under a
 * mounted external storage root. prepare resets the process state, sets up the deleting page,
 * grants storage and mounts the card before each activity is built. The scan runs off the test
 * thread, so each test polls with await before reading the adapter, whose group rows groups() and
 * group() pick out by title. tearDown undoes the shared static and preference state that one test
 * leaves behind, since every test runs in the same JVM.
 */
package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import app.clean.AppContextHolder;
import app.clean.result.JunkItem;
import app.common.StringDecoder;
import app.localization.NodeWrapper;
import clean.data.store.prefs.AudioCleaner;
import app.scan.model.ScanType;
import app.ui.dialog5.LoadingDialog;
import permission.guard.rules.PermissionManager;

/** The junk page's deep-clean scan lists the memory junk and the junk in storage by category with its sizes; the clean deletes the files. */
@RunWith(RobolectricTestRunner.class)
public class JunkCleanActivityTest {

    /** What a new process starts without: the permission stand-in, the stripped "" prefs, the scan state. */
    @After
    public void tearDown() {
        // Drops the permission rule cached under this key, so a grant made for one test does not
        // carry into the next.
        PermissionManager.cachedRules.remove(StringDecoder.decode(""));
        new CleanupActivityTest().clearStrippedPreferences();
        CleanupActivityTest.newProcess();
        // Resets the last-clean time to 0; without this, the recent time written by the shortcut
        // test would make later tests skip their scan.
        AudioCleaner.instance().put(StringDecoder.decode(""), 0L);
    }

    /**
     * Collects only the NodeWrapper rows, which are the category headers, in adapter order; any
     * other rows are skipped, and the list is empty until the scan has posted data.
     */
    static List<JunkItem> groups(ScanResultView list) {
        List<JunkItem> groups = new ArrayList<>();
        for (Object node : list.adapter.getData()) {
            if (node instanceof NodeWrapper) {
                groups.add(((NodeWrapper) node).getJunkItem());
            }
        }
        return groups;
    }

    /** A fresh process with what the page needs, granted storage and a mounted card. */
    static void prepare(Application app) {
        CleanupActivityTest.newProcess();
        CleanupActivityTest.prepareDeletingPage(app);
        CleanupActivityTest.standInStoragePermission();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The tests then take Environment.getExternalStorageDirectory() as the root for their junk
        // files.
        ShadowEnvironment.addExternalDir("sdcard");
    }

    /**
     * Matches on title.equals so a group with a null title is skipped; if no group has the title,
     * get() throws NoSuchElementException and fails the test.
     */
    static JunkItem group(List<JunkItem> groups, String title) {
        return groups.stream().filter(g -> title.equals(g.getTitle())).findFirst().get();
    }

    @Test
    public void theDeepCleanListsTheJunkInStorageByCategoryAndTheCleanDeletesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        prepare(app);
        File root = Environment.getExternalStorageDirectory();
        new File(root, "logs").mkdirs();
        File log = CleanupActivityTest.file(new File(root, "logs"), "app.log", 3000);
        File tmp = CleanupActivityTest.file(root, "data.tmp", 2000);
        File emptyDir = new File(root, "emptydir");
        emptyDir.mkdirs();

        JunkCleanActivity activity = Robolectric.buildActivity(JunkCleanActivity.class,
                new Intent(app, JunkCleanActivity.class)).setup().get();
        ScanResultView list = activity.binding.scanResult;
        // The scan fills the adapter asynchronously, so the group checks wait until at least one
        // row has arrived.
        CleanupActivityTest.await(() -> !list.adapter.getData().isEmpty());

        // one group per category (memory junk: 512 KiB a package, the test's one app; log files, cache files,
        // empty folders - listed at size 0), each with its file and size
        List<JunkItem> groups = groups(list);
        // Four categories: memory junk, logs, cache files and empty folders.
        assertEquals(4, groups.size());
        // 524288 bytes is 512 × 1024, one package's memory junk.
        assertEquals(524288, group(groups, "str_res_alis_memory_junk").getSize());
        assertEquals(3000, group(groups, "str_res_alis_log").getSize());
        assertEquals(log.getPath(), group(groups, "str_res_alis_log").getItems().get(0).getFilePath());
        assertEquals(2000, group(groups, "str_res_alis_cache_file").getSize());
        assertEquals(tmp.getPath(), group(groups, "str_res_alis_cache_file").getItems().get(0).getFilePath());
        assertEquals(emptyDir.getPath(), group(groups, "str_res_alis_empty_folder").getItems().get(0).getDirPath());
        // The footer total is 524288 + 3000 + 2000 + 0 = 529288; the empty folder adds nothing.
        assertEquals(activity.formatSize(529288), activity.binding.footerText.getText().toString());

        // the clean deletes the files and hands the freed size to the clean animation (then the result screen)
        activity.binding.summaryText.performClick();
        // Deletion also runs off the test thread, so the test waits until both files are gone.
        CleanupActivityTest.await(() -> !log.exists() && !tmp.exists());
        assertFalse(log.exists());
        assertFalse(tmp.exists());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DeepCleanAnimActivity.class.getName(), next.getComponent().getClassName());
        // The extra carries the same formatted string as the footer, not a raw byte count.
        assertEquals(activity.formatSize(529288), next.getStringExtra(DeepCleanAnimActivity.EXTRA_JUNK_SIZE));
    }

    @Test
    public void aCleanWithinTheLastMinutesOpensTheResultWithoutStartingAScan() {
        Application app = RuntimeEnvironment.getApplication();
        prepare(app);
        // Writing the current time as the last clean makes the page treat the clean as recent.
        AudioCleaner.instance().put(StringDecoder.decode(""), System.currentTimeMillis());
        // The DEEP_CLEAN listener is captured before the activity is built; the assertSame below
        // proves that no new scan registered a listener.
        Object scanBefore = AppContextHolder.INSTANCE.getScanApi().getListeners().get(ScanType.DEEP_CLEAN);

        JunkCleanActivity activity = Robolectric.buildActivity(JunkCleanActivity.class,
                new Intent(app, JunkCleanActivity.class)).setup().get();

        // Instead of scanning, the page goes straight to the result screen and finishes itself.
        assertEquals(MessageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertSame(scanBefore, AppContextHolder.INSTANCE.getScanApi().getListeners().get(ScanType.DEEP_CLEAN));
    }

    @Test
    public void theScanStartedAgainWhenStorageIsGrantedListsEachFileOnceUnderOneLoading() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        prepare(app);
        CleanupActivityTest.file(Environment.getExternalStorageDirectory(), "data.tmp", 2000);
        JunkCleanActivity activity = Robolectric.buildActivity(JunkCleanActivity.class,
                new Intent(app, JunkCleanActivity.class)).setup().get();
        // Waits for the first scan's loading dialog to close before recording its results.
        CleanupActivityTest.await(() -> !activity.dialog.isShowing());
        int listed = activity.items.size();
        long found = activity.deletedBytes;

        // the granted permission starts the scan again; granted twice over here, the second while the first rescan runs
        JunkCleanActivity.startCleaning(activity);
        // Keeps the dialog that the first rescan opened, so the test can check it is closed once
        // the second call replaces it.
        LoadingDialog replaced = activity.dialog;
        JunkCleanActivity.startCleaning(activity);
        CleanupActivityTest.await(() -> !activity.dialog.isShowing());

        // Only one loading dialog is left showing, so the first rescan's dialog has been closed.
        assertFalse(replaced.isShowing());
        // Unchanged counts show that the overlapping rescans neither listed a file twice nor added
        // its bytes twice.
        assertEquals(listed, activity.items.size());
        assertEquals(found, activity.deletedBytes);
    }
}
