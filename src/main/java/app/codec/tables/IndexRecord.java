package app.codec.tables;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import codec.runtime.core.BinaryPacket;
import codec.runtime.core.MessageRecord;

public final class IndexRecord extends MessageRecord {
  /**
   * Forces little-endian order on the passed buffer and finds the table from the int at its
   * current position, without moving that position.
   */
  public static IndexRecord init(ByteBuffer _bb, IndexRecord obj) {
    _bb.order(ByteOrder.LITTLE_ENDIAN);
    return obj.wrap(_bb.getInt(_bb.position()) + _bb.position(), _bb);
  }

  public long getId() {
    int offset = fieldOffset(4);
    return offset != 0 ? byteBuffer.getLong(offset + themeAttrs) : 0L;
  }
  public String getName() {
    int offset = fieldOffset(6);
    return offset != 0 ? readString(offset + themeAttrs) : null;
  }
  public static void addSlot0(BinaryPacket builder, long id) { builder.addLong(0, id, 0L); }
  /**
   * The name arrives as an int, so no text is written by this method.
   */
  public static void addSlot1(BinaryPacket builder, int name) { builder.addInt(1, name, 0); }
  /**
   * Count 2 covers slots 0 and 1, and the result is the offset from endObject.
   */
  public static int createIndex(BinaryPacket builder,
      long id,
      int name) {
    builder.startObject(2);
    IndexRecord.addSlot0(builder, id);
    IndexRecord.addSlot1(builder, name);
    return IndexRecord.endIndex(builder);
  }

  public static int endIndex(BinaryPacket builder) {
    return builder.endObject();
  }

  public IndexRecord wrap(int _at, ByteBuffer _bb) {
        this.themeAttrs = _at;
        this.byteBuffer = _bb;
        return this;
    }

    public static IndexRecord parse(ByteBuffer _bb) {
        IndexRecord record = new IndexRecord();
        init(_bb, record);
        return record;
    }
}
