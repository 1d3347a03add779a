package app.codec.tables;

import lib.serial.base.BinaryPacket;
import lib.serial.base.MessageRecord;

public final class ScalarWriter extends MessageRecord {
    public static void addField0(BinaryPacket builder, int x) {
        builder.addIntField(0, x, 0);
    }

    /**
     * x is stored as a plain int, but y goes in as an offset to an object already written to this
     * builder.
     */
    public static int createRecord(BinaryPacket builder, int x, int y) {
        builder.startTable(2);
        addField1(builder, y);
        addField0(builder, x);
        return endTable(builder);
    }

    public static int endTable(BinaryPacket builder) {
        int end = builder.endTable();
        return end;
    }

    public static void addField1(BinaryPacket builder, int y) {
        builder.addOffsetField(1, y, 0);
    }
}
