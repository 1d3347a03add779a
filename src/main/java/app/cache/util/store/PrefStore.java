/*
 * Static wrapper over two SharedPreferences files reached through PrefsUtils: a main one named by
 * prefsKey and an alternate one named by a fixed decoded string. Each getter or putter fetches the
 * preferences again through SdkFacade's context, so that context must be available before first
 * use. Single-value putters apply immediately; putIntInto only stages a value into an editor the
 * caller owns.
 */
package app.cache.util.store;

import android.content.SharedPreferences;

import app.core.SdkFacade;
import app.util.file.PrefsUtils;
import app.common.StringDecoder;

public class PrefStore {

    /**
     * Computed once at class load from the current process name, so different processes get
     * different main-file names.
     */
    public static final String prefsKey= SessionUploader.getIdentityTag()+StringDecoder.decode("");

    public static long getLong(String key, long defaultValue){
        SharedPreferences preferences = getPrefs();
        return preferences.getLong(key, defaultValue);
    }

    public static int getInt3(String key, int defaultValue) {
        SharedPreferences preferences = getPrefs();
        return preferences.getInt(key, defaultValue);
    }

    /**
     * Reads the alternate file, unlike getPrefsBoolean, which reads the main one; pick whichever
     * file the value was written to.
     */
    public static boolean getBoolean(String key, boolean defaultValue){
        SharedPreferences preferences = getPrefsAlt();
        return preferences.getBoolean(key, defaultValue);
    }

    public static long getLongAlt(String key, long defaultValue){
        SharedPreferences preferences = getPrefsAlt();
        return preferences.getLong(key, defaultValue);
    }

    public static boolean getPrefsBoolean(String key, boolean defaultValue) {
        SharedPreferences preferences = getPrefs();
        return preferences.getBoolean(key, defaultValue);
    }

    public static void putLongAlt(String key, long value){
        SharedPreferences.Editor editor = getAltEditor();
        editor.putLong(key,value);
        // apply() updates memory at once and writes to disk asynchronously, so a crash right
        // afterwards can lose the value.
        editor.apply();
    }

    public static void putLong(String key, long defValue){
        SharedPreferences.Editor editor = getEditor();
        editor.putLong(key,defValue);
        editor.apply();
    }

    public static void putInt(String key, int defValue){
        SharedPreferences.Editor editor = getEditor();
        editor.putInt(key,defValue);
        editor.apply();
    }

    /**
     * Neither applies nor commits; the caller must do so on the same editor, or the value is lost.
     */
    public static void putIntInto(String key, int defValue,SharedPreferences.Editor editor){
        editor.putInt(key,defValue);
    }

    public static void putBooleanAlt(String key, boolean defValue){
        SharedPreferences.Editor editor = getAltEditor();
        editor.putBoolean(key,defValue);
        editor.apply();
    }

    public static void putBoolean(String key, boolean defValue){
        SharedPreferences.Editor editor = getEditor();
        editor.putBoolean(key,defValue);
        editor.apply();
    }
    public static SharedPreferences getPrefs() {
        return PrefsUtils.getPrefs(SdkFacade.getContext(),
                prefsKey);
    }
    public static SharedPreferences getPrefsAlt() {
        return PrefsUtils.getPrefs(SdkFacade.getContext(),
                StringDecoder.decode(""));
    }
    /**
     * Each call creates a new editor, so edits made through separate calls are applied
     * independently.
     */
    public static SharedPreferences.Editor getEditor() {
        return PrefsUtils.getPrefs(SdkFacade.getContext(),
                prefsKey).edit();
    }

    public static SharedPreferences.Editor getAltEditor() {
        return PrefsUtils.getPrefs(SdkFacade.getContext(),
                StringDecoder.decode("")).edit();
    }

}
