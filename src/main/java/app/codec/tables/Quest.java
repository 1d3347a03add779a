/*
 * Writes and reads a seven-slot FlatBuffers table. createQuest fills the slots through per-slot
 * helpers and returns the table's offset. getRootAsQuest binds a fresh accessor to a buffer's root
 * table, so the getters can look up their vtable entries, yielding 0 or null for absent fields.
 */
package app.codec.tables;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class Quest extends Table {
  public static void addNpc(FlatBufferBuilder builder, int npcId) { builder.addInt(4, npcId, 0); }
  public static void addLevelReq(FlatBufferBuilder builder, int levelReq) { builder.addInt(5, levelReq, 0); }
  public static void addId(FlatBufferBuilder builder, int id) { builder.addOffset(0, id, 0); }
  public static void addStart(FlatBufferBuilder builder, long startTime) { builder.addLong(1, startTime, 0L); }
  public static void addReward(FlatBufferBuilder builder, long reward) { builder.addLong(2, reward, 0L); }
  public static void addDeadline(FlatBufferBuilder builder, long deadline) { builder.addLong(3, deadline, 0L); }
  public static void addGold(FlatBufferBuilder builder, int gold) { builder.addOffset(6, gold, 0); }
  /**
   * The three 8-byte longs go first, then the 4-byte fields, which keeps alignment padding small.
   * The table must not be opened while another object is under construction.
   */
  public static int createQuest(FlatBufferBuilder builder, int id, long startTime, long reward, long deadline, int npcId, int levelReq, int gold) {
    builder.startTable(7);
    addDeadline(builder, deadline);
    addReward(builder, reward);
    addStart(builder, startTime);
    addGold(builder, gold);
    addLevelReq(builder, levelReq);
    addNpc(builder, npcId);
    addId(builder, id);
    return endQuest(builder);
  }
  public static int endQuest(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }
  public static Quest getRootAsQuest(ByteBuffer _bb) { final Quest obj = new Quest(); return initRoot(_bb, obj); }
  /**
   * Sets little-endian order on the passed buffer itself and binds the table at the root offset
   * plus the current position.
   */
  public static Quest initRoot(ByteBuffer _bb, Quest words) {
    _bb.order(ByteOrder.LITTLE_ENDIAN);
    return (words.bind(_bb.getInt(_bb.position()) + _bb.position(), _bb));
  }
  /**
   * Vtable offsets map to slots as (offset − 4) / 2, so __offset(4) is slot 0 and __offset(10) is
   * slot 3.
   */
  public String getTitle() { int o = __offset(4); return o != 0 ? __string(bb_pos + o) : null; }
  public long getExpire() { int o = __offset(8); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public String getDescription() { int o = __offset(16); return o != 0 ? __string(bb_pos + o) : null; }
  public Quest bind(int i, ByteBuffer _bb) { bb_pos = i; bb = _bb; return this; }
  public long getReward() { int o = __offset(8); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public int getGold() { int o = __offset(12); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public long getStart() { int o = __offset(6); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public long getDeadline() { int o = __offset(10); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
}
