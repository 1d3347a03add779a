/*
 * Runs the device check on the Robolectric application and follows it through the "dmsv_sp"
 * preferences. In those preferences key_device_status_check_num counts checks, log_count counts
 * reports and "us" holds the flag. The probes finish on another thread, so each test configures
 * SdkFacade, starts the check, then polls those keys for up to 20 seconds before asserting that
 * exactly one check ran.
 */
package app.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.SdkFacade;
import app.device.probe.EnvHelper;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class DeviceStatusMonitorTest {

    /**
     * A check runs the device probes in the background, reports their results and hands the risk
     * flag to the consent store; a second check within the minute runs nothing.
     */
    @Test
    public void checkRunsTheProbesReportsAndSetsTheFlagOncePerMinute() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SdkFacade.configure(app, 7, "", false, "1.0", "test", 0);
        ConsentStore consent = new ConsentStore();
        DeviceStatusMonitor monitor = new DeviceStatusMonitor(app, consent);

        // The call returns false here; the work it starts shows up only in the preferences and the
        // consent store.
        assertFalse(monitor.checkDeviceStatus(app));
        SharedPreferences sp = app.getSharedPreferences("dmsv_sp", 0);
        long deadline = System.currentTimeMillis() + 20000;
        // Waits until both the flag and the first report are written, or the deadline passes, so a
        // stuck probe fails at the asserts below instead of hanging the test.
        while ((!sp.contains("us") || sp.getInt("log_count", 0) == 0)
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        assertNotNull("the probes' result reached the consent store", consent.accepted);
        assertEquals(1, sp.getInt("key_device_status_check_num", 0));
        assertEquals(1, sp.getInt("log_count", 0));
        // The default is the opposite of the expected value, so a missing "us" key cannot pass.
        assertEquals(consent.accepted, sp.getBoolean("us", !consent.accepted));

        // A second call within the minute must leave the check count at 1.
        assertFalse(monitor.checkDeviceStatus(app));
        assertEquals(1, sp.getInt("key_device_status_check_num", 0));
    }

    /**
     * What StartupModule does once the user has agreed: the checks start, one runs at once and
     * the monitor's receivers wait for the next screen-on.
     */
    @Test
    public void startChecksTheDeviceAndRegistersTheReceivers() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SdkFacade.configure(app, 7, "", false, "1.0", "test", 0);

        // The same start-up path that StartupModule takes. It keeps its own consent store, read
        // below through EnvHelper.consent.
        EnvHelper.start();

        SharedPreferences sp = app.getSharedPreferences("dmsv_sp", 0);
        long deadline = System.currentTimeMillis() + 20000;
        while ((!sp.contains("us") || sp.getInt("log_count", 0) == 0)
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        assertEquals(1, sp.getInt("key_device_status_check_num", 0));
        assertEquals(EnvHelper.consent.accepted, sp.getBoolean("us", !EnvHelper.consent.accepted));
        // Receivers are only required while the flag is not accepted, so either a screen-on
        // receiver or an accepted flag passes.
        assertTrue(shadowOf(app).hasReceiverForIntent(new Intent(Intent.ACTION_SCREEN_ON))
                || EnvHelper.consent.accepted);
    }
}
