/*
 * Writes a seven-slot table with a long in slot 0 and offsets to finished objects in slots 1–6.
 * createIntFields wraps startTable, the add calls and endTable. Callers may make those calls
 * themselves in the same order.
 */
package app.codec.tables;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class IntFieldsBuilder extends Table {
    public static void addField3(FlatBufferBuilder builder, int field3) {
        builder.addOffset(3, field3, 0);
    }

    public static void addField2(FlatBufferBuilder builder, int field2) {
        builder.addOffset(2, field2, 0);
    }

    public static void addField5(FlatBufferBuilder builder, int field5) {
        builder.addOffset(5, field5, 0);
    }

    public static void addField1(FlatBufferBuilder builder, int field1) {
        builder.addOffset(1, field1, 0);
    }

    public static int createIntFields(FlatBufferBuilder builder, long field0, int field1, int field2, int field3, int field4, int field5, int field6) {
        builder.startTable(7);
        // The eight-byte long goes in first so it is aligned before the four-byte offsets are
        // added. A field0 of 0 equals the default and is not written.
        addField0(builder, field0);
        addField6(builder, field6);
        addField5(builder, field5);
        addField4(builder, field4);
        addField3(builder, field3);
        addField2(builder, field2);
        // Each offset must point to an object already written to this builder. Passing 0 leaves
        // that slot absent.
        addField1(builder, field1);
        return endTable(builder);
    }

    public static void addField4(FlatBufferBuilder builder, int field4) {
        builder.addOffset(4, field4, 0);
    }

    public static void addField6(FlatBufferBuilder builder, int field6) {
        builder.addOffset(6, field6, 0);
    }

    public static int endTable(FlatBufferBuilder builder) {
        int end = builder.endTable();
        return end;
    }

    public static void addField0(FlatBufferBuilder builder, long field0) {
        builder.addLong(0, field0, 0L);
    }
}
