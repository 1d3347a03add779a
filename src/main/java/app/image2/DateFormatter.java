/*
 * Formats an epoch-millisecond timestamp with a pattern from StringDecoder, building a fresh
 * SimpleDateFormat on every call so no formatter is shared.
 */
package app.image2;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.common.StringDecoder;

public class DateFormatter {
    public static String format4(long date){
        Date d = new Date(date);
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(""));
        return sdf.format(d);
    }
}
