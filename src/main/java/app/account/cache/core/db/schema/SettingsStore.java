/*
 * Wraps a private SharedPreferences file named account_settings that holds the account SDK's
 * string settings.
 */
package app.account.cache.core.db.schema;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The account SDK's own settings (its server address, the current account).
 */
public final class SettingsStore {
    private static final String FILE = "account_settings";

    private static SharedPreferences prefs(Context context) {
        // Goes through the application context, so any Context, an Activity included, reaches the
        // same file.
        return context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static String get(Context context, String key) {
        // Returns null when the key was never written or has been removed.
        return prefs(context).getString(key, null);
    }

    public static void put(Context context, String key, String value) {
        // apply() updates memory at once and writes to disk in the background, so a get right
        // after sees the new value.
        prefs(context).edit().putString(key, value).apply();
    }

    public static void remove(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }
}
