/*
 * Reads and writes one string setting, capped at 200 through ChildSectionAdapter.truncate, in a
 * preferences file named by PackageTokens.getPackageToken. It also answers device checks by
 * comparing Build.BRAND case-insensitively against fixed names and testing the ApkChannelReader
 * channel for a fixed suffix. isRestrictedDevice runs these checks only after SDK initialization,
 * FornaxStatus availability and a cached counter have been tested.
 */
package app.env.probe.device;

import android.content.SharedPreferences;
import android.os.Build;

import app.core.SdkFacade;
import app.channel.ApkChannelReader;
import app.channel.CacheManager;
import sdk.fornax.FornaxStatus;
import app.common.StringDecoder;

public class DeviceInfo {
    public static String getStoredString() {
        // Mode 0 is MODE_PRIVATE, and a missing key yields "" before truncation.
        String storedValue = SdkFacade.getAppContext().getSharedPreferences(PackageTokens.getPackageToken(SdkFacade.getAppContext()), 0).getString(StringDecoder.decode(""), "");
        return ChildSectionAdapter.truncate(storedValue, 200);
    }

    public static boolean isTargetBrand() {
        return StringDecoder.decode("").equalsIgnoreCase(Build.BRAND) || StringDecoder.decode("").equalsIgnoreCase(Build.BRAND);
    }

    public static boolean isTargetDevice() {
        return StringDecoder.decode("").equalsIgnoreCase(Build.BRAND) || StringDecoder.decode("").equalsIgnoreCase(Build.BRAND) || ApkChannelReader.getChannel(SdkFacade.getAppContext()).endsWith(StringDecoder.decode(""));
    }

    public static void saveStoredString(String text) {
        String normalized = ChildSectionAdapter.truncate(text, 200);
        SharedPreferences.Editor editor = SdkFacade.getAppContext().getSharedPreferences(PackageTokens.getPackageToken(SdkFacade.getAppContext()), 0).edit();
        editor.putString(StringDecoder.decode(""), normalized);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a read right after sees the new value.
        editor.apply();
    }

    /**
     * The order of checks matters. An uninitialized SDK returns false before the context is
     * touched. FornaxStatus availability returns true next. Any positive cached value under the
     * key then returns false before the brand and channel tests run.
     */
    public static boolean isRestrictedDevice() {
        if (!SdkFacade.isInitialized()) {
            return false;
        }
        if (FornaxStatus.isAvailable()) {
            return true;
        }
        if (CacheManager.getLong(StringDecoder.decode(""), 0L) > 0) {
            return false;
        }
        return (StringDecoder.decode("").equalsIgnoreCase(Build.BRAND) || StringDecoder.decode("").equalsIgnoreCase(Build.BRAND) || ApkChannelReader.getChannel(SdkFacade.getAppContext()).endsWith(StringDecoder.decode(""))) || (StringDecoder.decode("").equalsIgnoreCase(Build.BRAND) || StringDecoder.decode("").equalsIgnoreCase(Build.BRAND) || ApkChannelReader.getChannel(SdkFacade.getAppContext()).endsWith(StringDecoder.decode("")));
    }
}
