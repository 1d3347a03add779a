/*
 * Wraps SharedPreferences reads and writes. Each call opens the preferences file by a decoded name
 * and reads or writes a decoded key, or a key given by the caller. Writes that must be on disk
 * before the caller goes on use commit: the expiry time, the last crash time and the boolean flag.
 * The other writes use apply, which saves in the background. The expiry written by setExpiryTime
 * or commitExpiryTime is what CacheDirs.cleanExpiredFiles reads through getExpiryTime, and a value
 * of 0 or less turns that cleanup off.
 */
package app.crash;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.common.StringDecoder;

/**
 * Preference reader/writer helpers.
 */
public final class PrefStore {
    /**
     * Returns 0 until incrementCounter has stored a value.
     */
    public static int getCounter(Context context) {
        return context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE)
                .getInt(StringDecoder.decode(""), 0);
    }

    /** When the app was first installed, in milliseconds. */
    public static long getInstallTime(Context context) {
        try {
            // Any failure of the package lookup gives 0 instead of an exception.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (Exception e) {
            return 0L;
        }
    }

    /**
     * Returns null when the key has never been written.
     */
    public static String getString(Context context, String key) {
        return context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE)
                .getString(key, null);
    }


    public static void setExpiryTime(Context context, long expiryTimeMillis) {
        SharedPreferences sp = context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(StringDecoder.decode(""), expiryTimeMillis);
        // commit blocks until the write is on disk, so a cleanup that runs right afterwards sees
        // the new expiry.
        editor.commit();
    }

    public static long getExpiryTime(Context context) {
        return getLong(context, StringDecoder.decode(""), 0L);
    }

    public static long getLong(Context context, String key, long defValue) {
        return context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE)
                .getLong(key, defValue);
    }

    public static int getInt(Context context, String key, int defValue) {
        return context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE)
                .getInt(key, defValue);
    }

    /**
     * Returns whether the stored value or code changed. With nothing stored, the pair is saved and
     * the result is true. If the stored code is 3 and 5 is pushed, the new pair is saved and the
     * old pair is also written through a second set of decoded keys, giving true. Pushing 5 again
     * returns false.
     */
    public static boolean pushValue(Context context, String value, int code) {
        SharedPreferences prefs = context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        String existingValue = prefs.getString(StringDecoder.decode(""), null);
        boolean changed;

        if (TextUtils.isEmpty(existingValue)) {
            editor.putString(StringDecoder.decode(""), value);
            editor.putInt(StringDecoder.decode(""), code);
            changed = true;
        } else {
            // The default of -1 means a missing code counts as different from any code except -1.
            int existingCode = prefs.getInt(StringDecoder.decode(""), -1);
            if (code != existingCode) {
                editor.putString(StringDecoder.decode(""), value);
                editor.putInt(StringDecoder.decode(""), code);

                editor.putString(StringDecoder.decode(""), existingValue);
                editor.putInt(StringDecoder.decode(""), existingCode);

                changed = true;
            } else {
                changed = false;
            }
        }

        // apply runs even when nothing was put, and the result does not wait for the write to
        // reach disk.
        editor.apply();
        return changed;
    }


    public static boolean isEnabled(Context context) {
        return true;
    }


    @SuppressLint("ApplySharedPref")
    public static void putBoolean(Context context, boolean value) {
        context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE)
                .edit()
                .putBoolean(StringDecoder.decode(""), value)
                .commit();
    }

    @SuppressLint("ApplySharedPref")
    public static void commitExpiryTime(Context context, long expiryMillis) {
        SharedPreferences prefs = context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Writes the expiry with commit, just as setExpiryTime does.
        editor.putLong(StringDecoder.decode(""), expiryMillis);
        editor.commit();
    }

    /**
     * Removes one decoded key in the background. Reading it afterwards gives the caller's default.
     */
    public static void clearKey(Context context) {
        context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE)
                .edit()
                .remove(StringDecoder.decode(""))
                .apply();
    }

    public static void putInt(Context context, String key, int value) {
        context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE)
                .edit()
                .putInt(key, value)
                .apply();
    }

    /** Kept at once: the process ends right after a crash. */
    @SuppressLint("ApplySharedPref")
    public static void setLastCrash(Context context, long timeMillis) {
        context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE)
                .edit()
                .putLong(StringDecoder.decode(""), timeMillis)
                .commit();
    }

    /**
     * apply returns before the disk write finishes, but later reads in the same process already
     * see the value.
     */
    public static void putLong(Context context, String key, long value) {
        context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE)
                .edit()
                .putLong(key, value)
                .apply();
    }

    /**
     * The stored count starts from 0 when absent, so the first call stores 1. The read and the
     * write are separate steps on the same key.
     */
    public static void incrementCounter(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
        int counter = prefs.getInt(StringDecoder.decode(""), 0);
        counter++;
        prefs.edit()
                .putInt(StringDecoder.decode(""), counter)
                .apply();
    }
}
