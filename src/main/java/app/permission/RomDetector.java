/*
 * Guesses the vendor system from Build.MANUFACTURER and Build.BRAND, and MIUI from a system
 * property read by reflection.
 */
package app.permission;

import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Tells the phone makers' systems apart, whose permission screens differ.
 */
public final class RomDetector {
    private RomDetector() {
    }

    /** Reads a system property through android.os.SystemProperties; null when it cannot be read. */
    public static String getSystemProperty(String key) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            // SystemProperties is a hidden platform class, so it is reached by reflection; its get
            // returns an empty string for an unset key, which is why isMiui tests for empty as
            // well as null.
            return (String) properties.getMethod("get", String.class).invoke(null, key);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isMiui() {
        return !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"));
    }

    public static boolean isHuawei() {
        return maker("huawei") || maker("honor");
    }

    public static boolean isVivo() {
        return maker("vivo");
    }

    public static boolean isColorOs() {
        return maker("oppo") || maker("realme");
    }

    public static boolean isMeizu() {
        return maker("meizu");
    }

    public static boolean isQihoo() {
        return maker("360") || maker("qiku");
    }

    private static boolean maker(String name) {
        // Lower-casing with Locale.ROOT keeps the match from depending on the device language; the
        // test is a substring on either field, so a brand of "HONOR" matches "honor" and any maker
        // containing "360" matches isQihoo.
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        String brand = Build.BRAND == null ? "" : Build.BRAND.toLowerCase(Locale.ROOT);
        return manufacturer.contains(name) || brand.contains(name);
    }
}
