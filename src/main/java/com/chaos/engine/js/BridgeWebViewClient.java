/*
 * Sits between the WebView and the app's own WebViewClient: each override passes the call to the
 * wrapped client, or to the default WebViewClient behaviour when none was given. Only
 * onPageStarted adds work of its own, clearing the engine's record of loaded URLs before
 * delegating, so each new page starts with that record empty.
 */
package com.chaos.engine.js;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The engine's WebView client: a new page forgets which pages got the bridge script, and every
 * call goes on to the app's own client.
 */
public class BridgeWebViewClient extends WebViewClient {
    public final WebJsEngine engine;
    public final WebViewClient wrappedClient;

    public BridgeWebViewClient(WebJsEngine engine, WebViewClient client) {
        this.engine = engine;
        this.wrappedClient = client;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Cleared before the wrapped client runs, so anything the wrapped client does on page
        // start already sees an empty record for the new page.
        engine.clearLoadedUrls();
        if (wrappedClient != null) {
            wrappedClient.onPageStarted(view, url, favicon);
        } else {
            super.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (wrappedClient != null) {
            wrappedClient.onPageFinished(view, url);
        } else {
            super.onPageFinished(view, url);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (wrappedClient != null) {
            wrappedClient.onReceivedError(view, request, error);
        } else {
            super.onReceivedError(view, request, error);
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        if (wrappedClient != null) {
            wrappedClient.onReceivedHttpError(view, request, errorResponse);
        } else {
            super.onReceivedHttpError(view, request, errorResponse);
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        if (wrappedClient != null) {
            // The SSL decision is left wholly to the wrapped client, which must call proceed or
            // cancel on the handler; without a wrapped client the default behaviour cancels the
            // load.
            wrappedClient.onReceivedSslError(view, handler, error);
        } else {
            super.onReceivedSslError(view, handler, error);
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true tells the WebView the URL was handled and must not be loaded; the default
        // returns false, so the WebView loads it.
        return wrappedClient != null ? wrappedClient.shouldOverrideUrlLoading(view, url)
                : super.shouldOverrideUrlLoading(view, url);
    }
}
