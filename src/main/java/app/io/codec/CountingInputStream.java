/*
 * Forwards reads and skips to the wrapped source and adds each returned byte count to the public
 * count field, leaving it unchanged at end of stream.
 */
package app.io.codec;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class CountingInputStream extends FilterInputStream {
    public long count = 0;

    public InputStream source;

    public CountingInputStream(InputStream source) {
        super(source);
        this.source = source;
    }

    public int read() throws IOException {
        int result = source.read();
        if (result != -1) {
            count++;
        }
        return result;
    }

    public int read(byte[] b) throws IOException {
        // Calling source.read(b) instead of super.read(b) matters, because
        // FilterInputStream.read(byte[]) delegates to this.read(b, off, len), which would count
        // the same bytes twice.
        int result = source.read(b);
        if (result != -1) {
            count += result;
        }
        return result;
    }

    public int read(byte[] b, int off, int len) throws IOException {
        int result = source.read(b, off, len);
        if (result != -1) {
            count += result;
        }
        return result;
    }

    public long skip(long n) throws IOException {
        long result = source.skip(n);
        count += result;
        return result;
    }

}
