/*
 * Writes a three-slot FlatBuffers table: createCrystal opens it, fills id, color and tier through
 * the slot helpers, and endCrystal closes it, returning the table's offset in the builder.
 */
package app.codec.tables;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class Crystal extends Table {
  public static void addTier(FlatBufferBuilder builder, byte tier) { builder.addByte(2, tier, (byte) 0); }
  public static void addColor(FlatBufferBuilder builder, byte color) { builder.addByte(1, color, (byte) 0); }
  public static void addId(FlatBufferBuilder builder, int id) { builder.addOffset(0, id, 0); }
  /**
   * Each helper names its own slot, so call order is free; a value equal to 0 is omitted unless
   * the builder forces defaults.
   */
  public static int createCrystal(FlatBufferBuilder builder, int id, byte color, byte tier) {
    builder.startTable(3);
    addId(builder, id);
    addTier(builder, tier);
    addColor(builder, color);
    return endCrystal(builder);
  }
  public static int endCrystal(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }
}
