package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieCompositionFactory;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import app.callback2.ScanCallback;
import app.clean.AppContextHolder;
import app.clean.CleanFacadeTest;
import app.clean.core.storage3.ChildSectionAdapter;
import app.clean.result.CleanItem;
import app.clean.result.JunkItem;
import app.common.StringDecoder;
import app.feature.clean.storage.item.FileItem;
import app.localization.NodeWrapper;
import app.scan.model.ScanType;
import permission.guard.rules.PermissionManager;

/** The junk page lists the groups of a deep-clean result handed to the listener it registered, with their files. */
@RunWith(RobolectricTestRunner.class)
public class JunkCleanActivityTest {

    /** What a new process starts without: the privacy store and the stripped "" prefs file, the scan flags. */
    @After
    public void tearDown() {
        PermissionManager.cachedRules.remove(StringDecoder.decode(""));
        new CleanupActivityTest().clearStrippedPreferences();
        AppContextHolder.INSTANCE.setScanningFlag(false);
        AppContextHolder.INSTANCE.setScanState(false);
    }

    static CleanItem file(String name, long size) {
        CleanItem item = new CleanItem();
        item.setPath(name);
        item.setTotalSize(size);
        item.setSize(size);
        item.setSelected(true);
        return item;
    }

    @Test
    public void showsTheGroupsAndFilesOfTheResult() {
        Application app = RuntimeEnvironment.getApplication();
        CleanFacadeTest.initFacade(app);
        // the page checks a storage permission whose name is stripped (""): stand in for it with the storage rule
        PermissionManager.cachedRules.put(StringDecoder.decode(""), PermissionManager.ruleMap.get("android.permission.WRITE_EXTERNAL_STORAGE"));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.addExternalDir("sdcard");
        // the loading animation is a packaged asset whose name is stripped (""): stand in for it in Lottie's cache
        LottieCompositionFactory.fromJsonStringSync("{\"v\":\"5.5.7\",\"fr\":30,\"ip\":0,\"op\":1,\"w\":10,\"h\":10,\"layers\":[]}", "asset_");
        JunkCleanActivity activity = Robolectric.buildActivity(JunkCleanActivity.class,
                new Intent(app, JunkCleanActivity.class)).setup().get();
        ScanCallback listener = (ScanCallback) AppContextHolder.INSTANCE.getScanApi().getListeners().get(ScanType.DEEP_CLEAN);

        JunkItem group = new JunkItem();
        group.setTitle("Temp files");
        group.setType(1022);
        ArrayList<CleanItem> files = new ArrayList<>();
        files.add(file("a.tmp", 1000));
        files.add(file("b.tmp", 2000));
        group.setItems(files);
        group.setSize(3000);
        ArrayList<JunkItem> result = new ArrayList<>();
        result.add(group);
        listener.onResult(ScanType.DEEP_CLEAN, result, true);
        shadowOf(Looper.getMainLooper()).idle();

        ScanResultView list = activity.binding.scanResult;
        assertEquals(3, list.adapter.getData().size());
        assertTrue(list.adapter.getData().get(0) instanceof NodeWrapper);
        assertEquals("Temp files", ((NodeWrapper) list.adapter.getData().get(0)).getLabel());
        assertEquals(2000, ((FileItem) list.adapter.getData().get(2)).getCleanItem().getSize());
        assertEquals(View.VISIBLE, activity.binding.summaryText.getVisibility());
        assertEquals(activity.formatSize(3000), activity.binding.footerText.getText().toString());
        assertFalse(activity.isFinishing());
        // each node gets its row from its provider
        list.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.recyclerView.layout(0, 0, 1000, 2000);
        assertEquals(3, list.recyclerView.getChildCount());
        assertEquals("Temp files", ((TextView) list.recyclerView.getChildAt(0).findViewById(ChildSectionAdapter.tv_title)).getText().toString());

        // unchecking a file takes its size out of the group and the total
        list.recyclerView.getChildAt(2).findViewById(ChildSectionAdapter.check_size_view).performClick();
        assertFalse(((FileItem) list.adapter.getData().get(2)).isChecked());
        assertEquals(1000, group.getSize());
        assertEquals(activity.formatSize(1000), activity.binding.footerText.getText().toString());
    }
}
