/*
 * Transforms a byte payload in steps. Each method replaces data with its output and returns this,
 * so calls can be chained and getData reads the final bytes. HttpService mode 1 calls deflate and
 * then prependLength, while mode 2 calls xorWithHeader alone. Write errors are passed to logError,
 * which does nothing, so on failure data becomes whatever bytes were written before the error.
 */
package app.io.codec;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

import app.io.util.IoUtils;

public class PayloadEncoder {
    /**
     * Holds the array passed to the constructor itself. xorWithHeader changes that array in place,
     * so the caller's array is altered too.
     */
    public byte[] data;

    public PayloadEncoder(byte[] bytes) {
        this.data = bytes;
    }

    // Writes a header byte, the length, the CRC32 of the XORed data and then the data itself.
    public PayloadEncoder xorWithHeader(int header, int xorKey) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
        try {
            dataOutputStream.write(header);
            int length = this.data.length;
            // The length is written before the XOR step, and the data length does not change. A
            // 3-byte payload therefore yields 1 + 4 + 4 + 3 = 12 bytes.
            dataOutputStream.writeInt(length);
            for (int i = 0; i < length; i++) {
                byte[] bytes = this.data;
                bytes[i] = (byte) (bytes[i] ^ xorKey);
            }
            CRC32 crc32 = new CRC32();
            // The checksum covers the XORed bytes, not the original ones.
            crc32.update(this.data);
            dataOutputStream.writeInt((int) crc32.getValue());
            dataOutputStream.write(this.data);
            dataOutputStream.flush();
        } catch (Exception e) {
            logError(e);
        } finally {
            IoUtils.closeQuietly(byteArrayOutputStream);
            IoUtils.closeQuietly(dataOutputStream);
        }
        this.data = byteArrayOutputStream.toByteArray();
        return this;
    }

    public PayloadEncoder deflate() {
        // Level 9 is maximum compression. The nowrap flag produces raw deflate data without the
        // zlib header and checksum, so the reader must inflate in the same raw form.
        Deflater deflater = new Deflater(9, true);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        DeflaterOutputStream deflaterOutputStream = new DeflaterOutputStream(byteArrayOutputStream, deflater);
        try {
            deflaterOutputStream.write(this.data);
        } catch (Exception e) {
            logError(e);
        }
        try {
            // finish() must run before the buffer is read, otherwise the last compressed block
            // would be missing from the output.
            deflaterOutputStream.finish();
            deflaterOutputStream.flush();
        } catch (IOException e2) {
            logError(e2);
        } finally {
            IoUtils.closeQuietly(deflaterOutputStream);
            IoUtils.closeQuietly(byteArrayOutputStream);
            // end() frees the Deflater's native memory. The stream does not free it, because the
            // Deflater was supplied from outside.
            deflater.end();
        }
        this.data = byteArrayOutputStream.toByteArray();
        return this;
    }

    public PayloadEncoder prependLength() {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
        try {
            // The length is written as two big-endian bytes, and only the low 16 bits are kept.
            // For example, a length of 70000 is written as 4464.
            dataOutputStream.writeShort(this.data.length & 65535);
            dataOutputStream.write(this.data);
            dataOutputStream.flush();
        } catch (Exception e) {
            logError(e);
        } finally {
            IoUtils.closeQuietly(byteArrayOutputStream);
            IoUtils.closeQuietly(dataOutputStream);
        }
        this.data = byteArrayOutputStream.toByteArray();
        return this;
    }

    public byte[] getData() {
        return this.data;
    }

    public static void logError(Throwable th) {
    }
}
