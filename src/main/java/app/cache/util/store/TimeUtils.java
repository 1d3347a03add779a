/*
 * Compares millisecond spans with fixed limits of 60,000, 300,000 and 7,200,000 ms, all with
 * strict less-than.
 */
package app.cache.util.store;

import android.content.Context;

import app.env.probe.device.PackageHelper;

public class TimeUtils {
    public static boolean isLessThanOneMinute(long delta) {
        return delta < 60 * 1000;
    }

    public static boolean isLessThanFiveMinutes(long delta) {
        return delta < 5 * 60 * 1000;
    }

    public static boolean isLessThanTwoHours(long delta) {
        return delta < 2 * 60 * 60 * 1000;
    }

    /**
     * True while fewer than 1,800,000 ms have passed since first install. A clock set before that
     * time gives a negative span, which is also true.
     */
    public static boolean isInstalledRecently(Context context) {
        long installTime = PackageHelper.getFirstInstallTime(context);
        return System.currentTimeMillis() - installTime < 30 * 60 * 1000;
    }
}
