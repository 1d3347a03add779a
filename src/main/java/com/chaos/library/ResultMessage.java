package com.chaos.library;

import org.json.JSONObject;

/**
 * A plugin's answer on its way back to the page's callback.
 */
public class ResultMessage {
    public final String callbackId;
    public final PluginResult result;

    public ResultMessage(String callbackId, PluginResult result) {
        this.callbackId = callbackId;
        this.result = result;
    }

    /** Appends the script that hands the answer to the page's callback. */
    public void encodeAsJsMessage(StringBuilder script) {
        script.append("window.chaos&&chaos.callbackFromNative(")
                .append(JSONObject.quote(callbackId)).append(',')
                .append(result.getStatus() == PluginResult.Status.OK).append(',')
                .append(result.getStatus().ordinal()).append(',')
                .append(JSONObject.quote(result.getMessage() == null ? "" : result.getMessage())).append(");");
    }
}
