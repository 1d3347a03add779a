package app.experiment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import app.env.probe.device.StringDecoder2;
import app.util.file.PrefsUtils;

public final class PrefsHelper {
    public static final PrefsHelper instance = new PrefsHelper();
    public static final String prefsName;

    public static String getString2(Context context, String str, String str2) {
        SharedPreferences prefs = PrefsUtils.getPrefs(context, prefsName);
        return prefs.getString(str, str2);
    }

    public static long getLong(Context context, String key, long defaultValue) {
        SharedPreferences prefs = PrefsUtils.getPrefs(context, prefsName);
        return prefs.getLong(key, defaultValue);
    }

    public static boolean getBoolean2(Context context, String key) {
        SharedPreferences prefs = PrefsUtils.getPrefs(context, prefsName);
        return prefs.getBoolean(key, false);
    }

    public static int getInt(Context context, String key) {
        SharedPreferences prefs = PrefsUtils.getPrefs(context, prefsName);
        return prefs.getInt(key, 0);
    }

    @SuppressLint({"ApplySharedPref"})
    public static void putInt(Context context, String str, int i) {
        SharedPreferences prefs = PrefsUtils.getPrefs(context, prefsName);
        prefs.edit().putInt(str, i).commit();
    }

    public static void putString(Context context, String str, String str2) {
        SharedPreferences prefs = PrefsUtils.getPrefs(context, prefsName);
        prefs.edit().putString(str, str2).apply();
    }

    @SuppressLint({"ApplySharedPref"})
    public static void putLong(Context context, String str, long j) {
        SharedPreferences prefs = PrefsUtils.getPrefs(context, prefsName);
        prefs.edit().putLong(str, j).commit();
    }

    @SuppressLint({"ApplySharedPref"})
    public static void putBoolean(Context context, String str, boolean z) {
        SharedPreferences prefs = PrefsUtils.getPrefs(context, prefsName);
        prefs.edit().putBoolean(str, z).commit();
    }

    @SuppressLint({"ApplySharedPref"})
    public static void putAll(Context context, Bundle bundle) {
        SharedPreferences prefs = PrefsUtils.getPrefs(context, prefsName);
        SharedPreferences.Editor edit = prefs.edit();
        for (String key : bundle.keySet()) {
            Object obj = bundle.get(key);
            if (obj instanceof Integer) {
                edit.putInt(key, ((Integer) obj).intValue());
            } else if (obj instanceof Long) {
                edit.putLong(key, ((Long) obj).longValue());
            } else if (obj instanceof String) {
                edit.putString(key, (String) obj);
            } else if (obj instanceof Boolean) {
                edit.putBoolean(key, ((Boolean) obj).booleanValue());
            }
        }
        edit.commit();
    }

    static {
        prefsName = StringDecoder2.decode(new byte[]{});
    }
}
