/*
 * Writes a ten-slot table in which every slot holds an offset to an object already in the builder.
 * Eight identical helpers each write a vector of such offsets. A caller first builds the element
 * objects and turns each array of their offsets into a vector with a createIntVector method. It
 * then passes the vectors and other offsets to createRecord, which adds slots 9 down to 0 and
 * closes the table.
 */
package app.codec.tables;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class IntVectorsBuilder extends Table {
    public static void addField1(FlatBufferBuilder builder, int field1) {
        builder.addOffset(1, field1, 0);
    }

    public static void addField4(FlatBufferBuilder builder, int field4) {
        builder.addOffset(4, field4, 0);
    }

    public static void addField8(FlatBufferBuilder builder, int field8) {
        builder.addOffset(8, field8, 0);
    }

    public static int createIntVectorA(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        // addOffset turns each absolute offset into a distance from its own slot, so every element
        // must already be written to this builder. Going from the last element to the first leaves
        // data[0] first in the vector. An empty array gives a vector of length 0.
        for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]);
        return builder.endVector();
    }

    public static void addField2(FlatBufferBuilder builder, int field2) {
        builder.addOffset(2, field2, 0);
    }

    public static int createIntVectorB(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        // This works the same as createIntVectorA; the eight vector helpers differ only in name.
        for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]);
        return builder.endVector();
    }

    public static int createIntVectorC(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]);
        return builder.endVector();
    }

    public static int createRecord(FlatBufferBuilder builder, int field0, int field1, int field2, int field3, int field4, int field5, int field6, int field7, int field8, int field9) {
        // Slots run 0–9. No vector or other object may be started between this call and endTable,
        // so every argument must already be a finished offset.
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
        // A 0 argument equals the default and leaves the slot absent, and a reader then finds no
        // field there.
        addField0(builder, field0);
        return endTable(builder);
    }

    public static int createIntVectorD(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]);
        return builder.endVector();
    }

    public static void addField7(FlatBufferBuilder builder, int field7) {
        builder.addOffset(7, field7, 0);
    }

    public static int createIntVectorE(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]);
        return builder.endVector();
    }

    public static void addField5(FlatBufferBuilder builder, int field5) {
        builder.addOffset(5, field5, 0);
    }

    public static int createIntVectorF(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]);
        return builder.endVector();
    }

    public static int createIntVectorG(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]);
        return builder.endVector();
    }

    public static void addField6(FlatBufferBuilder builder, int field6) {
        builder.addOffset(6, field6, 0);
    }

    public static void addField0(FlatBufferBuilder builder, int field0) {
        builder.addOffset(0, field0, 0);
    }

    public static void addField9(FlatBufferBuilder builder, int field9) {
        builder.addOffset(9, field9, 0);
    }

    public static int createIntVectorH(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]);
        return builder.endVector();
    }

    public static void addField3(FlatBufferBuilder builder, int field3) {
        builder.addOffset(3, field3, 0);
    }

    public static int endTable(FlatBufferBuilder builder) {
        // endTable writes the vtable, which may be shared with an identical earlier one. It
        // returns the table's offset, which can serve as another object's field or as the finished
        // root.
        int end = builder.endTable();
        return end;
    }
}
