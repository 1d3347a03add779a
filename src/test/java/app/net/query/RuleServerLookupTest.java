package app.net.query;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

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
import java.util.List;
import java.util.Map;
import java.util.zip.Deflater;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import app.clean.cleaner.CleanerInitializer;
import app.config3.CacheRecord;

/** The cloud rule lookup reaches the rule server the settings name and hands its answer back. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class RuleServerLookupTest {
    private HttpsServer server;
    private java.security.Provider conscrypt;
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
            java.security.Security.insertProviderAt(conscrypt, 1);
        }
        if (platform != null) {
            okhttp3.internal.platform.Platform.Companion.resetForTests(platform);
        }
    }

    @Test
    public void recordsFromTheConfiguredServerReachTheCaller() throws Exception {
        // A test that ran before in this JVM may have installed Conscrypt first among the JVM-wide providers and
        // OkHttp may have chosen its platform by it; with Conscrypt off, a new process has neither.
        conscrypt = java.security.Security.getProvider("Conscrypt");
        java.security.Security.removeProvider("Conscrypt");
        platform = okhttp3.internal.platform.Platform.Companion.get();
        okhttp3.internal.platform.Platform.Companion.resetForTests(okhttp3.internal.platform.Jdk9Platform.Companion.buildIfSupported());
        Application app = RuntimeEnvironment.getApplication();
        new CleanerInitializer().onInit(app);
        // The settings name the server as https://host/path: serve TLS there with a key made now.
        File store = new File(app.getCacheDir(), "rule-server.p12");
        store.delete();
        String java = System.getProperty("java.home");
        Process keytool = new ProcessBuilder(java + "/bin/keytool", "-genkeypair", "-alias", "s", "-keyalg", "RSA",
                "-keysize", "2048", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-validity", "2",
                "-storetype", "PKCS12", "-storepass", "secret", "-keypass", "secret", "-keystore",
                store.getAbsolutePath()).redirectErrorStream(true).start();
        assertEquals(0, keytool.waitFor());
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(store)) {
            keys.load(in, "secret".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, "secret".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        System.setProperty("javax.net.ssl.trustStore", store.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", "secret");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");

        Uri host = Uri.parse("https://" + app.getString(R.string.rule_server_host));
        server = HttpsServer.create(new InetSocketAddress(host.getHost(), host.getPort()), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        String[] asked = new String[2];
        server.createContext("/", exchange -> {
            asked[0] = exchange.getRequestURI().getPath();
            asked[1] = exchange.getRequestHeaders().getFirst("token");
            exchange.getRequestBody().readAllBytes();
            // The body is raw deflate, as the client reads it; entry i answers path i.
            byte[] json = ("{\"error_code\":0,\"p\":\"en\",\"o\":[{\"a\":12,\"b\":\"cache\",\"c\":2,\"f\":1,"
                    + "\"j\":[{\"p\":\"en\",\"r\":\"App cache\"}]},{\"w\":1}]}").getBytes(StandardCharsets.UTF_8);
            Deflater deflater = new Deflater(9, true);
            deflater.setInput(json);
            deflater.finish();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            while (!deflater.finished()) {
                body.write(buf, 0, deflater.deflate(buf));
            }
            exchange.sendResponseHeaders(200, body.size());
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body.toByteArray());
            }
        });
        server.start();

        List<String> paths = Arrays.asList("/storage/emulated/0/Android/data/com.example/cache",
                "/storage/emulated/0/tencent/MicroMsg/xlog");
        Map<String, CacheRecord> records = new QueryClient().queryFileInfo(paths, "en",
                Collections.singletonMap("clientId", "test"));

        assertEquals("/" + app.getString(R.string.rule_server_path), asked[0]);
        assertNotNull(asked[1]);
        assertEquals(2, records.size());
        CacheRecord first = records.get(paths.get(0));
        assertEquals(12, first.pathId);
        assertEquals("cache", first.dir);
        assertEquals(2, first.resCode);
        assertEquals(1, first.cleanAdv);
        assertEquals("App cache", first.pathEntries.get("en").path);
        CacheRecord unknown = records.get(paths.get(1));
        assertEquals(7, unknown.resCode);
        assertEquals("MicroMsg", unknown.dir);
    }
}
