package app.crash.report;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

import app.resources.base.BaseCrashHandler;
import app.resources.base.CrashReport;
import app.common.StringDecoder;

public class StorageInfo extends BaseCrashHandler {

    public static String externalAvailableSize() {
        if (isExternalMounted()) {
            File externalFilesPath = Environment.getExternalStorageDirectory();

            StatFs localStat = new StatFs(externalFilesPath.getPath());
            long s;
            if (Build.VERSION.SDK_INT >= 18) {
                s = localStat.getBlockSizeLong();
            } else {
                s = localStat.getBlockSize();
            }

            if (Build.VERSION.SDK_INT >= 18) {
                s *= localStat.getAvailableBlocksLong();
            } else {
                s *= localStat.getAvailableBlocks();
            }

            return formatSize(s);
        }

        return null;
    }

    public static String internalTotalSize() {
        File internalFilesPath = Environment.getDataDirectory();
        StatFs localStat = new StatFs(internalFilesPath.getPath());
        long s;
        if (Build.VERSION.SDK_INT >= 18) {
            s = localStat.getBlockSizeLong();
        } else {
            s = localStat.getBlockSize();
        }
        if (Build.VERSION.SDK_INT >= 18) {
            s *= localStat.getBlockCountLong();
        } else {
            s *= localStat.getBlockCount();
        }

        return formatSize(s);
    }

    public static String internalAvailableSize() {
        File internalStorageObject = Environment.getDataDirectory();
        StatFs localStat = new StatFs(internalStorageObject.getPath());
        long s;
        if (Build.VERSION.SDK_INT >= 18) {
            s = localStat.getBlockSizeLong();
        } else {
            s = localStat.getBlockSize();
        }

        if (Build.VERSION.SDK_INT >= 18) {
            s *= localStat.getAvailableBlocksLong();
        } else {
            s *= localStat.getAvailableBlocks();
        }

        return formatSize(s);
    }

    public static String externalTotalSize() {
        if (isExternalMounted()) {
            File externalFilesPath = Environment.getExternalStorageDirectory();

            StatFs localStat = new StatFs(externalFilesPath.getPath());
            long s;
            if (Build.VERSION.SDK_INT >= 18) {
                s = localStat.getBlockSizeLong();
            } else {
                s = localStat.getBlockSize();
            }

            if (Build.VERSION.SDK_INT >= 18) {
                s *= localStat.getBlockCountLong();
            } else {
                s *= localStat.getBlockCount();
            }

            return formatSize(s);
        }

        return null;
    }

    public static boolean isExternalMounted() {
        return Environment.getExternalStorageState().equals(StringDecoder.decode(""));
    }

    public static String formatSize(long s) {
        String suffix = null;
        if (s >= 1024) {
            suffix = StringDecoder.decode("");
            s /= 1024;
            if (s >= 1024) {
                suffix = StringDecoder.decode("");
                s /= 1024;
            }
        }

        StringBuilder resultBuffer = new StringBuilder(Long.toString(s));
        if (suffix != null) resultBuffer.append(suffix);

        return resultBuffer.toString();
    }

    @Override
    public void onCrash(CrashReport report, Thread crashedThread, Throwable reason) {
        CrashReport.ReportWriter writer = report.getWriter();
        writer.putLimited(StringDecoder.decode(""), internalAvailableSize());
        writer.putLimited(StringDecoder.decode(""), internalTotalSize());
        writer.putLimited(StringDecoder.decode(""), externalAvailableSize());
        writer.putLimited(StringDecoder.decode(""), externalTotalSize());
    }
}
