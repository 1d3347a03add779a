/*
 * Drives the event tracker's uploader against a local HTTP server whose address is written into
 * the report channel's preferences. The server records each request body and answers with the
 * status held in an AtomicInteger. It starts at 500, so the first upload is refused and the
 * sender's sentEvents keeps the batch; switching it to 200 makes the next upload leave that list
 * empty. waitUntilIdle polls the sender's uploading flag so the list is read only after an upload
 * has ended. The second test only builds an event and reads back its NT value.
 */
package app.startup4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.channel2.AppChannelConfig;
import app.core.SdkFacade;
import app.channel2.ReflectiveChannelConfig;
import app.version.VersionInfo;
import app.sync.request.EncryptedReportChannel;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class EventTrackerTest {
    private HttpServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
    }

    /**
     * The tracker's upload: a batch of events built by the tracker goes to the server the setting
     * names; a refused batch is kept to be sent again, a taken one is cleared.
     */
    @Test
    public void eventBatchIsPostedToTheServerSetting() throws Exception {
        BlockingQueue<String> bodies = new LinkedBlockingQueue<>();
        // Starts as a refusal; the test changes it to 200 before the second upload.
        AtomicInteger status = new AtomicInteger(500);
        // Port 0 lets the system pick a free port; the stored URL reads the real one back through
        // getAddress.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/events", exchange -> {
            bodies.add(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
            // A length of -1 tells HttpServer that the response has no body.
            exchange.sendResponseHeaders(status.get(), -1);
            exchange.close();
        });
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        // Points the sender at the local server through the key it reads the upload URL from.
        app.getSharedPreferences(EncryptedReportChannel.PREFS, 0).edit()
                .putString(EncryptedReportChannel.KEY_URL,
                        "http://localhost:" + server.getAddress().getPort() + "/events")
                .commit();
        // Version code 7 and channel "test" given here are what the batch and event assertions
        // below expect.
        SdkFacade.configure(app, 7, AppChannelConfig.class.getName(), false, "1.0", "test", 0);
        EventTracker tracker = EventTracker.getInstance();
        ReflectiveChannelConfig config = new ReflectiveChannelConfig(AppChannelConfig.class.getName());
        // The fourth argument, 0 here, is what the second test sets to 2 and reads back as NT.
        VersionInfo event = tracker.buildEvent(67247477, "lib_permission", new Bundle(), 0, 0,
                System.currentTimeMillis(), false, false, "", "");

        tracker.getSender().startUpload(batchOf(event), config, 0);
        // If no request arrives within ten seconds, poll returns null and building the JSONObject
        // fails instead of the assertions.
        JSONObject batch = new JSONObject(bodies.poll(10, TimeUnit.SECONDS));
        assertEquals(app.getPackageName(), batch.getString("app_key"));
        assertEquals("test", batch.getString("channel"));
        JSONObject sent = batch.getJSONArray("events").getJSONObject(0);
        assertEquals(67247477, sent.getInt("en"));
        assertEquals("lib_permission", sent.getString("mn"));
        assertEquals(7, sent.getInt("vc"));
        // The refused batch is inspected only after the upload has finished, so its outcome is
        // already recorded.
        waitUntilIdle(tracker);
        // After the 500 answer the one event is still held.
        assertEquals(1, tracker.getSender().sentEvents.size());

        status.set(200);
        // Emptied so the next check sees only what the accepted upload leaves behind.
        tracker.getSender().sentEvents.clear();
        tracker.getSender().startUpload(batchOf(event), config, 0);
        assertEquals(67247477, new JSONObject(bodies.poll(10, TimeUnit.SECONDS))
                .getJSONArray("events").getJSONObject(0).getInt("en"));
        waitUntilIdle(tracker);
        // A 200 answer leaves nothing held for resending.
        assertTrue(tracker.getSender().sentEvents.isEmpty());
    }

    /** The flags a caller sends an event with go out in its NT field. */
    @Test
    public void eventCarriesTheFlagsItIsSentWith() {
        SdkFacade.configure(RuntimeEnvironment.getApplication(), 7, AppChannelConfig.class.getName(), false, "1.0", "test", 0);
        VersionInfo event = EventTracker.getInstance().buildEvent(67247477, "lib_permission", new Bundle(), 2, 0,
                System.currentTimeMillis(), false, false, "", "");
        assertEquals(2, event.getNT());
    }

    /**
     * Both levels are ArrayLists, so unlike Collections.singletonList they can be modified.
     */
    private static List<List<VersionInfo>> batchOf(VersionInfo event) {
        List<List<VersionInfo>> batches = new ArrayList<>();
        batches.add(new ArrayList<>(Collections.singletonList(event)));
        return batches;
    }

    private static void waitUntilIdle(EventTracker tracker) throws InterruptedException {
        // Gives up silently after ten seconds, leaving the assertion that follows to report the
        // failure.
        long deadline = System.currentTimeMillis() + 10000;
        while (tracker.getSender().uploading.get() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        // Stops when read returns -1 at the end of the stream; a zero-length read also ends the
        // loop.
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
