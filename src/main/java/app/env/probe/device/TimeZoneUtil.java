/*
 * Returns the default time zone's current offset from UTC, daylight saving included, in the unit
 * given.
 */
package app.env.probe.device;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class TimeZoneUtil {

    public static long getTimeZoneOffset(TimeUnit timeUnit) {
        Calendar calendar = Calendar.getInstance();
        TimeZone timeZone = calendar.getTimeZone();
        // convert truncates, so UTC+5:30 gives 330 in MINUTES but 5 in HOURS.
        return timeUnit.convert(timeZone.getOffset(calendar.getTimeInMillis()), TimeUnit.MILLISECONDS);
    }
}
