/*
 * Writes and reads a nine-slot FlatBuffers table of mixed numeric fields plus one offset.
 * createRecord adds every field in one pass. getRootAsRecord and wrap place a RecordTable over a
 * finished buffer, and each getter finds its field through the vtable, falling back to a zero or
 * null default when the field is absent.
 */
package app.codec.tables;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class RecordTable extends Table {

  public static RecordTable getRootAsRecord(ByteBuffer bb) {
    return getRootAsRecord(bb, new RecordTable());
  }

  public static RecordTable getRootAsRecord(ByteBuffer bb, RecordTable table) {
    // Sets little-endian order on bb itself, which also changes later reads the caller makes on
    // it. The root offset at bb's position is relative to that position.
    bb.order(ByteOrder.LITTLE_ENDIAN);
    return table.wrap(bb.getInt(bb.position()) + bb.position(), bb);
  }

  public static int createRecord(FlatBufferBuilder builder,
      float ratio,
      float score,
      double weight,
      int priority,
      int category,
      int flags,
      int count,
      long timestamp,
      int slot8) {
    // Fields go in by size: the 8-byte timestamp and weight first, then the 4-byte offset, ints
    // and floats, which keeps alignment padding small.
    builder.startTable(9);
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

  /**
   * Each add call skips a value equal to its default. A ratio of 0.0 is not stored, and getRatio
   * still returns 0.0f.
   */
  public static void addRatio(FlatBufferBuilder builder, float ratio) { builder.addFloat(0, ratio, 0.0); }
  public static void addScore(FlatBufferBuilder builder, float score) { builder.addFloat(1, score, 0.0); }
  public static void addPriority(FlatBufferBuilder builder, int priority) { builder.addInt(3, priority, 0); }
  public static void addCategory(FlatBufferBuilder builder, int category) { builder.addInt(4, category, 0); }
  public static void addFlags(FlatBufferBuilder builder, int flags) { builder.addInt(5, flags, 0); }
  public static void addCount(FlatBufferBuilder builder, int count) { builder.addInt(6, count, 0); }
  public static void addTimestamp(FlatBufferBuilder builder, long timestamp) { builder.addLong(7, timestamp, 0L); }
  /**
   * Weight lives in slot 2 although it is added right after timestamp. The slot index, not the
   * call order, decides where getWeight looks.
   */
  public static void addWeight(FlatBufferBuilder builder, double weight) { builder.addDouble(2, weight, 0.0); }
  /**
   * slot8 goes through addOffset, so it must be an offset from this builder made before
   * createRecord starts the table. getLabel reads slot 8 as a string.
   */
  public static void addIntSlot8(FlatBufferBuilder builder, int v) { builder.addOffset(8, v, 0); }
  public static int endRecord(FlatBufferBuilder builder) {
    return builder.endTable();
  }
  // Points this table at position _i within _bb.
  public RecordTable wrap(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  /**
   * Each getter passes 4 + 2 * slot to __offset(). Slot 0 gives 4, weight's slot 2 gives 8 and
   * timestamp's slot 7 gives 18. A 0 result means the field is absent, and the default is
   * returned.
   */
  public float getRatio() { int o = __offset(4); return o != 0 ? bb.getFloat(o + bb_pos) : 0.0f; }
  public float getScore() { int o = __offset(6); return o != 0 ? bb.getFloat(o + bb_pos) : 0.0f; }
  public int getPriority() { int o = __offset(10); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public int getCategory() { int o = __offset(12); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public int getFlags() { int o = __offset(14); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public int getCount() { int o = __offset(16); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public long getTimestamp() { int o = __offset(18); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public double getWeight() { int o = __offset(8); return o != 0 ? bb.getDouble(o + bb_pos) : 0.0; }
  public String getLabel() { int o = __offset(20); return o != 0 ? __string(o + bb_pos) : null; }
}
