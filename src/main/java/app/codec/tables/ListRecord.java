/*
 * Reads and builds a FlatBuffers table holding two float vectors, a long and a string. readInto or
 * fromBuffer binds the root table, and the vector getters find elements through __vector.
 * createListRecord takes offsets of vectors and a string that must already be built on the same
 * builder before it starts the table.
 */
package app.codec.tables;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class ListRecord extends Table {
  public static ListRecord readInto(ByteBuffer bb, ListRecord obj) {
    bb.order(ByteOrder.LITTLE_ENDIAN);
    return obj.wrap(bb.getInt(bb.position()) + bb.position(), bb);
  }

  /**
   * total and lengthV return the element count of their vector, or 0 when the field is absent.
   */
  public int total() {
    int o = __offset(4);
    return o != 0 ? __vector_len(o) : 0;
  }
  public float score(int j) {
    int o = __offset(4);
    // Elements are 4 bytes apart, so j = 2 reads at the vector start plus 8. j should stay below
    // total().
    return o != 0 ? bb.getFloat(__vector(o) + j * 4) : 0;
  }
  public int lengthV() {
    int o = __offset(6);
    return o != 0 ? __vector_len(o) : 0;
  }
  public float weight(int j) {
    int o = __offset(6);
    return o != 0 ? bb.getFloat(__vector(o) + j * 4) : 0;
  }
  /**
   * Offset 8 is slot 2, the long that createListRecord stores from checksum.
   */
  public long stamp() {
    int o = __offset(8);
    return o != 0 ? bb.getLong(o + bb_pos) : 0L;
  }
  public String name() {
    int o = __offset(10);
    return o != 0 ? __string(o + bb_pos) : null;
  }
  public static void addSlot1(FlatBufferBuilder builder, int width) { builder.addOffset(1, width, 0); }
  public static void addSlot0(FlatBufferBuilder builder, int depth) { builder.addOffset(0, depth, 0); }
  public static void addSlot3(FlatBufferBuilder builder, int height) { builder.addOffset(3, height, 0); }
  public static void addSlot2(FlatBufferBuilder builder, long code) { builder.addLong(2, code, 0L); }
  // Vector elements are written back to front.
  public static int writeFloats(FlatBufferBuilder builder, float[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addFloat(data[i]); return builder.endVector(); }
  /**
   * Element size and alignment are both 4, matching one float. An empty array gives a zero-length
   * vector.
   */
  public static int writeFloatVector(FlatBufferBuilder builder, float[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addFloat(data[i]); return builder.endVector(); }
  /**
   * width goes to slot 0, which score reads, and depth goes to slot 1, which weight reads. height
   * is the string offset that name reads.
   */
  public static int createListRecord(FlatBufferBuilder builder,
      int width,
      int depth,
      long checksum,
      int height) {
    builder.startTable(4);
    ListRecord.addSlot2(builder, checksum);
    ListRecord.addSlot3(builder, height);
    ListRecord.addSlot1(builder, depth);
    ListRecord.addSlot0(builder, width);
    return ListRecord.endRecord(builder);
  }

  public static int endRecord(FlatBufferBuilder builder) {
    return builder.endTable();
  }

  public ListRecord wrap(int at, ByteBuffer src) {
        this.bb_pos = at;
        this.bb = src;
        return this;
    }

    public static ListRecord fromBuffer(ByteBuffer buffer) {
        ListRecord record = new ListRecord();
        readInto(buffer, record);
        return record;
    }
}
