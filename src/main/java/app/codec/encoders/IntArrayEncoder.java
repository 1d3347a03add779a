/*
 * Builds either an int vector or a one-slot int table in a FlatBufferBuilder, each method
 * returning the offset of what it wrote.
 */
package app.codec.encoders;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class IntArrayEncoder extends Table {
  public static int encodeArray(final FlatBufferBuilder pkt, final int[] vals) {
    // A null vals throws here, before startVector runs; an empty vals gives a zero-length array.
    pkt.startVector(4, vals.length, 4);
    // The buffer grows backwards, so adding from the last index keeps vals[0] first: for {7, 8, 9}
    // the adds go 9, 8, 7.
    for (int i = vals.length - 1; i >= 0; i--) {
      pkt.addInt(vals[i]);
    }
    return pkt.endVector();
  }

  public static int encode(final FlatBufferBuilder pkt, final int field0) {
    pkt.startTable(1);
    setField0(pkt, field0);
    return build(pkt);
  }

  public static int build(final FlatBufferBuilder pkt) {
    return pkt.endTable();
  }

  public static void setField0(final FlatBufferBuilder pkt, final int field0) {
    pkt.addInt(0, field0, 0);
  }
}
