/*
 * Copies this app's entries from system crash logs into the report. A fixed source file is first
 * scanned line by line, and each block from a line holding a start marker plus the package name up
 * to a line holding an end marker is written to a report file. The report file is deleted if no
 * block matched. Only when nothing matched does it fall back to copying every file in a fixed
 * folder whose name contains the package name. All errors are ignored.
 */
package app.crash.report;

import android.content.Context;

import app.resources.base.BaseCrashHandler;
import app.resources.base.CrashReport;
import app.common.StringDecoder;
import app.internal.IoUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;

/**
 * 崩溃日志处理程序
 *
 */
public class CrashLogHandler extends BaseCrashHandler {

    public Context context;

    public CrashLogHandler(final Context context) {
        this.context = context;
    }

    public static boolean hasPrefix(final String name) {
        // Returns false for null names instead of throwing.
        return name != null && name.startsWith(StringDecoder.decode(""));
    }

    @Override
    public void onCrash(final CrashReport report, final Thread thread, final Throwable exception) {
        final String packageName = this.context.getPackageName();

        // Set only by the file scan; it decides whether the folder fallback runs.
        boolean found = false;

        // 首先检查源文件是否存在
        File sourceFile = new File(StringDecoder.decode(""));
        if (sourceFile.exists()) {

            BufferedReader reader = null;
            FileWriter writer = null;
            File targetFile = null;

            try {
                targetFile = report.getStorage().getFile(StringDecoder.decode(""));
                report.putEntry(StringDecoder.decode(""), CrashReport.CacheStrategy.COMBINED);

                // 将匹配的部分写入存储中
                reader = new BufferedReader(new FileReader(sourceFile));
                writer = new FileWriter(targetFile);

                // True while inside a matching block.
                boolean writeOn = false;
                // previous lags one line behind, so the line before the start line is written too:
                // for lines P, A(start), B, C(end), D the output is P, A, B, C.
                String line, previous = "";
                while ((line = reader.readLine()) != null) {
                    if (!writeOn && line.contains(StringDecoder.decode(""))) {
                        if (line.contains(packageName)) {
                            writeOn = true;
                            found = true;
                        }
                    }

                    if (writeOn) {
                        writer.write(previous + "\n");
                    }

                    // The end line is written at once because the next iteration will not write it
                    // once writeOn is false.
                    if (writeOn && line.contains(StringDecoder.decode(""))) {
                        writer.write(line + "\n");
                        writeOn = false;
                    }

                    previous = line;
                }

                writer.flush();
                IoUtils.closeQuietly(writer);
                IoUtils.closeQuietly(reader);

                // Removes the empty target so the report holds no empty log.
                if (!found && targetFile.exists()) {
                    targetFile.delete();
                }
            } catch (Throwable thr) {
                // IGNORED
            }
        }

        if (found) {
            // 已找到匹配的记录, 处理完成.
            return;
        }

        // 在文件夹中查找名称包含包名的文件
        File sourceFolder = new File(StringDecoder.decode(""));
        if (sourceFolder.exists()) {
            File[] files = sourceFolder.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String name) {
                    // Keeps only files whose name contains the package name.
                    return name.contains(packageName);
                }
            });

            // listFiles returns null when the folder cannot be read or is not a directory.
            if (files != null) {
                for (File file : files) {
                    try {
                        String name = file.getName();
                        // Adds the prefix only when it is missing, so it is never doubled.
                        if (!name.startsWith(StringDecoder.decode(""))) {
                            name = StringDecoder.decode("") + name;
                        }

                        report.getStorage().writeFile(name, file);
                        // Failures are caught per file, so one bad file does not stop the rest
                        // being copied.
                        report.putEntry(StringDecoder.decode(""), CrashReport.CacheStrategy.COMBINED);
                    } catch (Throwable thr) {
                        // IGNORED
                    }
                }
            }
        }
    }
}
