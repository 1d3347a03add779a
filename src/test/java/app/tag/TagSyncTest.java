/*
 * Serves a tag answer from a local /tags endpoint, points the ReportRequest preference at it and
 * runs one ReportTask synchronously. The task must report success and store "7" under "Tagset" in
 * the preferences. A listener added to TimingEventListener must receive metrics for that URL,
 * marked successful, whose last attempt has status 200.
 */
package app.tag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.work.Data;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.core.SdkFacade;
import app.netmonitor.RemoteConfigTest;
import app.http.RequestMetrics;
import app.net.timing.TimingEventListener;
import app.report.http.ReportRequest;
import app.tag.worker.ReportTask;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class TagSyncTest {
    private HttpServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
    }

    /**
     * A tag sync asks the tag server the setting names, keeps the headers of its answer, and the
     * call's timings reach the request listeners.
     */
    @Test
    public void syncAsksTheServerSettingKeepsItsAnswerAndReportsTheTimings() throws Exception {
        // The body "vip,new" and the pair "Tagset"/"7" are what the server answers; the pair is
        // checked in the preferences below.
        server = RemoteConfigTest.serve("/tags", "vip,new".getBytes(StandardCharsets.UTF_8), "Tagset", "7");
        String url = "http://localhost:" + server.getAddress().getPort() + "/tags";
        Application app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the URL is stored before the task runs.
        app.getSharedPreferences(ReportRequest.PREFS, 0).edit().putString(ReportRequest.KEY_URL, url).commit();
        SdkFacade.configure(app, 7, "", false, "1.0", "test", 0);
        BlockingQueue<RequestMetrics> timings = new LinkedBlockingQueue<>();
        // Collects every request's metrics; poll below takes the first one to arrive.
        TimingEventListener.addListener(timings::add);

        // report runs on the test thread and returns whether the sync succeeded.
        assertTrue(new ReportTask(new Data.Builder().build()).report());

        assertEquals("7", app.getSharedPreferences("", 0).getString("Tagset", null));
        // Returns null after ten seconds if no metrics arrived, and the next line then fails.
        RequestMetrics metrics = timings.poll(10, TimeUnit.SECONDS);
        assertEquals(url, metrics.url.toString());
        assertTrue(metrics.isSuccess);
        // The last attempt is checked, so earlier attempts do not affect this assertion.
        assertEquals(200, metrics.attempts.get(metrics.attempts.size() - 1).status);
    }
}
