package app.codec.tables;

import lib.serial.base.BinaryPacket;
import lib.serial.base.MessageRecord;

public final class IntPairBuilder extends MessageRecord {
    public static void addField0(BinaryPacket builder, int left) {
        builder.addOffsetField(0, left, 0);
    }

    /**
     * Both values are offsets of objects already written to the same builder, not plain numbers.
     * right is added before left.
     */
    public static int createRecord(BinaryPacket builder, int left, int right) {
        builder.startTable(2);
        addField1(builder, right);
        addField0(builder, left);
        return endTable(builder);
    }

    public static int endTable(BinaryPacket builder) {
        int end = builder.endTable();
        return end;
    }

    public static void addField1(BinaryPacket builder, int right) {
        builder.addOffsetField(1, right, 0);
    }
}
