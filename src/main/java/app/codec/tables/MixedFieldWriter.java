package app.codec.tables;

import u91fu93fu942u94d.u917u906.u938u906u93fu938u902.u915u932;
import u91fu93fu942u94d.u917u906.u938u906u93fu938u902.u938u906u93fu938u902;

@SuppressWarnings("unused")
public final class MixedFieldWriter extends u938u906u93fu938u902 {
  public static void addVersion(final u915u932 builder, final int version) { builder.ट्ि(0, version, 0); }
  public static void addSlot1(final u915u932 builder, final int slotOne) { builder.ट्ि(1, slotOne, 0); }
  public static void addSlot2(final u915u932 builder, final int slotTwo) { builder.गआ(2, slotTwo, 0); }
  public static void addSlot3(final u915u932 builder, final int slotThree) { builder.ट्ि(3, slotThree, 0); }
  public static void addGroup(final u915u932 builder, final int group) { builder.ट्ि(4, group, 0); }
  public static void addSlot5(final u915u932 builder, final int slotFive) { builder.ट्ि(5, slotFive, 0); }
  public static void addSlot6(final u915u932 builder, final int slotSix) { builder.ट्ि(6, slotSix, 0); }
  public static void addSlot7(final u915u932 builder, final int slotSeven) { builder.ट्ि(7, slotSeven, 0); }
  public static void addSlot8(final u915u932 builder, final int slotEight) { builder.ट्ि(8, slotEight, 0); }
  public static void addSlot9(final u915u932 builder, final int slotNine) { builder.ट्ि(9, slotNine, 0); }
  public static void addSlot10(final u915u932 builder, final int slotTen) { builder.ट्ि(10, slotTen, 0); }
  /**
   * slot11 and slot12 are the only 8-byte fields, and createRecord adds them first.
   */
  public static void addSlot11(final u915u932 builder, final long slotEleven) { builder.इूबइिस(11, slotEleven, 0L); }
  public static void addSlot12(final u915u932 builder, final long slotTwelve) { builder.इूबइिस(12, slotTwelve, 0L); }
  public static void addSlot13(final u915u932 builder, final int slotThirteen) { builder.ट्ि(13, slotThirteen, 0); }
  /**
   * This is the only 1-byte field, and createRecord adds it last.
   */
  public static void addSlot14(final u915u932 builder, final byte slotFourteen) { builder.ललि(14, slotFourteen, 0); }
  public static void addPriority(final u915u932 builder, final int priority) { builder.ट्ि(15, priority, 0); }
  public static void addSlot16(final u915u932 builder, final int slotSixteen) { builder.ट्ि(16, slotSixteen, 0); }
  /**
   * Pushes ints from last to first; 4 matches the int width. An empty array pushes nothing and
   * passes length 0.
   */
  public static int createIntVector(final u915u932 builder, final int[] data) { builder.ललइ्इबस्(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.गक्िकर(data[i]); return builder.ब्िरकटस्(); }
  public static int endMixedRecord(final u915u932 builder) {
    final int o = builder.लंइ्();
    return o;
  }
  public static int createRecord(final u915u932 builder,
      final int version,
      final int slotOne,
      final int slotTwo,
      final int slotThree,
      final int group,
      final int slotFive,
      final int slotSix,
      final int slotSeven,
      final int slotEight,
      final int slotNine,
      final int slotTen,
      final long slotEleven,
      final long slotTwelve,
      final int slotThirteen,
      final byte slotFourteen,
      final int priority,
      final int slotSixteen) {
    // 17 must stay equal to the highest index (16) plus one; an added index 17 would need 18.
    builder.लसलूटलक(17);
    // The order is widest first: the two 8-byte slots, then every 4-byte field, then the single
    // byte slot14. Moving slot14 earlier would put a 1-byte value between wider ones.
    MixedFieldWriter.addSlot12(builder, slotTwelve);
    MixedFieldWriter.addSlot11(builder, slotEleven);
    MixedFieldWriter.addSlot16(builder, slotSixteen);
    MixedFieldWriter.addPriority(builder, priority);
    MixedFieldWriter.addSlot13(builder, slotThirteen);
    MixedFieldWriter.addSlot10(builder, slotTen);
    MixedFieldWriter.addSlot9(builder, slotNine);
    MixedFieldWriter.addSlot8(builder, slotEight);
    MixedFieldWriter.addSlot7(builder, slotSeven);
    MixedFieldWriter.addSlot6(builder, slotSix);
    MixedFieldWriter.addSlot5(builder, slotFive);
    MixedFieldWriter.addGroup(builder, group);
    MixedFieldWriter.addSlot3(builder, slotThree);
    MixedFieldWriter.addSlot2(builder, slotTwo);
    MixedFieldWriter.addSlot1(builder, slotOne);
    MixedFieldWriter.addVersion(builder, version);
    MixedFieldWriter.addSlot14(builder, slotFourteen);
    return MixedFieldWriter.endMixedRecord(builder);
  }
}
