/*
 * Lets pages open new windows by giving WebView an off-screen popup view whose navigations are
 * redirected into the main web view. Content aimed at a new window therefore still loads in the
 * one visible page.
 */
package defPackage;

import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.qmuiteam.qmui.widget.webview.QMUIWebView;

public final class PageChromeClient extends WebChromeClient {
    public final QMUIWebView mainWebView;

    public PageChromeClient(QMUIWebView qMUIWebView) {
        this.mainWebView = qMUIWebView;
    }

    @Override
    public boolean onCreateWindow(WebView webView, boolean isDialog, boolean isUserGesture, Message message) {
        WebView webView2 = new WebView(webView.getContext());
        webView2.setWebViewClient(new PopupWebViewClient(this.mainWebView));
        Object obj = message.obj;
        ((WebView.WebViewTransport) obj).setWebView(webView2);
        message.sendToTarget();
        return true;
    }
}
