package app.codec.encoders;

import app.codec.records.BinaryPacket;
import app.codec.records.MessageRecord;

public final class BoolRecordEncoder extends MessageRecord {
  public static void setField2(final BinaryPacket pkt, final int val) {
    pkt.putSmallInt(2, val, 0);
  }

  public static void setField1(final BinaryPacket pkt, final int val) {
    pkt.putSmallInt(1, val, 0);
  }

  public static void setField0(final BinaryPacket pkt, final int val) {
    pkt.putInt(0, val, 0);
  }

  public static int encode(
      final BinaryPacket pkt,
      final int field0,
      final int field1,
      final int field2,
      final boolean field3) {
    // Four slots, indices 0 to 3, so begin gets 4.
    pkt.begin(4);
    // The putSmallInt fields 2 and 1 go first, then int field 0, then the boolean last.
    setField2(pkt, field2);
    setField1(pkt, field1);
    setField0(pkt, field0);
    setField3(pkt, field3);
    return build(pkt);
  }

  public static int build(final BinaryPacket pkt) {
    return pkt.build();
  }

  public static void setField3(final BinaryPacket pkt, final boolean val) {
    pkt.putBoolean(3, val, false);
  }
}
