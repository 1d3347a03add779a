/*
 * Reads and builds a two-slot FlatBuffers table, with a long at slot 0 and a string at slot 1.
 * init or parse binds to the root table of a finished buffer. createIndex writes both slots
 * between startTable and endIndex.
 */
package app.codec.tables;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class IndexRecord extends Table {
  public static IndexRecord init(ByteBuffer _bb, IndexRecord obj) {
    _bb.order(ByteOrder.LITTLE_ENDIAN);
    // The int at the buffer's position is the root offset, counted from that position. For
    // example, position 0 holding 12 puts the table at index 12.
    return obj.wrap(_bb.getInt(_bb.position()) + _bb.position(), _bb);
  }

  public long getId() {
    int offset = __offset(4);
    return offset != 0 ? bb.getLong(offset + bb_pos) : 0L;
  }
  public String getName() {
    int offset = __offset(6);
    return offset != 0 ? __string(offset + bb_pos) : null;
  }
  public static void addSlot0(FlatBufferBuilder builder, long id) { builder.addLong(0, id, 0L); }
  public static void addSlot1(FlatBufferBuilder builder, int name) { builder.addOffset(1, name, 0); }
  /**
   * Count 2 covers slots 0 and 1, and the result is the offset from endTable.
   */
  public static int createIndex(FlatBufferBuilder builder,
      long id,
      int name) {
    builder.startTable(2);
    // Adding the 8-byte long before the 4-byte offset keeps padding small.
    IndexRecord.addSlot0(builder, id);
    IndexRecord.addSlot1(builder, name);
    return IndexRecord.endIndex(builder);
  }

  public static int endIndex(FlatBufferBuilder builder) {
    return builder.endTable();
  }

  public IndexRecord wrap(int _at, ByteBuffer _bb) {
        this.bb_pos = _at;
        this.bb = _bb;
        return this;
    }

    public static IndexRecord parse(ByteBuffer _bb) {
        IndexRecord record = new IndexRecord();
        init(_bb, record);
        return record;
    }
}
