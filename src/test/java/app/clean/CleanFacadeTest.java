/*
 * Exercises the clean facade under Robolectric. The test sets up AppContextHolder with a stub
 * ScanConfig, writes three files of known length and wraps two of them as CleanItems. It passes
 * those two to sortList and pumps the main looper until onProgress reports a size. It then checks
 * that the selected files are gone, the unselected one remains, the found paths include a deleted
 * file and cleaning has stopped; the @After step clears the preferences the clean writes to.
 */
package app.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.clean.model.ScanConfig;
import app.clean.model.ScanLabels;
import app.clean.model.ScanOptions;
import app.clean.result.CleanItem;
import app.scan.model.ScanCallback;

/** The clean facade deletes the items it is handed from disk and reports the bytes freed. */
@RunWith(RobolectricTestRunner.class)
public class CleanFacadeTest {

    /** Hidden-string collision: the clean writes to the stripped prefs file "", which a new process reads afresh. */
    @After
    public void clearStrippedPreferences() {
        RuntimeEnvironment.getApplication().getSharedPreferences("", 0).edit().clear().commit();
    }

    /**
     * Must run before sortList. It gives AppContextHolder the app and a config with app id "test",
     * blank labels and the builder's default scan options; EmptyFileFetcherTest calls it too.
     */
    public static void initFacade(Application app) {
        AppContextHolder.INSTANCE.init(app, new ScanConfig() {
            @Override
            public String getAppId() {
                return "test";
            }

            @Override
            public ScanLabels getLabels() {
                return new ScanLabels() {
                    @Override
                    public String getTitle() {
                        return "";
                    }

                    @Override
                    public String getSummary() {
                        return "";
                    }

                    @Override
                    public String getDetail() {
                        return "";
                    }

                    @Override
                    public String getHint() {
                        return "";
                    }
                };
            }

            @Override
            public ScanOptions getScanOptions() {
                return new ScanOptions.Builder().build();
            }
        });
    }

    /**
     * Writes that many zero bytes, so the file's length equals the requested size, e.g. 1000 for
     * a.tmp; try-with-resources closes the stream before the length is read.
     */
    static File file(File dir, String name, int bytes) throws Exception {
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[bytes]);
        }
        return f;
    }

    /** A selected leaf result item for a file (kind 45, temp files), as build makes them. */
    static CleanItem item(File f) {
        CleanItem item = new CleanItem();
        item.setItemType(45);
        item.setIconId(127);
        // The alias holds the absolute path and the path only the file name; onPathsFound is
        // expected to report the absolute path.
        item.setAlias(f.getAbsolutePath());
        item.setPath(f.getName());
        item.setTimestamp(f.length());
        // Size equals the file length, so the two selected items sum to 1000 + 500 = 1500, the
        // total onProgress must report.
        item.setSize(f.length());
        return item;
    }

    @Test
    public void cleaningDeletesTheSelectedFilesAndReportsTheBytes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        initFacade(app);
        File dir = new File(app.getExternalFilesDir(null), "junk");
        dir.mkdirs();
        File a = file(dir, "a.tmp", 1000);
        File b = file(dir, "b.tmp", 500);
        // kept.tmp is written but never added to the selection, so it must survive the clean.
        File kept = file(dir, "kept.tmp", 300);
        ArrayList<CleanItem> selected = new ArrayList<>();
        selected.add(item(a));
        selected.add(item(b));

        // Starts at -1 so the wait loop can tell that onProgress has not been called yet; an array
        // lets the anonymous callback write to it.
        final long[] done = {-1L};
        final List<String> paths = new ArrayList<>();
        AppContextHolder.INSTANCE.sortList(selected, new ScanCallback() {
            @Override
            public void onPathsFound(List<String> found, long size) {
                paths.addAll(found);
            }

            @Override
            public void onProgress(long size, boolean success) {
                done[0] = size;
            }
        });
        // Callbacks can arrive through the main looper, which Robolectric runs only when idled, so
        // the loop idles it every 20 ms until onProgress fires or 10 seconds pass.
        long end = System.currentTimeMillis() + 10000;
        while (done[0] < 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        // Only the two selected files count: 1000 + 500, without the 300 bytes of kept.tmp.
        assertEquals(1500L, done[0]);
        assertFalse(a.exists());
        assertFalse(b.exists());
        assertTrue(kept.exists());
        assertTrue(paths.contains(a.getAbsolutePath()));
        // Once the clean has reported, the facade must no longer be cleaning.
        assertFalse(AppContextHolder.INSTANCE.isCleaning());
    }
}
