/*
 * Reads identity facts for this install from the platform: the Settings.Secure Android id, and the
 * package name and display label of the installer recorded for this app. getStoreName builds on
 * getStoreKey and falls back to the raw package name, or to null.
 */
package app.cache.aidl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

/* Identity of this install: the device id and the store (installer) the app came from. */
public final class LegacyStore {

    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getStoreKey(Context context) {
        try {
            // Returns null when no installer is recorded, for example on a sideloaded install.
            return context.getPackageManager().getInstallerPackageName(context.getPackageName());
        } catch (IllegalArgumentException e) {
            // The package manager throws this when it does not know the package name.
            return null;
        }
    }

    public static String getStoreName(Context context) {
        String store = getStoreKey(context);
        if (store == null) {
            return null;
        }
        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo info = pm.getApplicationInfo(store, 0);
            return String.valueOf(pm.getApplicationLabel(info));
        } catch (PackageManager.NameNotFoundException e) {
            // An installer that is no longer installed has no label, so its package name is
            // returned instead.
            return store;
        }
    }
}
