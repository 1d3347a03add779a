package app.report.http;

import android.content.Context;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;

import app.net.transport.Request;
import app.tag.TagConfig;

import com.selmelor.bjgjercts.R;

/**
 * Asks the tag server for this install's user tags, posting the channel info the config loads.
 * The server is the config's host and endpoint, else a setting: preference {@link #KEY_URL} of
 * {@link #PREFS}, else the app's string {@code tag_server_url}.
 */
public class ReportRequest extends Request {
    public static final String PREFS = "tag_server";
    public static final String KEY_URL = "url";

    public final Context context;
    public final TagConfig config;

    public ReportRequest(Context context, TagConfig config) {
        this.context = context;
        this.config = config;
    }

    @Override
    public String getUrl() {
        if (config != null && !TextUtils.isEmpty(config.getHost())) {
            String endpoint = config.getEndpoint();
            return config.getHost() + (endpoint == null ? "" : endpoint);
        }
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getString(KEY_URL, context.getString(R.string.tag_server_url));
    }

    @Override
    public String getContentType() {
        return "text/plain; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        String info = config != null && config.isAvailable() ? config.loadInfo() : null;
        return (info == null ? "" : info).getBytes(StandardCharsets.UTF_8);
    }
}
