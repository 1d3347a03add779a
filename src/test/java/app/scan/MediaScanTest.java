/*
 * Runs a DEEP_CLEAN ScanWorker on its own thread with the media store stubbed to give no cursor.
 * The test checks that the worker ends within 10 seconds, reports the MEDIA category and leaves
 * the static MediaScanner.isScanning false.
 */
package app.scan;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.callback2.JunkCategory;
import app.callback2.ScanListener;
import app.clean.CleanFacadeTest;
import app.scan.model.ScanType;
import app.scan.model2.TypedScanResult;
import defPackage.CleanupActivityTest;

@RunWith(RobolectricTestRunner.class)
public class MediaScanTest {

    /** Media step of the deep clean: when the media store answers with no cursor, the worker reports MEDIA finished and ends instead of querying for ever. */
    @Test
    public void aMediaStoreWithNoCursorEndsTheWorkerWithMedia() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CleanFacadeTest.initFacade(app);
        CleanupActivityTest.mediaStore(null);
        // The flag is static, so it is reset first and the final check reflects only this run.
        MediaScanner.isScanning = false;
        // The list is synchronized because onResult runs on the worker thread while the test
        // thread reads it.
        List<JunkCategory> seen = Collections.synchronizedList(new ArrayList<>());
        ScanCallback callback = new ScanCallback(new ScanListener() {
            @Override
            public void onResult(ScanType scanType, JunkCategory category, TypedScanResult result, Bundle extras) {
                seen.add(category);
            }

            @Override
            public void onProgress(ScanType scanType, JunkCategory category, int progress, String path, long size, Bundle extras) {
            }
        });
        Thread worker = new Thread(() -> new ScanWorker(app, ScanType.DEEP_CLEAN, callback).invoke());
        // As a daemon, a worker that never ends does not keep the JVM running after the test
        // fails.
        worker.setDaemon(true);
        worker.start();
        // join waits 10 seconds at most, and isAlive then tells a finished worker from a stuck
        // one.
        worker.join(10_000);

        assertFalse(worker.isAlive());
        assertTrue(seen.contains(JunkCategory.MEDIA));
        assertFalse(MediaScanner.isScanning);
    }
}
