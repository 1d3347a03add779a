package com.chaos.library;

/**
 * Where a plugin sends its answer to one call of the page.
 */
public class CallbackContext {
    public final String callbackId;
    private final NativeToEngineQueue queue;

    public CallbackContext(String callbackId, NativeToEngineQueue queue) {
        this.callbackId = callbackId;
        this.queue = queue;
    }

    public void sendPluginResult(PluginResult result) {
        if (queue != null) {
            queue.addResult(new ResultMessage(callbackId, result));
        }
    }
}
