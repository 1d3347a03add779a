package app.experiment;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

public final class RecordTable extends Table {
    public final RecordTable wrap(int i, ByteBuffer byteBuffer) {
        this.__reset(i, byteBuffer);
        return this;
    }

    public final long getLongSlot12() {
        int offset = __offset(12);
        if (offset != 0) {
            return this.bb.getLong(offset + this.bb_pos);
        }
        return 0L;
    }

    public final String getPath() {
        int offset = __offset(8);
        if (offset != 0) {
            return __string(offset + this.bb_pos);
        }
        return null;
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

    public final byte getByteSlot14() {
        int offset = __offset(14);
        if (offset != 0) {
            return this.bb.get(offset + this.bb_pos);
        }
        return (byte) 0;
    }

    public final int getIntSlot10() {
        int offset = __offset(10);
        if (offset != 0) {
            return __vector_len(offset);
        }
        return 0;
    }

    public final String getStringItem(int index) {
        int offset = __offset(10);
        if (offset != 0) {
            int vector = __vector(offset);
            return __string((index * 4) + vector);
        }
        return null;
    }
}
