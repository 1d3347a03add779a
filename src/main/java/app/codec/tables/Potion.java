/*
 * Writes a three-slot FlatBuffers table of count, power and flags through createPotion and
 * endPotion, and provides a helper that stores a plain int vector.
 */
package app.codec.tables;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class Potion extends Table {
  public static void addPower(FlatBufferBuilder builder, int potency) { builder.addInt(1, potency, 0); }
  public static void addCount(FlatBufferBuilder builder, int count) { builder.addOffset(0, count, 0); }
  /**
   * addInt stores each value as it is rather than as an offset; elements go in last to first, so
   * data[0] reads back at index 0.
   */
  public static int createEffectsVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]); return builder.endVector(); }
  public static int createPotion(FlatBufferBuilder builder, int count, int potency, byte flags) {
    builder.startTable(3);
    addPower(builder, potency);
    addCount(builder, count);
    addFlags(builder, flags);
    return endPotion(builder);
  }
  public static int endPotion(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }
  public static void addFlags(FlatBufferBuilder builder, byte flags) { builder.addByte(2, flags, (byte) 0); }
}
