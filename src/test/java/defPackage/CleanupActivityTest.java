package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieCompositionFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import app.about.MessageDialogFragment;
import app.cache.ui2.CacheListFragment;
import app.cache.ui2.ChildSectionAdapter;
import app.clean.result.CleanItem;
import app.clean.result.JunkItem;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import app.clean.AppContextHolder;
import app.cleanup.DeleteTracker;
import app.scan.model2.ScanResultCache;
import app.clean.CleanFacadeTest;
import app.common.StringDecoder;
import app.core.SdkFacade;
import app.privacy.services.SettingsProvider;
import app.scan.model.ScanType;
import framework.core.service.common.AppContextType;

/** The category page: opened from the cleanup tab's call, it lists the files of its kind with their size and deletes the chosen group. */
@RunWith(RobolectricTestRunner.class)
public class CleanupActivityTest {

    static File file(File dir, String name, int bytes) throws Exception {
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[bytes]);
        }
        return f;
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** What a new process starts without: cached and deleted scan results, the clean/scan flags. */
    static void newProcess() {
        ScanResultCache.instance.clear();
        DeleteTracker.instance.clear();
        AppContextHolder.INSTANCE.setScanningFlag(false);
        AppContextHolder.INSTANCE.setScanState(false);
    }

    /** Hidden-string collision: the stripped prefs file "" holds keys of several stores; a new process reads it afresh. */
    @After
    public void clearStrippedPreferences() {
        RuntimeEnvironment.getApplication().getSharedPreferences(StringDecoder.decode(""), 0).edit().clear().commit();
    }

    @Test
    public void listsTheDocumentsWithTheirSizeAndDeletesTheChosenGroup() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        newProcess();
        CleanFacadeTest.initFacade(app);
        SdkFacade.configure(app, 1, app.getPackageName(), false, "1.0", "test", 0);
        // the main module's settings service (registered by the tab host's registrar), which the clean reports its time to
        AppContextType.instance.getServices().put(SettingsProvider.class, Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class[]{SettingsProvider.class}, (proxy, method, args) -> null));
        CleanupActivity.setSelectedOption(null);
        // the page's animation is a packaged asset whose name is stripped (""): stand in for it in Lottie's cache
        LottieCompositionFactory.fromJsonStringSync("{\"v\":\"5.5.7\",\"fr\":30,\"ip\":0,\"op\":1,\"w\":10,\"h\":10,\"layers\":[]}", "asset_");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File dir = new File(Environment.getExternalStorageDirectory(), "Documents");
        dir.mkdirs();
        File pdf = file(dir, "report.pdf", 3000);
        File txt = file(dir, "notes.txt", 1000);
        File zip = file(dir, "backup.zip", 2000);

        // the cleanup tab opens the page through the companion
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CleanupActivity.Companion.launch(host, ScanType.DOCUMENT);
        Intent started = shadowOf(host).getNextStartedActivity();
        CleanupActivity activity = Robolectric.buildActivity(CleanupActivity.class, started).setup().get();
        await(() -> list(activity) != null && list(activity).items.size() == 1);

        ChildSectionAdapter page = list(activity);
        assertEquals(1, page.items.size());
        assertEquals(2, page.items.get(0).getParticle().items.size());
        assertEquals(4000L, page.calculateSelectedSize());

        page.items.get(0).setRunning(true);
        page.updateDeleteButton();
        page.getBinding().title.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MessageDialogFragment dialog = (MessageDialogFragment) page.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MessageDialogFragment).findFirst().get();
        dialog.getBinding().cancelButton.performClick();
        await(() -> !pdf.exists() && !txt.exists() && page.items.isEmpty());

        assertFalse(pdf.exists());
        assertFalse(txt.exists());
        assertTrue(zip.exists());
        assertTrue(page.items.isEmpty());
    }

    @Test
    public void theImagesPageListsTheFoldersWithTheirSizeAndOpensTheFolderGrid() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        newProcess();
        CleanFacadeTest.initFacade(app);
        LottieCompositionFactory.fromJsonStringSync("{\"v\":\"5.5.7\",\"fr\":30,\"ip\":0,\"op\":1,\"w\":10,\"h\":10,\"layers\":[]}", "asset_");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CleanupActivity.Companion.launch(host, ScanType.IMAGE);
        CleanupActivity activity = Robolectric.buildActivity(CleanupActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        await(() -> AppContextHolder.INSTANCE.getScanApi().getListeners().get(ScanType.IMAGE) != null);

        // the image scanner is not in the build yet: its result reaches the listener the page registered
        CleanItem folder = new CleanItem();
        folder.children = new ArrayList<>();
        for (long size : new long[]{3000, 1000}) {
            CleanItem image = new CleanItem();
            image.setSize(size);
            folder.children.add(image);
        }
        JunkItem camera = new JunkItem();
        camera.setKey("camera");
        camera.setPriority(1036);
        camera.setSize(4000);
        camera.setItems(new ArrayList<>(java.util.Collections.singletonList(folder)));
        ((app.callback2.ScanCallback) AppContextHolder.INSTANCE.getScanApi().getListeners().get(ScanType.IMAGE))
                .onResult(ScanType.IMAGE, new ArrayList<>(java.util.Collections.singletonList(camera)), false);
        await(() -> folders(activity) != null && folders(activity).items != null);

        CacheListFragment page = folders(activity);
        assertEquals(1, page.items.size());
        assertEquals(4000L, page.items.get(0).size);
        RecyclerView list = page.binding.recycler;
        list.getChildAt(0).findViewById(com.selmelor.bjgjercts.R.id.itemCaption).performClick();
        assertEquals(AboutActivity2.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    static CacheListFragment folders(CleanupActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof CacheListFragment && f.isResumed()) {
                return (CacheListFragment) f;
            }
        }
        return null;
    }

    static ChildSectionAdapter list(CleanupActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ChildSectionAdapter && f.isResumed()) {
                return (ChildSectionAdapter) f;
            }
        }
        return null;
    }
}
