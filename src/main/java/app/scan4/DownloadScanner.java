/*
 * Collects downloaded files through MediaStore and reports them as one typed result. scan runs a
 * single query on a new background thread. It turns each row that has a non-empty _data path into
 * an entry through the shared download handler. It then delivers the list, with its total from
 * EntryStats.sum, to the listener under the DOWNLOAD category.
 */
package app.scan4;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

import app.callback2.JunkCategory;
import app.callback2.ScanListener;
import app.file.info.FileItemCreator;
import app.scan.model2.FileEntry;
import app.scan.model2.TypedScanResult;
import app.scan5.FileScanner;
import app.stats.EntryStats;
import app.clean.AppContextHolder;
import app.scan.model.ScanType;
import kotlin.Unit;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadScanner implements ScanEngine {
    /**
     * This single shared instance keeps no per-scan state, because each scan builds its own result
     * list inside its thread.
     */
    public static final DownloadScanner INSTANCE = new DownloadScanner();
    /** The download file handler (entries of code 18, the items of result 113). */
    private static final FileScanner downloadScanner = new FileItemCreator();

    @Override
    public void cancel(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
    }

    @Override
    public void scan(final ScanType scanType, final ScanListener callback) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Without an application context, no query runs and the callback is never invoked for this
        // scan.
        final Context context = AppContextHolder.INSTANCE.getAppContext();
        if (context == null) {
            return;
        }
        // Reads the Downloads collection on a background thread and reports the entries to the callback.
        ThreadsKt.thread(true, false, null, "scan-download", -1, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                ArrayList<FileEntry> results = new ArrayList<FileEntry>();
                Cursor cursor = null;
                try {
                    // Only _data is read here. The cursor, positioned on each row, is passed whole
                    // to scanCursor, so all of these columns are available to it.
                    String[] projection = {"_id", "_data", "_size", "mime_type", "date_modified", "date_added", "duration"};
                    Uri contentUri;
                    String contentUriMessage;
                    String selection = null;
                    String[] selectionArgs = null;
                    // MediaStore.Downloads exists only from API 29, so older devices query the
                    // external Files collection, limited to the public Downloads directory.
                    if (Build.VERSION.SDK_INT < 29) {
                        contentUri = MediaStore.Files.getContentUri("external");
                        selection = "_data LIKE ?";
                        // The LIKE pattern, the Downloads path followed by '/%', matches every
                        // file under that directory, including files in subdirectories.
                        selectionArgs = new String[]{Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/%"};
                        contentUriMessage = "{\n                    Ur…LOADS))\n                }";
                    } else {
                        contentUri = MediaStore.Downloads.EXTERNAL_CONTENT_URI.buildUpon().build();
                        contentUriMessage = "{\n                    Me…build()\n                }";
                    }
                    Intrinsics.checkNotNullExpressionValue(contentUri, contentUriMessage);

                    ContentResolver resolver = context.getContentResolver();
                    // Newest additions come first, because the format produces 'date_added DESC'.
                    String sortOrder = String.format("%s DESC", Arrays.copyOf(new Object[]{"date_added"}, 1));
                    Intrinsics.checkNotNullExpressionValue(sortOrder, "format(format, *args)");
                    cursor = resolver.query(contentUri, projection, selection, selectionArgs, sortOrder);

                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            // A missing _data column gives index -1. path then stays empty and the
                            // row is skipped.
                            int filePathIndex = cursor.getColumnIndex("_data");
                            String path = "";
                            if (filePathIndex >= 0) {
                                path = cursor.getString(filePathIndex);
                                Intrinsics.checkNotNullExpressionValue(path, "cursor.getString(dateIndex)");
                            }
                            if (!TextUtils.isEmpty(path)) {
                                FileEntry entry = downloadScanner
                                        .scanCursor(cursor, path, JunkCategory.DOWNLOAD);
                                // Rows for which the handler returns null are left out.
                                if (entry == null) {
                                    continue;
                                }
                                results.add(entry);
                            }
                        }
                    }
                } catch (final Exception ignored) { } finally {
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (final Exception ignored) {
                        }
                    }
                }
                // Result type 113 carries the download entries. The listener receives it on this
                // background thread, not on the caller's.
                TypedScanResult scanResult = new TypedScanResult(113);
                scanResult.setItems(results);
                scanResult.totalSize = EntryStats.sum(results);
                SystemClock.elapsedRealtime();
                callback.onResult(scanType, JunkCategory.DOWNLOAD, scanResult, null);
                return Unit.INSTANCE;
            }
        });
    }
}
