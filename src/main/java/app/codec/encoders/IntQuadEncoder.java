/*
 * Writes a table of four int slots into a FlatBufferBuilder and returns its offset: encode opens
 * it, fills slots 3 down to 0, then build closes it.
 */
package app.codec.encoders;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class IntQuadEncoder extends Table {
  public static void setField3(final FlatBufferBuilder pkt, final int val) {
    pkt.addInt(3, val, 0);
  }

  public static void setField2(final FlatBufferBuilder pkt, final int val) {
    pkt.addInt(2, val, 0);
  }

  public static void setField0(final FlatBufferBuilder pkt, final int val) {
    pkt.addInt(0, val, 0);
  }

  public static int encode(
      final FlatBufferBuilder pkt,
      final int field0,
      final int field1,
      final int field2,
      final int field3) {
    // Four slots, indices 0 to 3, so startTable gets 4.
    pkt.startTable(4);
    // All fields are the same width, so the order costs no padding; the setters only work between
    // startTable and endTable, which is where they run here.
    setField3(pkt, field3);
    setField2(pkt, field2);
    setField1(pkt, field1);
    setField0(pkt, field0);
    return build(pkt);
  }

  public static int build(final FlatBufferBuilder pkt) {
    return pkt.endTable();
  }

  public static void setField1(final FlatBufferBuilder pkt, final int val) {
    pkt.addInt(1, val, 0);
  }
}
