/*
 * Writes and reads a thirteen-slot FlatBuffers table of mixed ints, longs, floats, doubles and a
 * byte. createStats feeds every argument to its slot helper between startTable and endStats and
 * returns the table offset. getRootAsStats binds a new accessor to a buffer's root, so each getter
 * can look up its vtable entry. Absent scalars read as zero and absent strings as null, and a
 * stored zero looks the same because the builder omits zero values by default.
 */
package app.codec.tables;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class Stats extends Table {
  public static void addSpeed(FlatBufferBuilder builder, int speed) { builder.addOffset(12, speed, 0); }
  public static void addStrength(FlatBufferBuilder builder, int strength) { builder.addOffset(10, strength, 0); }
  public static Stats initRoot(ByteBuffer _bb, Stats words) {
    _bb.order(ByteOrder.LITTLE_ENDIAN);
    return (words.bind(_bb.getInt(_bb.position()) + _bb.position(), _bb));
  }
  public static void addMaxHealth(FlatBufferBuilder builder, int maxHealth) { builder.addInt(8, maxHealth, 0); }
  public static void addExperience(FlatBufferBuilder builder, long experience) { builder.addLong(11, experience, 0L); }
  /**
   * The default is passed as a double and the float is compared against it, so 0.0f is left out
   * unless defaults are forced.
   */
  public static void addDodgeChance(FlatBufferBuilder builder, float dodgeChance) { builder.addFloat(9, dodgeChance, 0.0); }
  public static void addFlag(FlatBufferBuilder builder, byte flag) { builder.addByte(7, flag, (byte) 0); }
  public static void addScale(FlatBufferBuilder builder, float scale) { builder.addFloat(6, scale, 0.0); }
  public static void addBlock(FlatBufferBuilder builder, double blockChance) { builder.addDouble(3, blockChance, 0.0); }
  public static void addCritChance(FlatBufferBuilder builder, double critChance) { builder.addDouble(2, critChance, 0.0); }
  public static void addEvasion(FlatBufferBuilder builder, double evasion) { builder.addDouble(4, evasion, 0.0); }
  public static void addMana(FlatBufferBuilder builder, float mana) { builder.addFloat(5, mana, 0.0); }
  public static void addLevel(FlatBufferBuilder builder, int level) { builder.addOffset(1, level, 0); }
  public static void addId(FlatBufferBuilder builder, int id) { builder.addInt(0, id, 0); }
  /**
   * Fields go in by size: the 8-byte long and doubles first, then the 4-byte values, then the
   * byte, which keeps padding small. Slots 0 to 12 stay under the 13 passed to startTable.
   */
  public static int createStats(FlatBufferBuilder builder, int id, int level, double critChance, double blockChance, double evasion, float mana, float scale, byte flag, int maxHealth, float dodgeChance, int strength, long experience, int speed) {
    builder.startTable(13);
    addExperience(builder, experience);
    addEvasion(builder, evasion);
    addBlock(builder, blockChance);
    addCritChance(builder, critChance);
    addSpeed(builder, speed);
    addStrength(builder, strength);
    addDodgeChance(builder, dodgeChance);
    addMaxHealth(builder, maxHealth);
    addScale(builder, scale);
    addMana(builder, mana);
    addLevel(builder, level);
    addId(builder, id);
    addFlag(builder, flag);
    return endStats(builder);
  }
  public static int endStats(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }
  /**
   * Allocates a new accessor on each call; passing an existing instance to initRoot reuses it
   * instead.
   */
  public static Stats getRootAsStats(ByteBuffer _bb) { final Stats obj = new Stats(); return initRoot(_bb, obj); }
  /**
   * Each getter's vtable offset maps to slot (offset − 4) / 2, so __offset(24) reads slot 10 and
   * __offset(28) reads slot 12, both decoded as strings.
   */
  public String getLabel() { int o = __offset(24); return o != 0 ? __string(bb_pos + o) : null; }
  public String getName() { int o = __offset(6); return o != 0 ? __string(bb_pos + o) : null; }
  public double getDodge() { int o = __offset(12); return o != 0 ? bb.getDouble(o + bb_pos) : 0.0; }
  public float getRegen() { int o = __offset(22); return o != 0 ? bb.getFloat(o + bb_pos) : 0.0f; }
  public float getFlow() { int o = __offset(16); return o != 0 ? bb.getFloat(o + bb_pos) : 0.0f; }
  public double getAccuracy() { int o = __offset(8); return o != 0 ? bb.getDouble(o + bb_pos) : 0.0; }
  public int getId() { int o = __offset(4); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  /**
   * Repoints this accessor at offset i of _bb without copying anything, so one instance can be
   * moved between tables.
   */
  public Stats bind(int i, ByteBuffer _bb) { bb_pos = i; bb = _bb; return this; }
  public long getTimestamp() { int o = __offset(26); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public double getWeight() { int o = __offset(10); return o != 0 ? bb.getDouble(o + bb_pos) : 0.0; }
  public int getCount() { int o = __offset(20); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public float getScale() { int o = __offset(14); return o != 0 ? bb.getFloat(o + bb_pos) : 0.0f; }
  public String getNote() { int o = __offset(28); return o != 0 ? __string(bb_pos + o) : null; }
  public byte getFlag() { int o = __offset(18); return o != 0 ? bb.get(o + bb_pos) : 0; }
}
