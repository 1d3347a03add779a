/*
 * Writes a two-slot FlatBuffers table holding id and cooldown through createSpell and endSpell,
 * and builds vectors of 4-byte offsets.
 */
package app.codec.tables;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class Spell extends Table {
  public static void addCooldown(FlatBufferBuilder builder, int cooldown) { builder.addOffset(1, cooldown, 0); }
  /**
   * Walks data backwards because the builder fills its buffer from the end. Every element must be
   * the offset of an object already finished, and no table may be open.
   */
  public static int createTargetsVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  public static int createIdsVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  public static int createSpell(FlatBufferBuilder builder, int id, int cooldown) {
    builder.startTable(2);
    addCooldown(builder, cooldown);
    addId(builder, id);
    return endSpell(builder);
  }
  public static int endSpell(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }
  public static void addId(FlatBufferBuilder builder, int id) { builder.addOffset(0, id, 0); }
}
