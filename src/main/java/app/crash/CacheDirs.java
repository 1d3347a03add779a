/*
 * Finds, creates and deletes the on-disk folders for cached and crash-related files, both under
 * the app's files directory and in private directories opened with Context.getDir. Folder names
 * come from StringDecoder, so a maintainer reads them only through the decoded values. Cleanup
 * removes files by age in two ways: cleanStaleFiles uses each file's modification time, and
 * cleanExpiredFiles compares a timestamp in the file name with the expiry that PrefStore stores.
 * Deletion errors are swallowed everywhere, so a file that fails to delete stays behind and the
 * pass carries on.
 */
package app.crash;

import android.content.Context;

import app.common.StringDecoder;
import app.internal.IoUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Cache and directory helpers.
 */
public class CacheDirs {
    /**
     * The file is only named here, not created. It goes in the files subfolder and takes the
     * reference file's name plus a decoded suffix, so "a.log" maps to "a.log" with that suffix
     * added.
     */
    public static File getCacheFile(Context context, File reference) {
        String name = reference.getName();
        return new File(getFilesSubDir(context), name + StringDecoder.decode(""));
    }

    public static File getOrCreateDir(Context context) {
        File dir = context.getDir(StringDecoder.decode(""), Context.MODE_PRIVATE);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * The folder is named by the current millisecond, so two calls in the same millisecond get the
     * same folder.
     */
    public static File createTimestampDir(Context context) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        File dir = new File(getBaseDir(context), timestamp);
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }

    public static File getBaseDir(Context context) {
        return getFilesSubDir(context);
    }

    /**
     * mkdir is enough here because the parent, getFilesDir, already exists. Callers therefore get
     * a folder that exists, unless creating it failed.
     */
    public static File getFilesSubDir(Context context) {
        File dir = new File(context.getFilesDir(), StringDecoder.decode(""));
        if (!dir.exists()) {
            dir.mkdir();
        }
        return dir;
    }

    /**
     * This pass uses the cache file list from CrashLogManager.
     */
    public static void cleanStaleFiles(Context context) {
        List<File> list = CrashLogManager.listCacheFiles(context);
        SimpleDateFormat fmt = new SimpleDateFormat(StringDecoder.decode(""), Locale.CHINA);

        long now = System.currentTimeMillis();
        for (File f : list) {
            // The cutoff is 600,000 ms. A file last changed 11 minutes ago (660,000 ms) is
            // deleted, while one changed 9 minutes ago stays.
            boolean isStale = now - f.lastModified() > TimeUnit.MINUTES.toMillis(10);
            if (isStale) {
                try {
                    IoUtils.deleteFile(f);
                } catch (IOException ignored) {}
            }
        }
    }

    /**
     * Only the parent folder is created. The returned file, named by the current milliseconds,
     * does not exist on disk yet.
     */
    public static File createTimedFile(Context context) {
        long ts = System.currentTimeMillis();
        File dir = new File(getBaseDir(context), StringDecoder.decode(""));
        if (!dir.exists()) dir.mkdirs();
        return new File(dir, String.valueOf(ts));
    }

    public static void cleanExpiredFiles(Context context) {
        long expiryTime = PrefStore.getExpiryTime(context);
        // With no expiry stored, getExpiryTime returns 0, so nothing is cleaned.
        if (expiryTime <= 0) return;

        File filesDir = new File(context.getFilesDir(), StringDecoder.decode(""));
        File appCacheDir = context.getDir(StringDecoder.decode(""), Context.MODE_PRIVATE);

        boolean cfgValid = expiryTime > System.currentTimeMillis();
        // When the stored expiry is later than now, both folders are deleted whole and the
        // per-file checks below are skipped.
        if (cfgValid) {
            try {
                IoUtils.deleteFile(filesDir);
            } catch (IOException ignored) {}
            try {
                IoUtils.deleteFile(appCacheDir);
            } catch (IOException ignored) {}
            return;
        }

        if (filesDir.exists()) {
            File[] flist = filesDir.listFiles();
            if (flist != null) {
                for (File f : flist) {
                    // Only files with the decoded suffix are checked. The timestamp
                    // CrashLogManager parses from the base name is compared directly, as
                    // milliseconds, against the expiry.
                    if (!f.getName().endsWith(StringDecoder.decode(""))) continue;
                    String baseName = IoUtils.baseName(f.getName());
                    long fileTs = CrashLogManager.timestampOf(baseName);
                    if (fileTs < expiryTime) {
                        try {
                            IoUtils.deleteFile(f);
                        } catch (IOException ignored) {}
                    }
                }
            }
        }

        if (appCacheDir.exists()) {
            File[] alist = appCacheDir.listFiles();
            if (alist != null) {
                for (File f : alist) {
                    if (!f.getName().endsWith(StringDecoder.decode(""))) continue;
                    String baseName = IoUtils.baseName(f.getName());
                    // Timestamps in this folder are scaled by 1000 before the comparison. A name
                    // timestamp of 1,600,000,000 becomes 1,600,000,000,000 ms and is deleted if
                    // the expiry is 1,700,000,000,000.
                    long fileTs = CrashLogManager.timestampOf(baseName) * 1000L;
                    if (fileTs < expiryTime) {
                        try {
                            IoUtils.deleteFile(f);
                        } catch (IOException ignored) {}
                    }
                }
            }
        }
    }

    public static void cleanAllCaches(Context context) {
        // getExternalFilesDir may return null when external storage is unavailable, so that case
        // is skipped.
        File extDir = context.getExternalFilesDir(null);
        if (extDir != null) {
            File extCache = new File(extDir, StringDecoder.decode(""));
            if (extCache.exists()) {
                try {
                    IoUtils.deleteFile(extCache);
                } catch (IOException ignored) {}
            }
        }

        File internalCache = new File(context.getFilesDir(), StringDecoder.decode(""));
        if (internalCache.exists()) {
            try {
                IoUtils.deleteFile(internalCache);
            } catch (IOException ignored) {}
        }

        File splitCache = new File(context.getFilesDir(), StringDecoder.decode(""));
        if (splitCache.exists()) {
            try {
                IoUtils.deleteFile(splitCache);
            } catch (IOException ignored) {}
        }

        File appRoot = context.getDir(StringDecoder.decode(""), Context.MODE_PRIVATE);
        if (appRoot.exists()) {
            try {
                // The private root is recreated empty right after it is deleted, but only when the
                // delete did not throw.
                IoUtils.deleteFile(appRoot);
                getOrCreateDir(context);
            } catch (IOException ignored) {}
        }
    }

    /**
     * With create false the folder is only named, so callers must check exists() themselves.
     */
    public static File getFilesDirectory(Context context, boolean create) {
        File dir = new File(context.getFilesDir(), StringDecoder.decode(""));
        if (create && !dir.exists()) {
            dir.mkdir();
        }
        return dir;
    }
}
