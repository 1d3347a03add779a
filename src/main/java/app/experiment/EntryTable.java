package app.experiment;

import flatdata.table.core.MessageRecord;

import java.nio.ByteBuffer;

public final class EntryTable extends MessageRecord {

	public final int getId() {
        int offset = this.fieldOffset(6);
        return offset != 0 ? buffer.getInt(this.position + offset) : 0;
     }

	public final String getName() {
        int offset = this.fieldOffset(4);
        return offset != 0 ? this.readString(this.position + offset) : null;
     }

	public final EntryTable init(int i, ByteBuffer byteBuffer) {
		position = i;
		buffer = byteBuffer;
		return this;
	 }
}
