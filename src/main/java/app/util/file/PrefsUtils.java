/*
 * Reads and writes boolean flags in named, app-private SharedPreferences files. Both accessors
 * open the file through getPrefs, so the same name always reaches the same store.
 */
package app.util.file;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsUtils {
    
    public static boolean getBoolean(String prefName, Context context, String key, boolean defaultValue) {
        // A key that was never written returns defaultValue.
        return getPrefs(context, prefName).getBoolean(key, defaultValue);
    }

    public static void setBoolean(String prefName, Context context, String key, boolean value) {
        SharedPreferences prefs = getPrefs(context, prefName);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        // apply updates the in-memory copy at once and writes to disk in the background, so a
        // following getBoolean already sees the value.
        editor.apply();
    }


    public static SharedPreferences getPrefs(Context context, String prefName) {
        // Using the application context ties the preferences to the app rather than to the passed
        // component.
        Context appContext = context.getApplicationContext();
        return appContext.getSharedPreferences(prefName, Context.MODE_PRIVATE);
    }
}
