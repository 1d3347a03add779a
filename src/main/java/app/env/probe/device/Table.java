package app.env.probe.device;

import java.nio.ByteBuffer;

/**
 * A FlatBuffers table view (com.google.flatbuffers.Table's reads) under the names its readers use:
 * {@code pos} is the table's position in {@code bb}; {@code offset} is a field's offset from the
 * vtable (0: absent); {@code indirect} gives where a vector field's elements start, {@code vector}
 * follows the offset stored at a position, {@code getInt} is a vector field's length.
 */
public abstract class Table {
    protected ByteBuffer bb;
    protected int pos;

    protected int offset(int vtableOffset) {
        int vtable = pos - bb.getInt(pos);
        return vtableOffset < bb.getShort(vtable) ? bb.getShort(vtable + vtableOffset) : 0;
    }

    protected String string(int position) {
        int start = position + bb.getInt(position);
        byte[] bytes = new byte[bb.getInt(start)];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = bb.get(start + 4 + i);
        }
        return new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
    }

    protected int indirect(int fieldOffset) {
        int position = fieldOffset + pos;
        return position + bb.getInt(position) + 4;
    }

    protected int vector(int position) {
        return position + bb.getInt(position);
    }

    protected int getInt(int fieldOffset) {
        int position = fieldOffset + pos;
        return bb.getInt(position + bb.getInt(position));
    }
}
