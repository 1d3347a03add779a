/*
 * Turns a byte count into a short readable size string, using the largest power-of-1024 unit whose
 * scaled value is at least one.
 */
package app.filesize;

import java.text.DecimalFormat;

import kotlin.jvm.internal.Intrinsics;

import app.common.StringDecoder;

public final class FileSizeFormatter {
    public static final FileSizeFormatter instance = new FileSizeFormatter();

    // Scales the byte count down by powers of 1024 and appends the matching unit suffix.
    public final String formatSize(long j) {
        float f = 1024;
        float f2 = 1024 * f;
        float f3 = f * f2;
        DecimalFormat decimalFormat = new DecimalFormat(StringDecoder.decode(""));
        float f4 = (float) j;
        float f5 = f4 / f3;
        // Units are tried from largest to smallest. For j = 1536, the 1024³ and 1024² ratios stay
        // below 1, so the 1024 divisor is used and gives 1.5.
        if (f5 >= 1.0f) {
            return Intrinsics.stringPlus(decimalFormat.format(Float.valueOf(f5)), StringDecoder.decode(""));
        }
        float f6 = f4 / f2;
        if (f6 >= 1.0f) {
            return Intrinsics.stringPlus(decimalFormat.format(Float.valueOf(f6)), StringDecoder.decode(""));
        }
        float f7 = f4 / f;
        if (f7 >= 1.0f) {
            return Intrinsics.stringPlus(decimalFormat.format(Float.valueOf(f7)), StringDecoder.decode(""));
        }
        // Counts below 1024 are printed as the raw integer without scaling. This includes zero and
        // any negative count, because every ratio is then below 1.
        return j + StringDecoder.decode("");
    }
}
