package app.codec.tables;

import codec.runtime.core.BinaryPacket;
import codec.runtime.core.MessageRecord;

/** Writer-only binding for a table with four fields. */
public final class ShortRecordWriter extends MessageRecord {

    public static void addSlot0(BinaryPacket writer, int value) {
        writer.addShort(0, value, 0);
    }

    public static void addSlot1(BinaryPacket writer, int value) {
        writer.addShort(1, value, 0);
    }

    public static void addCapacity(BinaryPacket writer, int value) {
        writer.addShort(2, value, 0);
    }

    public static void addSlot3(BinaryPacket writer, int value) {
        writer.addShort(3, value, 0);
    }

    /**
     * All four slots are shorts, and capacity is slot 2. The count 4 covers slots 0 through 3, and
     * the returned int is the offset from endObject.
     */
    public static int createShort(BinaryPacket writer, int slot0, int slot1, int capacity, int slot3) {
        writer.startObject(4);
        addSlot3(writer, slot3);
        addCapacity(writer, capacity);
        addSlot1(writer, slot1);
        addSlot0(writer, slot0);
        return endShort(writer);
    }

    public static int endShort(BinaryPacket writer) {
        return writer.endObject();
    }
}
