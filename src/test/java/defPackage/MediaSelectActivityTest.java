package defPackage;

import static defPackage.CleanupActivityTest.await;
import static defPackage.CleanupActivityTest.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.MatrixCursor;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import app.attribution.shim.CrashLogManager;
import app.attribution.shim.ImageIds;

import app.clean.CleanFacadeTest;

import app.cleanup.ui.DownCleanFragment;
import app.core.main.cleanup.ui.AbstractCleaner;
import app.core.SdkFacade;
import app.privacy.services.EventReporter;
import app.ui.tabs.util.SizeDateFormatter;

import framework.core.service.common.AppContextType;
import org.greenrobot.eventbus.EventBus;
import trade.cleanup.matrices.videocleaning.bean.DownCleanItemBean;

/**
 * The downloads page: opened through the program's EventReporter service, it sorts the files the
 * download scan reports into its type tabs, lists them with their sizes and deletes the chosen ones.
 * The download scan reads the media store's Downloads rows and reports them in the UN_KNOW category,
 * so they land in the last tab.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaSelectActivityTest {

    @After
    public void clearStrippedPreferences() {
        new CleanupActivityTest().clearStrippedPreferences();
    }

    @Test
    public void listsTheDownloadedImagesWithTheirSizeAndDeletesTheChosenOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CleanupActivityTest.newProcess();
        CleanFacadeTest.initFacade(app);
        SdkFacade.configure(app, 1, app.getPackageName(), false, "1.0", "test", 0);
        new CrashLogManager().provideServiceRegistrant().invoke(AppContextType.instance);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File dir = new File(Environment.getExternalStorageDirectory(), "Download");
        dir.mkdirs();
        File big = file(dir, "big.jpg", 3000);
        File small = file(dir, "small.jpg", 1000);
        File clip = file(dir, "clip.mp4", 2000);

        // the Downloads collection's rows (the scan reads the media store, which has no provider under Robolectric)
        MatrixCursor rows = new MatrixCursor(new String[]{"_id", "_data", "_size", "mime_type", "date_modified", "date_added", "duration"});
        rows.addRow(new Object[]{1, big.getAbsolutePath(), 3000L, "image/jpeg", 0L, 3L, 0L});
        rows.addRow(new Object[]{2, small.getAbsolutePath(), 1000L, "image/jpeg", 0L, 2L, 0L});
        rows.addRow(new Object[]{3, clip.getAbsolutePath(), 2000L, "video/mp4", 0L, 1L, 0L});
        CleanupActivityTest.mediaStore(rows);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        EventReporter.locator.resolve().setTag(host, "");
        Intent started = shadowOf(host).getNextStartedActivity();
        MediaSelectActivity activity = Robolectric.buildActivity(MediaSelectActivity.class, started).setup().get();

        await(() -> images(activity) != null && images(activity).getView() != null && images(activity).getItems().size() == 3);

        DownCleanFragment images = images(activity);
        assertEquals(3, images.getItems().size());
        assertEquals(6000L, images.totalSize);

        // the list lays out its rows on the next frame; the first row's check box selects its file
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        images.getBinding().recyclerView.getChildAt(0).findViewById(ImageIds.checkBox).performClick();
        assertEquals(images.getItems().get(0), images.selectedItems.get(0));
        images.getBinding().text2.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(com.selmelor.bjgjercts.R.id.confirmButton).performClick();
        await(() -> !big.exists() && images.getItems().size() == 2);

        assertFalse(big.exists());
        assertTrue(small.exists());
        assertTrue(clip.exists());
        assertEquals(2, images.getItems().size());
        // the deleted file leaves the selection, so the delete button offers nothing more
        assertTrue(images.selectedItems.isEmpty());

        // a file's own page posts its deletion; the tab drops the file and deletes it
        EventBus.getDefault().post(new DownCleanItemBean(images.getItems().get(0), 0));
        await(() -> !small.exists());
        assertFalse(small.exists());
        assertEquals(1, images.getItems().size());
        assertTrue(clip.exists());
        // choosing all offers the size of the one file left
        images.getBinding().checkBox.performClick();
        assertEquals(SizeDateFormatter.formatSize(2000L), images.getBinding().text2.getText().toString());
        // the audio tab still listens for such deletions once the screen has started
        assertTrue(EventBus.getDefault().isRegistered(activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AbstractCleaner).findFirst().get()));
    }

    static DownCleanFragment images(MediaSelectActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DownCleanFragment) {
                return (DownCleanFragment) f;
            }
        }
        return null;
    }
}
