/*
 * Reads build constants and system settings to report three device traits: an emulator build,
 * developer options on, and mock locations allowed. The two settings checks take their context
 * from SdkFacade and answer false when it has none; isEmulator needs no context.
 */
package app.env.probe.device;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import app.core.SdkFacade;

/**
 * Tells an emulator from a phone by the build's names.
 */
public final class EnvironmentDetector {
    public static boolean isEmulator() {
        // One matching name is enough, so a Build.HARDWARE of "ranchu" gives true whatever the
        // fingerprint or model says.
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT)
                || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu");
    }

    /** Whether the developer options are on. */
    public static boolean isDevelopmentSettingsOn() {
        Context context = SdkFacade.getContext();
        // A missing setting reads as the default 0, so it counts as off.
        return context != null && Settings.Global.getInt(context.getContentResolver(),
                Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0;
    }

    /** Whether mock locations are allowed (the setting of Android before 6). */
    @SuppressWarnings("deprecation")
    public static boolean isMockLocationOn() {
        Context context = SdkFacade.getContext();
        if (context == null) {
            return false;
        }
        String allowed = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION);
        // Any stored value other than "0", such as "1", counts as allowed; a missing value counts
        // as not allowed.
        return allowed != null && !"0".equals(allowed);
    }
}
