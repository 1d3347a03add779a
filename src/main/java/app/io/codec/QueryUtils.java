/*
 * Builds a key-value text from a map, using decoded separators between keys and values and between
 * pairs. That text is signed or verified with SignatureUtil under UTF-8 and a caller key. Before
 * signing or verifying, one key is removed from the caller's map itself. The pair order, and so
 * the signed text, follows the map's iteration order.
 */
package app.io.codec;

import java.util.Map;

import app.common.StringDecoder;
import kotlin.text.Charsets;

public class QueryUtils {
    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    public static String signParams(Map<String, String> map, String key) {
        // This removes the entry from the caller's map, not from a copy, so the map is changed
        // after the call.
        map.remove(StringDecoder.decode(""));
        return SignatureUtil.signToBase64(toQueryString(map), Charsets.UTF_8, key);
    }

    public static boolean verify(Map<String, String> map, String key, String signature) {
        map.remove(StringDecoder.decode(""));
        return SignatureUtil.verifyBase64(toQueryString(map), Charsets.UTF_8, key, signature);
    }

    public static String toQueryString(Map<String, String> map) {
        // A null map yields an empty string. An empty map also ends up empty, because the loop
        // appends nothing.
        if (map == null) {
            return "";
        }
        StringBuffer stringBuffer = new StringBuffer();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            stringBuffer.append(entry.getKey());
            stringBuffer.append(StringDecoder.decode(""));
            stringBuffer.append(entry.getValue());
            stringBuffer.append(StringDecoder.decode(""));
        }
        String query = stringBuffer.toString();
        // Every pair is followed by the separator, so the trailing one is cut off at its last
        // occurrence.
        if (query.endsWith(StringDecoder.decode(""))) {
            return substringBeforeLast(query, StringDecoder.decode(""));
        }
        return query;
    }

    public static boolean isEmpty(CharSequence charSequence) {
        return charSequence == null || charSequence.length() == 0;
    }

    /**
     * Returns text up to the last occurrence of separator; for example, text "x;y;" with separator
     * ";" gives "x;y". Null or empty inputs and a missing separator return text unchanged.
     */
    public static String substringBeforeLast(String text, String separator) {
        if (isEmpty(text) || isEmpty(separator)) {
            return text;
        }
        int lastIndexOf = text.lastIndexOf(separator);
        return lastIndexOf == -1 ? text : text.substring(0, lastIndexOf);
    }
}
