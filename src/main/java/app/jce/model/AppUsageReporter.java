/*
 * Writes tagged JCE fields into an in-memory buffer that toByteArray copies out; InputReader reads
 * the same layout back.
 */
package app.jce.model;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collection;

/**
 * JCE output stream of the structs of this package: each field is a head (tag, type) and its
 * value; a string has a 1- or 4-byte length, a list an int count and then its strings at tag 0.
 */
public final class AppUsageReporter {
    /**
     * Type codes, kept in the low four bits of each head byte. ZERO carries an int of 0 with no
     * value bytes.
     */
    static final int INT1 = 0, INT2 = 1, INT4 = 2, INT8 = 3, FLOAT = 4, DOUBLE = 5, STRING1 = 6, STRING4 = 7,
            LIST = 9, ZERO = 12;

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public byte[] toByteArray() {
        return out.toByteArray();
    }

    public void writeString(String s, int tag) {
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        // A UTF-8 length up to 255 fits STRING1's single length byte. For example, 300 bytes take
        // STRING4 with a 4-byte big-endian length.
        if (bytes.length > 255) {
            writeHead(STRING4, tag);
            writeRaw(bytes.length, 4);
        } else {
            writeHead(STRING1, tag);
            out.write(bytes.length);
        }
        out.write(bytes, 0, bytes.length);
    }

    public void writeList(Collection<String> list, int tag) {
        writeHead(LIST, tag);
        // The count is an int field at tag 0, and each item follows as a string at tag 0.
        writeInt(list.size(), 0);
        for (String item : list) {
            writeString(item, 0);
        }
    }

    private void writeInt(int n, int tag) {
        // Picks the smallest form: 0 writes only the head, 100 goes to INT1, 1000 to INT2 and
        // 70000 to INT4.
        if (n == 0) {
            writeHead(ZERO, tag);
        } else if (n >= Byte.MIN_VALUE && n <= Byte.MAX_VALUE) {
            writeHead(INT1, tag);
            out.write(n);
        } else if (n >= Short.MIN_VALUE && n <= Short.MAX_VALUE) {
            writeHead(INT2, tag);
            writeRaw(n, 2);
        } else {
            writeHead(INT4, tag);
            writeRaw(n, 4);
        }
    }

    private void writeHead(int type, int tag) {
        // Tags 0 to 14 share the head byte with the type. From tag 15 up, the high nibble is 15
        // and the tag follows in its own byte.
        if (tag < 15) {
            out.write((tag << 4) | type);
        } else {
            out.write(0xF0 | type);
            out.write(tag);
        }
    }

    private void writeRaw(int n, int size) {
        for (int shift = (size - 1) * 8; shift >= 0; shift -= 8) {
            // Big-endian. ByteArrayOutputStream.write keeps only the low 8 bits of each shifted
            // value.
            out.write(n >> shift);
        }
    }
}
