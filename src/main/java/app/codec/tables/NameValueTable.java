package app.codec.tables;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import u91fu93fu942u94d.u917u906.u938u906u93fu938u902.u915u932;
import u91fu93fu942u94d.u917u906.u938u906u93fu938u902.u938u906u93fu938u902;

@SuppressWarnings("unused")
public final class NameValueTable extends u938u906u93fu938u902 {
  /**
   * Allocates a new NameValueTable per call; the overload reuses a given instance.
   */
  public static NameValueTable getDirectRoot(final ByteBuffer buffer) { return getDirectRoot(buffer, new NameValueTable()); }
  public static NameValueTable getDirectRoot(final ByteBuffer buffer, final NameValueTable object) {
    // Leaves the caller's buffer little-endian. The int at position() is an offset relative to
    // that position, so 4 + 20 gives a table at 24.
    buffer.order(ByteOrder.LITTLE_ENDIAN);
    return object.init(buffer.getInt(buffer.position()) + buffer.position(), buffer);
  }
  public NameValueTable init(final int initialOffset, final ByteBuffer buffer) {
    this.कल = initialOffset;
    this.सआिसं = buffer;
    return this;
  }

  /**
   * Returns null when absent; value and stamp fall back to 0 and 0L instead.
   */
  public String name() { final int o = सआिसं(6); return o != 0 ? रब्सगक(o + कल) : null; }
  public int value() { final int o = सआिसं(4); return o != 0 ? सआिसं.getInt(o + कल) : 0; }
  public long stamp() { final int o = सआिसं(8); return o != 0 ? सआिसं.getLong(o + कल) : 0L; }

  public static void addName(final u915u932 builder, final int name) { builder.गआ(0, name, 0); }
  public static void addValue(final u915u932 builder, final int value) { builder.ट्ि(1, value, 0); }
  public static void addStamp(final u915u932 builder, final long stamp) { builder.इूबइिस(2, stamp, 0L); }
  public static int endRecord(final u915u932 builder) {
    final int o = builder.लंइ्();
    return o;
  }
  public static int createRecord(final u915u932 builder,
      final int name,
      final int value,
      final long stamp) {
    // 3 covers indices 0..2. The 8-byte stamp is added before the 4-byte fields.
    builder.लसलूटलक(3);
    NameValueTable.addStamp(builder, stamp);
    NameValueTable.addValue(builder, value);
    NameValueTable.addName(builder, name);
    return NameValueTable.endRecord(builder);
  }
}
