package app.experiment;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

/** Key/value table of a config answer (MessageEntryTable.getPropertyItem), positioned by init. */
public final class PropertyItem extends Table {
    public final PropertyItem init(int _i, ByteBuffer _bb) {
        __reset(_i, _bb);
        return this;
    }
}
