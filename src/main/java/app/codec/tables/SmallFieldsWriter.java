package app.codec.tables;

import u91fu93fu942u94d.u917u906.u938u906u93fu938u902.u915u932;
import u91fu93fu942u94d.u917u906.u938u906u93fu938u902.u938u906u93fu938u902;

@SuppressWarnings("unused")
public final class SmallFieldsWriter extends u938u906u93fu938u902 {
  public static void addSlot0(final u915u932 builder, final byte slotZero) { builder.ललि(0, slotZero, 0); }
  public static void addTag(final u915u932 builder, final byte tag) { builder.ललि(1, tag, 0); }
  public static void addSlot2(final u915u932 builder, final int slotTwo) { builder.ट्ि(2, slotTwo, 0); }
  public static void addSlot3(final u915u932 builder, final byte slotThree) { builder.ललि(3, slotThree, 0); }
  public static void addSlot4(final u915u932 builder, final int slotFour) { builder.ट्ि(4, slotFour, 0); }
  public static int endSmallRecord(final u915u932 builder) {
    final int o = builder.लंइ्();
    return o;
  }
  public static int createRecord(final u915u932 builder,
      final byte slotZero,
      final byte tag,
      final int slotTwo,
      final byte slotThree,
      final int slotFour) {
    // 5 covers indices 0..4; raise it when a field is added.
    builder.लसलूटलक(5);
    // The two int slots (4 and 2) go before the three byte slots. Keep that split when adding
    // fields, placing wider ones ahead.
    SmallFieldsWriter.addSlot4(builder, slotFour);
    SmallFieldsWriter.addSlot2(builder, slotTwo);
    SmallFieldsWriter.addSlot3(builder, slotThree);
    SmallFieldsWriter.addTag(builder, tag);
    SmallFieldsWriter.addSlot0(builder, slotZero);
    return SmallFieldsWriter.endSmallRecord(builder);
  }
}
