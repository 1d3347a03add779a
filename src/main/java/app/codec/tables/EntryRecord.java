/*
 * Reads and builds a FlatBuffers table of thirteen slots. readInto and fromBuffer find the root
 * table through the offset stored at the buffer's position and bind it with wrap. Each getter then
 * turns its slot into a vtable offset of 4 + 2 × slot, and returns 0 or null when the field is
 * absent. createEntry writes the table by calling startTable, the add calls and endEntry on one
 * builder, in that order.
 */
package app.codec.tables;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

/** Table with thirteen fields: strings, ints, longs and one byte. */
public final class EntryRecord extends Table {

    public static EntryRecord readInto(ByteBuffer buffer, EntryRecord target) {
        // FlatBuffers data is little-endian, and this sets the order on the caller's own buffer,
        // so it stays in effect for the caller's later reads too.
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        // The root offset is stored at the buffer's current position.
        int position = buffer.getInt(buffer.position()) + buffer.position();
        return target.wrap(position, buffer);
    }

    /**
     * A new record is allocated on every call, while readInto with an existing record lets one
     * instance be reused across buffers.
     */
    public static EntryRecord fromBuffer(ByteBuffer buffer) {
        EntryRecord record = new EntryRecord();
        readInto(buffer, record);
        return record;
    }

    /**
     * Offset 8 is slot 2, the int written by addSlot2.
     */
    public int getWeight() {
        int pos = __offset(8);
        return pos != 0 ? bb.getInt(pos + bb_pos) : 0;
    }

    public int getCounter() {
        int pos = __offset(16);
        return pos != 0 ? bb.getInt(pos + bb_pos) : 0;
    }

    /**
     * Offset 24 is slot 10, written by addSlot10.
     */
    public long getTimestamp() {
        int pos = __offset(24);
        return pos != 0 ? bb.getLong(pos + bb_pos) : 0L;
    }

    /**
     * addInt skips the field when the value equals the default 0, unless the builder forces
     * defaults, so writing 0 and writing nothing both read back as 0.
     */
    public static void addSlot6(FlatBufferBuilder writer, int value) {
        writer.addInt(6, value, 0);
    }

    /**
     * The value must be an offset already returned by the same builder, for example from
     * createString, and made before startTable, since objects cannot be nested inside an open
     * table.
     */
    public static void addSlot11(FlatBufferBuilder writer, int value) {
        writer.addOffset(11, value, 0);
    }

    public static void addSlot10(FlatBufferBuilder writer, long value) {
        writer.addLong(10, value, 0L);
    }

    public static void addSlot9(FlatBufferBuilder writer, long value) {
        writer.addLong(9, value, 0L);
    }

    public static void addSlot8(FlatBufferBuilder writer, long value) {
        writer.addLong(8, value, 0L);
    }

    public static void addSlot7(FlatBufferBuilder writer, long value) {
        writer.addLong(7, value, 0L);
    }

    public static void addSlot5(FlatBufferBuilder writer, int value) {
        writer.addOffset(5, value, 0);
    }

    public static void addSlot4(FlatBufferBuilder writer, int value) {
        writer.addOffset(4, value, 0);
    }

    public static void addSlot2(FlatBufferBuilder writer, int value) {
        writer.addInt(2, value, 0);
    }

    public static void addSlot3(FlatBufferBuilder writer, byte value) {
        writer.addByte(3, value, 0);
    }

    /**
     * Slot 1 holds a string offset, which getTitle reads back.
     */
    public static void addWidth(FlatBufferBuilder writer, int value) {
        writer.addOffset(1, value, 0);
    }

    /**
     * Slot 12 is read back by getChecksum at vtable offset 28.
     */
    public static void addStamp(FlatBufferBuilder writer, long value) {
        writer.addLong(12, value, 0L);
    }

    public static void addSlot0(FlatBufferBuilder writer, int value) {
        writer.addOffset(0, value, 0);
    }

    /**
     * Adds run from widest to narrowest: the five longs first, then offsets and ints, and the
     * single byte slot3 last. The count 13 covers slots 0 through 12. Width is slot 1 and stamp is
     * slot 12, whatever their position in the parameter list.
     */
    public static int createEntry(FlatBufferBuilder writer,
                                  int slot0,
                                  int width,
                                  int slot2,
                                  byte slot3,
                                  int slot4,
                                  int slot5,
                                  int slot6,
                                  long slot7,
                                  long slot8,
                                  long slot9,
                                  long slot10,
                                  int slot11,
                                  long stamp) {
        writer.startTable(13);
        addStamp(writer, stamp);
        addSlot10(writer, slot10);
        addSlot9(writer, slot9);
        addSlot8(writer, slot8);
        addSlot7(writer, slot7);
        addSlot11(writer, slot11);
        addSlot6(writer, slot6);
        addSlot5(writer, slot5);
        addSlot4(writer, slot4);
        addSlot2(writer, slot2);
        addWidth(writer, width);
        addSlot0(writer, slot0);
        addSlot3(writer, slot3);
        return endEntry(writer);
    }

    /**
     * The builder's finish call takes the returned offset and writes the root offset that readInto
     * later follows.
     */
    public static int endEntry(FlatBufferBuilder writer) {
        return writer.endTable();
    }

    public long getExpiry() {
        int pos = __offset(22);
        return pos != 0 ? bb.getLong(pos + bb_pos) : 0L;
    }

    public long getChecksum() {
        int pos = __offset(28);
        return pos != 0 ? bb.getLong(pos + bb_pos) : 0L;
    }

    /**
     * Offset 4 is slot 0. The string is decoded on every call, so repeated calls create new String
     * objects.
     */
    public String getName() {
        int pos = __offset(4);
        return pos != 0 ? __string(pos + bb_pos) : null;
    }

    public String getTitle() {
        int pos = __offset(6);
        return pos != 0 ? __string(pos + bb_pos) : null;
    }

    public String getDescription() {
        int pos = __offset(12);
        return pos != 0 ? __string(pos + bb_pos) : null;
    }

    public String getLabel() {
        int pos = __offset(14);
        return pos != 0 ? __string(pos + bb_pos) : null;
    }

    /**
     * Offset 10 is slot 3, the single byte that createEntry writes last.
     */
    public byte getFlag() {
        int pos = __offset(10);
        return pos != 0 ? bb.get(pos + bb_pos) : 0;
    }

    public String getOwner() {
        int pos = __offset(26);
        return pos != 0 ? __string(pos + bb_pos) : null;
    }

    /**
     * at is an absolute index into src, and each getter reads relative to it through bb_pos.
     */
    public EntryRecord wrap(int at, ByteBuffer src) {
        this.bb_pos = at;
        this.bb = src;
        return this;
    }
}
