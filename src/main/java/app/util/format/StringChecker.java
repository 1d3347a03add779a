/*
 * Reports whether a string equals one decoded keyword, ignoring case; null or empty gives false.
 */
package app.util.format;

import android.text.TextUtils;

import app.common.StringDecoder;

public class StringChecker {
    public static boolean matchesKeyword(String value) {
        return !TextUtils.isEmpty(value) && StringDecoder.decode("BAUD").equalsIgnoreCase(value);
    }
}
