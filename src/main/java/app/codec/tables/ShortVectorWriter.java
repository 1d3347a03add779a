/*
 * Writes a two-field FlatBuffers table with a float in slot 0 and an int in slot 1, plus a helper
 * that builds a vector of shorts to be referenced from elsewhere. createRecord opens the table,
 * adds both fields, closes it and returns its offset.
 */
package app.codec.tables;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

@SuppressWarnings("unused")
public final class ShortVectorWriter extends Table {
  /**
   * A value equal to the default 0.0 is skipped unless the builder forces defaults.
   */
  public static void addValue(final FlatBufferBuilder builder, final float value) { builder.addFloat(0, value, 0.0); }
  public static void addSlotOne(final FlatBufferBuilder builder, final int slotOne) { builder.addInt(1, slotOne, 0); }
  /**
   * 2 is the width and the alignment of a short; elements are pushed from last to first so they
   * read back in array order.
   */
  public static int createShortVector(final FlatBufferBuilder builder, final short[] data) { builder.startVector(2, data.length, 2); for (int i = data.length - 1; i >= 0; i--) builder.addShort(data[i]); return builder.endVector(); }
  public static int endRecord(final FlatBufferBuilder builder) {
    final int o = builder.endTable();
    return o;
  }
  public static int createRecord(final FlatBufferBuilder builder,
      final float value,
      final int slotOne) {
    builder.startTable(2);
    ShortVectorWriter.addSlotOne(builder, slotOne);
    ShortVectorWriter.addValue(builder, value);
    return ShortVectorWriter.endRecord(builder);
  }
}
