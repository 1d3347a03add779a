package app.table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The channel table packed in the app's assets (a FlatBuffers table): channel, id (url) and version
 * for debuggable builds, and their alternatives for release builds.
 */
public final class Table extends com.google.flatbuffers.Table {
    public static Table parse(ByteBuffer buffer) {
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        Table table = new Table();
        table.__reset(buffer.getInt(buffer.position()) + buffer.position(), buffer);
        return table;
    }

    private String field(int index) {
        int offset = __offset(4 + index * 2);
        return offset != 0 ? __string(offset + bb_pos) : null;
    }

    public String getChannel() {
        return field(0);
    }

    public String getUrl() {
        return field(1);
    }

    public String getVersion() {
        return field(2);
    }

    public String getAltChannel() {
        return field(3);
    }

    public String getAltId() {
        return field(4);
    }

    public String getAltVersion() {
        return field(5);
    }
}
