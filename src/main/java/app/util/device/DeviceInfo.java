/*
 * Supplies device details through a lazily created shared instance. It holds the MAC address and
 * fixed placeholder device and serial IDs. Static lookups for network type and locale return
 * fallback values instead of throwing.
 */
package app.util.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import app.sdk.core.device.helper.DeviceInfoHelper;

public class DeviceInfo {
    public static DeviceInfo INSTANCE;

    public String macAddress;

    public DeviceInfo(Context context) {
        try {
            macAddress = DeviceInfoHelper.getWifiInfo(null, context).getMacAddress();
        } catch (Exception e) {
            ChildSectionAdapter.logError(e);
        } finally {
            // This runs after the catch as well, so a failed lookup or an empty MAC ends as the
            // all-zero placeholder.
            if (TextUtils.isEmpty(macAddress)) {
                macAddress = "00:00:00:00:00:00";
            }
        }
    }

    public static DeviceInfo getInstance(Context context) {
        // The instance is created on the first call. Later calls return the same instance and
        // ignore the context passed in.
        if (INSTANCE == null) {
            INSTANCE = new DeviceInfo(context);
        }
        return INSTANCE;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getDeviceId() {
        return "000000000000000";
    }

    public String getSerial() {
        return "000000000000000";
    }

    public static NetworkType getNetworkType(Context context) {
        NetworkType networkType = NetworkType.NONE;
        try {
            NetworkInfo networkInfo = DeviceInfoHelper.getActiveNetworkInfo(null, context);
            // Mobile connections map by subtype and Wi-Fi gives WIFI. No active network, other
            // types or any exception leave NONE.
            if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                networkType = NetworkType.fromSubtype(networkInfo.getSubtype());
            } else if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                networkType = NetworkType.WIFI;
            }
        } catch (Exception e) {
        }
        return networkType;
    }

    public static String getLocale(Context context) {
        // Returns an empty string for a null context or for any failure reading the configuration.
        if (context == null) {
            return "";
        }
        try {
            return context.getResources().getConfiguration().locale.toString();
        } catch (Throwable th) {
            return "";
        }
    }
}
