/*
 * Converts byte counts to binary kilobyte, megabyte and gigabyte floats, and renders them with
 * fewer decimals as the value grows; formatBytes picks the unit by thresholds and appends a suffix
 * chosen by longForm.
 */
package app.util.format;

import android.os.Build;

import app.common.StringDecoder;

public class FileSizeFormatter {

    public static float toGigabytes(long bytes) {
        int sdk = Build.VERSION.SDK_INT;
        // A float holds 24 mantissa bits, so very large counts are rounded by this cast before
        // dividing.
        float f = (float) bytes;
        return f / (1024 * 1024 * 1024);
    }

    /**
     * Keeps about three significant digits: 123.4 gives "123", 12.34 gives "12.3" and 1.234 gives
     * "1.23".
     */
    public static String formatFloat(float f) {
        double d = (double) f;
        if (d >= 100.0d) {
            // The int cast truncates rather than rounds, so 199.9 gives "199".
            return String.valueOf((int) d);
        }
        if (d >= 10.0d) {
            return String.valueOf(Math.round(f * 10.0f) / 10.0f);
        }
        return String.valueOf(Math.round(f * 100.0f) / 100.0f);
    }

    public static float toMegabytes(long bytes) {
        int sdk = Build.VERSION.SDK_INT;
        float f = (float) bytes;
        return f / (1024 * 1024);
    }

    public static final float toKilobytes(long bytes) {
        int sdk = Build.VERSION.SDK_INT;
        float f = (float) bytes;
        return f / (float) 1024;
    }

    public static String formatBytes(long bytes) {
        return formatBytes(bytes, false);
    }

    /**
     * Counts under 10 bytes are shown whole, under 10240 as kilobytes, under 1000 MB as megabytes,
     * and anything larger as gigabytes.
     */
    public static String formatBytes(long bytes, boolean longForm) {
        if (bytes < 10) {
            if (longForm) {
                return bytes + StringDecoder.decode("IQ==");
            }
            return bytes + StringDecoder.decode("IQ==");
        } else if (bytes < 10240) {
            // The smallest case, 10 bytes, is 0.0098 KB, which formatFloat rounds to "0.01".
            float kb = toKilobytes(bytes);
            if (longForm) {
                return formatFloat(kb) + StringDecoder.decode("Qycn");
            }
            return formatFloat(kb) + StringDecoder.decode("KC4=");
        } else if (bytes < 1000 * 1024 * 1024) {
            float mb = toMegabytes(bytes);
            if (longForm) {
                return formatFloat(mb) + StringDecoder.decode("QyEn");
            }
            return formatFloat(mb) + StringDecoder.decode("Li4=");
        } else {
            // At the 1000 MB threshold the value is 0.9765625 GB, shown as "0.98".
            float gb = toGigabytes(bytes);
            if (longForm) {
                return formatFloat(gb) + StringDecoder.decode("Qysn");
            }
            return formatFloat(gb) + StringDecoder.decode("JC4=");
        }
    }
}
