package app.experiment;

import java.nio.ByteBuffer;

import app.env.probe.device.Table;

public final class BufferTable extends Table {

    public BufferTable setup(int pos, ByteBuffer bb) {
        this.pos = pos;
        this.bb = bb;
        return this;
    }

    public String getName() {
        // A field offset of 0 means the field is absent, so getName returns null and getCount
        // returns 0.
        int offset = this.offset(4);
        String result = null;
        if (offset != 0) {
            result = this.string(offset + this.pos);
        }
        return result;
    }

    public int getCount() {
        int offset = this.offset(6);
        return offset != 0 ? this.getInt(offset) : 0;
    }

    public EntryTable getEntry(int index) {
        EntryTable result = new EntryTable();
        int offset = this.offset(6);
        if (offset != 0) {
            // Each vector slot is a 4-byte offset, hence index * 4. The index must be below
            // getCount().
            result.init(this.vector(this.indirect(offset) + index * 4), this.bb);
            return result;
        }
        return null;
    }
}
