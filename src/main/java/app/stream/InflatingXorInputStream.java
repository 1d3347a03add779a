/*
 * Reads raw-deflate data whose bytes were each XORed with a one-byte key, and yields the
 * decompressed bytes. fill pulls up to 512 raw bytes from the wrapped stream, XORs each with the
 * key in place and feeds them to a headerless Inflater. read loops on inflate and refills whenever
 * the inflater needs input. When inflate reports finished or asks for a dictionary, eof is set and
 * reads return -1. close ends the inflater and the wrapped stream once, after which available,
 * read, skip and fill throw through ensureOpen.
 */
package app.stream;

import java.io.EOFException;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;
import java.util.zip.ZipException;

import app.common.StringDecoder;

public class InflatingXorInputStream extends FilterInputStream {

    public final Inflater inf;

    public final byte[] inBuf;

    public int rawCount;

    public boolean closed = false;

    public boolean eof = false;

    public byte[] singleByte = new byte[1];

    public final byte key;

    public InflatingXorInputStream(InputStream in, byte key) {
        super(in);

        // true selects raw deflate, so the input carries no zlib header or trailer.
        this.inf = new Inflater(true);
        this.inBuf = new byte[INFLATER_BUF_SIZE];
        this.key = key;
    }

    private final static int INFLATER_BUF_SIZE = 512;

    @Override
    public int available() throws IOException {
        ensureOpen();
        // Returns 1 until the end of data is seen, not a real byte count.
        return eof ? 0 : 1;
    }

    @Override
    public void close() throws IOException {
        if (!closed) {
            inf.end();
            in.close();
            closed = true;
        }
    }

    @Override
    public boolean markSupported() {
        return false;
    }

    @Override
    public int read() throws IOException {
        ensureOpen();
        // Masking with 0xff makes a byte such as 0x80 return 128 instead of -128.
        return read(singleByte, 0, 1) == -1 ? -1 : singleByte[0] & 0xff;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        ensureOpen();

        if (b == null) {
            throw new NullPointerException();
        } else if (off < 0 || len < 0 || len > b.length - off) {
            throw new IndexOutOfBoundsException();
        } else if (len == 0) {
            return 0;
        }

        try {
            int count;
            // Zero from inflate means no output yet: the stream has ended, a dictionary is needed,
            // or more raw input must be fed before retrying.
            while ((count = inf.inflate(b, off, len)) == 0) {
                if (inf.finished() || inf.needsDictionary()) {
                    eof = true;
                    return -1;
                }
                if (inf.needsInput()) {
                    // If the wrapped stream ends before the deflate data finishes, fill throws
                    // EOFException rather than read returning -1.
                    fill();
                }
            }
            return count;
        } catch (DataFormatException ex) {
            String s = ex.getMessage();
            // Corrupt compressed data surfaces as ZipException, an IOException subtype.
            throw new ZipException(s != null ? s : StringDecoder.decode(""));
        }
    }

    @Override
    public long skip(long n) throws IOException {
        if (n < 0) {
            throw new IllegalArgumentException(StringDecoder.decode("") + n);
        }
        ensureOpen();
        // Counts above Integer.MAX_VALUE are capped. Skipping inflates into skipBuffer at most 512
        // bytes at a time, so n = 1200 reads 512, 512 and then 176.
        int max = (int) Math.min(n, Integer.MAX_VALUE);
        int total = 0;
        while (total < max) {
            int len = max - total;
            if (len > skipBuffer.length) {
                len = skipBuffer.length;
            }
            len = read(skipBuffer, 0, len);
            if (len == -1) {
                eof = true;
                break;
            }
            total += len;
        }
        return total;
    }

    public final byte[] skipBuffer = new byte[512];

    public void fill() throws IOException {
        ensureOpen();
        // If the wrapped stream returns 0 bytes, setInput gets an empty range and read's loop
        // calls fill again.
        rawCount = in.read(inBuf, 0, inBuf.length);
        if (rawCount == -1) {
            throw new EOFException(StringDecoder.decode(""));
        } else {
            // undo the XOR applied to the raw deflated bytes
            for (int i = 0; i < rawCount; i++) {
                inBuf[i] ^= key;
            }
        }
        inf.setInput(inBuf, 0, rawCount);
    }

    public final void ensureOpen() throws IOException {
        if (closed) {
            throw new IOException(StringDecoder.decode(""));
        }
    }
}
