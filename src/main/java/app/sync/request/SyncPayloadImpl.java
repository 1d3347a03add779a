/*
 * Holds an immutable-size snapshot of one batch of events plus its version code, flag and extra
 * value. toJson turns the events into the array that EncryptedReportChannel puts under "events".
 */
package app.sync.request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.version.VersionInfo;

/** One batch of tracked events with the app version they were sent from and the batch's flag. */
public class SyncPayloadImpl {
    public final List<VersionInfo> events;
    public final Object extra;
    public final int versionCode;
    public final int flag;

    public SyncPayloadImpl(List<VersionInfo> events, Object extra, int versionCode, int flag) {
        // The list is copied so the batch keeps its contents after the caller changes or clears
        // its own list.
        this.events = new ArrayList<>(events);
        this.extra = extra;
        this.versionCode = versionCode;
        this.flag = flag;
    }

    /**
     * Each event becomes an object with the eight short keys, in list order. An empty batch gives
     * an empty array.
     */
    public JSONArray toJson() throws JSONException {
        JSONArray array = new JSONArray();
        for (VersionInfo event : events) {
            JSONObject o = new JSONObject();
            o.put("en", event.getEN());
            o.put("mn", event.getMN());
            o.put("et", event.getET());
            o.put("nt", event.getNT());
            o.put("vc", event.getVC());
            o.put("vn", event.getVN());
            o.put("ci", event.getCI());
            o.put("ev", event.getEV());
            array.put(o);
        }
        return array;
    }
}
