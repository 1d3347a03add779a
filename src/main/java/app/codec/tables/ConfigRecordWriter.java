package app.codec.tables;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

/** Writer-only binding for a table with five fields. */
public final class ConfigRecordWriter extends Table {

    /**
     * Slots 0 and 3 are written as ints and slots 1, 2 and 4 as offsets. Every add passes 0 as its
     * last argument.
     */
    public static void addSlot0(FlatBufferBuilder writer, int value) {
        writer.addInt(0, value, 0);
    }

    public static void addSlot1(FlatBufferBuilder writer, int value) {
        writer.addOffset(1, value, 0);
    }

    public static void addCapacity(FlatBufferBuilder writer, int value) {
        writer.addOffset(2, value, 0);
    }

    public static void addSlot3(FlatBufferBuilder writer, int value) {
        writer.addInt(3, value, 0);
    }

    public static void addSlot4(FlatBufferBuilder writer, int value) {
        writer.addOffset(4, value, 0);
    }

    /**
     * Slot numbers, not parameter order, decide where each value goes: capacity is slot 2. The
     * count 5 covers slots 0 through 4.
     */
    public static int createConfig(FlatBufferBuilder writer, int slot0, int slot1, int capacity, int slot3, int slot4) {
        writer.startTable(5);
        addSlot4(writer, slot4);
        addSlot3(writer, slot3);
        addCapacity(writer, capacity);
        addSlot1(writer, slot1);
        addSlot0(writer, slot0);
        return endConfig(writer);
    }

    public static int endConfig(FlatBufferBuilder writer) {
        return writer.endTable();
    }
}
