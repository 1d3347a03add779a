package app.experiment;

import binary.format.table.MessageRecord;

import java.nio.ByteBuffer;

public final class RecordTable extends MessageRecord {
    public final RecordTable wrap(int i, ByteBuffer byteBuffer) {
        this.pos = i;
        this.buf = byteBuffer;
        return this;
    }

    public final long getLongSlot12() {
        int offset = offset(12);
        if (offset != 0) {
            return this.buf.getLong(offset + this.pos);
        }
        return 0L;
    }

    public final String getPath() {
        int offset = offset(8);
        if (offset != 0) {
            return getString(offset + this.pos);
        }
        return null;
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

    public final byte getByteSlot14() {
        int offset = offset(14);
        if (offset != 0) {
            return this.buf.get(offset + this.pos);
        }
        return (byte) 0;
    }

    public final int getIntSlot10() {
        int offset = offset(10);
        if (offset != 0) {
            return getInt(offset);
        }
        return 0;
    }

    public final String getStringItem(int index) {
        int offset = offset(10);
        if (offset != 0) {
            int vector = getVector(offset);
            return getString((index * 4) + vector);
        }
        return null;
    }
}
