package app.catalog.records;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import support.binary.tables.MessageRecord;

public final class Catalog extends MessageRecord {
  /**
   * Switches the caller's buffer to little-endian and reads the int at position without moving it.
   * Position 8 holding 16 puts the root at 24.
   */
  public static Catalog initialize(ByteBuffer _bb, Catalog obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public static Catalog getRootAs(ByteBuffer _bb) { return initialize(_bb, new Catalog()); }

  public int getEntriesLength() { int o = fieldOffset(8); return o != 0 ? vectorLength(o) : 0; }
  /**
   * j should lie in 0 to getEntriesLength() minus 1. Each element is a 4-byte offset, so j = 3
   * reads at vectorStart plus 12. obj is reused rather than allocated.
   */
  public Entry getEntry(Entry obj, int j) { int o = fieldOffset(8); return o != 0 ? obj.init(indirect(vectorStart(o) + j * 4), buffer) : null; }

  public Entry getEntry(int j) { return getEntry(new Entry(), j); }
  public short getPriority() { int o = fieldOffset(6); return o != 0 ? buffer.getShort(o + themeAttrs) : 0; }
  public String getDescription() { int o = fieldOffset(10); return o != 0 ? readString(o + themeAttrs) : null; }
  public String getLabel() { int o = fieldOffset(4); return o != 0 ? readString(themeAttrs + o) : null; }
  public Catalog init(int _i, ByteBuffer _bb) {
    themeAttrs = _i;
    this.buffer = _bb;
    return this;
  }
  public int getCount() { int o = fieldOffset(12); return o != 0 ? buffer.getInt(o + themeAttrs) : 0; }
}
