/*
 * Acts as the client of the off-screen window view created for popup requests, and forwards every
 * URL that view is asked to load to the main web view.
 */
package defPackage;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.qmuiteam.qmui.widget.webview.QMUIWebView;

/**
 * Sends navigations of a newly opened window to the main web view.
 */
public final class PopupWebViewClient extends WebViewClient {
    public final QMUIWebView mainWebView;

    public PopupWebViewClient(QMUIWebView qMUIWebView) {
        this.mainWebView = qMUIWebView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        this.mainWebView.loadUrl(webResourceRequest.getUrl().toString());
        // Returning true stops the popup view itself from loading the URL.
        return true;
    }
}
