package app.files.opener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.common.StringDecoder;

public class DateHelper {

    public static SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode("")); // formatter

    public static long threeDaysAgoMillis() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, -3);   // go back 3 days
        return c.getTimeInMillis();
    }

    /**
     * format millis to date string.
     * @param millis milliseconds.
     * @return date string in the long date style
     */
    public static String formatDate(long millis) {
        DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.LONG); // format, no time.
        return dateFormat.format(new java.util.Date(millis));
    }

    /**
     *  format "millis string" to date string
     *
     * @param millisString  milliseconds string.
     * @return  date string formatted by the formatter
     */
    public static String formatMillisString(String millisString) {
        long millis = new Long(millisString);
        Date date = new Date(millis);
        return formatter.format(date);                                    // format date
    }

    /**
     * days left of a three-day period starting on the day of the given time.
     * @param millis  millisecond from 1970.
     * @return 3 on that day or for a later day, one less for each day passed since then
     */
    public static long daysRemaining(long millis) {
        // date at 0:0:0:0
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(new Date(millis));
        cal1.set(Calendar.HOUR_OF_DAY, 0);
        cal1.set(Calendar.MINUTE, 0);
        cal1.set(Calendar.SECOND, 0);
        cal1.set(Calendar.MILLISECOND, 0);

        //today at 0:0:0:0
        Calendar cal2 = Calendar.getInstance();
        cal2.set(Calendar.HOUR_OF_DAY, 0);
        cal2.set(Calendar.MINUTE, 0);
        cal2.set(Calendar.SECOND, 0);
        cal2.set(Calendar.MILLISECOND, 0);

        long diff = (cal2.getTimeInMillis() - cal1.getTimeInMillis()) / (1000 * 60 * 60 * 24);
        diff = diff <= 0 ? 0 : diff;            // 0 or positive integer.

        return 3 - diff;
    }

}
