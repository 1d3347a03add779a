package app.codec.tables;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import codec.base.buffer.BinaryPacket;
import codec.base.buffer.MessageRecord;

public final class ListTable extends MessageRecord {

  public static ListTable getRootAsListTable(ByteBuffer bb) {
    return getRootAsListTable(bb, new ListTable());
  }

  public static ListTable getRootAsListTable(ByteBuffer bb, ListTable table) {
    bb.order(ByteOrder.LITTLE_ENDIAN);
    // Same root lookup as RecordTable: little-endian, with the table at the int found at the
    // position plus the position.
    return table.wrap(bb.getInt(bb.position()) + bb.position(), bb);
  }

  public static void addKind(BinaryPacket builder, int kind) { builder.addOffsetField(0, kind, 0); }
  public static void addVersion(BinaryPacket builder, int version) { builder.addOffsetField(1, version, 0); }
  public static void addTime(BinaryPacket builder, long time) { builder.addLongField(2, time, 0L); }
  public static void addFlags(BinaryPacket builder, int flags) { builder.addOffsetField(3, flags, 0); }

  public static int createValuesVector(BinaryPacket builder, int[] values) {
    // A null array throws on values.length. An empty array still yields a zero-length vector.
    builder.startVector(4, values.length, 4);
    // Values are pushed last to first. getValue(j) reads the int at byte j * 4 from the vector
    // start, so j = 3 is at byte 12.
    for (int i = values.length - 1; i >= 0; i--) builder.addInt(values[i]);
    return builder.endVector();
  }

  public static int endList(BinaryPacket builder) {
    return builder.endTable();
  }

  public static int createList(BinaryPacket builder, int kind, int version, long time, int flags) {
    // Four slots: kind 0, version 1, time 2, flags 3. The getters read offsets 4, 6, 8 and 10,
    // which are these same slots, as name, values vector, time and description.
    builder.startTable(4);
    // The 8-byte time is added before the 4-byte offset fields.
    addTime(builder, time);
    addFlags(builder, flags);
    addVersion(builder, version);
    addKind(builder, kind);
    return endList(builder);
  }
  // Points this table at position _i within _bb.
  public ListTable wrap(int _i, ByteBuffer _bb) { themeAttrs = _i; byteBuffer = _bb; return this; }

  public String getName() { int o = offset(4); return o != 0 ? readString(o + themeAttrs) : null; }
  public long getTime() { int o = offset(8); return o != 0 ? byteBuffer.getLong(o + themeAttrs) : 0L; }

  public int getValuesLength() { int o = offset(6); return o != 0 ? vectorLength(o) : 0; }
  /**
   * Callers keep j below getValuesLength(). No bound is checked here.
   */
  public int getValue(int j) { int o = offset(6); return o != 0 ? byteBuffer.getInt(vector(o) + j * 4) : 0; }

  public String getDescription() { int o = offset(10); return o != 0 ? readString(o + themeAttrs) : null; }
}
