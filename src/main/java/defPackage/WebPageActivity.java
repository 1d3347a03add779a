/*
 * Hosts a single in-app browser screen. initView styles the top bar, configures the web view's
 * settings, wires the loading and popup clients, and loads the URL from the launch intent's extras
 * when one is present. Back first walks the page history, and onDestroy detaches and tears down
 * the web view. The nested Launcher decides whether a URL opens in this activity or through an
 * implicit intent when a feature flag is enabled.
 */
package defPackage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;
import androidx.core.os.BundleKt;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.webview.QMUIWebView;

import me.jessyan.autosize.utils.AutoSizeUtils;

import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import app.common.StringDecoder;
import app.ui.base.BaseActivity;
import app.about.ColorIds;
import app.core.SdkFacade;
import app.registry.Feature;
import app.ui.base.DimenIds;
import app.ui.webpage.WebPageBinding;

public final class WebPageActivity extends BaseActivity<WebPageBinding> {

    public static final String EXTRA_URL = StringDecoder.decode("");
    /**
     * Shared launcher instance; the marker constructor only delegates to the no-argument one.
     */
    public static final Launcher LAUNCHER = new Launcher(null);

    @Override
    @SuppressLint({"SetJavaScriptEnabled", "ObsoleteSdkInt"})
    public void initView(final WebPageBinding viewBinding, Bundle savedInstanceState) {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        QMUITopBar topBar = viewBinding.topBar;
        QMUIQQFaceView titleView = topBar.setTitle(SdkFacade.getAppName());
        titleView.setTextColor(ContextCompat.getColor(this, ColorIds.COLOR_PRIMARY));
        titleView.setTextSize(AutoSizeUtils.sp2px(this, 19.0f));
        // 16 is Gravity.CENTER_VERTICAL.
        topBar.setTitleGravity(16);
        QMUIAlphaImageButton btnBack = topBar.addLeftBackImageButton();
        btnBack.setImageResource(DimenIds.backIcon);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebPageActivity.this.finish();
            }
        });
        QMUIWebView webView = viewBinding.webView;
        WebSettings generalWebSettings = webView.getSettings();
        generalWebSettings.setJavaScriptEnabled(true);
        generalWebSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        generalWebSettings.setGeolocationEnabled(false);
        generalWebSettings.setSupportZoom(false);
        generalWebSettings.setLoadWithOverviewMode(true);
        generalWebSettings.setBuiltInZoomControls(true);
        generalWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        generalWebSettings.setUseWideViewPort(true);
        generalWebSettings.setSupportMultipleWindows(true);
        generalWebSettings.supportMultipleWindows();
        generalWebSettings.setAllowFileAccess(false);
        generalWebSettings.setPluginState(WebSettings.PluginState.ON);
        generalWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        generalWebSettings.setAllowContentAccess(true);
        generalWebSettings.setTextZoom(100);
        // -1 is WebSettings.LOAD_DEFAULT, so caching follows the normal HTTP rules.
        generalWebSettings.setCacheMode(-1);
        generalWebSettings.setDatabaseEnabled(true);
        generalWebSettings.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT > 17) {
            generalWebSettings.setMediaPlaybackRequiresUserGesture(true);
        }
        if (Build.VERSION.SDK_INT >= 21) {
            generalWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // The page client shows and hides the loading view. The chrome client, with the
        // multiple-window support enabled above, turns popup requests into loads in this same web
        // view.
        webView.setWebViewClient(new PageWebViewClient(viewBinding, this));
        webView.setWebChromeClient(new PageChromeClient(webView));
        Bundle extras = getIntent().getExtras();
        String string = extras == null ? null : extras.getString(EXTRA_URL);
        // Missing extras, a missing value or an empty string all skip the load and leave the web
        // view blank.
        if (!(string == null || string.length() == 0)) {
            webView.loadUrl(string);
        }
    }

    @Override
    public WebPageBinding inflateBinding(LayoutInflater inflater) {
        WebPageBinding binding = WebPageBinding.inflate(inflater);
        return binding;
    }

    @Override
    public void onBackPressed() {
        WebView webView = getBinding().webView;
        // Back moves through the page history while there is any, and closes the activity only
        // once the web view cannot go back.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        QMUIWebView webView = getBinding().webView;
        ViewParent parent = webView.getParent();
        ((ViewGroup) parent).removeView(webView);
        webView.stopLoading();
        webView.getSettings().setJavaScriptEnabled(false);
        webView.clearHistory();
        webView.clearView();
        webView.removeAllViews();
        webView.destroy();
        super.onDestroy();
    }

    public static final class Launcher {
        public Launcher() {
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Default-argument style entry point. Bit 4 of the mask resets forceInternal to false, so
         * a call with mask 4 and forceInternal true still reaches start with false. The last
         * argument is not read.
         */
        public static void startDefault(Launcher launcher, Context context, String url, boolean forceInternal, int mask, Object unused) {
            if ((mask & 4) != 0) {
                forceInternal = false;
            }
            launcher.start(context, url, forceInternal);
        }

        public final void start(Context context, String url, boolean forceInternal) {
            Intent intent;
            // When not forced internal and the located feature reports enabled, the URL becomes
            // the data of an implicit intent so another handler opens it. Otherwise an explicit
            // intent starts this activity with the URL in its extras.
            if (!forceInternal && Feature.LOCATOR.locate().isEnabled()) {
                intent = new Intent(StringDecoder.decode(""));
                Uri parse = Uri.parse(url);
                intent.setData(parse);
            } else {
                intent = new Intent(context, WebPageActivity.class);
                intent.putExtras(BundleKt.bundleOf(TuplesKt.to(StringDecoder.decode(""), url)));
            }
            if (!(context instanceof Activity)) {
                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which is required when an activity
                // is started from a non-Activity context such as an application context.
                intent.addFlags(268435456);
            }
            context.startActivity(intent);
        }
    }
}
