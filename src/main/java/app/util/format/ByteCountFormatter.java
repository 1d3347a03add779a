/*
 * Turns a byte count into short text by dividing by binary units from gigabyte down to kilobyte
 * and formatting the first quotient that reaches one with a shared decimal pattern plus a unit
 * suffix.
 */
package app.util.format;

import java.text.DecimalFormat;

import kotlin.jvm.internal.Intrinsics;

import app.common.StringDecoder;

public final class ByteCountFormatter {
    public static final ByteCountFormatter INSTANCE = new ByteCountFormatter();

    public final String formatSize(long bytes) {
        DecimalFormat decimalFormat = new DecimalFormat(StringDecoder.decode(""));
        double gigabytes = bytes / 1073741824.0;
        // 1536 bytes gives about 0.0000014 here and 0.0015 for megabytes, so it falls through to
        // kilobytes as 1.5.
        if (gigabytes >= 1) {
            return Intrinsics.stringPlus(decimalFormat.format(gigabytes), StringDecoder.decode(""));
        }
        double megabytes = bytes / 1048576.0;
        if (megabytes >= 1) {
            return Intrinsics.stringPlus(decimalFormat.format(megabytes), StringDecoder.decode(""));
        }
        double kilobytes = bytes / 1024.0;
        if (kilobytes >= 1) {
            return Intrinsics.stringPlus(decimalFormat.format(kilobytes), StringDecoder.decode(""));
        }
        // Counts below 1024 bytes are printed whole, without the decimal pattern.
        return bytes + StringDecoder.decode("");
    }
}
