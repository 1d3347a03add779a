/*
 * Response transformer that leaves requests unchanged. When an answer body is read, it stores the
 * first entry of the "accounts" array as the current account through DbRecord.save(context, true).
 * It returns the body text unchanged in every case.
 */
package account.prefs;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.account.cache.core.model.FileItem;
import app.sync.db.DbRecord;
import okhttp3.Request;

/**
 * Keeps the first account of the device's account list answer as the current account.
 */
public class ResultHandler extends FileItem {
    public final Context context;

    public ResultHandler(Context context) {
        this.context = context;
    }

    @Override
    public Request forward(Request request) {
        return request;
    }

    @Override
    public String onBodyRead(String content) {
        // A null body is passed on without parsing.
        if (content == null) {
            return null;
        }
        try {
            JSONArray accounts = new JSONObject(content).optJSONArray("accounts");
            JSONObject first = accounts == null ? null : accounts.optJSONObject(0);
            if (first != null) {
                // Nothing is saved when the array is missing, is empty or starts with a
                // non-object. Unparsable JSON is also ignored, and the content is still returned.
                DbRecord.fromJson(first).save(context, true);
            }
        } catch (JSONException ignored) {
        }
        return content;
    }
}
