/*
 * Thin static wrappers over SharedPreferences: each call opens the named file through prefs, then
 * reads one value, reads all of them, or edits and saves. Most writers save with apply, which
 * updates memory at once and writes to disk in the background. The two putIntDeprecated overloads
 * and clear save with commit, which writes to disk before returning.
 */
package app.cache.aidl;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * Reads and writes named preference files. Every process of the app opens the same files.
 */
public final class PrefsClient {

    public static SharedPreferences prefs(Context context, String name) {
        // MODE_PRIVATE keeps the file readable only by this app; the platform caches the instance
        // per name, so repeated calls are cheap.
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String name, String key, boolean defaultValue) {
        return prefs(context, name).getBoolean(key, defaultValue);
    }

    public static int getInt(Context context, String name, String key, int defaultValue) {
        return prefs(context, name).getInt(key, defaultValue);
    }

    public static long getLong(Context context, String name, String key, long defaultValue) {
        return prefs(context, name).getLong(key, defaultValue);
    }

    /**
     * Returns defaultValue when the key is absent; a key stored with another type throws
     * ClassCastException.
     */
    public static String getString4(Context context, String name, String key, String defaultValue) {
        return prefs(context, name).getString(key, defaultValue);
    }

    public static Map<String, ?> getAll3(Context context, String name) {
        return prefs(context, name).getAll();
    }

    public static void putBoolean(Context context, String name, String key, boolean value) {
        prefs(context, name).edit().putBoolean(key, value).apply();
    }

    public static void putInt(Context context, String name, String key, int value) {
        prefs(context, name).edit().putInt(key, value).apply();
    }

    /** Written at once, for counts read again right away. */
    public static void putIntDeprecated(Context context, String name, String key, int value) {
        // commit blocks the calling thread until the value is on disk.
        prefs(context, name).edit().putInt(key, value).commit();
    }

    public static void putLong(Context context, String name, String key, long value) {
        prefs(context, name).edit().putLong(key, value).apply();
    }

    /** Writes each value of the bundle (text, numbers, flags) into the named file at once. */
    public static void putIntDeprecated(Context context, String name, android.os.Bundle values) {
        SharedPreferences.Editor editor = prefs(context, name).edit();
        // Integer, Long and Boolean keep their types; every other non-null value is stored as its
        // String.valueOf text, e.g. a Float 1.5f becomes "1.5" and must be read back with
        // getString4. Null values are skipped and leave any existing entry as it is.
        for (String key : values.keySet()) {
            Object value = values.get(key);
            if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value != null) {
                editor.putString(key, String.valueOf(value));
            }
        }
        // All keys are saved together in one commit on the calling thread.
        editor.commit();
    }

    public static void clear(Context context, String name) {
        // Removes every key of the file and writes the emptied file at once.
        prefs(context, name).edit().clear().commit();
    }
}
