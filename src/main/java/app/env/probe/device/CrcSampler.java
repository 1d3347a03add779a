package app.env.probe.device;

import android.content.Context;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;

/**
 * Samples devices by the CRC32 of their Android id (the package name when there is none): a
 * device is in the sample when its checksum falls in the first percent of 100 buckets.
 */
public final class CrcSampler {
    private CrcSampler() {
    }

    public static boolean isSampled(Context context, int percent) {
        if (context == null) {
            return false;
        }
        String id = null;
        try {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception ignored) {
            // no id: the package name decides
        }
        if (id == null || id.isEmpty()) {
            id = context.getPackageName();
        }
        CRC32 crc = new CRC32();
        crc.update(id.getBytes(StandardCharsets.UTF_8));
        return crc.getValue() % 100 < percent;
    }
}
