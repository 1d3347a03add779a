/*
 * Writes a nine-slot FlatBuffers table of ints, two longs and a short into a caller's
 * FlatBufferBuilder, returning the offset from build. encodeArray writes a separate int vector and
 * must run outside encode, since the builder allows no vector inside an open table.
 */
package app.codec.encoders;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class MixedRecordEncoder extends Table {
  public static void setField5(final FlatBufferBuilder pkt, final short val) {
    pkt.addShort(5, val, (short) 0);
  }

  public static void setField8(final FlatBufferBuilder pkt, final int val) {
    pkt.addInt(8, val, 0);
  }

  public static void setField3(final FlatBufferBuilder pkt, final long val) {
    pkt.addLong(3, val, 0L);
  }

  public static void setField4(final FlatBufferBuilder pkt, final long val) {
    pkt.addLong(4, val, 0L);
  }

  public static int encodeArray(final FlatBufferBuilder pkt, final int[] vals) {
    // A null vals throws before startVector runs; elements are added last to first.
    pkt.startVector(4, vals.length, 4);
    // Adding from the end leaves vals[0] as the first element read back, because the builder
    // writes toward lower addresses.
    for (int i = vals.length - 1; i >= 0; i--) {
      pkt.addInt(vals[i]);
    }
    return pkt.endVector();
  }

  public static int encode(
      final FlatBufferBuilder pkt,
      final int field0,
      final int field1,
      final int field2,
      final long field3,
      final long field4,
      final short field5,
      final int field6,
      final int field7,
      final int field8) {
    // startTable takes the slot count, one more than the highest setter index: slots 0 to 8 give 9.
    pkt.startTable(9);
    // Setters go by width: the eight-byte longs first, the ints next, the two-byte short last, so
    // each value lands aligned with little padding; zero values match their defaults and are not
    // stored.
    setField4(pkt, field4);
    setField3(pkt, field3);
    setField8(pkt, field8);
    setField7(pkt, field7);
    setField6(pkt, field6);
    setField2(pkt, field2);
    setField1(pkt, field1);
    setField0(pkt, field0);
    setField5(pkt, field5);
    return build(pkt);
  }

  public static void setField7(final FlatBufferBuilder pkt, final int val) {
    pkt.addInt(7, val, 0);
  }

  public static void setField1(final FlatBufferBuilder pkt, final int val) {
    pkt.addInt(1, val, 0);
  }

  public static void setField2(final FlatBufferBuilder pkt, final int val) {
    pkt.addInt(2, val, 0);
  }

  public static int build(final FlatBufferBuilder pkt) {
    return pkt.endTable();
  }

  public static void setField0(final FlatBufferBuilder pkt, final int val) {
    pkt.addInt(0, val, 0);
  }

  public static void setField6(final FlatBufferBuilder pkt, final int val) {
    pkt.addInt(6, val, 0);
  }
}
