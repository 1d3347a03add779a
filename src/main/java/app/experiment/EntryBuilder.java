package app.experiment;

import flatdata.table.core.BinaryPacket;
import flatdata.table.core.MessageRecord;

public final class EntryBuilder extends MessageRecord {
   public static int createEntry(BinaryPacket builder, int name, int detail, int flags) {
      builder.startTable(4);
      builder.addInt(2, flags, 0);
      builder.addOffset(1, detail, 0);
      builder.addInt(0, name, 0);
      builder.addBoolean(3, false, false);
      return builder.endTable();
   }
}
