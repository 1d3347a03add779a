package app.cleaner.core.ui.web;

import android.webkit.WebView;

/**
 * Removes the JavaScript interfaces older WebViews add on their own, which pages could misuse.
 */
public final class WebViewHelper {
    public static void fixWebView(WebView webView) {
        if (webView == null) {
            return;
        }
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
    }
}
