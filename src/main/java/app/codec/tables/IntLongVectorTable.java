/*
 * Builds and reads one three-slot table. The getters read slot 0 as a string, slot 1 as a vector
 * of longs and slot 2 as a vector of ints, at vtable offsets 4, 6 and 8. A writer first creates
 * the string and both vectors, then passes their offsets to createRecord. A reader calls getRootAs
 * and then the count and item getters.
 */
package app.codec.tables;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class IntLongVectorTable extends Table {
    // The root table offset is stored as a little-endian int at the buffer's current position.
    public static IntLongVectorTable loadRoot(ByteBuffer _bb, IntLongVectorTable obj) {
        _bb.order(ByteOrder.LITTLE_ENDIAN);
        return obj.init(_bb.getInt(_bb.position()) + _bb.position(), _bb);
    }

    public static int createIntVector(FlatBufferBuilder builder, int[] data) {
        // The arguments are element size 4, the element count and alignment 4. Elements go in last
        // to first because the builder writes backwards, so data[0] ends up first. For {1, 2, 3}
        // the loop adds 3, 2, 1, and the vector reads back as 1, 2, 3.
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]);
        return builder.endVector();
    }

    public static void addField1(FlatBufferBuilder builder, int field1) {
        builder.addOffset(1, field1, 0);
    }

    public static int createRecord(FlatBufferBuilder builder, int field0, int field1, int field2) {
        builder.startTable(3);
        addField2(builder, field2);
        addField1(builder, field1);
        addField0(builder, field0);
        return endTable(builder);
    }

    public static IntLongVectorTable getRootAs(ByteBuffer _bb) {
        return loadRoot(_bb, new IntLongVectorTable());
    }

    public static int endTable(FlatBufferBuilder builder) {
        int end = builder.endTable();
        return end;
    }

    public static int createLongVector(FlatBufferBuilder builder, long[] data) {
        // Uses the same layout with eight-byte elements aligned to 8.
        builder.startVector(8, data.length, 8);
        for (int i = data.length - 1; i >= 0; i--) builder.addLong(data[i]);
        return builder.endVector();
    }

    public static void addField2(FlatBufferBuilder builder, int field2) {
        builder.addOffset(2, field2, 0);
    }

    public static void addField0(FlatBufferBuilder builder, int field0) {
        builder.addOffset(0, field0, 0);
    }

    public IntLongVectorTable init(int i, ByteBuffer _bb) {
        bb_pos = i;
        bb = _bb;
        return this;
    }

    public int getIntItem(int j) {
        int o = __offset(8);
        // __vector returns where the elements start, just after the length prefix. j is not
        // checked against getIntItemCount, so the caller must keep 0 ≤ j < count.
        return o != 0 ? bb.getInt(__vector(o) + j * 4) : 0;
    }

    public long getLongItem(int j) {
        int o = __offset(6);
        return o != 0 ? bb.getLong(__vector(o) + j * 8) : 0L;
    }

    public int getLongItemCount() {
        int o = __offset(6);
        // The count comes from the vector's length prefix. An absent slot counts as 0.
        return o != 0 ? __vector_len(o) : 0;
    }

    public int getIntItemCount() {
        int o = __offset(8);
        return o != 0 ? __vector_len(o) : 0;
    }

    public String getString() {
        int o = __offset(4);
        // __string resolves the offset stored at o + bb_pos. A missing slot gives null.
        return o != 0 ? __string(o + bb_pos) : null;
    }
}
