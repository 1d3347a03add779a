/*
 * Thin typed wrappers over one private preferences file, looked up on every call through
 * AppContextHolder's context. Until that context is set, each read returns the default it was
 * given and each write is dropped without error.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.clean.AppContextHolder;

/** Rule-sync times and flags, kept in the clean engine's own preferences file. */
public final class PrefsStore {
    private static final String NAME = "clean_rule_prefs";

    private PrefsStore() {
    }

    /**
     * Null when there is no context yet; each caller below checks for it before use.
     */
    private static SharedPreferences prefs() {
        Context context = AppContextHolder.getContext();
        return context == null ? null : context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * The result is boxed but never null, because both branches produce a primitive long.
     */
    public static Long getLong(String key, long def) {
        SharedPreferences p = prefs();
        return p == null ? def : p.getLong(key, def);
    }

    public static void putLong(String key, long value) {
        SharedPreferences p = prefs();
        if (p != null) {
            // apply writes to disk in the background, but the new value is visible at once to
            // later reads in this process.
            p.edit().putLong(key, value).apply();
        }
    }

    public static boolean getBoolean(String key, boolean def) {
        SharedPreferences p = prefs();
        return p == null ? def : p.getBoolean(key, def);
    }

    public static void setBoolean(String key, boolean value) {
        SharedPreferences p = prefs();
        if (p != null) {
            p.edit().putBoolean(key, value).apply();
        }
    }

    public static String getString(String key, String def) {
        SharedPreferences p = prefs();
        return p == null ? def : p.getString(key, def);
    }

    public static void putString(String key, String value) {
        SharedPreferences p = prefs();
        if (p != null) {
            p.edit().putString(key, value).apply();
        }
    }
}
