/*
 * Builds a 29-slot FlatBuffers table from 24 offset slots (0 to 13, 18 to 22, 24 to 28) and 5 byte
 * slots (14 to 17, 23), plus three helpers that write 4-byte vectors. Any vector, string or child
 * table whose offset goes into a slot must be finished in the same builder before createEntity
 * calls startTable, because a builder cannot nest objects. The returned int is the table's offset
 * and only has meaning inside that builder.
 */
package app.codec.tables;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class EntityBuilder extends Table {

  public static int createEntity(FlatBufferBuilder builder,
      int h0,  int h1,  int h2,  int h3,  int h4,  int h5,  int h6,  int h7,  int h8,  int h9,
      int h10,  int h11,  int h12,  int h13,
      byte b14,  byte b15,  byte b16,  byte b17,
      int h18,  int h19,  int h20,  int h21,  int h22,
      byte b23,
      int h24,  int h25,  int h26,  int h27,  int h28) {
    // The count of 29 covers slot indices 0 to 28. All offsets are added before the bytes so the
    // 4-byte values are written ahead of the 1-byte ones, which keeps alignment padding small.
    builder.startTable(29);
    addIntSlot28(builder, h28);
    addIntSlot27(builder, h27);
    addIntSlot26(builder, h26);
    addIntSlot25(builder, h25);
    addIntSlot24(builder, h24);
    addIntSlot22(builder, h22);
    addIntSlot21(builder, h21);
    addIntSlot20(builder, h20);
    addIntSlot19(builder, h19);
    addIntSlot18(builder, h18);
    addIntSlot13(builder, h13);
    addIntSlot12(builder, h12);
    addIntSlot11(builder, h11);
    addIntSlot10(builder, h10);
    addIntSlot9(builder, h9);
    addIntSlot8(builder, h8);
    addIntSlot7(builder, h7);
    addIntSlot6(builder, h6);
    addIntSlot5(builder, h5);
    addIntSlot4(builder, h4);
    addIntSlot3(builder, h3);
    addIntSlot2(builder, h2);
    addIntSlot1(builder, h1);
    addIntSlot0(builder, h0);
    // A byte of 0 equals the default and is not stored, so a reader gets 0 back through its own
    // default.
    addByteSlot23(builder, b23);
    addByteSlot17(builder, b17);
    addByteSlot16(builder, b16);
    addByteSlot15(builder, b15);
    addByteSlot14(builder, b14);
    return endEntity(builder);
  }

  /**
   * Each addIntSlotN passes v to addOffset with default 0. v must therefore be an offset from this
   * builder, and a v of 0 leaves slot N absent instead of pointing at position 0.
   */
  public static void addIntSlot0(FlatBufferBuilder builder, int v) { builder.addOffset(0, v, 0); }
  public static void addIntSlot1(FlatBufferBuilder builder, int v) { builder.addOffset(1, v, 0); }
  public static void addIntSlot2(FlatBufferBuilder builder, int v) { builder.addOffset(2, v, 0); }
  public static void addIntSlot3(FlatBufferBuilder builder, int v) { builder.addOffset(3, v, 0); }
  public static void addIntSlot4(FlatBufferBuilder builder, int v) { builder.addOffset(4, v, 0); }
  public static void addIntSlot5(FlatBufferBuilder builder, int v) { builder.addOffset(5, v, 0); }
  public static void addIntSlot6(FlatBufferBuilder builder, int v) { builder.addOffset(6, v, 0); }
  public static void addIntSlot7(FlatBufferBuilder builder, int v) { builder.addOffset(7, v, 0); }
  public static void addIntSlot8(FlatBufferBuilder builder, int v) { builder.addOffset(8, v, 0); }
  public static void addIntSlot9(FlatBufferBuilder builder, int v) { builder.addOffset(9, v, 0); }
  public static void addIntSlot10(FlatBufferBuilder builder, int v) { builder.addOffset(10, v, 0); }
  public static void addIntSlot11(FlatBufferBuilder builder, int v) { builder.addOffset(11, v, 0); }
  public static void addIntSlot12(FlatBufferBuilder builder, int v) { builder.addOffset(12, v, 0); }
  public static void addIntSlot13(FlatBufferBuilder builder, int v) { builder.addOffset(13, v, 0); }
  public static void addIntSlot18(FlatBufferBuilder builder, int v) { builder.addOffset(18, v, 0); }
  public static void addIntSlot19(FlatBufferBuilder builder, int v) { builder.addOffset(19, v, 0); }
  public static void addIntSlot20(FlatBufferBuilder builder, int v) { builder.addOffset(20, v, 0); }
  public static void addIntSlot21(FlatBufferBuilder builder, int v) { builder.addOffset(21, v, 0); }
  public static void addIntSlot22(FlatBufferBuilder builder, int v) { builder.addOffset(22, v, 0); }
  public static void addIntSlot24(FlatBufferBuilder builder, int v) { builder.addOffset(24, v, 0); }
  public static void addIntSlot25(FlatBufferBuilder builder, int v) { builder.addOffset(25, v, 0); }
  public static void addIntSlot26(FlatBufferBuilder builder, int v) { builder.addOffset(26, v, 0); }
  public static void addIntSlot27(FlatBufferBuilder builder, int v) { builder.addOffset(27, v, 0); }
  public static void addIntSlot28(FlatBufferBuilder builder, int v) { builder.addOffset(28, v, 0); }
  public static void addByteSlot14(FlatBufferBuilder builder, byte v) { builder.addByte(14, v, 0); }
  public static void addByteSlot15(FlatBufferBuilder builder, byte v) { builder.addByte(15, v, 0); }
  public static void addByteSlot16(FlatBufferBuilder builder, byte v) { builder.addByte(16, v, 0); }
  public static void addByteSlot17(FlatBufferBuilder builder, byte v) { builder.addByte(17, v, 0); }
  public static void addByteSlot23(FlatBufferBuilder builder, byte v) { builder.addByte(23, v, 0); }

  /**
   * Must follow a startTable on the same builder. It closes that table, writes its vtable and
   * returns the table's offset.
   */
  public static int endEntity(FlatBufferBuilder builder) {
    return builder.endTable();
  }



  /**
   * Reserves 4-byte elements with 4-byte alignment. The loop runs from the last index down because
   * the builder fills its buffer from the back, so d[0] is read first. Each d[i] must already be
   * an offset in this builder. An empty array gives a zero-length vector.
   */
  public static int createOffsetVectorA(FlatBufferBuilder builder, int[] d) {
    builder.startVector(4, d.length, 4);
    for (int i = d.length - 1; i >= 0; i--) builder.addOffset(d[i]);
    return builder.endVector();
  }

  /**
   * Same steps as createOffsetVectorA. Each call writes a fresh vector, so passing one array to
   * both stores the data twice.
   */
  public static int createOffsetVectorB(FlatBufferBuilder builder, int[] d) {
    builder.startVector(4, d.length, 4);
    for (int i = d.length - 1; i >= 0; i--) builder.addOffset(d[i]);
    return builder.endVector();
  }

  /**
   * Stores d as plain ints rather than offsets, in the same reversed order. For example, {7, 9} is
   * read back as 7 then 9.
   */
  public static int createIntVector(FlatBufferBuilder builder, int[] d) {
    builder.startVector(4, d.length, 4);
    for (int i = d.length - 1; i >= 0; i--) builder.addInt(d[i]);
    return builder.endVector();
  }
}
