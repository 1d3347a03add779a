/*
 * Reads a root table that holds only a label string, using the same root lookup as Catalog.
 */
package app.catalog.records;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import com.google.flatbuffers.Table;

public final class RootTable extends Table {
  public static RootTable getRootAs(ByteBuffer _bb) { return initialize(_bb, new RootTable()); }
  /**
   * Sets the buffer to little-endian and adds the stored root offset to the current position to
   * locate the table.
   */
  public static RootTable initialize(ByteBuffer _bb, RootTable obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public RootTable init(int _i, ByteBuffer _bb) {
    __reset(_i, _bb);
    return this;
  }
  public String getLabel() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
}
