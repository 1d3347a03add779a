package app.experiment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.flatbuffers.FlatBufferBuilder;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.InetSocketAddress;
import java.util.List;

import app.channel2.AppChannelConfig;
import app.channel2.SdkInitializer;
import app.core.SdkFacade;
import app.netmonitor.NetworkMonitor2;
import app.settings.store.SettingsManager;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ExperimentFetchTest {
    private HttpServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
    }

    /**
     * The SDK entry starts the experiment center; a config answer from the server setting brings
     * an experiment, which the center and storage keep and which answers for its tag. (One that
     * starts at once logs its begin event under the experiments' event name, which is not in the
     * sources: the event logger refuses the empty name.)
     */
    @Test
    public void fetchedExperimentIsKeptAndAnswersForItsTag() throws Exception {
        byte[] body = configWithExperiment("scan_exp", "L1", "B", "scan", System.currentTimeMillis() - 1000);
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/config", exchange -> {
            exchange.getResponseHeaders().add("Content-Type", "application/octet-stream");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(NetworkMonitor2.PREFS, 0).edit().putString(NetworkMonitor2.KEY_URL,
                "http://localhost:" + server.getAddress().getPort() + "/config").commit();
        SdkFacade.configure(app, 7, "", false, "1.0", "test", 0);
        SdkInitializer.init(app, AppChannelConfig.class);
        assertSame(ExperimentDataSupplier.INSTANCE, SettingsManager.getKeySupplier());

        NetworkMonitor2.fetch();

        assertTrue(ExperimentCenter.INSTANCE.hasExpiredExperiment("scan"));
        assertFalse(ExperimentCenter.INSTANCE.hasExpiredExperiment("clean"));
        // Nothing runs, so the tracker's events carry no experiments.
        assertNull(SettingsManager.getKeySupplier().provideKey());
        List<CacheEntry2> stored = ExperimentStorage.getLocalExperiments();
        assertEquals(1, stored.size());
        assertEquals("scan_exp", stored.get(0).key);
        assertFalse(stored.get(0).started);
    }

    private static byte[] configWithExperiment(String fid, String lid, String vid, String tag, long end) {
        FlatBufferBuilder b = new FlatBufferBuilder();
        int fidOffset = b.createString(fid);
        int lidOffset = b.createString(lid);
        int vidOffset = b.createString(vid);
        int tags = b.createVectorOfTables(new int[]{b.createString(tag)});
        b.startTable(6);
        b.addOffset(0, fidOffset, 0);
        b.addOffset(1, lidOffset, 0);
        b.addOffset(2, vidOffset, 0);
        b.addOffset(3, tags, 0);
        b.addLong(4, end, 0);
        int record = b.endTable();
        int records = b.createVectorOfTables(new int[]{record});
        b.startTable(8);
        b.addOffset(7, records, 0);
        b.finish(b.endTable());
        return b.sizedByteArray();
    }
}
