/*
 * Sends permission events through SdkFacade.logEvent under "lib_permission", and only while the
 * static enabled flag is on. The shorter log overloads pass null for missing parts and end in
 * logDetailed, which always sets name_s and adds action_s, type_s and text_s only for non-empty
 * values.
 */
package app.permission;

import android.os.Bundle;
import android.text.TextUtils;

import app.core.SdkFacade;

public class PermissionLogger {
    /**
     * A static boolean starts false, so nothing is built or sent until setEnabled(true) is called.
     */
    public static boolean enabled;

    public static void sendLog(Bundle params) {
        // A null bundle is dropped, as is any bundle while logging is off.
        if (enabled && params != null) {
            SdkFacade.logEvent("lib_permission", 67247477, params);
        }
    }

    public static void setEnabled(boolean enabled) {
        PermissionLogger.enabled = enabled;
    }

    public static void log(String eventName) {
        log(eventName, null);
    }

    public static void log(String eventName, String action) {
        log(eventName, action, null);
    }

    public static void log(String eventName, String action, String type) {
        logDetailed(eventName, action, type, null);
    }

    /**
     * With null or empty action, type and text, the bundle carries only name_s.
     */
    public static void logDetailed(String eventName, String action, String type, String text) {
        if (enabled) {
            Bundle params = new Bundle();
            params.putString("name_s", eventName);
            if (!TextUtils.isEmpty(action)) {
                params.putString("action_s", action);
            }
            if (!TextUtils.isEmpty(type)) {
                params.putString("type_s", type);
            }
            if (!TextUtils.isEmpty(text)) {
                params.putString("text_s", text);
            }
            sendLog(params);
        }
    }
}
