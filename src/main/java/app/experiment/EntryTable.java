package app.experiment;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

public final class EntryTable extends Table {

	public final int getId() {
        int offset = this.__offset(6);
        return offset != 0 ? bb.getInt(this.bb_pos + offset) : 0;
     }

	public final String getName() {
        int offset = this.__offset(4);
        return offset != 0 ? this.__string(this.bb_pos + offset) : null;
     }

	public final EntryTable init(int i, ByteBuffer byteBuffer) {
		__reset(i, byteBuffer);
		return this;
	 }
}
