package app.codec.tables;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import codec.base.buffer.BinaryPacket;
import codec.base.buffer.MessageRecord;

public final class RecordTable extends MessageRecord {

  public static RecordTable getRootAsRecord(ByteBuffer bb) {
    return getRootAsRecord(bb, new RecordTable());
  }

  public static RecordTable getRootAsRecord(ByteBuffer bb, RecordTable table) {
    // Sets the whole caller's buffer to little-endian. The root offset and every field are then
    // read in that order.
    bb.order(ByteOrder.LITTLE_ENDIAN);
    // The int at the current position is the root table's distance from that position. For
    // example, position 4 holding 12 places the table at 16.
    return table.wrap(bb.getInt(bb.position()) + bb.position(), bb);
  }

  public static int createRecord(BinaryPacket builder,
      float ratio,
      float score,
      double weight,
      int priority,
      int category,
      int flags,
      int count,
      long timestamp,
      int slot8) {
    // Nine slots, ids 0 through 8, cover every slot id used by the add methods below.
    builder.startTable(9);
    // Fields are added widest first: the 8-byte long and double, then the 4-byte ints and offset,
    // then the floats.
    addTimestamp(builder, timestamp);
    addWeight(builder, weight);
    addIntSlot8(builder, slot8);
    addCount(builder, count);
    addFlags(builder, flags);
    addCategory(builder, category);
    addPriority(builder, priority);
    addScore(builder, score);
    addRatio(builder, ratio);
    return endRecord(builder);
  }

  public static void addRatio(BinaryPacket builder, float ratio) { builder.addFloatField(0, ratio, 0.0); }
  public static void addScore(BinaryPacket builder, float score) { builder.addFloatField(1, score, 0.0); }
  public static void addPriority(BinaryPacket builder, int priority) { builder.addIntField(3, priority, 0); }
  public static void addCategory(BinaryPacket builder, int category) { builder.addIntField(4, category, 0); }
  public static void addFlags(BinaryPacket builder, int flags) { builder.addIntField(5, flags, 0); }
  public static void addCount(BinaryPacket builder, int count) { builder.addIntField(6, count, 0); }
  public static void addTimestamp(BinaryPacket builder, long timestamp) { builder.addLongField(7, timestamp, 0L); }
  public static void addWeight(BinaryPacket builder, double weight) { builder.addDoubleField(2, weight, 0.0); }
  public static void addIntSlot8(BinaryPacket builder, int v) { builder.addOffsetField(8, v, 0); }
  public static int endRecord(BinaryPacket builder) {
    return builder.endTable();
  }
  // Points this table at position _i within _bb.
  public RecordTable wrap(int _i, ByteBuffer _bb) { themeAttrs = _i; byteBuffer = _bb; return this; }

  /**
   * Each getter passes 4 + 2 * slot to offset(). Slot 0 gives 4, weight's slot 2 gives 8 and
   * timestamp's slot 7 gives 18. A 0 result means the field is absent, and the default is
   * returned.
   */
  public float getRatio() { int o = offset(4); return o != 0 ? byteBuffer.getFloat(o + themeAttrs) : 0.0f; }
  public float getScore() { int o = offset(6); return o != 0 ? byteBuffer.getFloat(o + themeAttrs) : 0.0f; }
  public int getPriority() { int o = offset(10); return o != 0 ? byteBuffer.getInt(o + themeAttrs) : 0; }
  public int getCategory() { int o = offset(12); return o != 0 ? byteBuffer.getInt(o + themeAttrs) : 0; }
  public int getFlags() { int o = offset(14); return o != 0 ? byteBuffer.getInt(o + themeAttrs) : 0; }
  public int getCount() { int o = offset(16); return o != 0 ? byteBuffer.getInt(o + themeAttrs) : 0; }
  public long getTimestamp() { int o = offset(18); return o != 0 ? byteBuffer.getLong(o + themeAttrs) : 0L; }
  public double getWeight() { int o = offset(8); return o != 0 ? byteBuffer.getDouble(o + themeAttrs) : 0.0; }
  /**
   * Slot 8 (offset 20) is written by addIntSlot8 as an offset and read back here as a string. It
   * returns null when absent.
   */
  public String getLabel() { int o = offset(20); return o != 0 ? readString(o + themeAttrs) : null; }
}
