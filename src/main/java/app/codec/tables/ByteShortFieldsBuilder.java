/*
 * Writes one seven-slot FlatBuffers table: slots 0–2 hold offsets to objects already in the
 * builder, slots 4–5 hold ints, slot 3 holds a short and slot 6 holds a byte. createRecord opens
 * the table, calls the per-slot add methods and closes it with endTable. A caller may also make
 * those add calls itself between builder.startTable(7) and endTable.
 */
package app.codec.tables;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class ByteShortFieldsBuilder extends Table {
    public static void addField1(FlatBufferBuilder builder, int field1) {
        builder.addOffset(1, field1, 0);
    }

    public static void addShortField3(FlatBufferBuilder builder, short field3) {
        builder.addShort(3, field3, 0);
    }

    public static void addField4(FlatBufferBuilder builder, int field4) {
        builder.addInt(4, field4, 0);
    }

    public static void addByteField6(FlatBufferBuilder builder, byte byteField6) {
        builder.addByte(6, byteField6, 0);
    }

    public static int createRecord(FlatBufferBuilder builder, int field0, int field1, int field2, short shortField3, int field4, int field5, byte byteField6) {
        // The count 7 sets the valid slot range to 0–6. Any object passed in as an offset must be
        // finished before this call, because the builder does not allow an object to be started
        // inside an open table.
        builder.startTable(7);
        // The four-byte values go in before the short and the byte, so each one lands aligned with
        // little padding. A value equal to its default of 0 is not written, so a zero argument
        // leaves that slot absent.
        addField5(builder, field5);
        addField4(builder, field4);
        addField2(builder, field2);
        addField1(builder, field1);
        addField0(builder, field0);
        addShortField3(builder, shortField3);
        addByteField6(builder, byteField6);
        return endTable(builder);
    }

    public static void addField2(FlatBufferBuilder builder, int field2) {
        builder.addOffset(2, field2, 0);
    }

    public static void addField5(FlatBufferBuilder builder, int field5) {
        builder.addInt(5, field5, 0);
    }

    public static int endTable(FlatBufferBuilder builder) {
        int end = builder.endTable();
        return end;
    }

    public static void addField0(FlatBufferBuilder builder, int field0) {
        builder.addOffset(0, field0, 0);
    }
}
