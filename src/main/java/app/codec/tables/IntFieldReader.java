/*
 * Reads a FlatBuffers table from a ByteBuffer: getRootAs locates the root table, init records its
 * position and getIntValue reads an int from slot 1.
 */
package app.codec.tables;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import com.google.flatbuffers.Table;

public final class IntFieldReader extends Table {
    public static IntFieldReader getRootAs(ByteBuffer _bb) {
        return loadRoot(_bb, new IntFieldReader());
    }

    // The root table offset is stored as a little-endian int at the buffer's current position.
    public static IntFieldReader loadRoot(ByteBuffer _bb, IntFieldReader obj) {
        // Sets the caller's buffer to little-endian, and this change stays on the buffer.
        _bb.order(ByteOrder.LITTLE_ENDIAN);
        return obj.init(_bb.getInt(_bb.position()) + _bb.position(), _bb);
    }

    public IntFieldReader init(int i, ByteBuffer _bb) {
        bb_pos = i;
        bb = _bb;
        return this;
    }

    public int getIntValue() {
        // Vtable offset 6 is slot 1 (4 + 2 × 1). __offset returns 0 when the slot is absent, so a
        // missing field reads as 0.
        int o = __offset(6);
        return o != 0 ? bb.getInt(o + bb_pos) : 0;
    }
}
