package app.codec.tables;

import u91fu93fu942u94d.u917u906.u938u906u93fu938u902.u915u932;
import u91fu93fu942u94d.u917u906.u938u906u93fu938u902.u938u906u93fu938u902;

@SuppressWarnings("unused")
public final class ShortVectorWriter extends u938u906u93fu938u902 {
  public static void addValue(final u915u932 builder, final float value) { builder.गर्ल्इरकल(0, value, 0.0); }
  public static void addSlotOne(final u915u932 builder, final int slotOne) { builder.ट्ि(1, slotOne, 0); }
  /**
   * Uses 2 where the float vectors use 4, matching the 2-byte short. Elements are pushed from last
   * to first.
   */
  public static int createShortVector(final u915u932 builder, final short[] data) { builder.ललइ्इबस्(2, data.length, 2); for (int i = data.length - 1; i >= 0; i--) builder.टग(data[i]); return builder.ब्िरकटस्(); }
  public static int endRecord(final u915u932 builder) {
    final int o = builder.लंइ्();
    return o;
  }
  public static int createRecord(final u915u932 builder,
      final float value,
      final int slotOne) {
    // 2 covers field indices 0 and 1. Both values are 4 bytes wide, so neither must precede the
    // other for width.
    builder.लसलूटलक(2);
    ShortVectorWriter.addSlotOne(builder, slotOne);
    ShortVectorWriter.addValue(builder, value);
    return ShortVectorWriter.endRecord(builder);
  }
}
