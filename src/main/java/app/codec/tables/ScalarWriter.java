package app.codec.tables;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class ScalarWriter extends Table {
    public static void addField0(FlatBufferBuilder builder, int x) {
        builder.addOffset(0, x, 0);
    }

    /**
     * y is stored as a plain int, but x goes in as an offset to an object already written to this
     * builder.
     */
    public static int createRecord(FlatBufferBuilder builder, int x, int y) {
        builder.startTable(2);
        addField1(builder, y);
        addField0(builder, x);
        return endTable(builder);
    }

    public static int endTable(FlatBufferBuilder builder) {
        int end = builder.endTable();
        return end;
    }

    public static void addField1(FlatBufferBuilder builder, int y) {
        builder.addInt(1, y, 0);
    }
}
