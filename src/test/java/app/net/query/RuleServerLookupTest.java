/*
 * Runs an HTTPS server on the host and port named by the app's rule_server_host string, so the
 * cloud lookups and the rule sync go through real sockets and TLS. startRuleServer prepares the
 * JVM in a fixed order. It removes Conscrypt, resets OkHttp's platform, creates a self-signed key
 * once, makes it the JVM trust store, replaces the SecureHttpClient singleton's client and runs
 * CleanerInitializer, and only then starts the server. The server records each request as its path
 * plus its token header and answers with a raw-deflated JSON body or 404. tearDown undoes the
 * JVM-wide changes.
 */
package app.net.query;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;

import com.selmelor.bjgjercts.R;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.Deflater;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import app.cache.scan.CacheResult;
import app.cache4.CacheItem;
import app.clean.AppContextHolder;
import app.clean.cleaner.CleanerInitializer;
import app.config3.CacheRecord;
import app.device.SecureHttpClient;
import app.prefs.PrefsStore;
import app.rules.RuleUpdater;
import app.scan.cache.CacheUtils;
import app.storage2.DigestUtils;

/** The cloud rule lookups reach the rule server the settings name; the rule sync keeps their answers for the local lookup. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class RuleServerLookupTest {
    /**
     * The PKCS12 key store file shared by all tests in this JVM; null until startRuleServer first
     * creates it.
     */
    private static File store;
    private HttpsServer server;
    /**
     * The Conscrypt provider taken out for the test, kept so tearDown can put it back first; null
     * when none was installed.
     */
    private java.security.Provider conscrypt;
    /**
     * OkHttp's platform from before the reset, which tearDown restores.
     */
    private okhttp3.internal.platform.Platform platform;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
        System.clearProperty("javax.net.ssl.trustStore");
        System.clearProperty("javax.net.ssl.trustStorePassword");
        System.clearProperty("javax.net.ssl.trustStoreType");
        if (conscrypt != null) {
            // Position 1 puts Conscrypt back at the head of the provider list, where the earlier
            // test left it.
            java.security.Security.insertProviderAt(conscrypt, 1);
        }
        if (platform != null) {
            okhttp3.internal.platform.Platform.Companion.resetForTests(platform);
        }
    }

    /** Serves TLS on the rule server the settings name (https://host/path), with a key made now; answers[path] is the JSON body. */
    private Application startRuleServer(Map<String, String> answers, List<String> asked) throws Exception {
        // A test that ran before in this JVM may have installed Conscrypt first among the JVM-wide providers and
        // OkHttp may have chosen its platform by it; with Conscrypt off, a new process has neither.
        conscrypt = java.security.Security.getProvider("Conscrypt");
        // The provider was read just before its removal, so the same instance can be reinserted
        // later.
        java.security.Security.removeProvider("Conscrypt");
        platform = okhttp3.internal.platform.Platform.Companion.get();
        // The JDK platform makes OkHttp use the JDK's own TLS stack, so the trust store system
        // properties set below take effect.
        okhttp3.internal.platform.Platform.Companion.resetForTests(okhttp3.internal.platform.Jdk9Platform.Companion.buildIfSupported());
        Application app = RuntimeEnvironment.getApplication();
        // One key for the JVM: its default TLS context keeps the trust store it first read.
        if (store == null) {
            // createTempFile only supplies a unique name. The empty file is deleted because
            // keytool will not treat an existing empty file as a key store.
            store = File.createTempFile("rule-server", ".p12");
            store.delete();
            store.deleteOnExit();
            String java = System.getProperty("java.home");
            Process keytool = new ProcessBuilder(java + "/bin/keytool", "-genkeypair", "-alias", "s", "-keyalg", "RSA",
                "-keysize", "2048", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-validity", "2",
                "-storetype", "PKCS12", "-storepass", "secret", "-keypass", "secret", "-keystore",
                store.getAbsolutePath()).redirectErrorStream(true).start();
            // A non-zero exit means no store was written, and the load below would fail.
            assertEquals(0, keytool.waitFor());
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(store)) {
            keys.load(in, "secret".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, "secret".toCharArray());
        // Server side: key managers from the store, with default trust managers and default
        // randomness (the two nulls).
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        // Client side: the self-signed certificate is its own trust anchor, so the server's
        // certificate verifies without any authority.
        System.setProperty("javax.net.ssl.trustStore", store.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", "secret");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        // The start-up rule sync of an earlier test may have built the shared client on Conscrypt's platform,
        // without this trust store.
        java.lang.reflect.Field client = SecureHttpClient.class.getField("client");
        client.setAccessible(true);
        // A new SecureHttpClient has its client built now, after the trust properties are set, and
        // that client replaces the one held by the singleton instance.
        client.set(SecureHttpClient.getInstance(), new SecureHttpClient().client);
        // After the trust store is set: the start-up rule sync may open the first connection.
        new CleanerInitializer().onInit(app);

        // Uri.getPort gives -1 when the string names no port, and InetSocketAddress rejects that,
        // so the string has to carry a port.
        Uri host = Uri.parse("https://" + app.getString(R.string.rule_server_host));
        server = HttpsServer.create(new InetSocketAddress(host.getHost(), host.getPort()), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // Recorded before answering, so requests answered 404 still appear. A missing token
            // header is recorded as the text "null", which the first test checks against.
            asked.add(path + " " + exchange.getRequestHeaders().getFirst("token"));
            exchange.getRequestBody().readAllBytes();
            String answer = answers.get(path);
            if (answer == null) {
                // A length of -1 sends the status with no body.
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            // The body is raw deflate, as the client reads it.
            Deflater deflater = new Deflater(9, true);
            deflater.setInput(answer.getBytes(StandardCharsets.UTF_8));
            deflater.finish();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            // Each deflate call fills at most buf.length bytes; looping until finished() collects
            // the whole stream once finish() has been called.
            while (!deflater.finished()) {
                body.write(buf, 0, deflater.deflate(buf));
            }
            // The exact compressed length is sent as the content length.
            exchange.sendResponseHeaders(200, body.size());
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body.toByteArray());
            }
        });
        server.start();
        return app;
    }

    @Test
    public void recordsFromTheConfiguredServerReachTheCaller() throws Exception {
        List<String> asked = new CopyOnWriteArrayList<>();
        Application app = RuntimeEnvironment.getApplication();
        String primary = "/" + app.getString(R.string.rule_server_path);
        // Entry i answers path i.
        startRuleServer(Collections.singletonMap(primary, "{\"error_code\":0,\"p\":\"en\",\"o\":[{\"a\":12,\"b\":\"cache\",\"c\":2,\"f\":1,"
                + "\"j\":[{\"p\":\"en\",\"r\":\"App cache\"}]},{\"w\":1}]}"), asked);

        List<String> paths = Arrays.asList("/storage/emulated/0/Android/data/com.example/cache",
                "/storage/emulated/0/tencent/MicroMsg/xlog");
        // The returned map is keyed by the given path strings, as the lookups below show.
        Map<String, CacheRecord> records = new QueryClient().queryFileInfo(paths, "en",
                Collections.singletonMap("clientId", "test"));

        // Other paths may be asked as well, so the check is only that some request to the primary
        // path carried a token.
        assertTrue(asked.stream().anyMatch(a -> a.startsWith(primary + " ") && !a.endsWith(" null")));
        // Both paths get a record, even though the server's second entry holds none of the first
        // entry's fields.
        assertEquals(2, records.size());
        CacheRecord first = records.get(paths.get(0));
        assertEquals(12, first.pathId);
        assertEquals("cache", first.dir);
        assertEquals(2, first.resCode);
        assertEquals(1, first.cleanAdv);
        assertEquals("App cache", first.pathEntries.get("en").path);
        // The second path's record is not taken from the server's values: it has resCode 7 and a
        // folder name drawn from its own path.
        CacheRecord unknown = records.get(paths.get(1));
        assertEquals(7, unknown.resCode);
        assertEquals("MicroMsg", unknown.dir);
    }

    @Test
    public void ruleSyncStoresTheCloudRulesAndTheirTextsForTheLocalLookup() throws Exception {
        List<String> asked = new CopyOnWriteArrayList<>();
        Application app = RuntimeEnvironment.getApplication();
        String pkg = app.getPackageName();
        // The key is computed at run time from the package name, so the rule carries whatever this
        // hasher gives for this package.
        long key = DigestUtils.HASHER.packageKey(pkg);
        Map<String, String> answers = new HashMap<>();
        // The package rules: version 3 of this app's rules, one cache folder labelled by text id 9.
        answers.put("/" + app.getString(R.string.rule_server_backup_path), "{\"error_code\":0,\"o\":[{\"p\":\"" + pkg
                + "\",\"v\":\"3\",\"r\":[{\"a\":\"77\",\"c\":0,\"d\":\"Android/data/" + pkg + "+cache\",\"e\":1,"
                + "\"f\":1,\"g\":" + key + ",\"h\":5,\"i\":1,\"j\":\"9\"}]}]}");
        // Text id 9 maps to "Cache files", the label the test expects once the sync has stored
        // both answers.
        answers.put("/" + app.getString(R.string.rule_server_fallback_path), "{\"error_code\":0,\"o\":[{\"i\":\"9\",\"t\":\"Cache files\"}]}");
        startRuleServer(answers, asked);

        // As in a new process: the updater of an earlier test holds a handler on a looper Robolectric has ended.
        RuleUpdater.Holder.INSTANCE = new RuleUpdater();
        // The sync runs in the background; the loop below polls up to 100 times at 100 ms, about
        // 10 seconds.
        AppContextHolder.INSTANCE.startSync();

        CacheResult saved = null;
        String label = null;
        for (int i = 0; i < 100 && label == null; i++) {
            Thread.sleep(100);
            saved = CacheUtils.queryPaths(app, Collections.singletonList(pkg));
            // The label is read only once rules are saved and desc_update_time_tag is above 0, so
            // it is not read before the texts are stored.
            if (saved != null && !saved.items.isEmpty() && PrefsStore.getLong("desc_update_time_tag", 0L) > 0) {
                label = saved.items.get(0).labelOf(app);
            }
        }
        CacheItem rule = saved.itemsByPkg.get(pkg).get(0);
        assertEquals("77", rule.key);
        // The rule's "d" value Android/data/<pkg>+cache gives the prefix Android/data/<pkg>, the
        // part before the plus.
        assertEquals("Android/data/" + pkg, rule.rule.pathPrefix);
        assertEquals(1, rule.itemType);
        assertEquals("Cache files", label);
    }
}
