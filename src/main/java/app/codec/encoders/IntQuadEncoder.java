package app.codec.encoders;

import app.codec.records.BinaryPacket;
import app.codec.records.MessageRecord;

public final class IntQuadEncoder extends MessageRecord {
  public static void setField3(final BinaryPacket pkt, final int val) {
    pkt.putInt(3, val, 0);
  }

  public static void setField2(final BinaryPacket pkt, final int val) {
    pkt.putInt(2, val, 0);
  }

  public static void setField0(final BinaryPacket pkt, final int val) {
    pkt.putInt(0, val, 0);
  }

  public static int encode(
      final BinaryPacket pkt,
      final int field0,
      final int field1,
      final int field2,
      final int field3) {
    // Four slots, indices 0 to 3, so begin gets 4.
    pkt.begin(4);
    // Setters run from slot 3 down to slot 0. All fields are int, so only the index changes.
    setField3(pkt, field3);
    setField2(pkt, field2);
    setField1(pkt, field1);
    setField0(pkt, field0);
    return build(pkt);
  }

  public static int build(final BinaryPacket pkt) {
    return pkt.build();
  }

  public static void setField1(final BinaryPacket pkt, final int val) {
    pkt.putInt(1, val, 0);
  }
}
