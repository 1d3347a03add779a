package app.sync.db;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import app.account.cache.core.db.api.AccountStore;

/**
 * A signed-in account as the account server hands it out: the id the app sends its servers
 * (content), the kind of sign-in and the session's tokens.
 */
public class DbRecord {
    public int type;
    public int authType;
    public String content;
    public String token;
    public String refreshToken;
    public String sessionKey;

    /**
     * Keeps the account on this device; as the current one when {@code current} is true.
     */
    public void save(Context context, boolean current) {
        AccountStore.save(context, this, current);
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("type", type);
        json.put("auth_type", authType);
        json.put("content", content);
        json.put("token", token);
        json.put("refresh_token", refreshToken);
        json.put("session_key", sessionKey);
        return json;
    }

    public static DbRecord fromJson(JSONObject json) {
        DbRecord record = new DbRecord();
        record.type = json.optInt("type");
        record.authType = json.optInt("auth_type");
        record.content = json.optString("content", null);
        record.token = json.optString("token", null);
        record.refreshToken = json.optString("refresh_token", null);
        record.sessionKey = json.optString("session_key", null);
        return record;
    }
}
