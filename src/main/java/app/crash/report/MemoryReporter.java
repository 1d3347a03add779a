/*
 * Adds memory figures to a crash report: the heap in use and the maximum heap, each formatted with
 * formatBytes. For an OutOfMemoryError with enough free internal storage, it also dumps the heap
 * to a file in report storage and registers that file.
 */
package app.crash.report;

import android.os.Build;
import android.os.Debug;
import android.os.Environment;
import android.os.StatFs;

import app.resources.base.BaseCrashHandler;
import app.resources.base.CrashReport;
import app.common.StringDecoder;

import java.io.IOException;

/**
 * 记录内存使用情况。
 *
 */
public class MemoryReporter extends BaseCrashHandler {

    public static boolean matchesMarker(String value) {
        // Calling equals on the decoded string means a null value gives false.
        return StringDecoder.decode("").equals(value);
    }

    public static long getAvailableBytes() {
        // 获取内部存储状态
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());

        // 计算可用空间
        final long available;
        // API 18 added the long getters; the older path casts to long before multiplying so the
        // product does not overflow int.
        if (Build.VERSION.SDK_INT >= 18) {
            available = stat.getBlockSizeLong() * stat.getAvailableBlocksLong();
        } else {
            //noinspection deprecation
            available = (long) stat.getBlockSize() * (long) stat.getAvailableBlocks();
        }

        return available;
    }

    /**
     * Divides by 1024 at most twice, truncating, and sets a suffix each time: 5,000,000 becomes
     * 4882, then 4, with the second suffix. Values below 1024 get no suffix.
     */
    public static String formatBytes(long bytes) {
        String retStr = null;

        if (bytes >= 1024) {
            retStr = StringDecoder.decode("");
            bytes = bytes / 1024;

            if (bytes >= 1024) {
                retStr = StringDecoder.decode("");
                bytes = bytes / 1024;
            }
        }

        StringBuilder b = new StringBuilder(Long.toString(bytes));
        if (retStr != null) b.append(retStr);

        return b.toString();
    }

    @Override
    public void onCrash(CrashReport report, Thread thread, Throwable exception) {
        Runtime runtime = Runtime.getRuntime();

        // Heap in use is the allocated heap minus its free part.
        long usedMemInBytes = runtime.totalMemory() - runtime.freeMemory();
        long maxHeapSizeInBytes = runtime.maxMemory();

        report.getWriter().putLimited(StringDecoder.decode(""), formatBytes(usedMemInBytes));
        report.getWriter().putLimited(StringDecoder.decode(""), formatBytes(maxHeapSizeInBytes));

        try {
            long availableBytes = getAvailableBytes();

            // A dump is taken only when free storage exceeds the used heap plus 100 MiB
            // (104,857,600 bytes).
            boolean isOOM =
                    exception instanceof OutOfMemoryError
                            && availableBytes > usedMemInBytes + 100 * 1024 * 1024;

            if (isOOM) {
                Debug.dumpHprofData(report.getStorage().getFile(StringDecoder.decode("")).getAbsolutePath());
                report.putEntry(StringDecoder.decode(""), CrashReport.CacheStrategy.PRIMARY);
            }
        } catch (IOException e) {
            // IGNORED
        }
    }
}
