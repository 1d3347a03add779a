/*
 * Reads and writes an eight-field FlatBuffers table of seven longs and one string. Readers start
 * from getDirectRoot, which points a LongTable at the root table of a little-endian buffer. Each
 * accessor then looks its slot up in the table's vtable and returns either the stored value or a
 * default when the slot is absent. Writers call the add methods between the builder's startTable
 * and endTable, or use createLongTable, which runs the whole sequence and returns the table
 * offset.
 */
package app.codec.tables;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

@SuppressWarnings("unused")
public final class LongTable extends Table {
  public static LongTable getDirectRoot(final ByteBuffer buffer) { return getDirectRoot(buffer, new LongTable()); }
  /**
   * Sets the buffer to little-endian in place, so the caller's buffer keeps that byte order
   * afterwards.
   */
  public static LongTable getDirectRoot(final ByteBuffer buffer, final LongTable object) {
    buffer.order(ByteOrder.LITTLE_ENDIAN);
    // The four bytes at the current position hold the distance to the root table; with position 16
    // and a stored 12, the table starts at 28.
    return object.init(buffer.getInt(buffer.position()) + buffer.position(), buffer);
  }
  /**
   * Lets one LongTable be pointed at other tables instead of allocating a new object for each
   * read.
   */
  public LongTable init(final int initialOffset, final ByteBuffer buffer) {
    this.bb_pos = initialOffset;
    this.bb = buffer;
    return this;
  }

  /**
   * Vtable entry 4 is slot 0 and each later slot adds 2, so slot 6 is entry 16. An __offset result
   * of 0 means the field was not written, so 0L is returned, which matches the write default.
   */
  public long base() { final int o = __offset(4); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public long stride() { final int o = __offset(6); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public long offset() { final int o = __offset(8); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public long skew() { final int o = __offset(10); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public long count() { final int o = __offset(12); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public long slotFive() { final int o = __offset(14); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public long slotSix() { final int o = __offset(16); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  /**
   * Follows the stored offset to a length-prefixed string; returns null when slot 7 is absent.
   */
  public String slotSeven() { final int o = __offset(18); return o != 0 ? __string(o + bb_pos) : null; }

  /**
   * addLong skips the write when the value equals the default 0L, unless the builder forces
   * defaults, so a zero reads back as absent and accessors still return 0L.
   */
  public static void addBase(final FlatBufferBuilder builder, final long base) { builder.addLong(0, base, 0L); }
  public static void addStride(final FlatBufferBuilder builder, final long stride) { builder.addLong(1, stride, 0L); }
  public static void addOffset(final FlatBufferBuilder builder, final long offset) { builder.addLong(2, offset, 0L); }
  public static void addSkew(final FlatBufferBuilder builder, final long skew) { builder.addLong(3, skew, 0L); }
  public static void addCount(final FlatBufferBuilder builder, final long count) { builder.addLong(4, count, 0L); }
  public static void addSlotFive(final FlatBufferBuilder builder, final long slotFive) { builder.addLong(5, slotFive, 0L); }
  public static void addSlotSix(final FlatBufferBuilder builder, final long slotSix) { builder.addLong(6, slotSix, 0L); }
  public static void addSlotSeven(final FlatBufferBuilder builder, final int slotSeven) { builder.addOffset(7, slotSeven, 0); }
  public static int endLongTable(final FlatBufferBuilder builder) {
    final int o = builder.endTable();
    return o;
  }
  public static int createLongTable(final FlatBufferBuilder builder,
      final long base,
      final long stride,
      final long offset,
      final long skew,
      final long count,
      final long slotFive,
      final long slotSix,
      final int slotSeven) {
    // All the longs go in before the four-byte offset so the eight-byte values are placed first;
    // the string passed as slotSeven must already exist before startTable is called.
    builder.startTable(8);
    LongTable.addSlotSix(builder, slotSix);
    LongTable.addSlotFive(builder, slotFive);
    LongTable.addCount(builder, count);
    LongTable.addSkew(builder, skew);
    LongTable.addOffset(builder, offset);
    LongTable.addStride(builder, stride);
    LongTable.addBase(builder, base);
    LongTable.addSlotSeven(builder, slotSeven);
    return LongTable.endLongTable(builder);
  }
}
