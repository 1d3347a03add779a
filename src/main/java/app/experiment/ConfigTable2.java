package app.experiment;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ConfigTable2 extends Table {

	public final int getCapacity() {
		int offset = __offset(12);
		return offset != 0 ? __vector_len(offset) : 0;
	}

	public final RecordTable getItem(int i) {
		RecordTable recordTable = new RecordTable();
		int offset = __offset(10);
		if (offset != 0) {
			recordTable.wrap(__indirect(__vector(offset) + i * 4), bb);
			return recordTable;
		} else {
			return null;
		}
	}

	public final MessageEntryTable getMessageEntry(int i) {
		MessageEntryTable messageEntryTable = new MessageEntryTable();
		int offset = __offset(12);
		if (offset != 0) {
			messageEntryTable.init(__indirect(__vector(offset) + i * 4), bb);
			return messageEntryTable;
		} else {
			return null;
		}
	}

	public final int getLimit() {
		int offset = __offset(10);
		return offset != 0 ? __vector_len(offset) : 0;
	}

	public final int getTimestamp() {
		int offset = __offset(14);
		return offset != 0 ? bb.getInt(bb_pos + offset) : 0;
	}

	public final short getMode() {
		int offset = super.__offset(8);
		return offset != 0 ? super.bb.getShort(super.bb_pos + offset) : 0;
	}

	public final short getVersion() {
		int offset = super.__offset(6);
		return offset != 0 ? super.bb.getShort(super.bb_pos + offset) : 0;
	}

	public final String getName() {
		int offset = super.__offset(4);
		return offset != 0 ? super.__string(super.bb_pos + offset) : null;
	}

	public final long getDeadline() {
		int offset = super.__offset(16);
		return offset != 0 ? super.bb.getLong(offset + super.bb_pos) : 0L;
	}

	public static ConfigTable2 getRootAs(ByteBuffer byteBuffer) {
		ConfigTable2 table = new ConfigTable2();
		byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
		table.bb_pos = byteBuffer.getInt(byteBuffer.position()) + byteBuffer.position();
		table.bb = byteBuffer;
		return table;
	}
}
