/*
 * Stores and reads string values encrypted with PropertyReader's cipher and key in two places:
 * per-file shared preferences (the overloads taking a Context) and a JSON object read through
 * SystemConfigReader (the overloads without one). The readers return the decrypted value, or null
 * when an argument is missing, the stored text is empty or any step throws. The writers encrypt
 * the value first and swallow every failure. The two JSON-based methods lock on the class, so a
 * config read cannot interleave with another thread's update.
 */
package com.alipay.apmobilesecuritysdk.f;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.digest.PropertyReader;
import secsdk.mobile.module.common.storage.ExternalStorageCheck;
import app.storage.prefs.SharedPrefsAccess;
import app.storage.prefs.SystemConfigReader;
import secsdk.mobile.module.common.util.StringUtil;

public class a {
    public static String a(Context context, String fileName, String key) {
        try {
            if (!(context == null || StringUtil.isEmpty(fileName) || StringUtil.isEmpty(key))) {
                // The key parameter is reused to hold the stored ciphertext; the empty default
                // sends an absent entry into the null branch below.
                key = SharedPrefsAccess.readString(context, fileName, key, "");
                if (StringUtil.isEmpty(key)) {
                    key = null;
                } else {
                    // Decrypts with the same PropertyReader key the writers use, so a value
                    // written by a writer overload reads back through its matching reader.
                    key = PropertyReader.decrypt(PropertyReader.getKey(), key);
                }
                return key;
            }
        } catch (Throwable th) {
        }
        // Reached when the context is null, a name is empty, or reading or decrypting threw.
        return null;
    }

    public static String a(String fileName, String key) {
        synchronized (a.class) {
            if (StringUtil.isEmpty(fileName) || StringUtil.isEmpty(key)) {
                return null;
            }
            try {
                String config = SystemConfigReader.readConfig(fileName);
                if (StringUtil.isEmpty(config)) {
                    return null;
                }
                // getString throws when the key is absent, and the catch turns that into null, as
                // it does for config text that is not valid JSON.
                String value = new JSONObject(config).getString(key);
                if (StringUtil.isEmpty(value)) {
                    return null;
                }
                return PropertyReader.decrypt(PropertyReader.getKey(), value);
            } catch (Throwable th) {
                return null;
            }
        }
    }

    public static void a(Context context, String fileName, String key, String value) {
        if (!(StringUtil.isEmpty(fileName) || StringUtil.isEmpty(key) || context == null)) {
            try {
                String encrypted = PropertyReader.encrypt(PropertyReader.getKey(), value);
                Map<String, String> map = new HashMap<>();
                map.put(key, encrypted);
                // Stores a single-entry map of key to ciphertext under the given preferences file
                // name.
                SharedPrefsAccess.writeValues(context, fileName, map);
            } catch (Throwable th) {
            }
        }
    }

    public static void a(String fileName, String key, String value) {
        synchronized (a.class) {
            if (!(StringUtil.isEmpty(fileName) || StringUtil.isEmpty(key))) {
                try {
                    String config = SystemConfigReader.readConfig(fileName);
                    // Starts from an empty object and also falls back to one when the existing
                    // text is not valid JSON, so unreadable config does not abort the update.
                    JSONObject jSONObject = new JSONObject();
                    if (StringUtil.isNotEmpty(config)) {
                        try {
                            jSONObject = new JSONObject(config);
                        } catch (Exception e) {
                            jSONObject = new JSONObject();
                        }
                    }
                    // Adds or overwrites only this key with the encrypted value and keeps every
                    // other key of the parsed config.
                    jSONObject.put(key, PropertyReader.encrypt(PropertyReader.getKey(), value));
                    config = jSONObject.toString();
                    try {
                        // Clears the JVM system property named after the file; any error here is
                        // ignored so the external-storage step still runs.
                        System.clearProperty(fileName);
                    } catch (Throwable th) {
                    }
                    // Removes the copy kept on external storage
                    if (ExternalStorageCheck.isExternalAvailable()) {
                        // The path is relative to the external storage root, e.g. fileName "ids"
                        // gives <root>/.SystemConfig/ids.
                        String path = ".SystemConfig" + File.separator + fileName;
                        try {
                            if (ExternalStorageCheck.isExternalAvailable()) {
                                File file = new File(Environment.getExternalStorageDirectory(), path);
                                if (file.exists()) {
                                    // Only a regular file is deleted; a directory at that path is
                                    // left alone.
                                    if (file.isFile()) {
                                        file.delete();
                                    }
                                }
                            }
                        } catch (Exception e2) {
                        }
                    }
                } catch (Throwable th2) {
                }
            }
        }
    }
}
