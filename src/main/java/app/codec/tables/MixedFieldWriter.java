/*
 * Writes a seventeen-field FlatBuffers table that mixes ints, two longs, one byte and one offset
 * field. Each add method stores one value in its numbered slot of the table open on the builder.
 * createRecord opens a table sized for all 17 slots, adds every field, closes it and returns the
 * table's offset. The object referenced by slot 2, and any vector from createIntVector, must be
 * finished before the table is started, since the builder builds one object at a time.
 */
package app.codec.tables;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

@SuppressWarnings("unused")
public final class MixedFieldWriter extends Table {
  public static void addVersion(final FlatBufferBuilder builder, final int version) { builder.addInt(0, version, 0); }
  public static void addSlot1(final FlatBufferBuilder builder, final int slotOne) { builder.addInt(1, slotOne, 0); }
  /**
   * Unlike its neighbours, slot 2 stores a reference to an object already in the buffer, written
   * as an offset relative to where the field lands.
   */
  public static void addSlot2(final FlatBufferBuilder builder, final int slotTwo) { builder.addOffset(2, slotTwo, 0); }
  public static void addSlot3(final FlatBufferBuilder builder, final int slotThree) { builder.addInt(3, slotThree, 0); }
  public static void addGroup(final FlatBufferBuilder builder, final int group) { builder.addInt(4, group, 0); }
  public static void addSlot5(final FlatBufferBuilder builder, final int slotFive) { builder.addInt(5, slotFive, 0); }
  public static void addSlot6(final FlatBufferBuilder builder, final int slotSix) { builder.addInt(6, slotSix, 0); }
  public static void addSlot7(final FlatBufferBuilder builder, final int slotSeven) { builder.addInt(7, slotSeven, 0); }
  public static void addSlot8(final FlatBufferBuilder builder, final int slotEight) { builder.addInt(8, slotEight, 0); }
  public static void addSlot9(final FlatBufferBuilder builder, final int slotNine) { builder.addInt(9, slotNine, 0); }
  public static void addSlot10(final FlatBufferBuilder builder, final int slotTen) { builder.addInt(10, slotTen, 0); }
  /**
   * Slots 11 and 12 are the only eight-byte fields; a value of 0L is not written unless the
   * builder forces defaults.
   */
  public static void addSlot11(final FlatBufferBuilder builder, final long slotEleven) { builder.addLong(11, slotEleven, 0L); }
  public static void addSlot12(final FlatBufferBuilder builder, final long slotTwelve) { builder.addLong(12, slotTwelve, 0L); }
  public static void addSlot13(final FlatBufferBuilder builder, final int slotThirteen) { builder.addInt(13, slotThirteen, 0); }
  /**
   * This is the only one-byte field; zero is the default and is skipped.
   */
  public static void addSlot14(final FlatBufferBuilder builder, final byte slotFourteen) { builder.addByte(14, slotFourteen, 0); }
  public static void addPriority(final FlatBufferBuilder builder, final int priority) { builder.addInt(15, priority, 0); }
  public static void addSlot16(final FlatBufferBuilder builder, final int slotSixteen) { builder.addInt(16, slotSixteen, 0); }
  /**
   * Pushes from the last index down to 0 because the builder grows toward the front of its buffer,
   * which leaves the elements in array order; an empty array yields a zero-length vector.
   */
  public static int createIntVector(final FlatBufferBuilder builder, final int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]); return builder.endVector(); }
  public static int endMixedRecord(final FlatBufferBuilder builder) {
    final int o = builder.endTable();
    return o;
  }
  public static int createRecord(final FlatBufferBuilder builder,
      final int version,
      final int slotOne,
      final int slotTwo,
      final int slotThree,
      final int group,
      final int slotFive,
      final int slotSix,
      final int slotSeven,
      final int slotEight,
      final int slotNine,
      final int slotTen,
      final long slotEleven,
      final long slotTwelve,
      final int slotThirteen,
      final byte slotFourteen,
      final int priority,
      final int slotSixteen) {
    // The field count must be at least one more than the highest slot index passed to an add
    // method, here 16 + 1.
    builder.startTable(17);
    // Adds run widest first: the two longs, then the four-byte ints and the offset, and the byte
    // last, which keeps alignment padding small; slot numbers, not call order, decide where
    // readers find each value.
    MixedFieldWriter.addSlot12(builder, slotTwelve);
    MixedFieldWriter.addSlot11(builder, slotEleven);
    MixedFieldWriter.addSlot16(builder, slotSixteen);
    MixedFieldWriter.addPriority(builder, priority);
    MixedFieldWriter.addSlot13(builder, slotThirteen);
    MixedFieldWriter.addSlot10(builder, slotTen);
    MixedFieldWriter.addSlot9(builder, slotNine);
    MixedFieldWriter.addSlot8(builder, slotEight);
    MixedFieldWriter.addSlot7(builder, slotSeven);
    MixedFieldWriter.addSlot6(builder, slotSix);
    MixedFieldWriter.addSlot5(builder, slotFive);
    MixedFieldWriter.addGroup(builder, group);
    MixedFieldWriter.addSlot3(builder, slotThree);
    MixedFieldWriter.addSlot2(builder, slotTwo);
    MixedFieldWriter.addSlot1(builder, slotOne);
    MixedFieldWriter.addVersion(builder, version);
    MixedFieldWriter.addSlot14(builder, slotFourteen);
    return MixedFieldWriter.endMixedRecord(builder);
  }
}
