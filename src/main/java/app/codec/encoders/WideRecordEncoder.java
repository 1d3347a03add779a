package app.codec.encoders;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class WideRecordEncoder extends Table {
  public static void setField1(final FlatBufferBuilder pkt, final int val) {
    pkt.addInt(1, val, 0);
  }

  public static void setField9(final FlatBufferBuilder pkt, final int val) {
    pkt.addInt(9, val, 0);
  }

  public static void setField2(final FlatBufferBuilder pkt, final long val) {
    pkt.addLong(2, val, 0L);
  }

  public static void setField5(final FlatBufferBuilder pkt, final int val) {
    pkt.addInt(5, val, 0);
  }

  public static void setField3(final FlatBufferBuilder pkt, final byte val) {
    pkt.addByte(3, val, (byte) 0);
  }

  public static void setField10(final FlatBufferBuilder pkt, final int val) {
    pkt.addInt(10, val, 0);
  }

  public static int encode(
      final FlatBufferBuilder pkt,
      final int field0,
      final int field1,
      final long field2,
      final byte field3,
      final int field4,
      final int field5,
      final int field6,
      final int field7,
      final int field8,
      final int field9,
      final int field10) {
    // startTable takes the slot count: setters use indices 0 to 10, so it gets 11.
    pkt.startTable(11);
    // Setters run widest first: the long, then the int-typed fields from 10 down to 0, skipping 3,
    // with addOffset fields 6 and 4 among them. The byte comes last.
    setField2(pkt, field2);
    setField10(pkt, field10);
    setField9(pkt, field9);
    setField8(pkt, field8);
    setField7(pkt, field7);
    setField6(pkt, field6);
    setField5(pkt, field5);
    setField4(pkt, field4);
    setField1(pkt, field1);
    setField0(pkt, field0);
    setField3(pkt, field3);
    return build(pkt);
  }

  public static void setField8(final FlatBufferBuilder pkt, final int val) {
    pkt.addInt(8, val, 0);
  }

  public static void setField4(final FlatBufferBuilder pkt, final int val) {
    // Fields 4 and 6 go through addOffset, though their parameters are int like the addInt
    // fields.
    pkt.addOffset(4, val, 0);
  }

  public static void setField6(final FlatBufferBuilder pkt, final int val) {
    pkt.addOffset(6, val, 0);
  }

  public static int build(final FlatBufferBuilder pkt) {
    return pkt.endTable();
  }

  public static void setField0(final FlatBufferBuilder pkt, final int val) {
    pkt.addInt(0, val, 0);
  }

  public static void setField7(final FlatBufferBuilder pkt, final int val) {
    pkt.addInt(7, val, 0);
  }
}
