package app.experiment;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

public final class MetaTable extends Table {
    public final MetaTable wrap(int i, ByteBuffer byteBuffer) {
        this.__reset(i, byteBuffer);
        return this;
    }

    public final byte getByteSlot8() {
        int offset = __offset(8);
        if (offset != 0) {
            return this.bb.get(offset + this.bb_pos);
        }
        return (byte) 0;
    }

    public final String getStringSlot4() {
        int offset = __offset(4);
        if (offset != 0) {
            return __string(this.bb_pos + offset);
        }
        return null;
    }

    public final String getStringSlot6() {
        int offset = __offset(6);
        if (offset != 0) {
            return __string(this.bb_pos + offset);
        }
        return null;
    }
}
