package app.env.probe.device;

import android.content.Context;
import android.provider.Settings;

/**
 * Puts each device in one of 100 fixed buckets (from its Android id, or the package name when
 * there is none) so a feature can be limited to a percentage of devices.
 */
public final class Bucketing {
    private Bucketing() {
    }

    public static boolean inPercentBucket(Context context, int percent) {
        if (context == null) {
            return false;
        }
        String id = null;
        try {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception ignored) {
            // No id: the package name decides the bucket.
        }
        if (id == null || id.isEmpty()) {
            id = context.getPackageName();
        }
        int bucket = Math.abs(id.hashCode() % 100);
        return bucket < percent;
    }
}
