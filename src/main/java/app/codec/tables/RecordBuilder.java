package app.codec.tables;

import codec.base.buffer.BinaryPacket;
import codec.base.buffer.MessageRecord;

/**
 * Static helpers only. They build an eight-slot table in which every slot holds an offset, plus
 * eight int-vector helpers with identical bodies.
 */
public final class RecordBuilder extends MessageRecord {

  /**
   * h0..h7 go to slots 0..7 through addOffsetField, so each is an offset value.
   */
  public static int createRecord(BinaryPacket builder,
      int h0,  int h1,  int h2,  int h3,
      int h4,  int h5,  int h6,  int h7) {
    builder.startTable(8);
    // Slots are added from 7 down to 0. All of them are the same 4-byte width.
    addIntSlot7(builder, h7);
    addIntSlot6(builder, h6);
    addIntSlot5(builder, h5);
    addIntSlot4(builder, h4);
    addIntSlot3(builder, h3);
    addIntSlot2(builder, h2);
    addIntSlot1(builder, h1);
    addIntSlot0(builder, h0);
    // This is the class's own static endTable, which returns builder.endTable().
    return endTable(builder);
  }

  public static void addIntSlot0(BinaryPacket builder, int v) { builder.addOffsetField(0, v, 0); }
  public static void addIntSlot1(BinaryPacket builder, int v) { builder.addOffsetField(1, v, 0); }
  public static void addIntSlot2(BinaryPacket builder, int v) { builder.addOffsetField(2, v, 0); }
  public static void addIntSlot3(BinaryPacket builder, int v) { builder.addOffsetField(3, v, 0); }
  public static void addIntSlot4(BinaryPacket builder, int v) { builder.addOffsetField(4, v, 0); }
  public static void addIntSlot5(BinaryPacket builder, int v) { builder.addOffsetField(5, v, 0); }
  public static void addIntSlot6(BinaryPacket builder, int v) { builder.addOffsetField(6, v, 0); }
  public static void addIntSlot7(BinaryPacket builder, int v) { builder.addOffsetField(7, v, 0); }

  public static int endTable(BinaryPacket builder) {
    return builder.endTable();
  }



  /**
   * A through H share one body. Each pushes d last to first as raw ints and returns what endVector
   * gives. A null d throws, and an empty d yields a zero-length vector.
   */
  public static int createIntVectorA(BinaryPacket builder, int[] d) {
    builder.startVector(4, d.length, 4);
    for (int i = d.length - 1; i >= 0; i--) builder.addInt(d[i]);
    return builder.endVector();
  }

  public static int createIntVectorB(BinaryPacket builder, int[] d) {
    builder.startVector(4, d.length, 4);
    for (int i = d.length - 1; i >= 0; i--) builder.addInt(d[i]);
    return builder.endVector();
  }

  public static int createIntVectorC(BinaryPacket builder, int[] d) {
    builder.startVector(4, d.length, 4);
    for (int i = d.length - 1; i >= 0; i--) builder.addInt(d[i]);
    return builder.endVector();
  }

  public static int createIntVectorD(BinaryPacket builder, int[] d) {
    builder.startVector(4, d.length, 4);
    for (int i = d.length - 1; i >= 0; i--) builder.addInt(d[i]);
    return builder.endVector();
  }

  public static int createIntVectorE(BinaryPacket builder, int[] d) {
    builder.startVector(4, d.length, 4);
    for (int i = d.length - 1; i >= 0; i--) builder.addInt(d[i]);
    return builder.endVector();
  }

  public static int createIntVectorF(BinaryPacket builder, int[] d) {
    builder.startVector(4, d.length, 4);
    for (int i = d.length - 1; i >= 0; i--) builder.addInt(d[i]);
    return builder.endVector();
  }

  public static int createIntVectorG(BinaryPacket builder, int[] d) {
    builder.startVector(4, d.length, 4);
    for (int i = d.length - 1; i >= 0; i--) builder.addInt(d[i]);
    return builder.endVector();
  }

  public static int createIntVectorH(BinaryPacket builder, int[] d) {
    builder.startVector(4, d.length, 4);
    for (int i = d.length - 1; i >= 0; i--) builder.addInt(d[i]);
    return builder.endVector();
  }
}
