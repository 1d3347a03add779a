package app.codec.tables;

import lib.serial.base.BinaryPacket;
import lib.serial.base.MessageRecord;

public final class MixedFieldsBuilder extends MessageRecord {
    public static void addField1(BinaryPacket builder, int field1) {
        builder.addIntField(1, field1, 0);
    }

    public static void addShortField2(BinaryPacket builder, short field2) {
        builder.addShortField(2, field2, 0);
    }

    public static void addField4(BinaryPacket builder, int field4) {
        builder.addIntField(4, field4, 0);
    }

    /**
     * Entries are offsets of objects already in this builder. They are added from the last index
     * down so data[0] stays first.
     */
    public static int createIntVector(BinaryPacket builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]);
        return builder.endVector();
    }

    /**
     * The short field 2 goes in after all the ints even though the parameters follow slot order.
     * Keep narrower values last.
     */
    public static int createRecord(BinaryPacket builder, int field0, int field1, short field2, int field3, int field4) {
        builder.startTable(5);
        addField4(builder, field4);
        addField3(builder, field3);
        addField1(builder, field1);
        addField0(builder, field0);
        addShortField2(builder, field2);
        return endTable(builder);
    }

    public static void addField3(BinaryPacket builder, int field3) {
        builder.addIntField(3, field3, 0);
    }

    public static int endTable(BinaryPacket builder) {
        int end = builder.endTable();
        return end;
    }

    public static void addField0(BinaryPacket builder, int field0) {
        builder.addIntField(0, field0, 0);
    }
}
