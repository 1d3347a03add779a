/*
 * Finds log files in the media store under the primary storage root and reports each one that lies
 * inside that root's Android/data/ as a LOG progress event. It then ends with a single LOG
 * onResult that carries no result object. The query runs on the caller's thread. Cancel sets a
 * shared flag that the cursor loop checks between rows, and each scan clears it before it starts.
 */
package app.scan;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import androidx.annotation.NonNull;

import app.callback2.JunkCategory;
import app.callback2.ScanListener;
import app.callback2.ServiceRegistry;
import app.scan.model2.CleanRoot;
import app.scan.model2.FileEntry;
import app.scan.model2.FileInfoLoader;
import app.scan4.ScanEngine;
import app.clean.AppContextHolder;
import app.scan.model.ScanType;

/**
 * 日志文件扫描器
 *
 * <p>通过媒体库查找根目录下文件名包含 ".log" 的文件，
 * 只上报路径中包含 "根目录 + Android/data/" 的条目。
 */
public final class LogScanner implements ScanEngine {

    public static final LogScanner INSTANCE = new LogScanner();

    public static volatile boolean cancelled;

    @Override
    public void scan(@NonNull final ScanType scanType, @NonNull final ScanListener callback) {
        final Context context = AppContextHolder.INSTANCE.getAppContext();
        // Without an application context the method returns early, and the listener gets no call
        // at all.
        if (context == null) {
            return;
        }
        // Clearing the flag here means a cancel made before the scan starts has no effect.
        cancelled = false;

        final CleanRoot root = FileInfoLoader.activity.getPrimaryRoot(context);
        // With no root path this becomes the empty string, so the prefix argument is just "%" and
        // matches every path.
        final String privateRoot = root != null && root.path != null ? root.path : "";

        // 文件名（最后一个 '/' 之后的部分）包含 ".log" 的文件
        final String[] projection = {MediaStore.Files.FileColumns.DATA};
        // The nested expression picks out the file name: for /s/Android/data/x/a.log.1, rtrim
        // strips trailing non-slash characters to leave /s/Android/data/x/, and replacing that
        // prefix with '' leaves a.log.1, which matches '%.log%'.
        final String selection =
                "(" + MediaStore.Files.FileColumns.MIME_TYPE + " IS NOT NULL OR " +
                        MediaStore.Files.FileColumns.SIZE + " != 0) " +
                        " AND (((" +
                        MediaStore.Files.FileColumns.DATA + " LIKE ?)) AND ( (" +
                        "replace(" + MediaStore.Files.FileColumns.DATA + ", rtrim(" +
                        MediaStore.Files.FileColumns.DATA + ", replace(" + MediaStore.Files.FileColumns.DATA + ", '/', ''))" +
                        ", '')  LIKE '%.log%') ))";
        final String[] selectionArgs = {privateRoot + "%"};

        // Only paths that contain this substring are reported; other matches from the query are
        // skipped.
        final String dataPath = privateRoot + "Android/data/";

        Cursor cursor = null;
        try {
            cursor = context.getContentResolver()
                    .query(MediaStore.Files.getContentUri("external"),
                            projection,
                            selection,
                            selectionArgs,
                            null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    int colIdx = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);
                    String filePath = colIdx >= 0 ? cursor.getString(colIdx) : null;
                    if (filePath == null || filePath.isEmpty()) {
                        // Inside a do-while, continue jumps to the loop condition, so the cursor
                        // still advances and the cancel check still runs.
                        continue;
                    }
                    if (filePath.contains(dataPath)) {
                        // A null entry from the fetcher is dropped without any progress event.
                        FileEntry entry = ServiceRegistry.getImageFetcher()
                                .scanCursor(cursor, filePath, JunkCategory.LOG);
                        if (entry != null) {
                            callback.onProgress(scanType, JunkCategory.LOG,
                                    entry.code, entry.path, entry.size, null);
                        }
                    }
                } while (cursor.moveToNext() && !cancelled);
            }
        } catch (Throwable ignored) {
        } finally {
            if (cursor != null) {
                try { cursor.close(); } catch (Throwable ignored) {}
            }
        }

        // Reached after normal completion, after a cancel and after an exception, so a listener
        // that got past the context check always receives exactly one final call.
        callback.onResult(scanType, JunkCategory.LOG, null, null);
    }

    @Override
    public void cancel(@NonNull final ScanType scanType) {
        // Takes effect only at the next row boundary of a running loop.
        cancelled = true;
    }
}
