package app.crash.dialog;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.crash.ByteArrayPair;
import app.crash.ResourceCache;
import app.internal.IoUtils;

import com.selmelor.bjgjercts.R;

/**
 * Sends one crash report, its texts and attachments zipped, to the crash server. The server is a
 * setting: preference {@link #KEY_URL} of {@link #PREFS}, else the app's string
 * {@code crash_upload_url}. The server answers with the key it keeps the report under; the
 * attachments it now has are remembered by that key and not sent again.
 */
public class CrashReportSender {
    public static final String PREFS = "crash_upload";
    public static final String KEY_URL = "url";
    public static final int TIMEOUT_MILLIS = 15000;

    public final Context context;
    public final CrashInfo crashInfo;

    public CrashReportSender(Context context, CrashInfo crashInfo) {
        this.context = context;
        this.crashInfo = crashInfo;
    }

    public static String getUploadUrl(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getString(KEY_URL, context.getString(R.string.crash_upload_url));
    }

    /** True when the server took the report; the report is then removed from the device. */
    public boolean send() {
        ResourceCache cache = crashInfo.cache;
        if (cache == null) {
            return false;
        }
        HttpURLConnection connection = null;
        try {
            ByteArrayPair pair = cache.packCache(context, true);
            connection = (HttpURLConnection) new URL(getUploadUrl(context)).openConnection();
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/zip");
            connection.setRequestProperty("X-Report-Id", String.valueOf(crashInfo.reportId));
            connection.setRequestProperty("X-Package", String.valueOf(crashInfo.packageName));
            OutputStream out = connection.getOutputStream();
            out.write(pair.first);
            out.close();
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                Log.w("CrashReportSender", "server answered " + code);
                return false;
            }
            InputStream in = connection.getInputStream();
            String key = new String(IoUtils.readAll(in), StandardCharsets.UTF_8).trim();
            in.close();
            cache.unpack(context, pair.first, key);
            cache.deleteCacheDir();
            cache.objectFile.delete();
            return true;
        } catch (IOException e) {
            Log.w("CrashReportSender", "report not sent", e);
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
