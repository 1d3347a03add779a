/*
 * Runs a ChaosBridge-based plugin engine inside a WebView. init takes the WebView from the
 * JSBuilder, enables JavaScript, installs bridge-aware chrome and view clients, creates the
 * native-to-engine queue, registers it with the PluginManager, and exposes a JsBridge to the page
 * as _nativeWindow. Page calls arrive through that interface or as prefixed strings handled by
 * handleJsExec, and chaos.js is injected at most once per page URL. Network changes go back to the
 * page through the queue, and destroy drops the WebView so pending UI tasks do nothing.
 */
package com.chaos.engine.js;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.chaos.engine.js.bridge.JsBridgeMode;
import com.chaos.engine.js.builder.JSBuilder;
import com.chaos.library.ChaosBridge;
import com.chaos.library.NativeToEngineQueue;
import com.chaos.library.NetworkListener;
import com.chaos.library.NetworkMonitor;
import com.chaos.library.NotifyMessage;
import com.chaos.library.PluginManager;
import com.chaos.library.builder.ChaosBuilder;
import com.chaos.library.engine.ChaosEngine;

import java.security.SecureRandom;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

import androidx.core.content.PermissionChecker;

public class WebJsEngine extends ChaosEngine {
    public ChaosBridge chaosBridge = null;
    public JSBuilder jsBuilder;
    /**
     * Time in milliseconds of the last accepted clearCache call; the initial zero lets the first
     * call through.
     */
    public long lastCacheClear = 0;
    /**
     * Page URLs, without fragment, that already had chaos.js injected; an entry is true once set.
     */
    public HashMap<String, Boolean> loadedUrls = new HashMap<>();
    public NetworkMonitor networkMonitor = new NetworkMonitor();
    public NativeToEngineQueue queue;
    /**
     * Latest value from generateSessionId, replaced on each init handshake.
     */
    public int sessionId;
    public WebView webView;

    public Activity getActivity() {
        return this.jsBuilder.getActivity();
    }

    public String handleJsExec(String module, String method, String args) {
        String jo = "";
        // Recognises two prefixed payloads; any other args return null so the caller can treat the
        // call as unhandled.
        if (args != null && args.length() > 3 && args.startsWith("__jsExec__:")) {
            try {
                // Payload after the "__jsExec__:" prefix is a JSON array of module, method and args
                JSONArray array = new JSONArray(args.substring(11));
                String module2 = array.getString(0);
                String method2 = array.getString(1);
                String args2 = array.getString(2);
                // The outer method argument is passed as the bridge id, e.g. args
                // __jsExec__:["net","get","{}"] calls jsExec("net","get",method,"{}"); a null
                // result becomes an empty string.
                String out = this.chaosBridge.jsExec(module2, method2, method, args2);
                if (out != null) {
                    jo = out;
                }
                return jo;
            } catch (JSONException e) {
                e.printStackTrace();
                // Malformed JSON or a short array yields an empty string rather than null.
                return "";
            }
        }
        if (args != null && args.startsWith("__jsExec_init__:")) {
            // The init prefix connects the engine and returns a fresh session id as a decimal
            // string.
            connect();
            return "" + generateSessionId();
        }
        return null;
    }

    public boolean isUrlLoaded(String urlKey) {
        // Unknown URLs count as not loaded.
        if (this.loadedUrls.containsKey(urlKey)) {
            return this.loadedUrls.get(urlKey).booleanValue();
        }
        return false;
    }

    public void injectChaosScript() {
        if (this.webView == null) {
            return;
        }
        // The WebView is read and driven on the UI thread; the null check is repeated inside
        // because destroy may clear the WebView before the task runs.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (WebJsEngine.this.webView == null) {
                    return;
                }
                String url = WebJsEngine.this.webView.getUrl();
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                if (url.contains("#")) {
                    url = url.split("#")[0];
                }
                if (!WebJsEngine.this.isUrlLoaded(url)) {
                    // Marked before loading, so a repeated init call for the same page skips
                    // injection.
                    WebJsEngine.this.markUrlLoaded(url);
                    WebCacheUtil.loadScript(WebJsEngine.this.webView, "chaos.js");
                }
            }
        });
    }

    /**
     * Writes lock on the engine; clearLoadedUrls empties the map so every page gets the script
     * again.
     */
    public synchronized void markUrlLoaded(String urlKey) {
        this.loadedUrls.put(urlKey, Boolean.valueOf(true));
    }

    public synchronized void clearLoadedUrls() {
        this.loadedUrls.clear();
    }

    public void safeLoadUrl(String url) {
        try {
            if (this.webView != null) {
                this.webView.loadUrl(url);
            }
        } catch (NullPointerException e) {
        }
    }

    @Override
    public void clearCache() {
        if (this.jsBuilder != null && getActivity() != null) {
            long curTime = System.currentTimeMillis();
            // Proceeds only if at least 60000 ms have passed since the last clear or the clock
            // went backwards; e.g. with the last clear at t, a call at t+30000 returns here and
            // one at t+60000 proceeds.
            if (!(curTime - this.lastCacheClear < 0 || curTime - this.lastCacheClear >= 60000)) {
                return;
            }
            // The timestamp is recorded before the clear is posted, so calls inside the window are
            // rejected even while it is still pending.
            this.lastCacheClear = curTime;
            if (this.jsBuilder.getActivity() == null) {
                return;
            }
            this.jsBuilder.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Clearing runs on the UI thread, with the activity as the context whose cache
                    // directory is removed.
                    WebCacheUtil.clearWebCaches(WebJsEngine.this.getActivity());
                }
            });
        }
    }

    @Override
    public void closePage() {
        if (this.jsBuilder != null && this.jsBuilder.getActivity() != null) {
            this.jsBuilder.getActivity().finish();
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // Nulling the WebView makes pending injectChaosScript tasks and safeLoadUrl do nothing.
        this.webView = null;
        unregisterNetwork();
    }

    @Override
    public void init(ChaosBuilder chaosBuilder, PluginManager manager) {
        // The builder must be a JSBuilder; the cast fails otherwise.
        this.jsBuilder = (JSBuilder) chaosBuilder;
        this.webView = this.jsBuilder.getWebView();
        configureWebSettings();
        initChromeClient();
        initWebViewClient();
        // The queue is registered with the manager before the ChaosBridge is built from that
        // manager, and only then is the bridge exposed to the page.
        this.queue = new NativeToEngineQueue(this);
        this.queue.addBridgeMode(new JsBridgeMode());
        manager.setNativeToEngineQueue(this.queue);
        this.chaosBridge = new ChaosBridge(manager);
        injectBridge(this.webView, this.chaosBridge);
        if (this.jsBuilder.getActivity() == null) {
            return;
        }
        int result = PermissionChecker.checkSelfPermission(this.jsBuilder.getActivity(), "android.permission.ACCESS_NETWORK_STATE");
        // Zero is PermissionChecker's granted result; without the network-state permission no
        // monitor is started.
        if (result == 0) {
            startNetworkMonitor(this.jsBuilder.getActivity());
        }
    }

    public final void initChromeClient() {
        BridgeChromeClient chromeClient = new BridgeChromeClient(this, this.jsBuilder.getChrome());
        if (this.webView != null) {
            this.webView.setWebChromeClient(chromeClient);
        }
    }

    public final void initWebViewClient() {
        BridgeWebViewClient viewClient = new BridgeWebViewClient(this, this.jsBuilder.getClient());
        if (this.webView != null) {
            this.webView.setWebViewClient(viewClient);
        }
    }

    public final void unregisterNetwork() {
        if (this.networkMonitor != null) {
            this.networkMonitor.unregister(this.jsBuilder.getActivity());
        }
    }

    public final void injectBridge(WebView webView, ChaosBridge bridge) {
        // Below API 17 the interface is never added, so the page has no _nativeWindow object.
        if (Build.VERSION.SDK_INT < 17) {
            Log.i("JSEngine", "Disabled addJavascriptInterface() bridge since Android version is old.");
            return;
        }
        JsBridge jsBridge = new JsBridge(bridge);
        if (webView != null) {
            webView.addJavascriptInterface(jsBridge, "_nativeWindow");
        }
    }

    public final void configureWebSettings() {
        try {
            if (this.webView == null) {
                return;
            }
            WebSettings settings = this.webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
        } catch (Exception e) {
        }
    }

    public int generateSessionId() {
        // nextInt(Integer.MAX_VALUE) returns 0 to Integer.MAX_VALUE - 1, so the id is never
        // negative.
        this.sessionId = new SecureRandom().nextInt(Integer.MAX_VALUE);
        return this.sessionId;
    }

    public final void startNetworkMonitor(Context context) {
        this.networkMonitor.init(context, new NetworkListener() {
            @Override
            public void onNetworkChange(int state) {
                NotifyMessage msg = null;
                // Non-negative states are reported as online and negative ones as offline, with
                // the state number as the message data; e.g. -1 sends offline with "-1".
                if (state >= 0) {
                    msg = new NotifyMessage("online", state + "");
                } else {
                    msg = new NotifyMessage("offline", state + "");
                }
                WebJsEngine.this.queue.notifyEngine(msg);
            }
        });
    }
}
