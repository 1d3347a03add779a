/*
 * Writes a five-slot FlatBuffers table of three bytes and two ints into a caller's
 * FlatBufferBuilder, returning the offset that build gets from endTable.
 */
package app.codec.encoders;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class ByteRecordEncoder extends Table {
  public static void setField4(final FlatBufferBuilder pkt, final int val) {
    pkt.addInt(4, val, 0);
  }

  public static void setField1(final FlatBufferBuilder pkt, final byte val) {
    pkt.addByte(1, val, (byte) 0);
  }

  public static void setField0(final FlatBufferBuilder pkt, final byte val) {
    pkt.addByte(0, val, (byte) 0);
  }

  public static int encode(
      final FlatBufferBuilder pkt,
      final byte field0,
      final byte field1,
      final int field2,
      final byte field3,
      final int field4) {
    // Slots 0 to 4 give startTable(5).
    pkt.startTable(5);
    // The ints at slots 4 and 2 go in before the bytes, so the four-byte values stay aligned with
    // less padding; a value of 0 matches the default and is left out.
    setField4(pkt, field4);
    setField2(pkt, field2);
    setField3(pkt, field3);
    setField1(pkt, field1);
    setField0(pkt, field0);
    return build(pkt);
  }

  public static void setField3(final FlatBufferBuilder pkt, final byte val) {
    pkt.addByte(3, val, (byte) 0);
  }

  public static int build(final FlatBufferBuilder pkt) {
    return pkt.endTable();
  }

  public static void setField2(final FlatBufferBuilder pkt, final int val) {
    pkt.addInt(2, val, 0);
  }
}
