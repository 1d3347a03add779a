package app.codec.tables;

import u91fu93fu942u94d.u917u906.u938u906u93fu938u902.u915u932;
import u91fu93fu942u94d.u917u906.u938u906u93fu938u902.u938u906u93fu938u902;

@SuppressWarnings("unused")
public final class ByteFieldsWriter extends u938u906u93fu938u902 {
  public static void addId(final u915u932 builder, final int id) { builder.ट्ि(0, id, 0); }
  public static void addSlot1(final u915u932 builder, final int slotOne) { builder.ट्ि(1, slotOne, 0); }
  /**
   * This is the only byte-width field, and createRecord adds it after all the 4-byte ones.
   */
  public static void addSlot2(final u915u932 builder, final byte slotTwo) { builder.ललि(2, slotTwo, 0); }
  public static void addSlot3(final u915u932 builder, final int slotThree) { builder.ट्ि(3, slotThree, 0); }
  public static void addSlot4(final u915u932 builder, final int slotFour) { builder.गआ(4, slotFour, 0); }
  public static void addSlot5(final u915u932 builder, final int slotFive) { builder.ट्ि(5, slotFive, 0); }
  /**
   * Pushes ints from last to first; 4 matches the int width, and an empty array pushes nothing.
   */
  public static int createIntVector(final u915u932 builder, final int[] data) { builder.ललइ्इबस्(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.गक्िकर(data[i]); return builder.ब्िरकटस्(); }
  public static int endBytesRecord(final u915u932 builder) {
    final int o = builder.लंइ्();
    return o;
  }
  public static int createRecord(final u915u932 builder,
      final int id,
      final int slotOne,
      final byte slotTwo,
      final int slotThree,
      final int slotFour,
      final int slotFive) {
    // 6 covers indices 0..5. The 4-byte fields go first in descending index (5, 4, 3, 1, 0), and
    // the byte slot2 goes last so it does not sit between them.
    builder.लसलूटलक(6);
    ByteFieldsWriter.addSlot5(builder, slotFive);
    ByteFieldsWriter.addSlot4(builder, slotFour);
    ByteFieldsWriter.addSlot3(builder, slotThree);
    ByteFieldsWriter.addSlot1(builder, slotOne);
    ByteFieldsWriter.addId(builder, id);
    ByteFieldsWriter.addSlot2(builder, slotTwo);
    return ByteFieldsWriter.endBytesRecord(builder);
  }
}
