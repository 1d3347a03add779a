/*
 * Converts a byte array to a lowercase hex string through okio's ByteString, mapping null to null.
 */
package app.storage2;

import java.util.Arrays;

public final class HexUtils {
    public static final String toHex(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        return okio.ByteString.Companion.of(Arrays.copyOf(bytes,
                bytes.length)).hex();
    }
}
