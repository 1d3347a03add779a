package app.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.Looper;

import com.selmelor.bjgjercts.R;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.core.SdkFacade;
import app.init.AppInitializer;
import defPackage.CleanupActivityTest;

// At the privacy agreement the app signs the device in with its own account: the account server
// (on the VIP server setting) answers it, the account is kept and its id becomes the account token.
// The request names the app's channel.
@RunWith(RobolectricTestRunner.class)
public class DeviceAccountTest {
    private HttpServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
        // A new process starts without the stripped store's values and the account SDK's settings.
        new CleanupActivityTest().clearStrippedPreferences();
        RuntimeEnvironment.getApplication().getSharedPreferences("account_settings", 0).edit().clear().commit();
    }

    @Test
    public void agreementSignsTheDeviceInWithTheAccountTheServerAnswers() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<String> asked = new CopyOnWriteArrayList<>();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(),
                Uri.parse(app.getString(R.string.vip_server)).getPort()), 0);
        server.createContext("/", exchange -> {
            // The VIP check that follows the sign-in goes to the same address; only account requests count.
            if (exchange.getRequestURI().getPath().startsWith("/account/")) {
                asked.add(exchange.getRequestURI().getPath() + " "
                        + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            }
            byte[] answer = "{\"account\":{\"type\":1,\"content\":\"device-7\",\"token\":\"t-7\"}}"
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        SdkFacade.configure(app, 7, "", false, "1.0", "test", 0);
        assertFalse(AuthManager.INSTANCE.isDeviceReady());

        new AppInitializer().onPrivacyAgreementAgreed(app, true);
        for (int i = 0; i < 250 && !AuthManager.INSTANCE.isDeviceReady(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertEquals(1, asked.size());
        String[] request = asked.get(0).split(" ", 2);
        assertEquals("/account/login", request[0]);
        assertEquals(11, new JSONObject(request[1]).getInt("type"));
        assertEquals("test", new JSONObject(request[1]).getString("channel"));
        assertEquals("device-7", AuthManager.INSTANCE.getAccountToken());
        // Signed in is not a member: the VIP state stays unpaid.
        assertFalse(AuthManager.INSTANCE.isLoggedIn());
        assertTrue(AuthManager.INSTANCE.isDeviceReady());
    }
}
