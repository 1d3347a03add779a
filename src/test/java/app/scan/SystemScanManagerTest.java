/*
 * Checks that a second deep-clean scan, asked for while the first is still under way, also gets a
 * result. The first listener blocks inside onResult until the test counts down secondAsked, so the
 * first scan cannot finish delivering before the second scan call has been made. The second
 * listener's hold latch starts at zero and never waits. Both done latches must reach zero within
 * ten seconds each.
 */
package app.scan;

import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.callback2.JunkCategory;
import app.callback2.ScanListener;
import app.clean.CleanFacadeTest;
import app.scan.model.ScanType;
import app.scan.model2.ScanResultCache;
import app.scan.model2.TypedScanResult;

@RunWith(RobolectricTestRunner.class)
public class SystemScanManagerTest {

    /** A listener that counts down on the result; the first one waits for {@code hold} before returning. */
    private static ScanListener listener(CountDownLatch done, CountDownLatch hold) {
        return new ScanListener() {
            @Override
            public void onResult(ScanType type, JunkCategory category, TypedScanResult result, Bundle extras) {
                try {
                    // Waits at most ten seconds; if the latch is never released, the result is
                    // still counted once the wait times out.
                    hold.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException ignored) {
                }
                done.countDown();
            }

            @Override
            public void onProgress(ScanType type, JunkCategory category, int index, String path, long size, Bundle extras) {
            }
        };
    }

    /** A second system-cache scan asked for while the first is still running gets that scan's result too. */
    @Test
    public void secondCallDuringARunningScanGetsTheResult() throws Exception {
        CleanFacadeTest.initFacade(RuntimeEnvironment.getApplication());
        // Empties the shared result cache so an earlier test's cached result cannot answer either
        // call.
        ScanResultCache.instance.clear();
        CountDownLatch firstDone = new CountDownLatch(1);
        CountDownLatch secondDone = new CountDownLatch(1);
        CountDownLatch secondAsked = new CountDownLatch(1);

        SystemScanManager.INSTANCE.scan(ScanType.DEEP_CLEAN, listener(firstDone, secondAsked));
        // Made while the first listener is still held, since secondAsked is only released on the
        // next line.
        SystemScanManager.INSTANCE.scan(ScanType.DEEP_CLEAN, listener(secondDone, new CountDownLatch(0)));
        secondAsked.countDown();

        assertTrue(firstDone.await(10, TimeUnit.SECONDS));
        assertTrue(secondDone.await(10, TimeUnit.SECONDS));
    }
}
