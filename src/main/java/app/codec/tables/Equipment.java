/*
 * Writes and reads a ten-slot FlatBuffers table. createEquipment opens the table, stores ten
 * scalars through per-slot helpers and closes it, and the create*Vector helpers build offset
 * vectors that must be finished before a table is opened. getRootAsEquipment binds a fresh
 * accessor to a buffer's root table, and each getter resolves its vtable entry and falls back to 0
 * or null when the field is absent.
 */
package app.codec.tables;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class Equipment extends Table {
  public static Equipment getRootAsEquipment(ByteBuffer _bb) { final Equipment obj = new Equipment(); return initRoot(_bb, obj); }
  public static void addKind(FlatBufferBuilder builder, byte kind) { builder.addByte(4, kind, (byte) 0); }
  public static void addDurability(FlatBufferBuilder builder, int durability) { builder.addOffset(6, durability, 0); }
  /**
   * Fields go in from widest to narrowest: the 8-byte value, then the 4-byte fields, then the
   * bytes. This keeps alignment padding small. The builder's nesting check throws if another table
   * or vector is still open.
   */
  public static int createEquipment(FlatBufferBuilder builder, int id, int price, byte tier, byte rank, byte kind, int weight, int durability, int levelReq, long value, int rarity) {
    builder.startTable(10);
    addValue(builder, value);
    addRarity(builder, rarity);
    addLevelReq(builder, levelReq);
    addDurability(builder, durability);
    addWeight(builder, weight);
    addPrice(builder, price);
    addId(builder, id);
    addKind(builder, kind);
    addRank(builder, rank);
    addTier(builder, tier);
    return endEquipment(builder);
  }
  /**
   * Elements are pushed last to first because the builder grows from the end of its buffer. For
   * example, data {7, 9} is written 9 then 7 and reads back with 7 at index 0. Each entry must be
   * an offset of an object already finished in this builder.
   */
  public static int createStatsVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  public static int endEquipment(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }
  public static void addValue(FlatBufferBuilder builder, long value) { builder.addLong(8, value, 0L); }
  public static void addId(FlatBufferBuilder builder, int id) { builder.addOffset(0, id, 0); }
  public static void addPrice(FlatBufferBuilder builder, int price) { builder.addOffset(1, price, 0); }
  public static void addTier(FlatBufferBuilder builder, byte tier) { builder.addByte(2, tier, (byte) 0); }
  public static void addRank(FlatBufferBuilder builder, byte rank) { builder.addByte(3, rank, (byte) 0); }
  public static int createSlotsVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  public static int createTagsVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  public static void addWeight(FlatBufferBuilder builder, int weight) { builder.addOffset(5, weight, 0); }
  public static void addLevelReq(FlatBufferBuilder builder, int levelReq) { builder.addOffset(7, levelReq, 0); }
  public static void addRarity(FlatBufferBuilder builder, int rarity) { builder.addOffset(9, rarity, 0); }
  /**
   * Forces little-endian order on the caller's own buffer, then reads the 4-byte root offset at
   * the current position and adds that position. For example, position 0 holding 12 binds the
   * table at byte 12.
   */
  public static Equipment initRoot(ByteBuffer _bb, Equipment words) {
    _bb.order(ByteOrder.LITTLE_ENDIAN);
    return (words.bind(_bb.getInt(_bb.position()) + _bb.position(), _bb));
  }
  public int getSockets() { int o = __offset(14); return o != 0 ? __vector_len(o) : 0; }
  public String getTitle() { int o = __offset(22); return o != 0 ? __string(bb_pos + o) : null; }
  public byte getKind() { int o = __offset(12); return o != 0 ? bb.get(o + bb_pos) : 0; }
  public byte getFlags() { int o = __offset(8); return o != 0 ? bb.get(o + bb_pos) : 0; }
  public Equipment bind(int i, ByteBuffer _bb) { bb_pos = i; bb = _bb; return this; }
  /**
   * j is not checked against the vector length; each element is a 4-byte offset, so element j sits
   * j * 4 bytes past the vector start.
   */
  public String getTag(int j) { int o = __offset(6); return o != 0 ? __string(__vector(o) + j * 4) : null; }
  public long getValue() { int o = __offset(20); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public String getNote(int j) { int o = __offset(14); return o != 0 ? __string(__vector(o) + j * 4) : null; }
  public byte getAlignment() { int o = __offset(10); return o != 0 ? bb.get(o + bb_pos) : 0; }
  public String getDescription() { int o = __offset(16); return o != 0 ? __string(bb_pos + o) : null; }
  public int getLevel() { int o = __offset(6); return o != 0 ? __vector_len(o) : 0; }
  public String getIcon() { int o = __offset(18); return o != 0 ? __string(bb_pos + o) : null; }
}
