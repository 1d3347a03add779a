/*
 * Encrypts a value with PropertyReader's key and commits it under one key in the named preference
 * file. It does nothing on a null context, an empty name or key, or any thrown error.
 */
package app.storage.prefs;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import app.digest.PropertyReader;
import app.sdk.core.common.util.StringUtil;

public final class PrefsWriter {

    public static synchronized void persistValue(Context context, String path, String key, String value) {
        if (!StringUtil.isEmpty(path) && !StringUtil.isEmpty(key) && context != null) {
            try {
                value = PropertyReader.encrypt(PropertyReader.getKey(), value);
                Map<String, String> map = new HashMap<>();
                map.put(key, value);
                SharedPrefsAccess.writeMap(context, path, map);
            } catch (Throwable throwable) {
            }
        }
    }
}
