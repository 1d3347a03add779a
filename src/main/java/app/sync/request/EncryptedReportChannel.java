/*
 * Builds one HTTP request for a batch of events. The URL is read from a setting, and the body is a
 * JSON object holding the app config fields, the payload's version code and flag, the request type
 * and the payload's events array. The last body built is kept as text so it can be read back after
 * sending.
 */
package app.sync.request;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import app.channel2.ReflectiveChannelConfig;
import app.net.transport.Request;

import com.selmelor.bjgjercts.R;

/**
 * Posts a batch of tracked events, as JSON with the app's key, channel and version, to the event
 * server. The server is a setting: preference {@link #KEY_URL} of {@link #PREFS}, else the app's
 * string {@code tracker_upload_url}.
 */
public class EncryptedReportChannel extends Request {
    /**
     * These are the SharedPreferences file and key that override the server address. ReportPacket
     * reads the same setting.
     */
    public static final String PREFS = "tracker_upload";
    public static final String KEY_URL = "url";

    public final Context context;
    public final ReflectiveChannelConfig config;
    public final SyncPayloadImpl payload;
    public final int type;
    /**
     * Stays null until getBody has run.
     */
    private String raw;

    public EncryptedReportChannel(Context context, ReflectiveChannelConfig config, SyncPayloadImpl payload, int type) {
        this.context = context;
        this.config = config;
        this.payload = payload;
        this.type = type;
    }

    /**
     * Reads the preference each time it is called, so a changed address takes effect on the next
     * request. It falls back to the string resource when the key is missing.
     */
    public static String getServerUrl(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getString(KEY_URL, context.getString(R.string.tracker_upload_url));
    }

    @Override
    public String getUrl() {
        return getServerUrl(context);
    }

    @Override
    public String getContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() throws IOException {
        try {
            JSONObject o = new JSONObject();
            // With a null config, app_key, channel and version_name are left out of the body.
            if (config != null) {
                o.put("app_key", config.getAppKey());
                o.put("channel", config.getChannel());
                o.put("version_name", config.getVersionName());
            }
            o.put("version_code", payload.versionCode);
            o.put("type", type);
            o.put("flag", payload.flag);
            if (payload.extra != null) {
                // extra is sent as its string form, not as a nested JSON value.
                o.put("extra", String.valueOf(payload.extra));
            }
            o.put("events", payload.toJson());
            // Example body: {"version_code":12,"type":1,"flag":0,"events":[…]}. It is stored
            // before encoding so getRaw returns exactly this text.
            raw = o.toString();
            return raw.getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            // getBody may only throw IOException, so the checked JSONException is wrapped in one.
            throw new IOException(e);
        }
    }

    /** The body as last sent. */
    public String getRaw() {
        return raw;
    }
}
