/*
 * Formats a positive millisecond count below one day, using the default locale. It shows hours,
 * minutes and seconds, or only minutes and seconds when the count is under an hour.
 */
package app.files.opener;

import java.util.Formatter;
import java.util.Locale;

import app.common.StringDecoder;

public class TimeFormatter {
    public static String formatMillis(int millis) {
        String durationStr;
        // Zero, negative, and full-day-or-longer inputs return a fixed decoded string instead.
        if (millis <= 0 || millis >= 86400000) {
            return StringDecoder.decode("");
        }
        int seconds = millis / 1000;
        int remainingSeconds = seconds % 60;
        int minutes = seconds / 60 % 60;
        // Hours need no modulo because the range check keeps them at 23 or less. For example,
        // 3725000 ms gives 1 h, 2 min, 5 s.
        int hours = seconds / 3600;
        StringBuilder mFormatBuilder = new StringBuilder();
        Formatter mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
        if (hours > 0) {
            durationStr = mFormatter.format(
                StringDecoder.decode(""),
                hours, minutes, remainingSeconds).toString();
        } else {
            durationStr = mFormatter.format(StringDecoder.decode(""),
                minutes, remainingSeconds).toString();
        }
        return durationStr;
    }
}
