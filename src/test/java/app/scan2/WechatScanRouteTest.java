package app.scan2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.clean.AppContextHolder;
import app.clean.CleanFacadeTest;
import app.clean.result.JunkItem;
import app.dialog2.PrivacyPreferences;
import app.scan.grouping.model.ResultProvider;
import app.scan.model.CleanError;
import app.scan.model.ScanListener;
import app.scan.model.ScanType;
import app.cleanup.DeleteTracker;
import app.scan.model2.ScanResultCache;

/**
 * A WeChat scan started through the clean facade runs the WeChat engine and reaches the caller's
 * listener as a finished scan (ScanApi -> ScanSession -> worker ScanManager), and the type is free
 * to scan again afterwards.
 */
@RunWith(RobolectricTestRunner.class)
public class WechatScanRouteTest {

    @After
    public void tearDown() {
        PrivacyPreferences.cachedPreferences = null;
    }

    @Test
    public void wechatScanReachesTheListener() throws Exception {
        // what a new process starts without: cached scan results, the clean/scan flags
        ScanResultCache.instance.clear();
        DeleteTracker.instance.clear();
        AppContextHolder.INSTANCE.setScanningFlag(false);
        AppContextHolder.INSTANCE.setScanState(false);
        CleanFacadeTest.initFacade(RuntimeEnvironment.getApplication());

        List<ArrayList<JunkItem>> found = new ArrayList<>();
        List<CleanError> errors = new ArrayList<>();
        AppContextHolder.INSTANCE.startScan(ScanType.WECHAT, new ScanListener() {
            @Override public void onGroupFound(ScanType type, int index, JunkItem item) { }
            @Override public void onError(CleanError error) { errors.add(error); }
            @Override public void onCleaned(ScanType type, int progress) { }
            @Override public void onCleanFinished(ScanType type, String path, long size, Bundle data) { }
            @Override public void onScanFinished(ScanType type, ResultProvider provider, boolean stopped) {
                assertEquals(ScanType.WECHAT, type);
                assertFalse(stopped);
                found.add(provider.getResult().getData());
            }
        });
        long end = System.currentTimeMillis() + 10000;
        while (found.isEmpty() && errors.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertEquals(0, errors.size());
        assertEquals(1, found.size());
        assertNotNull(found.get(0));
        assertFalse(AppContextHolder.INSTANCE.getScanApi().isScanning(ScanType.WECHAT));
    }
}
