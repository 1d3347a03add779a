package defPackage;

import android.graphics.Bitmap;
import android.webkit.WebView;

import u91fu93fu942u94d.u91fu917.u915u932.u91fu942.u917u906.u915u932;

import com.app.main.ui.UiStringIds;
import app.ui.webpage.WebPageBinding;

public final class PageWebViewClient extends u915u932 {
    public final WebPageBinding binding;
    public final WebPageActivity activity;

    public PageWebViewClient(WebPageBinding webPageBinding, WebPageActivity webPageActivity) {
        super(true, true);
        this.binding = webPageBinding;
        this.activity = webPageActivity;
    }

    public static final void hideLoading(WebPageBinding webPageBinding) {
        webPageBinding.loadingView.कससटललगलब();
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        final WebPageBinding webPageBinding = this.binding;
        webPageBinding.loadingView.postDelayed(new Runnable() {
            @Override
            public final void run() {
                PageWebViewClient.hideLoading(webPageBinding);
            }
        }, 600L);
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);
        this.binding.loadingView.लिकटकंरआस(true, this.activity.getString(UiStringIds.loading), null, null, null);
    }
}
