/*
 * Converts byte counts to kilobyte, megabyte and gigabyte floats with a base of 1024. formatBytes
 * then picks a unit by size range and returns a two-element array of the value text and the unit
 * text. formatFloat rounds the value to fewer decimal places as it grows, so the displayed text
 * stays short.
 */
package app.feature.clean.storage.format;

import android.os.Build;

import app.common.StringDecoder;

public class FileSizeFormatter {
    public static final float bytesToKb(long bytes) {
        int sdkInt = Build.VERSION.SDK_INT;
        return bytes / 1024f;
    }

    public static float bytesToMb(long bytes) {
        int sdkInt = Build.VERSION.SDK_INT;
        return bytes / 1024f / 1024f;
    }

    public static float bytesToGb(long bytes) {
        int sdkInt = Build.VERSION.SDK_INT;
        return bytes / 1024f / 1024f / 1024f;
    }

    /**
     * 按字节数选择单位，返回 {数值, 单位}
     *
     * @param bytes
     * @return size, unit
     */
    public static String[] formatBytes(long bytes) {
        String size;
        String unit;

        // Ranges: below 10 bytes gives a fixed decoded value, below 10 KiB gives KB, below 1000
        // MiB gives MB, and the rest gives GB. For example, 5000 bytes is 4.8828 KB, which
        // formatFloat shows as "4.88".
        if (bytes < 10) {
            size = StringDecoder.decode("U0JV");
            unit = StringDecoder.decode("Li4=");
        } else if (bytes < 10 * 1024) {
            size = formatFloat(bytesToKb(bytes));
            unit = StringDecoder.decode("KC4=");
        } else if (bytes < 1000 * 1024 * 1024) {
            size = formatFloat(bytesToMb(bytes));
            unit = StringDecoder.decode("Li4=");
        } else {
            size = formatFloat(bytesToGb(bytes));
            unit = StringDecoder.decode("JC4=");
        }

        return new String[]{size, unit};
    }

    /**
     * @param value
     * @return >=100 :value
     * 10<=value<100 value 0.1
     * 0<=value<10 value 0.01
     */
    public static String formatFloat(float value) {
        // Values of 100 or more are truncated rather than rounded, so 150.7 gives "150".
        if (value >= 100) {
            String str = String.valueOf((int) value);
            return str;
        } else if (value >= 10) {
            // Math.round(float) returns an int, so it is cast back to float before the division
            // keeps the fraction: 12.34 goes to 123, then to "12.3".
            String str = String.valueOf((float) Math.round(value * 10) / 10);
            return str;
        } else {
            // Values below 10 keep two decimals, so 4.8828 goes to 488, then to "4.88".
            String str = String.valueOf((float) Math.round(value * 100) / 100);
            return str;
        }
    }
}
