/*
 * Wraps Android SharedPreferences for PrefsHelper and PrefsWriter: one method reads a single
 * string, and the other writes every entry of a map.
 */
package app.storage.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public final class SharedPrefsAccess {

    public static String readString(Context context, String preferenceName, String key, String defaultValue) {
        // Mode 0 is the value of Context.MODE_PRIVATE.
        SharedPreferences settings = context.getSharedPreferences(preferenceName, 0);
        return settings.getString(key, defaultValue);
    }

    public static void writeMap(Context context, String preferenceName, Map<String, String> map) {
        SharedPreferences settings = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        if (editor != null) {
            for (String key : map.keySet()) {
                editor.putString(key, map.get(key));
            }

            // commit writes synchronously, and its boolean success result is ignored.
            editor.commit();
        }
    }
}
