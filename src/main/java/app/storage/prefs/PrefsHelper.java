/*
 * Stores and reads single string preferences by file name and key, passing each value through
 * PropertyReader.encrypt on save and PropertyReader.decrypt on read, both using
 * PropertyReader.getKey(). Both methods lock PrefsHelper.class and use SharedPrefsAccess for file
 * access.
 */
package app.storage.prefs;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import app.digest.PropertyReader;
import app.sdk.core.common.util.StringUtil;

public class PrefsHelper {

    public static String getValue(Context context, String path, String key) {
        synchronized (PrefsHelper.class) {
            if (context == null || StringUtil.isEmpty(path) || StringUtil.isEmpty(key)) {
                return null;
            }
            try {
                // An absent key returns the empty default, which the next check turns into null
                // instead of trying to decrypt it.
                String value = SharedPrefsAccess.readString(context, path, key, "");
                if (StringUtil.isEmpty(value)) {
                    return null;
                }
                return PropertyReader.decrypt(PropertyReader.getKey(), value);
            } catch (Throwable throwable) {
                return null;
            }
        }
    }

    public static void saveValue(Context context, String path, String key, String value) {
        synchronized (PrefsHelper.class) {
            if (StringUtil.isEmpty(path) || StringUtil.isEmpty(key) || context == null) {
                return;
            }
            try {
                // Any failure, including one during encryption, is swallowed, so nothing is
                // written and the caller is not told.
                value = PropertyReader.encrypt(PropertyReader.getKey(), value);

                Map<String, String> map = new HashMap<>();
                map.put(key, value);
                SharedPrefsAccess.writeMap(context, path, map);
            } catch (Throwable throwable) {
            }
        }
    }
}
