package app.storage2;

import java.util.Arrays;

public final class HexUtils {
    /**
     * Null returns null. The callee gets a copy, not the caller's array.
     */
    public static final String toHex(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        return u92cu94du93fu930u915u91fu938u94d.u932u94du902u930u91fu938u94du93f_2.टंरंकल.ललि(Arrays.copyOf(bytes,
                bytes.length)).टिू्();
    }
}
