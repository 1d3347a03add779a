package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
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
import app.clean.AppContextHolder;
import app.clean.CleanFacadeTest;
import app.clean.result.CleanItem;
import app.clean.result.JunkItem;
import app.cleanup.ui.DownCleanFragment2;
import app.core.SdkFacade;
import app.privacy.services.EventReporter;
import app.scan.model.FileType;
import app.scan.model.ScanType;
import app.scan.model2.FileEntry;
import framework.core.service.common.AppContextType;
import org.greenrobot.eventbus.EventBus;
import trade.cleanup.matrices.videocleaning.bean.DownCleanItemBean;

/**
 * The downloads page: opened through the program's EventReporter service, it sorts the files the
 * download scan reports into its type tabs, lists them with their sizes and deletes the chosen ones.
 * The download scanner itself is not in the build yet, so the test hands its result to the listener
 * the page registered, as the scanner does.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaSelectActivityTest {

    static File file(File dir, String name, int bytes) throws Exception {
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[bytes]);
        }
        return f;
    }

    static CleanItem found(File f, FileType type) {
        FileEntry entry = new FileEntry();
        entry.code = 22; // a plain file on storage, as the file engines report it
        entry.category = type;
        entry.name = f.getName();
        entry.path = f.getAbsolutePath();
        entry.size = f.length();
        entry.modified = f.lastModified();
        entry.selectable = true;
        return CleanItem.Companion.build(entry, null);
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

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

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        EventReporter.locator.resolve().setTag(host, "");
        Intent started = shadowOf(host).getNextStartedActivity();
        MediaSelectActivity activity = Robolectric.buildActivity(MediaSelectActivity.class, started).setup().get();

        JunkItem group = new JunkItem();
        ArrayList<CleanItem> items = new ArrayList<>();
        items.add(found(big, FileType.IMAGE));
        items.add(found(small, FileType.IMAGE));
        items.add(found(clip, FileType.VIDEO));
        group.setItems(items);
        group.setSize(6000);
        ArrayList<JunkItem> result = new ArrayList<>();
        result.add(group);
        ((app.callback2.ScanCallback) AppContextHolder.INSTANCE.getScanApi().getListeners().get(ScanType.DOWNLOAD))
                .onResult(ScanType.DOWNLOAD, result, false);
        await(() -> images(activity) != null && images(activity).getView() != null);

        DownCleanFragment2 images = images(activity);
        assertEquals(2, images.getItems().size());
        assertEquals(1, activity.videoItems.size());
        assertEquals(4000L, images.totalSize);

        images.selected.add(images.getItems().get(0));
        images.getBinding().text2.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(com.selmelor.bjgjercts.R.id.cancelButton).performClick();
        await(() -> !big.exists() && images.getItems().size() == 1);

        assertFalse(big.exists());
        assertTrue(small.exists());
        assertTrue(clip.exists());
        assertEquals(1, images.getItems().size());

        // a file's own page posts its deletion; the tab drops the file and deletes it
        EventBus.getDefault().post(new DownCleanItemBean(images.getItems().get(0), 0));
        await(() -> !small.exists());
        assertFalse(small.exists());
        assertTrue(images.getItems().isEmpty());
        assertTrue(clip.exists());
    }

    static DownCleanFragment2 images(MediaSelectActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DownCleanFragment2) {
                return (DownCleanFragment2) f;
            }
        }
        return null;
    }
}
