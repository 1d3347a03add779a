package app.crash;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The files the crash handler keeps: reports waiting to be sent and the folders of their attachments.
 */
public final class CrashLogManager {

    /** The stored reports, oldest first, each followed by the folder of its attachments. */
    public static List<File> listCacheFiles(Context context) {
        List<File> files = new ArrayList<File>();
        File[] reports = CacheDirs.getOrCreateDir(context).listFiles();
        if (reports == null) {
            return files;
        }
        Arrays.sort(reports, (a, b) -> Long.compare(timestampOf(a.getName()), timestampOf(b.getName())));
        for (File report : reports) {
            files.add(report);
            File folder = new File(CacheDirs.getBaseDir(context), report.getName());
            if (folder.isDirectory()) {
                files.add(folder);
            }
        }
        return files;
    }

    /** The time a report's name carries (after its last '_', or the whole name), 0 when it has none. */
    public static long timestampOf(String name) {
        String digits = name.substring(name.lastIndexOf('_') + 1);
        try {
            return Long.parseLong(digits);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
