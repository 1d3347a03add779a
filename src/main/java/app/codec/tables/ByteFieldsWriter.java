/*
 * Writes a six-field FlatBuffers table. Each add method stores one value in a numbered slot of the
 * table currently open on the builder. createRecord opens the table, fills every slot, closes it
 * and returns the table's offset. Any vector from createIntVector, or any other object referenced
 * by slot 4, must be finished before the table is started, because the builder builds one object
 * at a time.
 */
package app.codec.tables;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

@SuppressWarnings("unused")
public final class ByteFieldsWriter extends Table {
  public static void addId(final FlatBufferBuilder builder, final int id) { builder.addInt(0, id, 0); }
  public static void addSlot1(final FlatBufferBuilder builder, final int slotOne) { builder.addInt(1, slotOne, 0); }
  public static void addSlot2(final FlatBufferBuilder builder, final byte slotTwo) { builder.addByte(2, slotTwo, 0); }
  public static void addSlot3(final FlatBufferBuilder builder, final int slotThree) { builder.addInt(3, slotThree, 0); }
  /**
   * Slot 4 holds an offset to an object already written in the buffer, not an inline number.
   */
  public static void addSlot4(final FlatBufferBuilder builder, final int slotFour) { builder.addOffset(4, slotFour, 0); }
  public static void addSlot5(final FlatBufferBuilder builder, final int slotFive) { builder.addInt(5, slotFive, 0); }
  /**
   * Elements are pushed from last to first because the builder fills its buffer from the end, so
   * they read back in array order; 4 is both the int width and the alignment.
   */
  public static int createIntVector(final FlatBufferBuilder builder, final int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]); return builder.endVector(); }
  public static int endBytesRecord(final FlatBufferBuilder builder) {
    final int o = builder.endTable();
    return o;
  }
  public static int createRecord(final FlatBufferBuilder builder,
      final int id,
      final int slotOne,
      final byte slotTwo,
      final int slotThree,
      final int slotFour,
      final int slotFive) {
    // Fields are added widest first, the four-byte values and then the single byte, which keeps
    // padding small; the slot number, not the call order, decides where a reader finds each value.
    builder.startTable(6);
    ByteFieldsWriter.addSlot5(builder, slotFive);
    ByteFieldsWriter.addSlot4(builder, slotFour);
    ByteFieldsWriter.addSlot3(builder, slotThree);
    ByteFieldsWriter.addSlot1(builder, slotOne);
    ByteFieldsWriter.addId(builder, id);
    ByteFieldsWriter.addSlot2(builder, slotTwo);
    return ByteFieldsWriter.endBytesRecord(builder);
  }
}
