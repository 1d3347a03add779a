/*
 * Writes a five-slot table with longs in slots 0, 2, 3 and 4 and a short in slot 1. createRecord
 * adds all four longs before the short, so the eight-byte values stay aligned with the least
 * padding, and then closes the table.
 */
package app.codec.tables;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class LongFieldsBuilder extends Table {
    public static void addLongField3(FlatBufferBuilder builder, long longField3) {
        builder.addLong(3, longField3, 0L);
    }

    public static void addLongField2(FlatBufferBuilder builder, long longField2) {
        builder.addLong(2, longField2, 0L);
    }

    public static void addLongField0(FlatBufferBuilder builder, long longField0) {
        builder.addLong(0, longField0, 0L);
    }

    public static int createRecord(FlatBufferBuilder builder, long longField0, short shortField1, long longField2, long longField3, long longField4) {
        // Any 0 argument matches its default and is not stored, so a reader finds that slot absent
        // and gets 0.
        builder.startTable(5);
        addLongField4(builder, longField4);
        addLongField3(builder, longField3);
        addLongField2(builder, longField2);
        addLongField0(builder, longField0);
        addShortField1(builder, shortField1);
        return endTable(builder);
    }

    public static void addLongField4(FlatBufferBuilder builder, long longField4) {
        builder.addLong(4, longField4, 0L);
    }

    public static int endTable(FlatBufferBuilder builder) {
        int end = builder.endTable();
        return end;
    }

    public static void addShortField1(FlatBufferBuilder builder, short shortField1) {
        // The short default is also 0, so a zero shortField1 adds no bytes to the table.
        builder.addShort(1, shortField1, 0);
    }
}
