package app.codec.tables;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class IntPairBuilder extends Table {
    public static void addField0(FlatBufferBuilder builder, int left) {
        builder.addInt(0, left, 0);
    }

    /**
     * Both values are plain numbers, not offsets of objects already written to the same builder.
     * right is added before left.
     */
    public static int createRecord(FlatBufferBuilder builder, int left, int right) {
        builder.startTable(2);
        addField1(builder, right);
        addField0(builder, left);
        return endTable(builder);
    }

    public static int endTable(FlatBufferBuilder builder) {
        int end = builder.endTable();
        return end;
    }

    public static void addField1(FlatBufferBuilder builder, int right) {
        builder.addInt(1, right, 0);
    }
}
