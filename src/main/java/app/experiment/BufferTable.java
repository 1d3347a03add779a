/*
 * Reads a FlatBuffers table with a string name in field slot 0 and a vector of EntryTable
 * references in slot 1. Call setup first to point it at a table position in a buffer.
 */
package app.experiment;

import java.nio.ByteBuffer;

import com.google.flatbuffers.Table;

public final class BufferTable extends Table {

    public BufferTable setup(int pos, ByteBuffer bb) {
        __reset(pos, bb);
        return this;
    }

    public String getName() {
        int offset = this.__offset(4);
        String result = null;
        if (offset != 0) {
            result = this.__string(offset + this.bb_pos);
        }
        return result;
    }

    public int getCount() {
        int offset = this.__offset(6);
        return offset != 0 ? this.__vector_len(offset) : 0;
    }

    public EntryTable getEntry(int index) {
        EntryTable result = new EntryTable();
        int offset = this.__offset(6);
        if (offset != 0) {
            // Each vector element is a 4-byte offset, so element i sits at i * 4. __indirect
            // follows it, and index is expected to be below getCount().
            result.init(this.__indirect(this.__vector(offset) + index * 4), this.bb);
            return result;
        }
        return null;
    }
}
