package app.scan4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import app.callback2.JunkCategory;
import app.callback2.ScanListener;
import app.clean.cleaner.CleanerInitializer;
import app.scan.model.ScanType;
import app.scan.model2.TypedScanResult;
import app.storage2.AssetDbLocator;
import app.storage2.DigestUtils;

/** The chat-app scans: a cleaning rule of the bundled rule database finds the app's cache files. */
@RunWith(RobolectricTestRunner.class)
public class ChatScanTest {

    @Test
    public void wechatScanFindsTheFilesItsRuleNames() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        new CleanerInitializer().onInit(application);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File cache = new File(Environment.getExternalStorageDirectory(), "tencent/MicroMsg/xlog");
        cache.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(cache, "a.tmp"))) {
            out.write(new byte[100]);
        }
        try (FileOutputStream out = new FileOutputStream(new File(cache, "b.tmp"))) {
            out.write(new byte[300]);
        }
        // The installed rule database (version 3): one rule listing every file of WeChat's log folder.
        AssetDbLocator.FileSpec spec = AssetDbLocator.primary;
        File folder = new File(application.getFilesDir(), spec.parentName);
        folder.mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File(folder, spec.dataFileName), null);
        db.execSQL("create table a (a integer, b integer, c integer, f text, g integer, h integer, i integer, j integer, k text)");
        db.execSQL("create table c (a text, b text)");
        ContentValues rule = new ContentValues();
        rule.put("a", 101);
        rule.put("b", 7);
        rule.put("c", DigestUtils.HASHER.packageKey("com.tencent.mm"));
        // The first two folder names are stored digested, as the walk digests the names it lists.
        rule.put("f", DigestUtils.HASHER.hashDirectory("tencent") + "+" + DigestUtils.HASHER.hashDirectory("MicroMsg") + "+xlog");
        rule.put("i", 1);
        rule.put("j", 1);
        db.insert("a", null, rule);
        db.close();
        try (FileOutputStream out = new FileOutputStream(new File(folder, spec.versionFileName))) {
            out.write("3".getBytes());
        }

        TypedScanResult[] result = new TypedScanResult[1];
        CountDownLatch done = new CountDownLatch(1);
        WechatScanEngine.INSTANCE.scan(ScanType.WECHAT, new ScanListener() {
            @Override
            public void onResult(ScanType type, JunkCategory category, TypedScanResult found, Bundle extras) {
                result[0] = found;
                done.countDown();
            }

            @Override
            public void onProgress(ScanType type, JunkCategory category, int index, String path, long size, Bundle extras) {
            }
        });

        done.await(20, TimeUnit.SECONDS);
        assertNotNull(result[0]);
        assertEquals(400L, result[0].totalSize);
        assertEquals("com.tencent.mm", result[0].items.get(0).packageName);
    }
}
