/*
 * Reads a FlatBuffers root table. parse finds the root from the buffer's leading offset, and the
 * getters read scalar slots, string slots and two vectors of child tables in slots 14 and 18.
 * Absent slots yield null or 0.
 */
package app.experiment;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class MessageTable extends Table {
    public static MessageTable parse(ByteBuffer buffer) {
        MessageTable table = new MessageTable();
        // FlatBuffers data is little-endian, so the caller's buffer is switched to that order
        // before reading. The change stays on the buffer for anyone who uses it later.
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        // The first int at the current position is a relative offset to the root table. For
        // example, position 0 holding 12 places the table at 12.
        table.__reset(buffer.getInt(buffer.position()) + buffer.position(), buffer);
        return table;
    }

    public final short getShortSlot8() {
        int o = __offset(8);
        if (o != 0) {
            return bb.getShort(o + bb_pos);
        }
        return 0;
    }

    public final short getShortSlot6() {
        int o = __offset(6);
        if (o != 0) {
            return bb.getShort(o + bb_pos);
        }
        return 0;
    }

    public final String getStringSlot12() {
        int o = __offset(12);
        if (o != 0) {
            return __string(o + bb_pos);
        }
        return null;
    }

    public final String getStringSlot4() {
        int o = __offset(4);
        if (o != 0) {
            return __string(o + bb_pos);
        }
        return null;
    }

    /**
     * Element i is read at vector start + 4*i, and getIndirectSlot14 gives the count of valid
     * indices.
     */
    public final BufferTable getBufferTable(int index) {
        BufferTable table = new BufferTable();
        int o = __offset(14);
        if (o != 0) {
            table.setup(__indirect(__vector(o) + (index * 4)), bb);
            return table;
        }
        return null;
    }

    /**
     * Returns the element count of the vector in slot 18, which is the bound for getRecordTable's
     * index.
     */
    public final int getIntSlot18() {
        int o = __offset(18);
        if (o != 0) {
            return __vector_len(o);
        }
        return 0;
    }

    public final int getIntSlot10() {
        int o = __offset(10);
        if (o != 0) {
            return bb.getInt(o + bb_pos);
        }
        return 0;
    }

    public final int getIndirectSlot14() {
        int o = __offset(14);
        if (o != 0) {
            return __vector_len(o);
        }
        return 0;
    }

    public final RecordTable getRecordTable(int index) {
        RecordTable table = new RecordTable();
        int o = __offset(18);
        if (o != 0) {
            table.wrap(__indirect(__vector(o) + (index * 4)), bb);
            return table;
        }
        return null;
    }

    public final long getLongSlot16() {
        int o = __offset(16);
        if (o != 0) {
            return bb.getLong(o + bb_pos);
        }
        return 0;
    }
}
