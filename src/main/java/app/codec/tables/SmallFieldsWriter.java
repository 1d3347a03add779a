/*
 * Writes a five-field FlatBuffers table of three bytes and two ints. Each add method stores one
 * value in its numbered slot of the table open on the builder, and createRecord runs the whole
 * startTable, add and endTable sequence and returns the table's offset.
 */
package app.codec.tables;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

@SuppressWarnings("unused")
public final class SmallFieldsWriter extends Table {
  /**
   * Zero is the default for every slot here, so a zero value is not written unless the builder
   * forces defaults.
   */
  public static void addSlot0(final FlatBufferBuilder builder, final byte slotZero) { builder.addByte(0, slotZero, 0); }
  public static void addTag(final FlatBufferBuilder builder, final byte tag) { builder.addByte(1, tag, 0); }
  public static void addSlot2(final FlatBufferBuilder builder, final int slotTwo) { builder.addInt(2, slotTwo, 0); }
  public static void addSlot3(final FlatBufferBuilder builder, final byte slotThree) { builder.addByte(3, slotThree, 0); }
  public static void addSlot4(final FlatBufferBuilder builder, final int slotFour) { builder.addInt(4, slotFour, 0); }
  public static int endSmallRecord(final FlatBufferBuilder builder) {
    final int o = builder.endTable();
    return o;
  }
  public static int createRecord(final FlatBufferBuilder builder,
      final byte slotZero,
      final byte tag,
      final int slotTwo,
      final byte slotThree,
      final int slotFour) {
    builder.startTable(5);
    // The two ints are added before the three bytes so the four-byte values are placed first and
    // the padding between fields stays small.
    SmallFieldsWriter.addSlot4(builder, slotFour);
    SmallFieldsWriter.addSlot2(builder, slotTwo);
    SmallFieldsWriter.addSlot3(builder, slotThree);
    SmallFieldsWriter.addTag(builder, tag);
    SmallFieldsWriter.addSlot0(builder, slotZero);
    return SmallFieldsWriter.endSmallRecord(builder);
  }
}
