/*
 * Tests drive the app's local web page under Robolectric. One starts an address from the
 * application context with the registered feature switched on, and expects a browser intent that
 * carries the new-task flag. The others tap through the tab host: the member centre leads to
 * settings and then the policy row, and the mine page leads to the agreement row. Each builds the
 * activity from the started intent and checks the URL its WebView loaded. The service registry is
 * swapped and restored around one call, and shared preferences are cleared before and after every
 * test.
 */
package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.RecyclerView;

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
import app.about.StringIds;
import app.clipboard.dialog.HomeFragment;
import app.dialog2.PolicyText;
import app.registry.Feature;
import framework.core.service.common.AppContextType;

/**
 * The in-app web page on its local pages: the member centre's settings entry opens the settings page, whose policy row
 * opens it on the policy page; the mine page's agreement row opens it on the agreement page, and a window the page
 * opens loads in the same view.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageActivityTest {
    private Application app;

    @Before
    public void newProcess() {
        app = RuntimeEnvironment.getApplication();
        // Runs the tasks that start-up posted to the main looper, as a new process would, before
        // the preferences are cleared.
        shadowOf(Looper.getMainLooper()).idle();
        // Clearing here as well as in @After gives each test an empty store even if something else
        // in the process left values behind.
        clearStrippedPreferences();
    }

    @After
    public void clearStrippedPreferences() {
        // Reuses CleanupActivityTest's cleanup, so both test classes reset the same preferences.
        new CleanupActivityTest().clearStrippedPreferences();
    }

    /**
     * A RecyclerView with no layout has no child views, so findViewHolderForAdapterPosition would
     * return null; measuring and laying out at exactly 1000×3000 px binds the rows the test reads.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        return list;
    }

    @Test
    public void anAddressStartedFromTheApplicationOpensTheBrowserInANewTask() {
        // the brands' phones (the registered feature on) open the address in the browser
        Object registered = AppContextType.instance.getServices().put(Feature.class, (Feature) () -> true);
        // put returns the entry it replaced; the finally puts that entry back even if start
        // throws, so later tests see the registry unchanged.
        try {
            WebPageActivity.LAUNCHER.start(app, "https://example.com/", false);
        } finally {
            AppContextType.instance.getServices().put(Feature.class, registered);
        }
        // Starting an activity from an Application context, not an Activity, needs
        // FLAG_ACTIVITY_NEW_TASK, which the last assertion checks.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Uri.parse("https://example.com/"), started.getData());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void theMemberCentreOpensSettingsWhosePolicyRowLoadsThePolicyPage() {
        TabConfig host = Robolectric.buildActivity(TabConfig.class).setup().get();
        // Passing false switches to page 3 at once instead of animating, so the holder can be read
        // straight away.
        host.getBinding().viewPager.setCurrentItem(3, false);
        // QMUI's throttled click ignores taps in the clock's first 200 ms
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The cast ties this test to the member centre being the fourth holder; a change in tab
        // order fails here with a ClassCastException.
        HomeFragment centre = (HomeFragment) host.tabSetup.holders.get(3);
        centre.getBinding().frame.performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), started.getComponent().getClassName());

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, started).setup().get();
        RecyclerView list = laidOut(settings.getBinding().recyclerView);
        // Six rows: the later lookups expect the policy row at 0, the version row at 4 and the
        // about row at 5.
        assertEquals(6, list.getAdapter().getItemCount());
        SettingsActivity.TextViewHolder policyRow = (SettingsActivity.TextViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals(app.getString(StringIds.STRING_PRIVACY_POLICY), policyRow.getBinding().caption.getText().toString());

        // the version row shows the installed version; the about row opens the about page
        SettingsActivity.VersionViewHolder versionRow = (SettingsActivity.VersionViewHolder) list.findViewHolderForAdapterPosition(4);
        assertEquals("1.0", versionRow.getBinding().bookmark.getText().toString());
        list.findViewHolderForAdapterPosition(5).itemView.performClick();
        assertEquals(AboutPage.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        policyRow.itemView.performClick();
        Intent page = shadowOf(settings).getNextStartedActivity();
        assertEquals(WebPageActivity.class.getName(), page.getComponent().getClassName());
        // Built from the intent the policy row started, so the activity reads the same extras the
        // settings page put in it.
        WebPageActivity web = Robolectric.buildActivity(WebPageActivity.class, page).setup().get();
        WebView view = web.getBinding().webView;
        String policy = PolicyText.INSTANCE.getPrimaryText(app);
        // The primary text must be the bundled asset page, and the view must have loaded exactly
        // that URL.
        assertEquals("file:///android_asset/privacy_policy.html", policy);
        assertEquals(policy, shadowOf(view).getLastLoadedUrl());
        // a secure page loads no plain-HTTP subresources
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, view.getSettings().getMixedContentMode());

        // the page's client shows the loading view while the page loads and hides it once loaded
        WebViewClient client = shadowOf(view).getWebViewClient();
        // Robolectric's WebView loads nothing by itself, so the client's page callbacks are called
        // by hand to drive the loading view.
        client.onPageStarted(view, policy, null);
        assertTrue(web.getBinding().emptyView.isLoading());
        assertEquals(View.VISIBLE, web.getBinding().emptyView.getVisibility());
        client.onPageFinished(view, policy);
        // Runs anything the finish callback posted to the main looper before the view is checked
        // for GONE.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, web.getBinding().emptyView.getVisibility());
    }

    @Test
    public void theAgreementRowOpensTheLocalPageAndItsNewWindowsLoadInIt() {
        TabConfig host = Robolectric.buildActivity(TabConfig.class).setup().get();
        // Waits out the same click throttle noted in the previous test before tapping.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Holder 0 is cast as the mine page.
        AboutFragment mine = (AboutFragment) host.tabSetup.holders.get(0);
        mine.getBinding().secondPanel.performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(WebPageActivity.class.getName(), started.getComponent().getClassName());
        WebPageActivity page = Robolectric.buildActivity(WebPageActivity.class, started).setup().get();
        WebView view = page.getBinding().webView;
        String agreement = PolicyText.INSTANCE.getSecondaryText(app);
        // Only the asset prefix is checked here; the first argument puts the actual URL in the
        // failure message.
        assertTrue(agreement, agreement.startsWith("file:///android_asset/"));
        assertEquals(agreement, shadowOf(view).getLastLoadedUrl());

        // a link that asks for a new window: the window's view hands the address to the page's own view
        WebView.WebViewTransport transport = view.new WebViewTransport();
        // The message carries the transport as its obj. onCreateWindow returning true means the
        // chrome client took the request and put its new WebView in the transport.
        Message message = Message.obtain(new android.os.Handler(Looper.getMainLooper()), 0, transport);
        assertTrue(shadowOf(view).getWebChromeClient().onCreateWindow(view, false, true, message));
        WebView window = transport.getWebView();
        String link = "file:///android_asset/user_agreement.html#terms";
        // The request is a main-frame GET with a user gesture. A true result means the window did
        // not load the link itself.
        assertTrue(shadowOf(window).getWebViewClient().shouldOverrideUrlLoading(window, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(link); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        }));
        // The link, fragment included, ended up in the page's own view rather than in the
        // window's.
        assertEquals(link, shadowOf(view).getLastLoadedUrl());
    }
}
