package app.codec.tables;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class ScalarWriterAlt extends Table {
    public static void addField0(FlatBufferBuilder builder, int alpha) {
        builder.addOffset(0, alpha, 0);
    }

    /**
     * Unlike ScalarWriter, beta is stored as an offset rather than a plain int. Both fields
     * default to 0.
     */
    public static int createRecord(FlatBufferBuilder builder, int alpha, int beta) {
        builder.startTable(2);
        addField1(builder, beta);
        addField0(builder, alpha);
        return endTable(builder);
    }

    public static int endTable(FlatBufferBuilder builder) {
        int end = builder.endTable();
        return end;
    }

    public static void addField1(FlatBufferBuilder builder, int beta) {
        builder.addOffset(1, beta, 0);
    }
}
