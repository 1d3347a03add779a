package app.experiment;

import flatdata.table.core.MessageRecord;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ConfigTable2 extends MessageRecord {

	public final int getCapacity() {
		int offset = fieldOffset(12);
		return offset != 0 ? vectorLength(offset) : 0;
	}

	public final RecordTable2 getItem(int i) {
		RecordTable2 recordTable = new RecordTable2();
		int offset = fieldOffset(10);
		if (offset != 0) {
			recordTable.wrap(indirect(vectorStart(offset) + i * 4), buffer);
			return recordTable;
		} else {
			return null;
		}
	}

	public final MessageEntryTable getMessageEntry(int i) {
		MessageEntryTable messageEntryTable = new MessageEntryTable();
		int offset = fieldOffset(12);
		if (offset != 0) {
			messageEntryTable.init(indirect(vectorStart(offset) + i * 4), buffer);
			return messageEntryTable;
		} else {
			return null;
		}
	}

	public final int getLimit() {
		int offset = fieldOffset(10);
		return offset != 0 ? vectorLength(offset) : 0;
	}

	public final int getTimestamp() {
		int offset = fieldOffset(14);
		return offset != 0 ? buffer.getInt(position + offset) : 0;
	}

	public final short getMode() {
		int offset = super.fieldOffset(8);
		return offset != 0 ? super.buffer.getShort(super.position + offset) : 0;
	}

	public final short getVersion() {
		int offset = super.fieldOffset(6);
		return offset != 0 ? super.buffer.getShort(super.position + offset) : 0;
	}

	public final String getName() {
		int offset = super.fieldOffset(4);
		return offset != 0 ? super.readString(super.position + offset) : null;
	}

	public final long getDeadline() {
		int offset = super.fieldOffset(16);
		return offset != 0 ? super.buffer.getLong(offset + super.position) : 0L;
	}

	public static ConfigTable2 getRootAs(ByteBuffer byteBuffer) {
		ConfigTable2 table = new ConfigTable2();
		byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
		table.position = byteBuffer.getInt(byteBuffer.position()) + byteBuffer.position();
		table.buffer = byteBuffer;
		return table;
	}
}
