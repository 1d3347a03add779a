package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Message;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Map;

import app.about.AboutFragment;
import app.dialog2.PolicyText;

/** The mine page's agreement row opens the web page on the local agreement page; a window the page opens loads in the same view. */
@RunWith(RobolectricTestRunner.class)
public class WebPageActivityTest {
    private Application app;

    @Before
    public void newProcess() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();
        clearStrippedPreferences();
    }

    @After
    public void clearStrippedPreferences() {
        new CleanupActivityTest().clearStrippedPreferences();
    }

    @Test
    public void theAgreementRowOpensTheLocalPageAndItsNewWindowsLoadInIt() {
        TabConfig host = Robolectric.buildActivity(TabConfig.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AboutFragment mine = (AboutFragment) host.tabSetup.holders.get(0);
        mine.getBinding().secondPanel.performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(WebPageActivity.class.getName(), started.getComponent().getClassName());
        WebPageActivity page = Robolectric.buildActivity(WebPageActivity.class, started).setup().get();
        WebView view = page.getBinding().webView;
        String agreement = PolicyText.INSTANCE.getSecondaryText(app);
        assertTrue(agreement, agreement.startsWith("file:///android_asset/"));
        assertEquals(agreement, shadowOf(view).getLastLoadedUrl());

        // a link that asks for a new window: the window's view hands the address to the page's own view
        WebView.WebViewTransport transport = view.new WebViewTransport();
        Message message = Message.obtain(new android.os.Handler(Looper.getMainLooper()), 0, transport);
        assertTrue(shadowOf(view).getWebChromeClient().onCreateWindow(view, false, true, message));
        WebView window = transport.getWebView();
        String link = "file:///android_asset/user_agreement.html#terms";
        assertTrue(shadowOf(window).getWebViewClient().shouldOverrideUrlLoading(window, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(link); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        }));
        assertEquals(link, shadowOf(view).getLastLoadedUrl());
    }
}
