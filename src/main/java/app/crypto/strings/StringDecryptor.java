/*
 * Base64-decodes text, XORs the bytes with a repeating key and returns them as a string;
 * xorWithKey changes its array in place.
 */
package app.crypto.strings;

import java.io.UnsupportedEncodingException;
import android.util.Base64;

public final class StringDecryptor {
    // XORs the bytes in place with the key's characters, repeating the key as needed
    public static byte[] xorWithKey(byte[] bytes, String key) {
        int keyLen = key.length();
        int n = bytes.length;

        for(int i = 0, j = 0; i < n; i++, j++) {
            // With an empty key, charAt(0) throws unless bytes is empty.
            if (j >= keyLen) {
                j = 0;
            }

            // Compound assignment narrows the result to a byte, so only the low eight bits of each
            // key character matter.
            bytes[i] ^= key.charAt(j);
        }

        return bytes;
    }

    public String decrypt(String data, String encryptionKey) {
        try {
            // Flag 2 is Base64.NO_WRAP.
            byte[] bytes = xorWithKey(Base64.decode(data, 2), encryptionKey);
            return new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Decodes again and falls back to the platform default charset.
            byte[] bytes = xorWithKey(Base64.decode(data, 2), encryptionKey);
            return new String(bytes);
        }
    }
}
