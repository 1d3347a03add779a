/*
 * Writes each byte XORed with a fixed one-byte key, so applying the same key again restores the
 * original. For example, key 0x5A turns 0x41 into 0x1B.
 */
package app.stream;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class XorOutputStream extends FilterOutputStream {

    public final byte key;

    public XorOutputStream(OutputStream out, byte key) {
        super(out);
        this.key = key;
    }

    @Override
    public void write(int b) throws IOException {
        // Masking first keeps sign-extended byte values within 0 to 255 before the XOR.
        out.write((b & 0xFF) ^ key);
    }

    @Override
    public void write(byte[] buf) throws IOException {
        for (int i = 0; i < buf.length; i++) {
            write(buf[i]);
        }
    }

    @Override
    public void write(byte[] buf, int off, int len) throws IOException {
        // Bytes go out one at a time through write(int), so each one gets the key applied.
        for (int i = 0; i < len; i++) {
            write(buf[off + i]);
        }
    }
}
