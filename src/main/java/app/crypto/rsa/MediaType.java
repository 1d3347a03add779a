/*
 * Computes the CRC-32 of a byte array as an unsigned value, or -1 on failure.
 */
package app.crypto.rsa;

import java.util.zip.CRC32;

public class MediaType {
    public static long crc32(byte[] bArr) {
        try {
            CRC32 crc32 = new CRC32();
            crc32.update(bArr);
            return crc32.getValue();
        } catch (Exception e) {
            return -1;
        }
    }
}
