package app.codec.tables;

import lib.serial.base.BinaryPacket;
import lib.serial.base.MessageRecord;

public final class LongFieldsBuilder extends MessageRecord {
    public static void addLongField3(BinaryPacket builder, long longField3) {
        builder.addLongField(3, longField3, 0L);
    }

    public static void addLongField2(BinaryPacket builder, long longField2) {
        builder.addLongField(2, longField2, 0L);
    }

    public static void addLongField0(BinaryPacket builder, long longField0) {
        builder.addLongField(0, longField0, 0L);
    }

    /**
     * The four longs are added before the short field 1, so keep that width order when adding
     * fields. Slots run 0–4, hence startTable(5).
     */
    public static int createRecord(BinaryPacket builder, long longField0, short shortField1, long longField2, long longField3, long longField4) {
        builder.startTable(5);
        addLongField4(builder, longField4);
        addLongField3(builder, longField3);
        addLongField2(builder, longField2);
        addLongField0(builder, longField0);
        addShortField1(builder, shortField1);
        return endTable(builder);
    }

    public static void addLongField4(BinaryPacket builder, long longField4) {
        builder.addLongField(4, longField4, 0L);
    }

    /**
     * Returns the finished table's offset, which parent tables or the root refer to.
     */
    public static int endTable(BinaryPacket builder) {
        int end = builder.endTable();
        return end;
    }

    public static void addShortField1(BinaryPacket builder, short shortField1) {
        builder.addShortField(1, shortField1, 0);
    }
}
