/*
 * Exposes a ChaosBridge to page JavaScript: exec forwards a call to the bridge and returns its
 * string result, and init asks the owning WebJsEngine to inject its script.
 */
package com.chaos.engine.js;

import android.webkit.JavascriptInterface;

import com.chaos.library.ChaosBridge;

public class JsBridge {
    public final ChaosBridge bridge;

    public JsBridge(ChaosBridge bridge2) {
        this.bridge = bridge2;
    }

    @JavascriptInterface
    public String exec(String module, String method, String bridgeId, String args) {
        return this.bridge.jsExec(module, method, bridgeId, args);
    }

    @JavascriptInterface
    public String init() {
        ((WebJsEngine) this.bridge.getManager().getQueue().getEngine()).injectChaosScript();
        return "";
    }
}
