/*
 * Thin wrapper over one private SharedPreferences file named "pers", with typed getters and
 * setters plus per-permission flags built from key prefixes. Writes use apply, which queues the
 * disk write in the background while reads in the same process see the new value at once.
 */
package app.permission;

import android.content.Context;

public class PrefsHelper {

    /**
     * Task flag key: permission "CAMERA" gives "act_task_CAMERA"; it holds whether a jump opened a
     * screen in the app's task.
     */
    private static final String PREF_NAME_PREFIX = "act_task_";
    /**
     * Apply flag key; setApplyFlag only ever writes true under it.
     */
    private static final String PREF_APPLY_PREFIX = "has_apply_";

    public static void setLongPref(Context context, String key, long value) {
        // Mode 0 is MODE_PRIVATE.
        context.getSharedPreferences("pers", 0).edit().putLong(key, value).apply();
    }

    public static void setBooleanPref(Context context, String key, boolean value) {
        context.getSharedPreferences("pers", 0).edit().putBoolean(key, value).apply();
    }

    public static void setIntPref(Context context, String key, int value) {
        context.getSharedPreferences("pers", 0).edit().putInt(key, value).apply();
    }

    public static long getLongPref(Context context, String key, long defaultValue) {
        return context.getSharedPreferences("pers", 0).getLong(key, defaultValue);
    }

    public static boolean getBooleanPref(Context context, String key, boolean defaultValue) {
        return context.getSharedPreferences("pers", 0).getBoolean(key, defaultValue);
    }

    public static int getIntPref(Context context, String key, int defaultValue) {
        return context.getSharedPreferences("pers", 0).getInt(key, defaultValue);
    }

    public static boolean hasKey(Context context, String key) {
        return context.getSharedPreferences("pers", 0).contains(key);
    }

    public static void setTaskFlag(Context context, String permission, boolean value) {
        setBooleanPref(context, PREF_NAME_PREFIX + permission, value);
    }

    public static boolean getTaskFlag(Context context, String permission) {
        // A missing key reads as false, the same as a stored false.
        return getBooleanPref(context, PREF_NAME_PREFIX + permission, false);
    }

    public static void setApplyFlag(Context context, String permission) {
        setBooleanPref(context, PREF_APPLY_PREFIX + permission, true);
    }

    public static boolean getApplyFlag(Context context, String permission) {
        return getBooleanPref(context, PREF_APPLY_PREFIX + permission, false);
    }

    /**
     * Tells a missing key apart from a stored false, which getTaskFlag cannot do.
     */
    public static boolean hasTaskFlag(Context context, String permission) {
        return hasKey(context, PREF_NAME_PREFIX + permission);
    }
}
