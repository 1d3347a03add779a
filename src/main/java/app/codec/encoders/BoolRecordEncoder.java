/*
 * Writes one four-slot FlatBuffers table into a caller's FlatBufferBuilder and returns its offset:
 * encode opens the table, runs the setters, then build closes it. Fields 1 and 2 hold offsets of
 * objects already written to the same builder, so those must be finished before encode starts,
 * since the builder allows no nesting.
 */
package app.codec.encoders;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class BoolRecordEncoder extends Table {
  public static void setField2(final FlatBufferBuilder pkt, final int val) {
    pkt.addOffset(2, val, 0);
  }

  public static void setField1(final FlatBufferBuilder pkt, final int val) {
    pkt.addOffset(1, val, 0);
  }

  public static void setField0(final FlatBufferBuilder pkt, final int val) {
    pkt.addInt(0, val, 0);
  }

  public static int encode(
      final FlatBufferBuilder pkt,
      final int field0,
      final int field1,
      final int field2,
      final boolean field3) {
    // Four slots, indices 0 to 3, so startTable gets 4.
    pkt.startTable(4);
    // The addOffset fields 2 and 1 go first, then int field 0, then the boolean last.
    setField2(pkt, field2);
    setField1(pkt, field1);
    setField0(pkt, field0);
    setField3(pkt, field3);
    return build(pkt);
  }

  public static int build(final FlatBufferBuilder pkt) {
    return pkt.endTable();
  }

  public static void setField3(final FlatBufferBuilder pkt, final boolean val) {
    pkt.addBoolean(3, val, false);
  }
}
