/*
 * Reads and writes a three-field FlatBuffers table holding a string, an int and a long.
 * getDirectRoot points a NameValueTable at the root of a little-endian buffer. After that, name,
 * value and stamp look up their slots and return null, 0 or 0L for absent ones. createRecord
 * builds the same table from a string offset made earlier with the builder.
 */
package app.codec.tables;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

@SuppressWarnings("unused")
public final class NameValueTable extends Table {
  public static NameValueTable getDirectRoot(final ByteBuffer buffer) { return getDirectRoot(buffer, new NameValueTable()); }
  public static NameValueTable getDirectRoot(final ByteBuffer buffer, final NameValueTable object) {
    buffer.order(ByteOrder.LITTLE_ENDIAN);
    // The root offset is read relative to the current position, so a buffer that has been advanced
    // to the record's start still resolves correctly.
    return object.init(buffer.getInt(buffer.position()) + buffer.position(), buffer);
  }
  public NameValueTable init(final int initialOffset, final ByteBuffer buffer) {
    this.bb_pos = initialOffset;
    this.bb = buffer;
    return this;
  }

  /**
   * Offsets 4, 6 and 8 are the vtable entries for slots 0, 1 and 2.
   */
  public String name() { final int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public int value() { final int o = __offset(6); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public long stamp() { final int o = __offset(8); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }

  public static void addName(final FlatBufferBuilder builder, final int name) { builder.addOffset(0, name, 0); }
  public static void addValue(final FlatBufferBuilder builder, final int value) { builder.addInt(1, value, 0); }
  public static void addStamp(final FlatBufferBuilder builder, final long stamp) { builder.addLong(2, stamp, 0L); }
  public static int endRecord(final FlatBufferBuilder builder) {
    final int o = builder.endTable();
    return o;
  }
  public static int createRecord(final FlatBufferBuilder builder,
      final int name,
      final int value,
      final long stamp) {
    // The long is added first so it is placed before the four-byte fields; the name string must be
    // created before this call.
    builder.startTable(3);
    NameValueTable.addStamp(builder, stamp);
    NameValueTable.addValue(builder, value);
    NameValueTable.addName(builder, name);
    return NameValueTable.endRecord(builder);
  }
}
