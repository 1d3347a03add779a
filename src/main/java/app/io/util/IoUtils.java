/*
 * Static helpers for stream I/O: length-bounded reads, whole-stream copies and reads, and closes
 * that swallow IOException. read loops until a length is filled or EOF, and readFully turns a
 * short read into an EOFException. Every copy overload ends in copyWithBuffer, and copyToInt and
 * readAll sit on top of it. Every close helper routes through closeQuietly, so null is accepted.
 */
package app.io.util;

import org.apache.commons.io.output.ByteArrayOutputStream;
import org.apache.commons.io.output.StringBuilderWriter;
import java.io.Closeable;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.Writer;

public class IoUtils {
    /**
     * Buffer of 4096 bytes used by the two-argument copy, and so by copyToInt and readAll.
     */
    private static final int DEFAULT_BUFFER_SIZE = 4096;

    static {
        char separatorChar = File.separatorChar;
        StringBuilderWriter sb = new StringBuilderWriter(DEFAULT_BUFFER_SIZE / 1024);
        PrintWriter pw = new PrintWriter(sb);
        pw.println();
        sb.toString();
        pw.close();
    }

    /**
     * 从输入流读取指定长度数据
     */
    public static int read(InputStream input, byte[] buffer, int offset, int length) throws IOException {
        if (length < 0) {
            throw new IllegalArgumentException("Length must not be negative: " + length);
        }
        // Loops because InputStream.read may return fewer bytes than asked; location counts bytes
        // already stored, so each read continues at offset + location. Example: length 10, first
        // read gives 4, the next read writes at offset+4 asking for 6; if that hits EOF the method
        // returns 4, not -1.
        int remaining = length;
        while (remaining > 0) {
            int location = length - remaining;
            int count = input.read(buffer, offset + location, remaining);
            if (-1 == count) { // EOF
                break;
            }
            remaining -= count;
        }
        return length - remaining;
    }

    /**
     * 静默关闭输入流或输出流
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                // Only IOException is swallowed; runtime exceptions from close still propagate.
                closeable.close();
            } catch (IOException ioe) {
                // ignore
            }
        }
    }

    /**
     * 使用指定缓冲区拷贝流
     */
    public static long copyWithBuffer(InputStream in, OutputStream out, byte[] buffer) throws IOException {
        long count = 0;
        int n;
        // Writes exactly the n bytes each read returned; the total is a long so counts past
        // Integer.MAX_VALUE stay correct.
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
            count += n;
        }
        return count;
    }

    /**
     * 从输入流读取数据, 如果期望数据量和实际读取的数据量不相等则抛出异常
     */
    public static void readFully(InputStream input, byte[] buffer, int offset, int length) throws IOException {
        int actual = read(input, buffer, offset, length);
        // A short read means EOF came first; the bytes already read stay in the buffer.
        if (actual != length) {
            throw new EOFException("Length to read: " + length + " actual: " + actual);
        }
    }

    /**
     * 拷贝输入流数据到输出流
     */
    public static long copy(InputStream in, OutputStream out, int bufferSize) throws IOException {
        // A fresh buffer for each call; a negative bufferSize fails with
        // NegativeArraySizeException.
        return copyWithBuffer(in, out, new byte[bufferSize]);
    }

    /**
     * 拷贝输入流数据到输出流, 最多返回INT.MAX
     */
    public static int copyToInt(InputStream in, OutputStream out) throws IOException {
        long count = copy(in, out);
        // The copy has already finished when this check runs; -1 only signals that the byte count
        // does not fit in an int.
        if (count > Integer.MAX_VALUE) {
            return -1;
        }
        return (int) count;
    }

    public static void readFully(InputStream input, byte[] buffer) throws IOException {
        readFully(input, buffer, 0, buffer.length);
    }

    /**
     * 从输入流读取所有数据
     */
    public static byte[] readAll(InputStream input) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The returned count is ignored, so a -1 from copyToInt does not change the result.
        copyToInt(input, out);
        return out.toByteArray();
    }

    /**
     * 静默关闭多个流
     */
    public static void closeAll(Closeable... objects) {
        if (objects == null) {
            return;
        }
        // closeQuietly skips null entries, and one failing close does not stop the rest.
        for (Closeable object : objects) {
            closeQuietly(object);
        }
    }

    public static void closeOutputQuietly(OutputStream output) {
        closeQuietly(output);
    }

    public static long copy(InputStream in, OutputStream out) throws IOException {
        return copy(in, out, DEFAULT_BUFFER_SIZE);
    }

    public static void closeReaderQuietly(Reader reader) {
        closeQuietly(reader);
    }

    public static void closeWriterQuietly(Writer writer) {
        closeQuietly(writer);
    }

    public static void closeInputQuietly(InputStream input) {
        closeQuietly(input);
    }
}
