package app.experiment;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class EntryBuilder extends Table {
   public static int createEntry(FlatBufferBuilder builder, int name, int detail, int flags) {
      builder.startTable(4);
      builder.addInt(2, flags, 0);
      builder.addOffset(1, detail, 0);
      builder.addInt(0, name, 0);
      builder.addBoolean(3, false, false);
      return builder.endTable();
   }
}
