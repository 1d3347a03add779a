package app.applist;

import java.util.Locale;

/** Text of a measured value, to one decimal place. */
public final class NumberFormatter {
    private NumberFormatter() {
    }

    public static String format(float value) {
        return String.format(Locale.US, "%.1f", value);
    }
}
