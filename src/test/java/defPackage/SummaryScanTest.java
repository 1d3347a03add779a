package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.clean.AppContextHolder;
import app.clean.CleanFacadeTest;
import app.cleaner.core.storage.ProgressInfo;

/** The storage summary shows the free share and its next button opens the fast scan, which starts scanning. */
@RunWith(RobolectricTestRunner.class)
public class SummaryScanTest {

    @Test
    public void summaryOpensTheFastScan() {
        Application app = RuntimeEnvironment.getApplication();
        CleanFacadeTest.initFacade(app);
        // a new process starts with no scan running
        AppContextHolder.INSTANCE.setScanState(false);
        SummaryScreen summary = Robolectric.buildActivity(SummaryScreen.class).setup().get();
        assertEquals(ProgressInfo.getPercent(), summary.getBinding().title.getText().toString());

        summary.getBinding().image.performClick();
        Intent next = shadowOf(summary).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ScanScreen.class.getName(), next.getComponent().getClassName());

        Robolectric.buildActivity(ScanScreen.class, next).setup();
        assertTrue(AppContextHolder.INSTANCE.isScanning());
    }
}
