package app.cleaner.core.storage;

import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;

import java.util.Locale;

import app.clean.AppContextHolder;

/**
 * The storage figures of the summary screen: bytes in use (prefix), bytes in all (suffix) and the
 * share that is free, in percent; format spells a byte count the same way.
 */
public final class ProgressInfo {
    private ProgressInfo() {
    }

    private static long[] usage() {
        try {
            StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());
            long total = stat.getTotalBytes();
            long free = stat.getAvailableBytes();
            return new long[]{total - free, total};
        } catch (Exception e) {
            return new long[]{0L, 0L};
        }
    }

    public static String format(long bytes) {
        if (AppContextHolder.getContext() == null) {
            return String.valueOf(bytes);
        }
        return Formatter.formatShortFileSize(AppContextHolder.getContext(), bytes);
    }

    public static String getPrefix() {
        return format(usage()[0]);
    }

    public static String getSuffix() {
        return format(usage()[1]);
    }

    /** Free share of the storage, e.g. "37.5"; "0" when the storage reports no size. */
    public static String getPercent() {
        long[] u = usage();
        if (u[1] <= 0L) {
            return "0";
        }
        return String.format(Locale.US, "%.1f", (u[1] - u[0]) * 100.0 / u[1]);
    }
}
