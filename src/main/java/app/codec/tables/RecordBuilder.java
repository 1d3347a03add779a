/*
 * Builds an eight-slot FlatBuffers table whose slots all hold offsets, plus eight helpers that
 * each write a 4-byte int vector. A vector made by these helpers, or any other object whose offset
 * is passed in, has to be finished before createRecord calls startTable, since the builder cannot
 * nest objects. Slots are filled from 7 down to 0, and endTable returns the table's offset.
 */
package app.codec.tables;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class RecordBuilder extends Table {

  /**
   * h0..h7 go to slots 0..7 through addOffset, so each is an offset value.
   */
  public static int createRecord(FlatBufferBuilder builder,
      int h0,  int h1,  int h2,  int h3,
      int h4,  int h5,  int h6,  int h7) {
    // Eight slots cover indices 0 to 7. No other object may be started on this builder between
    // startTable and endTable.
    builder.startTable(8);
    addIntSlot7(builder, h7);
    addIntSlot6(builder, h6);
    addIntSlot5(builder, h5);
    addIntSlot4(builder, h4);
    addIntSlot3(builder, h3);
    addIntSlot2(builder, h2);
    addIntSlot1(builder, h1);
    addIntSlot0(builder, h0);
    return endTable(builder);
  }

  public static void addIntSlot0(FlatBufferBuilder builder, int v) { builder.addOffset(0, v, 0); }
  public static void addIntSlot1(FlatBufferBuilder builder, int v) { builder.addOffset(1, v, 0); }
  public static void addIntSlot2(FlatBufferBuilder builder, int v) { builder.addOffset(2, v, 0); }
  public static void addIntSlot3(FlatBufferBuilder builder, int v) { builder.addOffset(3, v, 0); }
  public static void addIntSlot4(FlatBufferBuilder builder, int v) { builder.addOffset(4, v, 0); }
  public static void addIntSlot5(FlatBufferBuilder builder, int v) { builder.addOffset(5, v, 0); }
  public static void addIntSlot6(FlatBufferBuilder builder, int v) { builder.addOffset(6, v, 0); }
  public static void addIntSlot7(FlatBufferBuilder builder, int v) { builder.addOffset(7, v, 0); }

  /**
   * Returns the offset of the table opened by the last startTable on this builder, after its
   * vtable is written.
   */
  public static int endTable(FlatBufferBuilder builder) {
    return builder.endTable();
  }



  /**
   * Reserves 4-byte elements with 4-byte alignment and adds them from last to first because the
   * builder grows backwards, so {1, 2, 3} reads back as 1, 2, 3. An empty array gives a
   * zero-length vector.
   */
  public static int createIntVectorA(FlatBufferBuilder builder, int[] d) {
    builder.startVector(4, d.length, 4);
    for (int i = d.length - 1; i >= 0; i--) builder.addInt(d[i]);
    return builder.endVector();
  }

  /**
   * createIntVectorB through H repeat these steps exactly. Each call writes its own copy of the
   * data.
   */
  public static int createIntVectorB(FlatBufferBuilder builder, int[] d) {
    builder.startVector(4, d.length, 4);
    for (int i = d.length - 1; i >= 0; i--) builder.addInt(d[i]);
    return builder.endVector();
  }

  public static int createIntVectorC(FlatBufferBuilder builder, int[] d) {
    builder.startVector(4, d.length, 4);
    for (int i = d.length - 1; i >= 0; i--) builder.addInt(d[i]);
    return builder.endVector();
  }

  public static int createIntVectorD(FlatBufferBuilder builder, int[] d) {
    builder.startVector(4, d.length, 4);
    for (int i = d.length - 1; i >= 0; i--) builder.addInt(d[i]);
    return builder.endVector();
  }

  public static int createIntVectorE(FlatBufferBuilder builder, int[] d) {
    builder.startVector(4, d.length, 4);
    for (int i = d.length - 1; i >= 0; i--) builder.addInt(d[i]);
    return builder.endVector();
  }

  public static int createIntVectorF(FlatBufferBuilder builder, int[] d) {
    builder.startVector(4, d.length, 4);
    for (int i = d.length - 1; i >= 0; i--) builder.addInt(d[i]);
    return builder.endVector();
  }

  public static int createIntVectorG(FlatBufferBuilder builder, int[] d) {
    builder.startVector(4, d.length, 4);
    for (int i = d.length - 1; i >= 0; i--) builder.addInt(d[i]);
    return builder.endVector();
  }

  public static int createIntVectorH(FlatBufferBuilder builder, int[] d) {
    builder.startVector(4, d.length, 4);
    for (int i = d.length - 1; i >= 0; i--) builder.addInt(d[i]);
    return builder.endVector();
  }
}
