package app.codec.tables;

import codec.runtime.core.BinaryPacket;
import codec.runtime.core.MessageRecord;

/** Writer-only binding for a table with five fields. */
public final class ConfigRecordWriter extends MessageRecord {

    /**
     * Slots 0 and 3 are written as shorts and slots 1, 2 and 4 as ints. Every add passes 0 as its
     * last argument.
     */
    public static void addSlot0(BinaryPacket writer, int value) {
        writer.addShort(0, value, 0);
    }

    public static void addSlot1(BinaryPacket writer, int value) {
        writer.addInt(1, value, 0);
    }

    public static void addCapacity(BinaryPacket writer, int value) {
        writer.addInt(2, value, 0);
    }

    public static void addSlot3(BinaryPacket writer, int value) {
        writer.addShort(3, value, 0);
    }

    public static void addSlot4(BinaryPacket writer, int value) {
        writer.addInt(4, value, 0);
    }

    /**
     * Slot numbers, not parameter order, decide where each value goes: capacity is slot 2. The
     * count 5 covers slots 0 through 4.
     */
    public static int createConfig(BinaryPacket writer, int slot0, int slot1, int capacity, int slot3, int slot4) {
        writer.startObject(5);
        addSlot4(writer, slot4);
        addSlot3(writer, slot3);
        addCapacity(writer, capacity);
        addSlot1(writer, slot1);
        addSlot0(writer, slot0);
        return endConfig(writer);
    }

    public static int endConfig(BinaryPacket writer) {
        return writer.endObject();
    }
}
