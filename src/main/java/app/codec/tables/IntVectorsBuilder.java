package app.codec.tables;

import lib.serial.base.BinaryPacket;
import lib.serial.base.MessageRecord;

public final class IntVectorsBuilder extends MessageRecord {
    /**
     * The default is 0, so a reader cannot tell a stored 0 from an absent field.
     */
    public static void addField1(BinaryPacket builder, int field1) {
        builder.addIntField(1, field1, 0);
    }

    public static void addField4(BinaryPacket builder, int field4) {
        builder.addIntField(4, field4, 0);
    }

    public static void addField8(BinaryPacket builder, int field8) {
        builder.addIntField(8, field8, 0);
    }

    /**
     * Entries are offsets of objects already written to this builder, not plain ints. They are
     * added from the last index down so data[0] stays at index 0, and four entries take 16 bytes.
     */
    public static int createIntVectorA(BinaryPacket builder, int[] data) {
        // An empty array adds no elements but still ends a vector.
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]);
        return builder.endVector();
    }

    public static void addField2(BinaryPacket builder, int field2) {
        builder.addIntField(2, field2, 0);
    }

    /**
     * Same layout as createIntVectorA; the eight vector builders differ only in name.
     */
    public static int createIntVectorB(BinaryPacket builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]);
        return builder.endVector();
    }

    public static int createIntVectorC(BinaryPacket builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]);
        return builder.endVector();
    }

    /**
     * There are ten int slots numbered 0–9, hence startTable(10). They go in from field 9 down to
     * field 0, and the call returns the table's offset.
     */
    public static int createRecord(BinaryPacket builder, int field0, int field1, int field2, int field3, int field4, int field5, int field6, int field7, int field8, int field9) {
        builder.startTable(10);
        addField9(builder, field9);
        addField8(builder, field8);
        addField7(builder, field7);
        addField6(builder, field6);
        addField5(builder, field5);
        addField4(builder, field4);
        addField3(builder, field3);
        addField2(builder, field2);
        addField1(builder, field1);
        addField0(builder, field0);
        return endTable(builder);
    }

    public static int createIntVectorD(BinaryPacket builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]);
        return builder.endVector();
    }

    public static void addField7(BinaryPacket builder, int field7) {
        builder.addIntField(7, field7, 0);
    }

    public static int createIntVectorE(BinaryPacket builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]);
        return builder.endVector();
    }

    public static void addField5(BinaryPacket builder, int field5) {
        builder.addIntField(5, field5, 0);
    }

    public static int createIntVectorF(BinaryPacket builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]);
        return builder.endVector();
    }

    public static int createIntVectorG(BinaryPacket builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]);
        return builder.endVector();
    }

    public static void addField6(BinaryPacket builder, int field6) {
        builder.addIntField(6, field6, 0);
    }

    public static void addField0(BinaryPacket builder, int field0) {
        builder.addIntField(0, field0, 0);
    }

    public static void addField9(BinaryPacket builder, int field9) {
        builder.addIntField(9, field9, 0);
    }

    public static int createIntVectorH(BinaryPacket builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]);
        return builder.endVector();
    }

    public static void addField3(BinaryPacket builder, int field3) {
        builder.addIntField(3, field3, 0);
    }

    /**
     * Returns the finished table's offset, which parent tables or the root refer to.
     */
    public static int endTable(BinaryPacket builder) {
        int end = builder.endTable();
        return end;
    }
}
