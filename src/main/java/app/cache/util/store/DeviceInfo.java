/*
 * Hands out two random UUID strings, an install id and an install token. Each is generated on its
 * first request and then read back from the same preferences file for the life of the install.
 */
package app.cache.util.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import app.core.SdkFacade;

/** Ids of this install, made once and kept in the tracker's preferences file {@link #PREFS}. */
public class DeviceInfo {
    public static final String PREFS = "tracker_install";

    public static String getInstallId(Context context) {
        return getOrCreate(context, "install_id");
    }

    public static String getInstallToken() {
        // Uses the context SdkFacade holds rather than one passed in.
        return getOrCreate(SdkFacade.getContext(), "install_token");
    }

    /**
     * Synchronized on the class so two threads asking at once cannot both miss and store different
     * UUIDs; apply updates the in-memory preferences at once, so the next call reads the stored
     * value.
     */
    private static synchronized String getOrCreate(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String value = prefs.getString(key, null);
        if (value == null) {
            value = UUID.randomUUID().toString();
            prefs.edit().putString(key, value).apply();
        }
        return value;
    }
}
