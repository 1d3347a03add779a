/*
 * Reads a FlatBuffers catalog table in place from a ByteBuffer. getRootAs finds the root table,
 * and each getter looks up its vtable slot, returning 0 or null when that field is absent.
 */
package app.catalog.records;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import com.google.flatbuffers.Table;

public final class Catalog extends Table {
  /**
   * The first four bytes at the current position hold the root table's offset, measured from that
   * position. The order is set to little-endian to match the FlatBuffers wire format.
   */
  public static Catalog initialize(ByteBuffer _bb, Catalog obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public static Catalog getRootAs(ByteBuffer _bb) { return initialize(_bb, new Catalog()); }

  public int getEntriesLength() { int o = __offset(8); return o != 0 ? __vector_len(o) : 0; }
  /**
   * Vector elements are 4-byte offsets, so entry j starts at j*4 and is followed through
   * __indirect. j is expected to be below getEntriesLength().
   */
  public Entry getEntry(Entry obj, int j) { int o = __offset(8); return o != 0 ? obj.init(__indirect(__vector(o) + j * 4), bb) : null; }

  public Entry getEntry(int j) { return getEntry(new Entry(), j); }
  public short getPriority() { int o = __offset(6); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
  public String getDescription() { int o = __offset(10); return o != 0 ? __string(o + bb_pos) : null; }
  public String getLabel() { int o = __offset(4); return o != 0 ? __string(bb_pos + o) : null; }
  public Catalog init(int _i, ByteBuffer _bb) {
    __reset(_i, _bb);
    return this;
  }
  public int getCount() { int o = __offset(12); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
}
