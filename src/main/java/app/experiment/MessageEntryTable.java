/*
 * Reads the fields of one FlatBuffers table inside a shared ByteBuffer, and each getter finds its
 * slot in the vtable through __offset. An offset of 0 means the field is absent, so the getters
 * return null for strings and 0 for numbers and vector lengths. init must run first to set bb and
 * bb_pos. getPropertyItem and getIndirectSlot22 read the same vector slot.
 */
package app.experiment;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

public final class MessageEntryTable extends Table {
    public final String getStringSlot10() {
        int o = __offset(10);
        if (o != 0) {
            return __string(o + bb_pos);
        }
        return null;
    }

    /**
     * Returns the element count of the vector in slot 22, which is the bound for the index passed
     * to getPropertyItem.
     */
    public final int getIndirectSlot22() {
        int o = __offset(22);
        if (o != 0) {
            return __vector_len(o);
        }
        return 0;
    }

    public final String getStringSlot8() {
        int o = __offset(8);
        if (o != 0) {
            return __string(o + bb_pos);
        }
        return null;
    }

    public final String getStringSlot14() {
        int o = __offset(14);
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

    public final String getStringSlot24() {
        int o = __offset(24);
        if (o != 0) {
            return __string(o + bb_pos);
        }
        return null;
    }

    /**
     * Each vector element is a 4-byte offset, so index 2 reads at vector start + 8, and __indirect
     * follows it to the child table. The index is not range-checked here, and every call creates a
     * new PropertyItem.
     */
    public final PropertyItem getPropertyItem(int index) {
        PropertyItem table = new PropertyItem();
        int o = __offset(22);
        if (o != 0) {
            table.init(__indirect((index * 4) + __vector(o)), bb);
            return table;
        }
        return null;
    }

    public final int getIntSlot20() {
        int o = __offset(20);
        if (o != 0) {
            return bb.getInt(o + bb_pos);
        }
        return 0;
    }

    public final int getIntSlot12() {
        int o = __offset(12);
        if (o != 0) {
            return bb.getInt(o + bb_pos);
        }
        return 0;
    }

    public final String getStringSlot16() {
        int o = __offset(16);
        if (o != 0) {
            return __string(o + bb_pos);
        }
        return null;
    }

    /**
     * Points this accessor at the table that starts at _i in _bb and returns itself so the call
     * can be chained.
     */
    public final MessageEntryTable init(int _i, ByteBuffer _bb) {
        bb_pos = _i;
        bb = _bb;
        return this;
    }

    public final byte getByteSlot6() {
        int o = __offset(6);
        if (o != 0) {
            return bb.get(o + bb_pos);
        }
        return 0;
    }

    public final long getLongSlot18() {
        int o = __offset(18);
        if (o != 0) {
            return bb.getLong(o + bb_pos);
        }
        return 0;
    }
}
