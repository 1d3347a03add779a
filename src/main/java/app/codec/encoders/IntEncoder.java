package app.codec.encoders;

import app.codec.records.BinaryPacket;
import app.codec.records.MessageRecord;

public final class IntEncoder extends MessageRecord {
  public static int encodeArray(final BinaryPacket pkt, final int[] vals) {
    // A null vals throws here, before startArray runs; an empty vals gives a zero-length array.
    pkt.startArray(4, vals.length, 4);
    // Elements are added last to first, so vals[0] goes in last.
    for (int i = vals.length - 1; i >= 0; i--) {
      pkt.addInt(vals[i]);
    }
    return pkt.finish();
  }

  public static int encode(final BinaryPacket pkt, final int field0) {
    pkt.begin(1);
    setField0(pkt, field0);
    return build(pkt);
  }

  public static int build(final BinaryPacket pkt) {
    return pkt.build();
  }

  public static void setField0(final BinaryPacket pkt, final int field0) {
    pkt.putInt(0, field0, 0);
  }
}
