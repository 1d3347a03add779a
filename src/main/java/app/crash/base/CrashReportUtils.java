package app.crash.base;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import app.internal.IoUtils;
import app.resources.base.CrashReporter;

/**
 * Reads what a {@link CrashReporter.CrashLogManager} offers for a report.
 */
public final class CrashReportUtils {
    /** Most of a dump file that goes into a report. */
    public static final int MAX_EXTRA = 8192;

    public static String describe(CrashReporter.CrashLogManager manager) {
        if (manager == null) {
            return null;
        }
        return manager.getName() + ' ' + manager.getDumpPath();
    }

    /** The end of the manager's dump file, if it has one. */
    public static String readExtra(CrashReporter.CrashLogManager manager) {
        if (manager == null || manager.getDumpPath() == null) {
            return null;
        }
        File file = new File(manager.getDumpPath());
        if (!file.isFile()) {
            return null;
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            byte[] bytes = IoUtils.readAll(in);
            int from = Math.max(0, bytes.length - MAX_EXTRA);
            return new String(bytes, from, bytes.length - from, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        } finally {
            IoUtils.closeQuietly(in);
        }
    }
}
