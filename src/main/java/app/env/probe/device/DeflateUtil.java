/*
 * Compresses byte arrays, or a slice of one, into raw deflate data at the highest level and
 * returns the compressed bytes.
 */
package app.env.probe.device;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

public class DeflateUtil {

    public static byte[] deflate(byte[] data) {
        return deflateRange(data, 0, data.length);
    }

    public static byte[] deflateRange(byte[] data, int offset, int length) {
        // Level 9 is the strongest compression. Passing true omits the zlib header and checksum,
        // so readers need an Inflater created with nowrap as well.
        Deflater deflater = new Deflater(9, true);
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        DeflaterOutputStream deflaterStream = new DeflaterOutputStream(byteStream, deflater);
        try {
            deflaterStream.write(data, offset, length);
            deflaterStream.finish();
            deflaterStream.flush();
        } catch (Exception e) {
        } catch (Throwable th) {
            try {
                deflaterStream.close();
            } catch (IOException e2) {
            }
            // end frees the deflater's native memory, which closing a stream that was handed its
            // own Deflater does not do.
            deflater.end();
            throw th;
        }
        try {
            deflaterStream.close();
        } catch (IOException e3) {
        }
        deflater.end();
        return byteStream.toByteArray();
    }
}
