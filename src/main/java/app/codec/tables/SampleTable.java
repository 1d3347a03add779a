/*
 * Reads and writes a FlatBuffers table whose readers and writers both use slots 0 to 5. getRootAs
 * points a SampleTable at the root table of a little-endian buffer. The first four readers return
 * vector lengths, and rate, weight, scale and score read float elements from those same slots,
 * while timestamp and rank read a long and a string. The writing side adds ints and a long to the
 * same slots, and its four create methods build float vectors.
 */
package app.codec.tables;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

@SuppressWarnings("unused")
public final class SampleTable extends Table {
  public static SampleTable getRootAs(final ByteBuffer buffer) { return getRootAs(buffer, new SampleTable()); }
  public static SampleTable getRootAs(final ByteBuffer buffer, final SampleTable object) {
    // Switches the caller's buffer to little-endian in place before reading the root offset stored
    // at its current position.
    buffer.order(ByteOrder.LITTLE_ENDIAN);
    return object.init(buffer.getInt(buffer.position()) + buffer.position(), buffer);
  }
  /**
   * Calling init on one SampleTable avoids allocating a new object for each record.
   */
  public SampleTable init(final int initialOffset, final ByteBuffer buffer) {
    this.bb_pos = initialOffset;
    this.bb = buffer;
    return this;
  }

  // Lengths of the float vectors read by rate, weight, scale and score.
  public int id() { final int o = __offset(4); return o != 0 ? __vector_len(o) : 0; }
  public int size() { final int o = __offset(6); return o != 0 ? __vector_len(o) : 0; }
  public int total() { final int o = __offset(8); return o != 0 ? __vector_len(o) : 0; }
  public int count() { final int o = __offset(10); return o != 0 ? __vector_len(o) : 0; }
  /**
   * Reads eight bytes inline at the field's position; returns 0L when slot 4 is absent.
   */
  public long timestamp() { final int o = __offset(12); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  /**
   * Follows the offset in slot 5 to a length-prefixed string, or returns null if the slot is
   * absent.
   */
  public String rank() { final int o = __offset(14); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * __vector(o) gives the first element's position and each float is 4 bytes, so j = 2 reads at
   * start + 8. j is not checked against id(), so callers should keep it below that length.
   */
  public float rate(final int j) { final int o = __offset(4); return o != 0 ? bb.getFloat(__vector(o) + j * 4) : 0; }
  public float weight(final int j) { final int o = __offset(6); return o != 0 ? bb.getFloat(__vector(o) + j * 4) : 0; }
  public float scale(final int j) { final int o = __offset(8); return o != 0 ? bb.getFloat(__vector(o) + j * 4) : 0; }
  public float score(final int j) { final int o = __offset(10); return o != 0 ? bb.getFloat(__vector(o) + j * 4) : 0; }

  /**
   * addInt skips a value equal to the default 0 unless the builder forces defaults, so zero reads
   * back the same as an unset slot.
   */
  public static void addId(final FlatBufferBuilder builder, final int id) { builder.addInt(0, id, 0); }
  public static void addSize(final FlatBufferBuilder builder, final int size) { builder.addInt(1, size, 0); }
  public static void addTotal(final FlatBufferBuilder builder, final int total) { builder.addInt(2, total, 0); }
  public static void addCount(final FlatBufferBuilder builder, final int count) { builder.addInt(3, count, 0); }
  public static void addTimestamp(final FlatBufferBuilder builder, final long timestamp) { builder.addLong(4, timestamp, 0L); }
  public static void addRank(final FlatBufferBuilder builder, final int rank) { builder.addInt(5, rank, 0); }
  /**
   * Pushes elements from the last index down to 0. An empty array calls startVector with length 0 and
   * pushes nothing. Both 4s match the 4-byte float width.
   */
  public static int createWeightsVector(final FlatBufferBuilder builder, final float[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addFloat(data[i]); return builder.endVector(); }
  /**
   * Uses the same push order and sizes as createWeightsVector; call it before startTable, because
   * the builder cannot build a vector inside an open table.
   */
  public static int createRatesVector(final FlatBufferBuilder builder, final float[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addFloat(data[i]); return builder.endVector(); }
  public static int createScoresVector(final FlatBufferBuilder builder, final float[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addFloat(data[i]); return builder.endVector(); }
  public static int createSamplesVector(final FlatBufferBuilder builder, final float[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addFloat(data[i]); return builder.endVector(); }
  public static int endRecord(final FlatBufferBuilder builder) {
    final int o = builder.endTable();
    return o;
  }
  public static int createRecord(final FlatBufferBuilder builder,
      final int id,
      final int size,
      final int total,
      final int count,
      final long timestamp,
      final int rank) {
    // The long timestamp goes in first so the eight-byte value is placed before the four-byte
    // ones; 6 is the highest slot index, 5, plus one.
    builder.startTable(6);
    SampleTable.addTimestamp(builder, timestamp);
    SampleTable.addRank(builder, rank);
    SampleTable.addCount(builder, count);
    SampleTable.addTotal(builder, total);
    SampleTable.addSize(builder, size);
    SampleTable.addId(builder, id);
    return SampleTable.endRecord(builder);
  }
}
