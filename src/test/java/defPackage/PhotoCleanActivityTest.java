package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.database.MatrixCursor;
import android.os.Bundle;
import android.os.Environment;

import java.io.File;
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
import app.clean.result.CleanItem;
import app.clean.result.JunkItem;
import app.dialog2.PrivacyPreferences;
import app.scan.grouping.model.ResultProvider;
import app.scan.model.CleanError;
import app.scan.model.ScanCallback;
import app.scan.model.ScanListener;
import app.scan.model.ScanType;

/**
 * The photo page's scan (IMAGE, started through the clean facade as PhotoCleanActivity starts it) groups the
 * camera photos of the media store with their size, and the picker's delete (the facade's clean) removes the
 * chosen ones. The page's own list cannot be laid out under test: its adapter asks for the layout inflater
 * under a stripped service name.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoCleanActivityTest {

    @After
    public void tearDown() {
        PrivacyPreferences.cachedPreferences = null;
    }

    @Test
    public void groupsTheCameraPhotosWithTheirSizeAndDeletesTheChosenOnes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CleanupActivityTest.newProcess();
        CleanFacadeTest.initFacade(app);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        dir.mkdirs();
        File first = CleanupActivityTest.file(dir, "a.jpg", 3000);
        File second = CleanupActivityTest.file(dir, "b.jpg", 2000);
        MatrixCursor rows = new MatrixCursor(new String[]{"_id", "_data", "_size", "mime_type", "date_modified", "date_added"});
        rows.addRow(new Object[]{1, first.getAbsolutePath(), 3000L, "image/jpeg", 0L, 2L});
        rows.addRow(new Object[]{2, second.getAbsolutePath(), 2000L, "image/jpeg", 0L, 1L});
        CleanupActivityTest.mediaStore(rows);

        List<ArrayList<JunkItem>> found = new ArrayList<>();
        AppContextHolder.INSTANCE.startScan(ScanType.IMAGE, new ScanListener() {
            @Override public void onGroupFound(ScanType type, int index, JunkItem item) { }
            @Override public void onError(CleanError error) { }
            @Override public void onCleaned(ScanType type, int progress) { }
            @Override public void onCleanFinished(ScanType type, String path, long size, Bundle data) { }
            @Override public void onScanFinished(ScanType type, ResultProvider provider, boolean stopped) {
                found.add(provider.getResult().getData());
            }
        });
        CleanupActivityTest.await(() -> !found.isEmpty());

        // the camera album (group 1035) holds both photos; its size is what the page shows
        JunkItem album = found.get(0).stream().filter(g -> g.getPriority() == 1035).findFirst().orElse(null);
        assertNotNull(album);
        assertEquals(5000L, album.getSelectedSize());
        ArrayList<CleanItem> photos = album.getItems().get(0).getChildren();
        assertEquals(2, photos.size());

        long[] freed = {-1L};
        AppContextHolder.INSTANCE.sortList(photos, new ScanCallback() {
            @Override public void onPathsFound(List<String> paths, long size) { }
            @Override public void onProgress(long size, boolean updateGroup) { freed[0] = size; }
        });
        CleanupActivityTest.await(() -> freed[0] >= 0);
        assertFalse(first.exists());
        assertFalse(second.exists());
    }
}
