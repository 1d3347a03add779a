package app.experiment;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class VectorWriter extends Table {

   public static int createIntVectorA(FlatBufferBuilder builder, int[] values) {
      builder.startVector(4, values.length, 4);

      for(int i = values.length - 1; i >= 0; --i) {
         builder.addInt(values[i]);
      }

      return builder.endVector();
   }

   public static int createIntVectorB(FlatBufferBuilder builder, int[] values) {
      builder.startVector(4, values.length, 4);

      for(int i = values.length - 1; i >= 0; --i) {
         builder.addInt(values[i]);
      }

      return builder.endVector();
   }

   public static int createIntVectorC(FlatBufferBuilder builder, int[] values) {
      builder.startVector(4, values.length, 4);

      for(int i = values.length - 1; i >= 0; --i) {
         builder.addInt(values[i]);
      }

      return builder.endVector();
   }

   public static int createRecord(FlatBufferBuilder builder, int end, long detail, short timeout, int cpuUsage, int memUsage, int netUsage, int flowUsage, int cellUsage, int batteryLevel, long totalMem, long freeMem, int mobileType, int networkType, int diskFree, int memoryMax, int thermalState, int storageFree, int cpuCores, int storageTotal, int memAvailable, int displayBrightness, int status, int signalStrength, int ramTotal, int cpuClock, int battery, int error) {
      builder.startTable(28);
      builder.addLong(11, freeMem, 0L);
      builder.addLong(10, totalMem, 0L);
      builder.addLong(2, detail, 0L);
      builder.addInt(27, error, 0);
      builder.addInt(26, battery, 0);
      builder.addInt(25, cpuClock, 0);
      builder.addInt(24, ramTotal, 0);
      builder.addInt(23, signalStrength, 0);
      builder.addInt(22, status, 0);
      builder.addInt(21, displayBrightness, 0);
      builder.addInt(20, memAvailable, 0);
      builder.addInt(19, storageTotal, 0);
      builder.addOffset(18, cpuCores, 0);
      builder.addOffset(17, storageFree, 0);
      builder.addInt(16, thermalState, 0);
      builder.addInt(15, memoryMax, 0);
      builder.addInt(14, diskFree, 0);
      builder.addInt(13, networkType, 0);
      builder.addInt(12, mobileType, 0);
      builder.addInt(9, batteryLevel, 0);
      builder.addOffset(8, cellUsage, 0);
      builder.addInt(7, flowUsage, 0);
      builder.addInt(6, netUsage, 0);
      builder.addInt(5, memUsage, 0);
      builder.addInt(4, cpuUsage, 0);
      builder.addInt(1, 0, 0);
      builder.addInt(0, end, 0);
      builder.addShort(3, timeout, 0);
      return builder.endTable();
   }

   public static int createSingleIntVector(FlatBufferBuilder builder, int[] values) {
      builder.startVector(4, 1, 4);

      for(int i = 0; i >= 0; --i) {
         builder.addInt(values[0]);
      }

      return builder.endVector();
   }
}
