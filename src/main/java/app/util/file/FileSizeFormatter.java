/*
 * Turns a byte count given as text into a short figure by dividing by 1024 up to three times and
 * rounding to two decimals. Each step after the first appends its own decoded unit suffix.
 */
package app.util.file;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

import app.common.StringDecoder;

public final class FileSizeFormatter {
    public static final FileSizeFormatter instance = new FileSizeFormatter();

    public final String formatFileSize(String sizeText) {
        Intrinsics.checkNotNullParameter(sizeText, StringDecoder.decode(""));
        // Text that is not a number makes parseDouble throw NumberFormatException.
        double size = Double.parseDouble(sizeText);
        if (size < 1024.0) {
            // Below 1024 the double is printed as is, with no suffix and no rounding: "512" gives
            // "512.0".
            return size + "";
        }
        double ss = size / 1024.0;
        if (ss < 1024.0) {
            // The value is rounded at two decimals. For example, 1500 bytes gives 1.46484375,
            // times 100 is 146.48, which rounds to 146, giving 1.46.
            double ksj = MathKt.roundToInt(ss * 100);
            return (ksj / 100) + StringDecoder.decode("");
        }
        double ss1 = ss / 1024.0;
        if (ss1 < 1024.0) {
            double ksj = MathKt.roundToInt(ss1 * 100);
            return (ksj / 100) + StringDecoder.decode("");
        }
        // This last step has no upper bound, so larger counts stay in this unit even past 1024.
        double ss2 = ss1 / 1024.0;
        double ksj = MathKt.roundToInt(ss2 * 100);
        return (ksj / 100) + StringDecoder.decode("");
    }
}
