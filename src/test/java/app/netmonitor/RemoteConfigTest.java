/*
 * Tests the remote settings path end to end against a local HTTP server. The server's URL is
 * written into NetworkMonitor2's preferences, SdkFacade is configured, and ConfigSync.sync with
 * the user_present reason starts a fetch. The result is then observed twice, through a Tracker
 * listener and through Tracker.getInt. The serve helper is public and static so other tests can
 * reuse it.
 */
package app.netmonitor;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.config2.Tracker;
import app.core.SdkFacade;
import app.sync.ConfigSync;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RemoteConfigTest {
    private HttpServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** A started local server answering {@code body} at {@code path}, with the given header name/value pairs. */
    public static HttpServer serve(String path, byte[] body, String... headers) throws java.io.IOException {
        // Port 0 makes the system choose a free port; callers read it back from getAddress().
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext(path, exchange -> {
            // headers holds name and value in turn, so its length must be even.
            for (int i = 0; i < headers.length; i += 2) {
                exchange.getResponseHeaders().add(headers[i], headers[i + 1]);
            }
            // The length is the body's byte count, so the client reads exactly that many bytes.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    /**
     * A tracker wake-up tells the remote config client, which fetches the settings from the
     * server the setting names: the app then reads the new value and its listener hears it.
     */
    @Test
    public void wakeUpFetchesTheSettingsFromTheServerSetting() throws Exception {
        server = serve("/config", "{\"\":{\"scan_limit\":\"25\"}}".getBytes(StandardCharsets.UTF_8));
        Application app = RuntimeEnvironment.getApplication();
        // commit writes at once, so the URL is stored before configure and the sync can read it.
        app.getSharedPreferences(NetworkMonitor2.PREFS, 0).edit().putString(NetworkMonitor2.KEY_URL,
                "http://localhost:" + server.getAddress().getPort() + "/config").commit();
        SdkFacade.configure(app, 7, "", false, "1.0", "test", 0);
        BlockingQueue<String> heard = new LinkedBlockingQueue<>();
        Tracker.addListener(heard::add, "scan_limit");
        // Before the fetch the default 10 comes back, so the later 25 can only come from the
        // server.
        assertEquals(10, Tracker.getInt("scan_limit", 10));

        ConfigSync.sync(app, null, "user_present");

        // The listener gets the raw text "25", while getInt parses it to the number 25. A null
        // from poll means nothing was heard within 10 seconds.
        assertEquals("25", heard.poll(10, TimeUnit.SECONDS));
        assertEquals(25, Tracker.getInt("scan_limit", 10));
        // Waits for the fetch to end so tearDown does not stop the server under a running request.
        // After 10 seconds it gives up without failing.
        long deadline = System.currentTimeMillis() + 10000;
        while (NetworkMonitor2.isFetching() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
    }
}
