/*
 * Writes a four-slot FlatBuffers table in one call, with ints in slots 0 to 2 and a byte in slot
 * 3, and returns the table's offset in the builder.
 */
package app.codec.tables;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class CompactBuilder extends Table {

  public static int createCompact(FlatBufferBuilder builder,
      int c0,  int c1,  int c2,  byte flag3) {
    builder.startTable(4);
    addIntSlot2(builder, c2);
    addIntSlot1(builder, c1);
    addIntSlot0(builder, c0);
    addByteSlot3(builder, flag3);
    return endCompact(builder);
  }

  public static void addIntSlot0(FlatBufferBuilder builder, int v) { builder.addInt(0, v, 0); }
  /**
   * Slots 1 and 2 go through addOffset, so c1 and c2 must be offsets already produced by this
   * builder. A value of 0 leaves the slot out.
   */
  public static void addIntSlot1(FlatBufferBuilder builder, int v) { builder.addOffset(1, v, 0); }
  public static void addIntSlot2(FlatBufferBuilder builder, int v) { builder.addOffset(2, v, 0); }
  public static void addByteSlot3(FlatBufferBuilder builder, byte v) { builder.addByte(3, v, 0); }

  public static int endCompact(FlatBufferBuilder builder) {
    return builder.endTable();
  }

}
