package app.scan2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.os.Bundle;
import android.os.Environment;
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
import org.robolectric.shadows.ShadowEnvironment;

import app.clean.AppContextHolder;
import app.clean.CleanFacadeTest;
import app.clean.cleaner.CleanerInitializer;
import app.clean.result.JunkItem;
import app.dialog2.PrivacyPreferences;
import app.scan.grouping.model.ResultProvider;
import app.scan.model.CleanError;
import app.scan.model.ScanListener;
import app.scan.model.ScanType;
import app.cleanup.DeleteTracker;
import app.scan.model2.ScanResultCache;
import app.storage2.DigestUtils;
import app.storage2.RuleDatabaseTest;

/**
 * A WeChat scan started through the clean facade (ScanApi -> ScanSession -> WeChat engine -> worker
 * ScanManager -> ImageCacheScanner) reaches the caller's listener with the files its rule names,
 * grouped with their size, and the type is free to scan again afterwards.
 */
@RunWith(RobolectricTestRunner.class)
public class WechatScanRouteTest {

    @After
    public void tearDown() {
        PrivacyPreferences.cachedPreferences = null;
    }

    @Test
    public void wechatScanGroupsTheFilesItsRuleNamesForTheListener() throws Exception {
        // what a new process starts without: cached scan results, the clean/scan flags
        ScanResultCache.instance.clear();
        DeleteTracker.instance.clear();
        AppContextHolder.INSTANCE.setScanningFlag(false);
        AppContextHolder.INSTANCE.setScanState(false);
        Application application = RuntimeEnvironment.getApplication();
        CleanFacadeTest.initFacade(application);
        new CleanerInitializer().onInit(application);
        // two files in WeChat's log folder, and the installed rule database with one rule listing every
        // file of that folder; its first two folder names are stored digested, as the walk digests the names it lists
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File cache = new File(Environment.getExternalStorageDirectory(), "tencent/MicroMsg/xlog");
        cache.mkdirs();
        write(new File(cache, "a.tmp"), new byte[100]);
        write(new File(cache, "b.tmp"), new byte[300]);
        ContentValues rule = new ContentValues();
        rule.put("a", 101);
        rule.put("b", 7);
        rule.put("c", DigestUtils.HASHER.packageKey("com.tencent.mm"));
        rule.put("f", DigestUtils.HASHER.hashDirectory("tencent") + "+" + DigestUtils.HASHER.hashDirectory("MicroMsg") + "+xlog");
        rule.put("i", 1);
        rule.put("j", 1);
        RuleDatabaseTest.installRuleDatabase(application, rule);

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
        // the rule's files come back as one group with their size, one item per file
        ArrayList<JunkItem> groups = found.get(0);
        assertEquals(1, groups.size());
        assertEquals(400L, groups.get(0).getSelectedSize());
        assertEquals(2, groups.get(0).getItems().size());
        assertFalse(AppContextHolder.INSTANCE.getScanApi().isScanning(ScanType.WECHAT));
    }

    private static void write(File file, byte[] bytes) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
    }
}
