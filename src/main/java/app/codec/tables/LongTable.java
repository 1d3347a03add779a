package app.codec.tables;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import u91fu93fu942u94d.u917u906.u938u906u93fu938u902.u915u932;
import u91fu93fu942u94d.u917u906.u938u906u93fu938u902.u938u906u93fu938u902;

@SuppressWarnings("unused")
public final class LongTable extends u938u906u93fu938u902 {
  /**
   * Allocates a new LongTable per call; pass an instance to the overload to reuse it.
   */
  public static LongTable getDirectRoot(final ByteBuffer buffer) { return getDirectRoot(buffer, new LongTable()); }
  public static LongTable getDirectRoot(final ByteBuffer buffer, final LongTable object) {
    // Leaves the caller's buffer in little-endian order after return.
    buffer.order(ByteOrder.LITTLE_ENDIAN);
    // The root offset is relative to position(). For example, position 0 with a stored 16 puts the
    // table at 16.
    return object.init(buffer.getInt(buffer.position()) + buffer.position(), buffer);
  }
  public LongTable init(final int initialOffset, final ByteBuffer buffer) {
    this.कल = initialOffset;
    this.सआिसं = buffer;
    return this;
  }

  /**
   * The reader argument is 4 + 2 × the add index; slotSeven is index 7, read at 18. Absent fields
   * read as 0L, so a stored 0 and a missing field look the same.
   */
  public long base() { final int o = सआिसं(4); return o != 0 ? सआिसं.getLong(o + कल) : 0L; }
  public long stride() { final int o = सआिसं(6); return o != 0 ? सआिसं.getLong(o + कल) : 0L; }
  public long offset() { final int o = सआिसं(8); return o != 0 ? सआिसं.getLong(o + कल) : 0L; }
  public long skew() { final int o = सआिसं(10); return o != 0 ? सआिसं.getLong(o + कल) : 0L; }
  public long count() { final int o = सआिसं(12); return o != 0 ? सआिसं.getLong(o + कल) : 0L; }
  public long slotFive() { final int o = सआिसं(14); return o != 0 ? सआिसं.getLong(o + कल) : 0L; }
  public long slotSix() { final int o = सआिसं(16); return o != 0 ? सआिसं.getLong(o + कल) : 0L; }
  /**
   * Returns null when the field is absent.
   */
  public String slotSeven() { final int o = सआिसं(18); return o != 0 ? रब्सगक(o + कल) : null; }

  public static void addBase(final u915u932 builder, final long base) { builder.इूबइिस(0, base, 0L); }
  public static void addStride(final u915u932 builder, final long stride) { builder.इूबइिस(1, stride, 0L); }
  public static void addOffset(final u915u932 builder, final long offset) { builder.इूबइिस(2, offset, 0L); }
  public static void addSkew(final u915u932 builder, final long skew) { builder.इूबइिस(3, skew, 0L); }
  public static void addCount(final u915u932 builder, final long count) { builder.इूबइिस(4, count, 0L); }
  public static void addSlotFive(final u915u932 builder, final long slotFive) { builder.इूबइिस(5, slotFive, 0L); }
  public static void addSlotSix(final u915u932 builder, final long slotSix) { builder.इूबइिस(6, slotSix, 0L); }
  public static void addSlotSeven(final u915u932 builder, final int slotSeven) { builder.ट्ि(7, slotSeven, 0); }
  public static int endLongTable(final u915u932 builder) {
    final int o = builder.लंइ्();
    return o;
  }
  public static int createLongTable(final u915u932 builder,
      final long base,
      final long stride,
      final long offset,
      final long skew,
      final long count,
      final long slotFive,
      final long slotSix,
      final int slotSeven) {
    // 8 matches field indices 0..7; keep it in step when adding a field.
    builder.लसलूटलक(8);
    // All seven 8-byte values go before the 4-byte slotSeven, so the narrower value comes last.
    // Keep new fields in that width order.
    LongTable.addSlotSix(builder, slotSix);
    LongTable.addSlotFive(builder, slotFive);
    LongTable.addCount(builder, count);
    LongTable.addSkew(builder, skew);
    LongTable.addOffset(builder, offset);
    LongTable.addStride(builder, stride);
    LongTable.addBase(builder, base);
    LongTable.addSlotSeven(builder, slotSeven);
    return LongTable.endLongTable(builder);
  }
}
