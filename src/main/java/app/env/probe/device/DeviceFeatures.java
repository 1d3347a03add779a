package app.env.probe.device;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

/**
 * The device's make, system and screen in one line, with the id the SDK gave it.
 */
public final class DeviceFeatures {
    public static volatile String androidId;

    public static void setAndroidId(String id) {
        androidId = id;
    }

    public static String getDeviceInfo(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return Build.MANUFACTURER + '/' + Build.BRAND + '/' + Build.MODEL
                + ' ' + Build.VERSION.RELEASE + '(' + Build.VERSION.SDK_INT + ')'
                + ' ' + Build.SUPPORTED_ABIS[0]
                + ' ' + dm.widthPixels + 'x' + dm.heightPixels + '@' + dm.densityDpi
                + (androidId != null ? ' ' + androidId : "");
    }
}
