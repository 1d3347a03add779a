/*
 * Writes a four-slot FlatBuffers table with createList and reads it back through
 * getRootAsListTable and wrap. The getters read slot 0 as a name string, slot 1 as an int vector,
 * slot 2 as a long time and slot 3 as a description string, each returning 0 or null when the slot
 * is absent.
 */
package app.codec.tables;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class ListTable extends Table {

  public static ListTable getRootAsListTable(ByteBuffer bb) {
    return getRootAsListTable(bb, new ListTable());
  }

  public static ListTable getRootAsListTable(ByteBuffer bb, ListTable table) {
    // Forces little-endian order on the caller's buffer, then adds the int at the current position
    // to that position to find the root table. For example, reading 12 at position 0 puts the
    // table at 12.
    bb.order(ByteOrder.LITTLE_ENDIAN);
    return table.wrap(bb.getInt(bb.position()) + bb.position(), bb);
  }

  public static void addKind(FlatBufferBuilder builder, int kind) { builder.addOffset(0, kind, 0); }
  public static void addVersion(FlatBufferBuilder builder, int version) { builder.addOffset(1, version, 0); }
  public static void addTime(FlatBufferBuilder builder, long time) { builder.addLong(2, time, 0L); }
  public static void addFlags(FlatBufferBuilder builder, int flags) { builder.addOffset(3, flags, 0); }

  public static int createValuesVector(FlatBufferBuilder builder, int[] values) {
    builder.startVector(4, values.length, 4);
    for (int i = values.length - 1; i >= 0; i--) builder.addInt(values[i]);
    return builder.endVector();
  }

  public static int endList(FlatBufferBuilder builder) {
    return builder.endTable();
  }

  public static int createList(FlatBufferBuilder builder, int kind, int version, long time, int flags) {
    // The 8-byte time is added first so it is aligned ahead of the 4-byte offsets. A time of 0L or
    // an offset of 0 is left out.
    builder.startTable(4);
    addTime(builder, time);
    addFlags(builder, flags);
    addVersion(builder, version);
    addKind(builder, kind);
    return endList(builder);
  }
  // Points this table at position _i within _bb.
  public ListTable wrap(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  public String getName() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public long getTime() { int o = __offset(8); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }

  public int getValuesLength() { int o = __offset(6); return o != 0 ? __vector_len(o) : 0; }
  /**
   * Element j sits at __vector(o) + 4 * j. Callers keep j below getValuesLength(), and an absent
   * vector gives 0.
   */
  public int getValue(int j) { int o = __offset(6); return o != 0 ? bb.getInt(__vector(o) + j * 4) : 0; }

  public String getDescription() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
}
