/*
 * Checks the residual scanner in two ways. The first test calls ResidualScanner.INSTANCE.scan over
 * real folders in Robolectric's external storage and waits for the ADV result as its end mark. The
 * second calls ResidualScanner.scanner.scan directly on one root with a listener that cancels on
 * the first progress. The first test clears the static caches of ScanResultCache and
 * FileInfoLoader beforehand, so the storage root and paths are read again for the folders it
 * creates.
 */
package app.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.os.Bundle;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.callback2.JunkCategory;
import app.callback2.ScanListener;
import app.clean.CleanFacadeTest;
import app.cleaner.ResidualFileScanner;
import app.scan.model2.CleanRoot;
import app.storage2.Encoder;
import app.scan.model.ScanType;
import app.scan.model2.FileEntry;
import app.scan.model2.FileInfoLoader;
import app.scan.model2.ScanResultCache;
import app.scan.model2.TypedScanResult;

@RunWith(RobolectricTestRunner.class)
public class ResidualScanTest {

    /** Residual engine (deep clean / fast scan): a removed app's Android/data folder is residual, an installed app's is not. */
    @Test
    public void leftoverDataFolderOfARemovedAppIsResidual() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CleanFacadeTest.initFacade(app);
        // These caches keep their state across tests. Without this reset the loader could keep a
        // root from an earlier test and never see the folders made here.
        ScanResultCache.instance.clear();
        FileInfoLoader.primaryRoot = null;
        FileInfoLoader.cachedPaths = null;
        FileInfoLoader.initialized = false;
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Under Robolectric this directory is a real folder on disk, so mkdirs and file writes
        // below create real files.
        File data = new File(Environment.getExternalStorageDirectory(), "Android/data");
        File gone = new File(data, "com.removed.app/cache");
        File own = new File(data, app.getPackageName() + "/cache");
        gone.mkdirs();
        own.mkdirs();
        // One 700-byte file in each folder: the removed app's file gives the expected residual
        // size, while the app's own folder must not be reported.
        for (File dir : new File[]{gone, own}) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, "a.bin"))) {
                out.write(new byte[700]);
            }
        }
        List<TypedScanResult> residual = new ArrayList<>();
        CountDownLatch done = new CountDownLatch(1);
        // The scan reports asynchronously; the ADV result is taken as the sign that the residual
        // results have all been delivered.
        ResidualScanner.INSTANCE.scan(ScanType.DEEP_CLEAN, new ScanListener() {
            @Override
            public void onResult(ScanType type, JunkCategory category, TypedScanResult result, Bundle extras) {
                if (category == JunkCategory.RESIDUAL) residual.add(result);
                if (category == JunkCategory.ADV) done.countDown();
            }

            @Override
            public void onProgress(ScanType type, JunkCategory category, int index, String path, long size, Bundle extras) {
            }
        });
        // The await result is not checked; if ADV never arrives, the size asserts below fail after
        // the 10 seconds.
        done.await(10, TimeUnit.SECONDS);
        assertEquals(1, residual.size());
        TypedScanResult result = residual.get(0);
        assertNotNull(result);
        assertEquals(1, result.items.size());
        FileEntry entry = result.items.get(0);
        // The entry is the removed app's top folder, not the cache folder holding the file. Its
        // size is the sum of the files under it, here 700.
        assertEquals(new File(data, "com.removed.app").getAbsolutePath(), entry.path);
        assertEquals(700L, entry.size);
        assertEquals(700L, result.totalSize);
    }

    /** A cancel of the residual engine (the junk page's stopScan on leaving) ends its walk at the next folder. */
    @Test
    public void cancelEndsTheResidualWalk() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CleanFacadeTest.initFacade(app);
        // The app's cache directory serves as the root, so the two folders sit under a root owned
        // by this test.
        File data = new File(app.getCacheDir(), "Android/data");
        new File(data, "com.removed.one").mkdirs();
        new File(data, "com.removed.two").mkdirs();
        ResidualFileScanner.ScanResult2 result = ResidualScanner.scanner.scan(app,
                Collections.singletonList(new CleanRoot(app.getCacheDir().getPath(), 1, null)),
                Collections.emptyList(), new Encoder(), new ScanListener() {
                    @Override
                    public void onResult(ScanType type, JunkCategory category, TypedScanResult result, Bundle extras) {
                    }

                    @Override
                    public void onProgress(ScanType type, JunkCategory category, int index, String path, long size, Bundle extras) {
                        // Cancelling from the first progress stops the walk before the second
                        // folder, so 1 of the 2 folders made is found.
                        ResidualScanner.INSTANCE.cancel(type);
                    }
                }, ScanType.DEEP_CLEAN);
        assertEquals(1, result.residualFiles.size());
    }
}
