package app.codec.encoders;

import app.codec.records.BinaryPacket;
import app.codec.records.MessageRecord;

public final class ByteRecordEncoder extends MessageRecord {
  public static void setField4(final BinaryPacket pkt, final int val) {
    pkt.putInt(4, val, 0);
  }

  public static void setField1(final BinaryPacket pkt, final byte val) {
    pkt.putByte(1, val, (byte) 0);
  }

  public static void setField0(final BinaryPacket pkt, final byte val) {
    pkt.putByte(0, val, (byte) 0);
  }

  public static int encode(
      final BinaryPacket pkt,
      final byte field0,
      final byte field1,
      final int field2,
      final byte field3,
      final int field4) {
    // Slots 0 to 4 give begin(5).
    pkt.begin(5);
    // The int fields 4 and 2 are set first, then the bytes 3, 1 and 0, so declared field order is
    // not followed.
    setField4(pkt, field4);
    setField2(pkt, field2);
    setField3(pkt, field3);
    setField1(pkt, field1);
    setField0(pkt, field0);
    return build(pkt);
  }

  public static void setField3(final BinaryPacket pkt, final byte val) {
    pkt.putByte(3, val, (byte) 0);
  }

  public static int build(final BinaryPacket pkt) {
    return pkt.build();
  }

  public static void setField2(final BinaryPacket pkt, final int val) {
    pkt.putInt(2, val, 0);
  }
}
