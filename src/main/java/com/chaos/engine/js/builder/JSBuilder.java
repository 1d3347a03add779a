package com.chaos.engine.js.builder;

import android.app.Activity;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import com.chaos.engine.js.WebJsEngine;
import com.chaos.library.CallbackContext;
import com.chaos.library.ChaosPlugin;
import com.chaos.library.builder.ChaosBuilder;
import com.chaos.library.engine.ChaosEngine;

/**
 * Sets up a WebView page with the JS bridge: its activity, clients, plugins and the app's
 * handler of the page's custom actions.
 */
public class JSBuilder extends ChaosBuilder {
    /** Handles a custom action the page sends; the answer string goes back to the page. */
    public interface CustomActionListener {
        String onCustomAction(String action, JSONObject json, CallbackContext callbackContext);
    }

    private WebView webView;
    private WebViewClient client;
    private WebChromeClient chrome;
    private CustomActionListener customActionListener;

    public JSBuilder setWebView(WebView webView) {
        this.webView = webView;
        return this;
    }

    public JSBuilder setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public JSBuilder setWebViewClient(WebViewClient client) {
        this.client = client;
        return this;
    }

    public JSBuilder setWebViewChrome(WebChromeClient chrome) {
        this.chrome = chrome;
        return this;
    }

    public JSBuilder registerChaosPlugIn(String name, Class<? extends ChaosPlugin> pluginClass) {
        plugins.put(name, pluginClass);
        return this;
    }

    public JSBuilder addCustomActionListener(CustomActionListener listener) {
        this.customActionListener = listener;
        return this;
    }

    public CustomActionListener getCustomActionListener() {
        return customActionListener;
    }

    public WebView getWebView() {
        return webView;
    }

    public WebViewClient getClient() {
        return client;
    }

    public WebChromeClient getChrome() {
        return chrome;
    }

    @Override
    public ChaosEngine createEngine() {
        return new WebJsEngine();
    }

    /** Starts the bridge on the WebView. */
    public JSBuilder buider() {
        build();
        return this;
    }

    /** Calls the page's handler of a custom action with the data; the page's answer goes to the callback. */
    public void callJsCustomAction(String action, JSONObject data, ValueCallback<String> callback) {
        if (webView == null) {
            return;
        }
        String script = "window.chaos&&chaos.onCustomAction(" + JSONObject.quote(action) + ","
                + (data == null ? "{}" : data.toString()) + ")";
        webView.evaluateJavascript(script, callback);
    }
}
