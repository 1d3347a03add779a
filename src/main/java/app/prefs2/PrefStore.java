/*
 * Reads and writes boolean, int and long preferences through PrefsClient, either in the file named
 * by prefsName or in one the caller names. The short methods only fill in prefsName and call their
 * InFile variant, which passes context, file and key on to PrefsClient. Getters return the
 * caller's default when PrefsClient throws, and setters drop any exception, so the caller never
 * learns of a failure.
 */
package app.prefs2;

import android.content.Context;

import app.cache.aidl.PrefsClient;

import app.common.StringDecoder;

public class PrefStore {
    /**
     * Set once in the static block and used as the file by every method that has no fileName
     * parameter.
     */
    public static final String prefsName;

    static {
        StringDecoder.decode("");
        prefsName = StringDecoder.decode("");
    }

    
    public static void putBoolean(Context context, String key, boolean val) {
        putBooleanInFile(context, key, prefsName, val);
    }

    
    public static void putInt(Context context, String key, int value) {
        putIntInFile(context, key, prefsName, value);
    }

    
    public static void putLong(Context context, String key, long value) {
        putLongInFile(context, key, prefsName, value);
    }

    
    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return getBooleanInFile(context, key, prefsName, defaultValue);
    }

    
    public static int getInt(Context context, String key, int defaultValue) {
        return getIntInFile(context, key, prefsName, defaultValue);
    }

    
    public static long getLong(Context context, String key, long defaultValue) {
        return getLongInFile(context, key, prefsName, defaultValue);
    }

    
    /**
     * Arguments arrive as key then fileName, but PrefsClient takes fileName then key; keep that
     * swap when adding new types.
     */
    public static boolean getBooleanInFile(Context context, String key, String fileName, boolean defaultValue) {
        try {
            return PrefsClient.getBoolean(context, fileName, key, defaultValue);
        } catch (Exception e) {
            // Any Exception from PrefsClient returns defaultValue, so callers cannot tell a
            // failure from a key that was never stored.
            return defaultValue;
        }
    }

    
    public static int getIntInFile(Context context, String key, String fileName, int defaultValue) {
        try {
            return PrefsClient.getInt(context, fileName, key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    
    public static long getLongInFile(Context context, String key, String fileName, long defaultValue) {
        try {
            return PrefsClient.getLong(context, fileName, key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    
    /**
     * A write that throws still returns normally, so a later read gives the default or the
     * previous value.
     */
    public static void putBooleanInFile(Context context, String key, String fileName, boolean val) {
        try {
            PrefsClient.putBoolean(context, fileName, key, val);
        } catch (Exception e) {
        }
    }

    
    public static void putIntInFile(Context context, String key, String fileName, int value) {
        try {
            PrefsClient.putInt(context, fileName, key, value);
        } catch (Exception e) {
        }
    }

    
    public static void putLongInFile(Context context, String key, String fileName, long value) {
        try {
            PrefsClient.putLong(context, fileName, key, value);
        } catch (Exception e) {
        }
    }

}
