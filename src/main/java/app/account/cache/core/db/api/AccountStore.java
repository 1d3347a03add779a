package app.account.cache.core.db.api;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import app.account.cache.core.db.schema.SettingsStore;
import app.login.LoadCallback;
import app.login.Strings2;
import app.sync.db.DbRecord;

/**
 * The account signed in on this device, kept in the account settings.
 */
public final class AccountStore {
    private static final String KEY_CURRENT = "current_account";

    /**
     * The current account, or null when none has signed in.
     */
    public static DbRecord getAccount(Context context) {
        String stored = SettingsStore.get(context, KEY_CURRENT);
        if (stored == null) {
            return null;
        }
        try {
            return DbRecord.fromJson(new JSONObject(stored));
        } catch (JSONException e) {
            return null;
        }
    }

    public static void save(Context context, DbRecord record, boolean current) {
        if (!current) {
            return;
        }
        try {
            SettingsStore.put(context, KEY_CURRENT, record.toJson().toString());
        } catch (JSONException ignored) {
        }
    }

    /**
     * Signs the device in with its own account (login flow 11, which needs only a Context).
     */
    public static void startSync(Context context, LoadCallback callback) {
        try {
            Strings2.AccountLoader.create(context, 11).begin(callback);
        } catch (Exception ignored) {
        }
    }
}
