/*
 * Turns byte arrays into hexadecimal text, either directly or after hashing them with a
 * MessageDigest whose algorithm name is decoded at runtime.
 */
package app.io.codec;

import java.security.MessageDigest;

import app.common.StringDecoder;

public class HexUtil {
    public static String toHex(byte[] bytes) {
        StringBuffer stringBuffer = new StringBuffer();
        int length = bytes.length;
        for (int i = 0; i < length; i++) {
            // Java bytes are signed, so negative values are shifted into 0..255; for example, -1
            // becomes 255 and prints as "ff".
            int value = bytes[i];
            if (value < 0) {
                value += 256;
            }
            // Values below 16 print as a single hex digit, so a decoded prefix string is appended
            // first to keep each byte the same width.
            if (value < 16) {
                stringBuffer.append(StringDecoder.decode("Uw=="));
            }
            stringBuffer.append(Integer.toHexString(value));
        }
        return stringBuffer.toString();
    }

    public static String digestToHex(byte[] bytes) {
        try {
            MessageDigest instance = MessageDigest.getInstance(StringDecoder.decode("LihQ"));
            instance.update(bytes);
            return toHex(instance.digest());
        } catch (Exception e) {
            return null;
        }
    }
}
