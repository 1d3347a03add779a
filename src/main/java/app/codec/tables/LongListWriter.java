package app.codec.tables;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

/** Writer-only binding for a table with an int field and two long fields. */
public final class LongListWriter extends Table {

    public static void addLow(FlatBufferBuilder writer, long value) {
        writer.addLong(2, value, 0L);
    }

    public static void addHigh(FlatBufferBuilder writer, long value) {
        writer.addLong(1, value, 0L);
    }

    public static void addSlot0(FlatBufferBuilder writer, int value) {
        writer.addOffset(0, value, 0);
    }

    /** Writes the values as a vector, back to front. */
    public static int writeLongs(FlatBufferBuilder writer, long[] values) {
        // Element size and alignment of 8 match the eight bytes addLong writes per element. An
        // empty array yields a zero-length vector.
        writer.startVector(8, values.length, 8);
        for (int i = values.length - 1; i >= 0; i--) {
            writer.addLong(values[i]);
        }
        return writer.endVector();
    }

    /**
     * The longs are added before the int. High is slot 1 and low is slot 2, and count 3 covers
     * slots 0 to 2.
     */
    public static int createLongList(FlatBufferBuilder writer, int slot0, long high, long low) {
        writer.startTable(3);
        addLow(writer, low);
        addHigh(writer, high);
        addSlot0(writer, slot0);
        return endLongs(writer);
    }

    public static int endLongs(FlatBufferBuilder writer) {
        return writer.endTable();
    }
}
