/*
 * Turns a byte count into short text using the largest 1024-based scale whose quotient is at least
 * 1, or else the raw count with a suffix.
 */
package app.text.size;

import java.text.DecimalFormat;

import app.common.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class ByteSizeFormatter {

    public static final ByteSizeFormatter INSTANCE = new ByteSizeFormatter();

    public final String format(long bytes) {
        DecimalFormat df = new DecimalFormat(StringDecoder.decode(""));

        double gb = bytes / (1024.0 * 1024L * 1024L);
        if (gb >= 1) {
            return Intrinsics.stringPlus(df.format(gb), StringDecoder.decode(""));
        }

        // E.g. 1,572,864 bytes gives about 0.0015 at the first scale but 1.5 here; zero or
        // negative input falls through to the raw count.
        double mb = bytes / (1024.0 * 1024L);
        if (mb >= 1) {
            return Intrinsics.stringPlus(df.format(mb), StringDecoder.decode(""));
        }

        double kb = bytes / 1024.0;
        if (kb >= 1) {
            return Intrinsics.stringPlus(df.format(kb), StringDecoder.decode(""));
        }

        return bytes + StringDecoder.decode("");
    }
}
