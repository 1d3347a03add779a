package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import app.clean.AppContextHolder;
import app.clean.CleanFacadeTest;
import app.cleaner.core.storage.ProgressInfo;
import app.storage3.ViewIds;

/** The storage summary shows the free share and its next button opens the fast scan, which finds the junk files in storage. */
@RunWith(RobolectricTestRunner.class)
public class SummaryScanTest {

    /** What a new process starts without: the scan state and the stripped "" prefs the scan screen writes its label to. */
    @After
    public void tearDown() {
        CleanupActivityTest.newProcess();
        new CleanupActivityTest().clearStrippedPreferences();
    }

    @Test
    public void theFreeShareShowsInTheCardsTitle() {
        CleanFacadeTest.initFacade(RuntimeEnvironment.getApplication());
        SummaryScreen summary = Robolectric.buildActivity(SummaryScreen.class).setup().get();
        TextView title = summary.findViewById(ViewIds.ID_PC_TITLE);
        assertEquals(ProgressInfo.getPercent(), title.getText().toString());
    }

    @Test
    public void summaryOpensTheFastScan() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CleanFacadeTest.initFacade(app);
        // a new process starts with no scan running
        CleanupActivityTest.newProcess();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File log = CleanupActivityTest.file(Environment.getExternalStorageDirectory(), "app.log", 3000);
        SummaryScreen summary = Robolectric.buildActivity(SummaryScreen.class).setup().get();
        assertEquals(ProgressInfo.getPercent(), summary.getBinding().title.getText().toString());

        summary.getBinding().image.performClick();
        Intent next = shadowOf(summary).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ScanScreen.class.getName(), next.getComponent().getClassName());

        ScanScreen scan = Robolectric.buildActivity(ScanScreen.class, next).setup().get();
        assertTrue(AppContextHolder.INSTANCE.isScanning());
        // the fast scan's result holds the log file with its size (next to the memory junk)
        CleanupActivityTest.await(() -> !scan.items.isEmpty());
        assertEquals(3000, scan.items.stream().filter(i -> log.getPath().equals(i.getFilePath())).findFirst().get().getSize());
    }
}
