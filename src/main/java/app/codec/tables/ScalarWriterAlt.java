package app.codec.tables;

import lib.serial.base.BinaryPacket;
import lib.serial.base.MessageRecord;

public final class ScalarWriterAlt extends MessageRecord {
    public static void addField0(BinaryPacket builder, int alpha) {
        builder.addIntField(0, alpha, 0);
    }

    /**
     * Unlike ScalarWriter, beta is stored as a plain int rather than an offset. Both fields
     * default to 0.
     */
    public static int createRecord(BinaryPacket builder, int alpha, int beta) {
        builder.startTable(2);
        addField1(builder, beta);
        addField0(builder, alpha);
        return endTable(builder);
    }

    public static int endTable(BinaryPacket builder) {
        int end = builder.endTable();
        return end;
    }

    public static void addField1(BinaryPacket builder, int beta) {
        builder.addIntField(1, beta, 0);
    }
}
