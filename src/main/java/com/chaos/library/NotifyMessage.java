package com.chaos.library;

import org.json.JSONObject;

/**
 * An event the app tells the page about (e.g. "online"/"offline").
 */
public class NotifyMessage {
    public final String event;
    public final String data;

    public NotifyMessage(String event, String data) {
        this.event = event;
        this.data = data;
    }

    /** Appends the script that fires the event in the page. */
    public void encodeToJs(StringBuilder script) {
        script.append("window.chaos&&chaos.fireEvent(")
                .append(JSONObject.quote(event)).append(',')
                .append(JSONObject.quote(data)).append(");");
    }
}
