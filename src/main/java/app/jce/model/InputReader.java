/*
 * Reads fields in the layout AppUsageReporter writes, from a ByteBuffer over the given bytes. Each
 * read moves forward from the current position through skipToTag, so fields must be asked for in
 * rising tag order; once a higher tag has been passed, a lower one can't be found. readHead leaves
 * the last head in the tag and type fields, and the value readers and skipValue rely on them.
 */
package app.jce.model;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * JCE input stream of the structs of this package, reading what AppUsageReporter writes: fields
 * in rising tag order, a field of a lower tag skipped, an absent field null (or an error when
 * required).
 */
public final class InputReader {
    private final ByteBuffer buffer;
    private int tag;
    private int type;

    public InputReader(byte[] data) {
        buffer = ByteBuffer.wrap(data);
    }

    /**
     * Returns null when the field is absent and not required.
     */
    public String readString(int wanted, boolean required) {
        if (!skipToTag(wanted, required)) {
            return null;
        }
        return readStringValue();
    }

    public List<String> readList(List<String> sample, int wanted, boolean required) {
        if (!skipToTag(wanted, required)) {
            return null;
        }
        if (type != AppUsageReporter.LIST) {
            throw new IllegalStateException("type mismatch, tag " + wanted + " is not a list");
        }
        // Reads the count's own head first, then each item's head before its string.
        readHead();
        int size = readIntValue();
        List<String> list = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            readHead();
            list.add(readStringValue());
        }
        return list;
    }

    /**
     * Stops at the wanted tag with its head already read. At a higher tag it rewinds to that head,
     * so a later read can still find it. A lower tag's value is skipped. E.g. asking for tag 2
     * over fields 0, 1 and 3 skips 0 and 1, meets 3, rewinds, then returns false or throws.
     */
    private boolean skipToTag(int wanted, boolean required) {
        while (buffer.hasRemaining()) {
            int start = buffer.position();
            readHead();
            if (tag == wanted) {
                return true;
            }
            if (tag > wanted) {
                buffer.position(start);
                break;
            }
            skipValue();
        }
        if (required) {
            throw new IllegalStateException("require field not exist, tag " + wanted);
        }
        return false;
    }

    private void readHead() {
        // & 0xFF makes the byte unsigned, so the tag nibble runs from 0 to 15. A tag of 15 means
        // the real tag is in the next byte.
        int head = buffer.get() & 0xFF;
        type = head & 15;
        tag = head >> 4;
        if (tag == 15) {
            tag = buffer.get() & 0xFF;
        }
    }

    private String readStringValue() {
        int length;
        if (type == AppUsageReporter.STRING1) {
            length = buffer.get() & 0xFF;
        } else if (type == AppUsageReporter.STRING4) {
            // Big-endian, ByteBuffer's default order, which matches the writer.
            length = buffer.getInt();
        } else {
            throw new IllegalStateException("type mismatch, tag " + tag + " is not a string");
        }
        byte[] bytes = new byte[length];
        // Throws BufferUnderflowException when fewer bytes remain than the length says.
        buffer.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    private int readIntValue() {
        switch (type) {
            case AppUsageReporter.ZERO: return 0;
            // INT1 and INT2 are read as signed values, matching the writer's ranges; e.g. byte
            // 0xFF reads as -1.
            case AppUsageReporter.INT1: return buffer.get();
            case AppUsageReporter.INT2: return buffer.getShort();
            case AppUsageReporter.INT4: return buffer.getInt();
            default: throw new IllegalStateException("type mismatch, tag " + tag + " is not an int");
        }
    }

    private void skipValue() {
        switch (type) {
            case AppUsageReporter.ZERO: break;
            case AppUsageReporter.INT1: case AppUsageReporter.INT2: case AppUsageReporter.INT4: readIntValue(); break;
            // INT8 and DOUBLE hold 8 value bytes and FLOAT holds 4. They are only skipped here,
            // never read as values.
            case AppUsageReporter.INT8: case AppUsageReporter.DOUBLE: buffer.position(buffer.position() + 8); break;
            case AppUsageReporter.FLOAT: buffer.position(buffer.position() + 4); break;
            case AppUsageReporter.STRING1: case AppUsageReporter.STRING4: readStringValue(); break;
            case AppUsageReporter.LIST:
                readHead();
                // A list is skipped by its count, then each element by its own head, so nested
                // values of any type handled here are passed over.
                for (int n = readIntValue(); n > 0; n--) {
                    readHead();
                    skipValue();
                }
                break;
            default: throw new IllegalStateException("unsupported type " + type + " at tag " + tag);
        }
    }
}
