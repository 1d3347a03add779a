package app.experiment;

import binary.format.table.MessageRecord;

import java.nio.ByteBuffer;

public final class MetaTable extends MessageRecord {
    public final MetaTable wrap(int i, ByteBuffer byteBuffer) {
        this.pos = i;
        this.buf = byteBuffer;
        return this;
    }

    public final byte getByteSlot8() {
        int offset = offset(8);
        if (offset != 0) {
            return this.buf.get(offset + this.pos);
        }
        return (byte) 0;
    }

    public final String getStringSlot4() {
        int offset = offset(4);
        if (offset != 0) {
            return getString(this.pos + offset);
        }
        return null;
    }

    public final String getStringSlot6() {
        int offset = offset(6);
        if (offset != 0) {
            return getString(this.pos + offset);
        }
        return null;
    }
}
