/*
 * Writes a five-slot table with offsets in slots 0, 1, 3 and 4 and a short in slot 2.
 * createIntVector packs the offsets of finished objects into a vector that can fill one of those
 * slots. The vector must be built before createRecord opens the table.
 */
package app.codec.tables;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class MixedFieldsBuilder extends Table {
    public static void addField1(FlatBufferBuilder builder, int field1) {
        builder.addOffset(1, field1, 0);
    }

    public static void addShortField2(FlatBufferBuilder builder, short field2) {
        builder.addShort(2, field2, 0);
    }

    public static void addField4(FlatBufferBuilder builder, int field4) {
        builder.addOffset(4, field4, 0);
    }

    public static int createIntVector(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        // Elements are added last to first so that data[0] reads as the vector's first entry. Each
        // element must already be in this builder.
        for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]);
        return builder.endVector();
    }

    public static int createRecord(FlatBufferBuilder builder, int field0, int field1, short field2, int field3, int field4) {
        // Offsets are added before the two-byte short for alignment. Any vector passed in must be
        // ended before this call, and a 0 argument leaves its slot absent.
        builder.startTable(5);
        addField4(builder, field4);
        addField3(builder, field3);
        addField1(builder, field1);
        addField0(builder, field0);
        addShortField2(builder, field2);
        return endTable(builder);
    }

    public static void addField3(FlatBufferBuilder builder, int field3) {
        builder.addOffset(3, field3, 0);
    }

    public static int endTable(FlatBufferBuilder builder) {
        int end = builder.endTable();
        return end;
    }

    public static void addField0(FlatBufferBuilder builder, int field0) {
        builder.addOffset(0, field0, 0);
    }
}
