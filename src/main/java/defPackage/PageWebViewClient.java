/*
 * Drives the loading indicator of the web page screen. When a page starts loading, the binding's
 * empty view shows a busy state with a localized loading label taken from the activity. When the
 * page finishes, that view is hidden after a short delay.
 */
package defPackage;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.qmuiteam.qmui.widget.webview.QMUIWebViewClient;

import com.app.main.ui.UiStringIds;
import app.ui.webpage.WebPageBinding;

public final class PageWebViewClient extends QMUIWebViewClient {
    public final WebPageBinding binding;
    public final WebPageActivity activity;

    public PageWebViewClient(WebPageBinding webPageBinding, WebPageActivity webPageActivity) {
        super(true, true);
        this.binding = webPageBinding;
        this.activity = webPageActivity;
    }

    public static final void hideLoading(WebPageBinding webPageBinding) {
        webPageBinding.emptyView.hide();
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        final WebPageBinding webPageBinding = this.binding;
        // The hide is posted 600 ms later on the empty view instead of running at once, so the
        // indicator stays briefly after the page reports it has finished.
        webPageBinding.emptyView.postDelayed(new Runnable() {
            @Override
            public final void run() {
                PageWebViewClient.hideLoading(webPageBinding);
            }
        }, 600L);
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);
        this.binding.emptyView.show(true, this.activity.getString(UiStringIds.loading), null, null, null);
    }
}
