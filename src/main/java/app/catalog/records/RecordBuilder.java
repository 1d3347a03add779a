/*
 * Writes a 30-slot record table into a FlatBufferBuilder. createRecord opens the table, writes
 * each field through its per-slot helper, and closes it with endRecord, which returns the table's
 * offset. Slots 7, 13, 14 and 22 take offsets to objects already in the buffer. Those objects, and
 * any vector from the createInt32Vector helpers, must be built before createRecord starts the
 * table, because the builder does not allow nesting.
 */
package app.catalog.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class RecordBuilder extends Table {
  /**
   * This slot is stored as an offset, not a plain int. value must come from an earlier create
   * call, and 0 leaves the field absent.
   */
  public static void addIntSlot14(FlatBufferBuilder fbb, int value) { fbb.addOffset(14, value, 0); }
  /**
   * With a default of 0, the builder skips the write when value is 0 unless defaults are forced.
   * Readers then get 0 from the missing slot.
   */
  public static void addIntSlot23(FlatBufferBuilder fbb, int value) { fbb.addInt(23, value, 0); }
  public static void addIntSlot12(FlatBufferBuilder fbb, int value) { fbb.addInt(12, value, 0); }
  /**
   * Longs take eight bytes, and a value of 0L is left out just like the int defaults.
   */
  public static void addLongSlot2(FlatBufferBuilder fbb, long value) { fbb.addLong(2, value, 0L); }
  public static void addIntSlot4(FlatBufferBuilder fbb, int value) { fbb.addInt(4, value, 0); }
  public static void addIntSlot8(FlatBufferBuilder fbb, int value) { fbb.addInt(8, value, 0); }
  public static void addIntSlot0(FlatBufferBuilder fbb, int value) { fbb.addInt(0, value, 0); }
  public static void addIntSlot13(FlatBufferBuilder fbb, int value) { fbb.addOffset(13, value, 0); }
  /**
   * Declares 4-byte elements with 4-byte alignment, then adds them last to first because the
   * builder grows backward. For example, {1,2,3} is written as 3,2,1 and reads back as 1,2,3. An
   * empty array yields an empty vector.
   */
  public static int createInt32VectorCopyA(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]); return builder.endVector(); }
  public static int createInt32VectorCopyB(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]); return builder.endVector(); }
  public static void addIntSlot22(FlatBufferBuilder fbb, int value) { fbb.addOffset(22, value, 0); }
  public static void addLongSlot10(FlatBufferBuilder fbb, long value) { fbb.addLong(10, value, 0L); }
  // Parameters are in slot order: fieldN is written to slot N.
  public static int createRecord(FlatBufferBuilder builder,
      int field0,
      int field1,
      long field2,
      short field3,
      int field4,
      int field5,
      int field6,
      int field7,
      int field8,
      long field9,
      long field10,
      int field11,
      int field12,
      int field13,
      int field14,
      byte field15,
      int field16,
      int field17,
      long field18,
      long field19,
      int field20,
      int field21,
      int field22,
      int field23,
      int field24,
      int field25,
      int field26,
      int field27,
      int field28,
      int field29
      ) {
    // The slot count of 30 is the highest slot used, 29, plus one.
    builder.startTable(30);
    // Fields go in by descending size: longs, then ints, then the short and the byte. This lets
    // each value meet its alignment with the least padding.
    addLongSlot19(builder, field19);
    addLongSlot18(builder, field18);
    addLongSlot10(builder, field10);
    addLongSlot9(builder, field9);
    addLongSlot2(builder, field2);
    addIntSlot29(builder, field29);
    addIntSlot28(builder, field28);
    addIntSlot27(builder, field27);
    addIntSlot26(builder, field26);
    addIntSlot25(builder, field25);
    addIntSlot24(builder, field24);
    addIntSlot23(builder, field23);
    addIntSlot22(builder, field22);
    addIntSlot21(builder, field21);
    addIntSlot20(builder, field20);
    addIntSlot17(builder, field17);
    addIntSlot16(builder, field16);
    // Slots 22, 14 and 13 here, and slot 7 below, are written as offsets. field22, field14,
    // field13 and field7 must therefore be offsets to objects finished before startTable.
    addIntSlot14(builder, field14);
    addIntSlot13(builder, field13);
    addIntSlot12(builder, field12);
    addIntSlot11(builder, field11);
    addIntSlot8(builder, field8);
    addIntSlot7(builder, field7);
    addIntSlot6(builder, field6);
    addIntSlot5(builder, field5);
    addIntSlot4(builder, field4);
    addIntSlot1(builder, field1);
    addIntSlot0(builder, field0);
    // The smallest fields come last, completing the largest-first order.
    addShortSlot3(builder, field3);
    addByteSlot15(builder, field15);
    // endRecord writes the vtable and returns the record's offset, which a parent table or a
    // finish call can then use.
    return endRecord(builder);
  }
  public static void addIntSlot29(FlatBufferBuilder fbb, int value) { fbb.addInt(29, value, 0); }
  /**
   * Uses the same layout as createInt32VectorCopyA and B. Each returns the vector's offset for use
   * in an offset field.
   */
  public static int createInt32VectorCopy(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]); return builder.endVector(); }
  public static void addIntSlot26(FlatBufferBuilder fbb, int value) { fbb.addInt(26, value, 0); }
  public static void addIntSlot7(FlatBufferBuilder fbb, int value) { fbb.addOffset(7, value, 0); }
  public static void addShortSlot3(FlatBufferBuilder fbb, short value) { fbb.addShort(3, value, 0); }
  public static void addIntSlot5(FlatBufferBuilder fbb, int value) { fbb.addInt(5, value, 0); }
  public static void addLongSlot19(FlatBufferBuilder fbb, long value) { fbb.addLong(19, value, 0L); }
  public static void addIntSlot1(FlatBufferBuilder fbb, int value) { fbb.addInt(1, value, 0); }
  public static void addIntSlot17(FlatBufferBuilder fbb, int value) { fbb.addInt(17, value, 0); }
  public static void addIntSlot6(FlatBufferBuilder fbb, int value) { fbb.addInt(6, value, 0); }
  /**
   * Must pair with the startTable in createRecord. The returned offset is meaningful only within
   * this builder's buffer.
   */
  public static int endRecord(FlatBufferBuilder builder) { return builder.endTable(); }
  public static void addByteSlot15(FlatBufferBuilder fbb, byte value) { fbb.addByte(15, value, 0); }
  public static void addIntSlot24(FlatBufferBuilder fbb, int value) { fbb.addInt(24, value, 0); }
  public static void addIntSlot11(FlatBufferBuilder fbb, int value) { fbb.addInt(11, value, 0); }
  public static void addLongSlot18(FlatBufferBuilder fbb, long value) { fbb.addLong(18, value, 0L); }
  public static void addIntSlot21(FlatBufferBuilder fbb, int value) { fbb.addInt(21, value, 0); }
  public static void addIntSlot28(FlatBufferBuilder fbb, int value) { fbb.addInt(28, value, 0); }
  public static void addIntSlot27(FlatBufferBuilder fbb, int value) { fbb.addInt(27, value, 0); }
  public static void addIntSlot16(FlatBufferBuilder fbb, int value) { fbb.addInt(16, value, 0); }
  public static void addIntSlot25(FlatBufferBuilder fbb, int value) { fbb.addInt(25, value, 0); }
  public static void addIntSlot20(FlatBufferBuilder fbb, int value) { fbb.addInt(20, value, 0); }
  public static void addLongSlot9(FlatBufferBuilder fbb, long value) { fbb.addLong(9, value, 0L); }
}
