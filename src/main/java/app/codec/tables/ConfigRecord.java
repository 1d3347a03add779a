package app.codec.tables;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

/** Table with four int fields and one byte field. */
public final class ConfigRecord extends Table {

    /**
     * Sets little-endian order on the caller's buffer, and it stays set after return. The root
     * offset is relative to the position it is read from: an int 12 stored at position 8 puts the
     * table at 20. The buffer's position is not advanced.
     */
    public static ConfigRecord init(ByteBuffer buffer, ConfigRecord target) {
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        // The root offset is stored at the buffer's current position.
        int position = buffer.getInt(buffer.position()) + buffer.position();
        return target.wrap(position, buffer);
    }

    /**
     * A zero from __offset means the field is absent, and every getter then returns 0 instead
     * of reading the buffer.
     */
    public int getLimit() {
        int pos = __offset(4);
        return pos != 0 ? bb.getInt(pos + bb_pos) : 0;
    }

    public int getCount() {
        int pos = __offset(8);
        return pos != 0 ? bb.getInt(pos + bb_pos) : 0;
    }

    public int getSize() {
        int pos = __offset(6);
        return pos != 0 ? bb.getInt(pos + bb_pos) : 0;
    }

    public int getLevel() {
        int pos = __offset(12);
        return pos != 0 ? bb.getInt(pos + bb_pos) : 0;
    }

    public byte getMode() {
        int pos = __offset(10);
        return pos != 0 ? bb.get(pos + bb_pos) : 0;
    }

    /**
     * Rebinds this instance without copying anything, so one object can be reused across buffers.
     */
    public ConfigRecord wrap(int at, ByteBuffer src) {
        this.bb_pos = at;
        this.bb = src;
        return this;
    }

    // --- Builder helpers. ---
    public static void addSlot0(FlatBufferBuilder writer, int value) {
        writer.addInt(0, value, 0);
    }

    public static void addSlot1(FlatBufferBuilder writer, int value) {
        writer.addInt(1, value, 0);
    }

    public static void addSlot2(FlatBufferBuilder writer, int value) {
        writer.addInt(2, value, 0);
    }

    public static void addSlot3(FlatBufferBuilder writer, byte value) {
        writer.addByte(3, value, 0);
    }

    public static void addSlot4(FlatBufferBuilder writer, int value) {
        writer.addInt(4, value, 0);
    }

    /**
     * startTable(5) covers slots 0 through 4, so a new slot needs a larger count. The returned
     * int is the offset from endTable.
     */
    public static int createConfig(FlatBufferBuilder writer, int limit, int size, int count, byte mode, int level) {
        writer.startTable(5);
        addSlot4(writer, level);
        addSlot2(writer, count);
        addSlot1(writer, size);
        addSlot0(writer, limit);
        addSlot3(writer, mode);
        return endRecord(writer);
    }

    public static int endRecord(FlatBufferBuilder writer) {
        return writer.endTable();
    }

    public static ConfigRecord parse(ByteBuffer buffer) {
        ConfigRecord record = new ConfigRecord();
        init(buffer, record);
        return record;
    }
}
