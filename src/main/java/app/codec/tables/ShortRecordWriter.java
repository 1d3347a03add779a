package app.codec.tables;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

/** Writer-only binding for a table with four fields. */
public final class ShortRecordWriter extends Table {

    public static void addSlot0(FlatBufferBuilder writer, int value) {
        writer.addInt(0, value, 0);
    }

    public static void addSlot1(FlatBufferBuilder writer, int value) {
        writer.addInt(1, value, 0);
    }

    public static void addCapacity(FlatBufferBuilder writer, int value) {
        writer.addInt(2, value, 0);
    }

    public static void addSlot3(FlatBufferBuilder writer, int value) {
        writer.addInt(3, value, 0);
    }

    /**
     * All four slots are ints, and capacity is slot 2. The count 4 covers slots 0 through 3, and
     * the returned int is the offset from endTable.
     */
    public static int createShort(FlatBufferBuilder writer, int slot0, int slot1, int capacity, int slot3) {
        writer.startTable(4);
        addSlot3(writer, slot3);
        addCapacity(writer, capacity);
        addSlot1(writer, slot1);
        addSlot0(writer, slot0);
        return endShort(writer);
    }

    public static int endShort(FlatBufferBuilder writer) {
        return writer.endTable();
    }
}
