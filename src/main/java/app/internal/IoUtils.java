/*
 * Helpers the crash handler calls for process identity, report text, checksums and file work.
 * getDefaultKey caches the process name in the static processName the first time it is asked, and
 * getProcessInfo falls back on it when the activity manager has no entry for this process. The
 * hash methods share toHex, which turns a digest into lowercase hex. The file methods close the
 * streams they open in a finally block through closeQuietly, so a failed close never replaces the
 * result or the first error.
 */
package app.internal;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Process;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;
import java.util.Locale;
import java.util.zip.CRC32;

/**
 * File, stream, hash and process helpers of the crash handler.
 */
public final class IoUtils {

    /** How a stored crash is reported: with the dialog, at once, or in the background. */
    public enum ReportType {
        DIALOG, FATAL, SILENT
    }

    /** The error a stored crash came from, used to fill in a stack trace that is missing. */
    public static final class ErrorInfo {
        public final Throwable throwable;

        public ErrorInfo(Throwable throwable) {
            this.throwable = throwable;
        }
    }

    /**
     * Filled by getDefaultKey; it stays null until first asked, and a failed /proc read leaves it
     * null, so the next call tries again.
     */
    public static String processName;

    /** The name of the running process: the key the crash counters and reports are kept under. */
    public static String getDefaultKey() {
        if (processName == null) {
            // Application.getProcessName exists from API 28; older systems go through the /proc
            // read below.
            if (Build.VERSION.SDK_INT >= 28) {
                processName = android.app.Application.getProcessName();
            } else {
                processName = readProcessName();
            }
        }
        return processName;
    }

    /**
     * /proc/<pid>/cmdline holds the process's arguments separated by NUL bytes, so the name is the
     * bytes before the first NUL, e.g. "app.x:remote\0" gives "app.x:remote". Returns null on a
     * read error.
     */
    public static String readProcessName() {
        FileInputStream in = null;
        try {
            in = new FileInputStream("/proc/" + Process.myPid() + "/cmdline");
            byte[] bytes = readAll(in);
            int end = 0;
            while (end < bytes.length && bytes[end] != 0) {
                end++;
            }
            return new String(bytes, 0, end, StandardCharsets.UTF_8).trim();
        } catch (IOException e) {
            return null;
        } finally {
            closeQuietly(in);
        }
    }

    /**
     * Gives name:pid:importance from the running-process list, e.g. "app.x:1234:125". When the
     * manager, its list or this pid's entry is absent, it gives name:pid from getDefaultKey,
     * without the importance.
     */
    public static String getProcessInfo(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int pid = Process.myPid();
        if (am != null) {
            List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
            if (processes != null) {
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    if (info.pid == pid) {
                        return info.processName + ':' + pid + ':' + info.importance;
                    }
                }
            }
        }
        return getDefaultKey() + ':' + pid;
    }

    /** The first line of a crash's stack text: the app version and how the crash is reported. */
    public static String buildStackTrace(String versionName, ReportType type) {
        // E.g. "1.2.0 silent" followed by the platform line separator. Locale.ROOT keeps the
        // lowercasing the same on every device; under a Turkish locale, DIALOG would otherwise
        // lose the dot on its i.
        return versionName + ' ' + type.name().toLowerCase(Locale.ROOT) + newline();
    }

    /**
     * Keeps the given text unless it is null or empty. Only then, and only with a throwable at
     * hand, is it rebuilt from the error. With neither, the null or empty text comes back as it
     * was given.
     */
    public static String sanitizeStack(String stackTrace, ErrorInfo errorInfo) {
        if ((stackTrace == null || stackTrace.length() == 0) && errorInfo != null && errorInfo.throwable != null) {
            return Log.getStackTraceString(errorInfo.throwable);
        }
        return stackTrace;
    }

    public static String newline() {
        return System.lineSeparator();
    }

    /**
     * Returns -1 when the package lookup fails for any reason.
     */
    public static int getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Joins the raw bytes of the signatures in array order. A null or empty array gives an empty
     * array, and its hash is the hash of no bytes.
     */
    public static byte[] signatureBytes(Signature[] signatures) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (signatures != null) {
            for (Signature signature : signatures) {
                byte[] bytes = signature.toByteArray();
                out.write(bytes, 0, bytes.length);
            }
        }
        return out.toByteArray();
    }

    /**
     * Gives the MD5 digest as hex: 16 bytes become 32 characters. Returns null if the digest can't
     * be made.
     */
    public static String hashHex(byte[] data) {
        try {
            return toHex(MessageDigest.getInstance("MD5").digest(data));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Each byte becomes two lowercase hex digits, high nibble first. The & 15 after the shift
     * drops the sign bits of a negative byte, so (byte) 0xA3 gives "a3".
     */
    public static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
        }
        return sb.toString();
    }

    public static String checksumBytes(byte[] content) {
        return hashHex(content);
    }

    /**
     * Hashes the UTF-8 bytes, so the same text gives the same hash whatever the device charset is.
     * A null text throws.
     */
    public static String checksumString(String text) {
        return hashHex(text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Reads in 8 KB chunks into the digest, so a large file is never held in memory. Returns null
     * on any error, including a missing file.
     */
    public static String checksumFile(File file) {
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                md.update(buffer, 0, n);
            }
            return toHex(md.digest());
        } catch (Exception e) {
            return null;
        } finally {
            closeQuietly(in);
        }
    }

    /** CRC32 of a file's content, -1 when it can't be read. */
    public static long fileHash(File file) {
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            // CRC32 values are unsigned 32-bit, from 0 to 4294967295, so -1 can only mean the read
            // failed.
            CRC32 crc = new CRC32();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                crc.update(buffer, 0, n);
            }
            return crc.getValue();
        } catch (IOException e) {
            return -1;
        } finally {
            closeQuietly(in);
        }
    }

    /** Copies the stream to the end; a read or write error ends the copy. */
    public static long copy(InputStream in, OutputStream out) {
        // Returns the number of bytes written before the end or an error. The input is closed
        // here; the output is left open for the caller to flush and close.
        long total = 0;
        byte[] buffer = new byte[8192];
        try {
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
                total += n;
            }
        } catch (IOException e) {
            // The error is logged, not thrown, so the caller sees only a smaller total.
            Log.w("IoUtils", "copy stopped", e);
        } finally {
            closeQuietly(in);
        }
        return total;
    }

    /**
     * Reads until the stream ends. The caller keeps the stream and must close it.
     */
    public static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * Creates missing parent folders first. The source is opened before the try, so a missing
     * source throws before the target is created. An existing target is overwritten.
     */
    public static void copyFile(File from, File to) throws IOException {
        File parent = to.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        FileInputStream in = new FileInputStream(from);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(to);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    /**
     * Replaces the file's content with data. A missing parent folder makes the open throw.
     */
    public static void writeBytes(byte[] data, File file) throws IOException {
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(data);
        } finally {
            closeQuietly(out);
        }
    }

    /** Deletes a file, or a folder with all it holds. */
    public static void deleteFile(File file) throws IOException {
        // Children are deleted first, because a folder must be empty before it can be deleted.
        // listFiles gives null when the folder can't be listed; the folder's own delete then fails
        // unless it is empty.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        // A file that is already gone is not an error. A child's failure throws and stops the rest
        // of the walk.
        if (file.exists() && !file.delete()) {
            throw new IOException("cannot delete " + file);
        }
    }

    /** Deletes like deleteFile; a failure is ignored. */
    public static void deleteQuietly(File file) {
        try {
            deleteFile(file);
        } catch (IOException ignored) {
        }
    }

    public static void deleteRecursively(File dir) throws IOException {
        deleteFile(dir);
    }

    /** A file name without its extension. */
    public static String baseName(String name) {
        // dot > 0 keeps a name that starts with a dot whole: ".profile" stays ".profile", while
        // "a.b.txt" gives "a.b".
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /**
     * Skips a null closeable and drops any close error, so it can sit in a finally block without
     * masking the result.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
