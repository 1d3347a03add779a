/*
 * Turns non-negative byte counts into text, picking the tier by thresholds of 1024, 1024² and
 * 1024³. The scaled value is formatted with a pattern built around the requested decimal count.
 * The shared INSTANCE serves all callers, and formatSize is format with 2 decimals.
 */
package app.localization;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import app.common.StringDecoder;

public final class FileSizeFormatter {

    public static final FileSizeFormatter INSTANCE;

    static {
        FileSizeFormatter formatter3 = new FileSizeFormatter();
        INSTANCE = formatter3;
    }

    public final String formatSize(long bytes) {
        return this.format(bytes, 2);
    }

    // Formats a byte count with the given number of decimals, scaled by powers of 1024.
    public final String format(long bytes, int decimals) {
        // Negative decimals are rejected before bytes are checked, so a call with both negative
        // reports the decimals error.
        if (!(decimals >= 0)) {
            String message3 = StringDecoder.decode("");
            IllegalArgumentException e = new IllegalArgumentException(message3.toString());
            throw e;
        }
        if (bytes < 0L) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        String s;
        String s1;
        // For example, 512 stays in this branch as 512.0, 1536 goes to the next branch as 1.5, and
        // 1048576 lands in the third as 1.0. There is no tier above 1024³, so 2^40 bytes prints as
        // 1024.0 in the last branch.
        if (bytes < 1024L) {
            // Each branch builds its own pattern by splicing the decimal count between two decoded
            // pieces.
            String message = StringDecoder.decode("") + decimals + StringDecoder.decode("");
            StringCompanionObject session = StringCompanionObject.INSTANCE;
            s = String.format(message, Arrays.copyOf(new Object[]{Double.valueOf(bytes)}, 1));
            s1 = "";
        } else if (bytes < 1048576L) {
            String message2 = StringDecoder.decode("") + decimals + StringDecoder.decode("");
            s = String.format(message2, Double.valueOf((double) bytes / 1024));
            s1 = "";
        } else if (bytes < 1073741824L) {
            String message4 = StringDecoder.decode("") + decimals + StringDecoder.decode("");
            s = String.format(message4, Double.valueOf((double) bytes / 1048576));
            s1 = "";
        } else {
            String s2 = StringDecoder.decode("") + decimals + StringDecoder.decode("");
            s = String.format(s2, Double.valueOf((double) bytes / 1073741824));
            s1 = "";
        }
        Intrinsics.checkNotNullExpressionValue(s, StringDecoder.decode(s1));
        return s;
    }
}
