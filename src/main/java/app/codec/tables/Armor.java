/*
 * Writes a three-slot FlatBuffers table: createArmor opens it, fills id, defense and rank through
 * the slot helpers, and endArmor closes it, returning the table's offset in the builder.
 */
package app.codec.tables;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class Armor extends Table {
  public static void addDefense(FlatBufferBuilder builder, int defense) { builder.addOffset(1, defense, 0); }
  public static void addRank(FlatBufferBuilder builder, byte rank) { builder.addByte(2, rank, (byte) 0); }
  public static int createArmor(FlatBufferBuilder builder, int id, int defense, byte rank) {
    // The helpers use slot numbers 0 to 2, and each must stay below this count of 3.
    builder.startTable(3);
    addDefense(builder, defense);
    addId(builder, id);
    addRank(builder, rank);
    return endArmor(builder);
  }
  public static int endArmor(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }
  public static void addId(FlatBufferBuilder builder, int id) { builder.addOffset(0, id, 0); }
}
