/*
 * Serves a FlatBuffers config holding one experiment from a local HttpServer and points
 * NetworkMonitor2's stored URL at it. It then configures the SDK, starts the experiment center and
 * fetches. It checks that the key supplier's JSON lists the experiment's fid, lid and vid, and
 * that ExperimentStorage keeps one experiment marked started with its tag. tearDown stops the
 * server and clears the key provider and the in-memory experiments.
 */
package app.experiment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.flatbuffers.FlatBufferBuilder;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import app.core.SdkFacade;
import app.netmonitor.NetworkMonitor2;
import app.netmonitor.RemoteConfigTest;
import app.settings.store.SettingsManager;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ExperimentFetchTest {
    /**
     * Null until a test starts it, hence the check in tearDown.
     */
    private HttpServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
        // What a new process starts without: no key supplier, no experiments in memory.
        SettingsManager.setKeyProvider(null);
        ExperimentCenter.INSTANCE.getExperiments().clear();
    }

    /**
     * The experiment center (started by the SDK entry, SdkInitializer.init); a config answer from
     * the server setting brings an experiment to start at once: it runs, goes with the tracker's
     * events and is kept started.
     */
    @Test
    public void fetchedExperimentStartsGoesWithTheEventsAndIsKept() throws Exception {
        // The four values the assertions below expect back.
        byte[] body = configWithExperiment("scan_exp", "L1", "B", "scan");
        server = RemoteConfigTest.serve("/config", body, "Content-Type", "application/octet-stream");
        Application app = RuntimeEnvironment.getApplication();
        // Uses the port the server is actually bound to, so the fetch reaches this server.
        app.getSharedPreferences(NetworkMonitor2.PREFS, 0).edit().putString(NetworkMonitor2.KEY_URL,
                "http://localhost:" + server.getAddress().getPort() + "/config").commit();
        SdkFacade.configure(app, 7, "", false, "1.0", "test", 0);
        // The center is started before the fetch, since the assertions read what it does with the
        // answer.
        ExperimentCenter.INSTANCE.init();

        // Called directly, with no looper idling before the assertions read its results.
        NetworkMonitor2.fetch();

        // The supplied key is a JSON array of running experiments; its first entry must be the
        // served one.
        JSONObject running = new JSONArray(SettingsManager.getKeySupplier().provideKey()).getJSONObject(0);
        assertEquals("scan_exp", running.getString("fid"));
        assertEquals("L1", running.getString("lid"));
        assertEquals("B", running.getString("vid"));
        List<CacheEntry2> stored = ExperimentStorage.getLocalExperiments();
        assertEquals(1, stored.size());
        assertTrue(stored.get(0).started);
        assertTrue(stored.get(0).tags.contains("scan"));
    }

    private static byte[] configWithExperiment(String fid, String lid, String vid, String tag) {
        FlatBufferBuilder b = new FlatBufferBuilder();
        int fidOffset = b.createString(fid);
        int lidOffset = b.createString(lid);
        int vidOffset = b.createString(vid);
        // Strings are stored as offsets, so the tag vector is built from the string's offset like
        // a vector of tables.
        int tags = b.createVectorOfTables(new int[]{b.createString(tag)});
        // Reserves field slots 0 to 5: slots 0 to 3 get the strings and the tag vector, slot 5 a
        // byte, and slot 4 stays empty.
        b.startTable(6);
        b.addOffset(0, fidOffset, 0);
        b.addOffset(1, lidOffset, 0);
        b.addOffset(2, vidOffset, 0);
        b.addOffset(3, tags, 0);
        b.addByte(5, (byte) 1, 0);
        int record = b.endTable();
        int records = b.createVectorOfTables(new int[]{record});
        // The root table reserves slots 0 to 7, and only slot 7, holding the vector of
        // experiments, is set.
        b.startTable(8);
        b.addOffset(7, records, 0);
        // finish writes the root offset; sizedByteArray then returns only the used bytes.
        b.finish(b.endTable());
        return b.sizedByteArray();
    }
}
