/*
 * Turns a millisecond timestamp into text using a date pattern held in a decoded string, through
 * one shared instance.
 */
package app.util.file;

import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

import app.common.StringDecoder;

public final class DateFormatter {
    public static final DateFormatter instance = new DateFormatter();
    
    public final String formatDate(long date) {
        Date currentDate = new Date(date);
        
        // A new formatter is built on every call, so calls never share SimpleDateFormat state; it
        // uses the default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(""));
        String formattedDate = sdf.format(currentDate);
        Intrinsics.checkNotNullExpressionValue(formattedDate, StringDecoder.decode(""));
        
        return formattedDate;
    }
}
