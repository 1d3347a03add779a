package app.format;

import java.text.DecimalFormat;

import app.common.StringDecoder;

/**
 * Formats a byte count in the largest unit (steps of 1024) it reaches,
 * or as raw bytes below 1024.
 */
public final class SizeFormatter {

    public static final SizeFormatter INSTANCE = new SizeFormatter();

    public String format(long bytes) {
        float kb = 1024;
        float mb = kb * kb;
        float gb = kb * mb;
        DecimalFormat df = new DecimalFormat(StringDecoder.decode(""));
        if (bytes / gb >= 1) {
            return df.format(bytes / gb) + StringDecoder.decode("");
        } else if (bytes / mb >= 1) {
            return df.format(bytes / mb) + StringDecoder.decode("");
        } else if (bytes / kb >= 1) {
            return df.format(bytes / kb) + StringDecoder.decode("");
        } else {
            return bytes + StringDecoder.decode("");
        }
    }
}
