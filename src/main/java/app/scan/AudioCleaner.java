/*
 * Despite the class name, it looks for gallery thumbnail files, not audio. It queries MediaStore
 * image thumbnails on a background thread and gathers every existing path under
 * "/dcim/.thumbnails" into one FileEntry. It reports progress for each row and then a single
 * TypedScanResult of type 104 under JunkCategory.MORE. The static stopped flag links scan and
 * cancel: scan clears it before starting the worker, and cancel sets it to end the cursor loop
 * early.
 */
package app.scan;

import android.content.Context;
import android.database.Cursor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import kotlin.Unit;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.scan.cache.CacheUtils;
import app.callback2.JunkCategory;
import app.callback2.ScanListener;
import app.scan.model2.FileEntry;
import app.scan.model2.FileInfoLoader;
import app.scan.model2.TypedScanResult;
import app.scan4.ScanEngine;
import app.clean.AppContextHolder;
import app.scan.model.ScanType;

public final class AudioCleaner implements ScanEngine {
    /**
     * Volatile because cancel writes it on the caller's thread while the worker reads it after
     * each cursor row; a cancel still delivers the partial result.
     */
    public static volatile boolean stopped;
    public static final AudioCleaner INSTANCE = new AudioCleaner();

    @Override // app.scan4.ScanEngine
    public void scan(final ScanType scanType, final ScanListener callback) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // With no application context, scan returns quietly and the listener hears nothing at all.
        final Context context = AppContextHolder.INSTANCE.getContext();
        if (context == null) {
            return;
        }
        long startTime = SystemClock.elapsedRealtime();
        stopped = false;
        // Starts right away as a non-daemon thread named "scan-more" at default priority, so scan
        // returns before any callback fires.
        ThreadsKt.thread(true, false, null, "scan-more", -1, new Function0<Unit>() {
            @Override // kotlin.jvm.functions.Function0
            public Unit invoke() {
                invoke2();
                return Unit.INSTANCE;
            }

            public void invoke2() {
                scanThumbnails(context, callback);
            }

            private final void scanThumbnails(Context appContext, ScanListener listener) {
                // With no storage roots it returns before onResult, so the listener never gets a
                // result for this category.
                if (FileInfoLoader.activity.getAllRoots(appContext).isEmpty()) {
                    return;
                }
                ArrayList<FileEntry> arrayList = new ArrayList<>();
                String[] projection = {"_data"};
                Cursor cursor = null;
                try {
                    cursor = appContext.getContentResolver()
                            .query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, projection, null, null, null);
                    // A null or empty cursor skips the entry, which leaves an empty list in the
                    // result.
                    if (cursor != null && cursor.moveToFirst()) {
                        // One entry collects every matching path, so the result holds at most one
                        // item.
                        FileEntry fileEntry = new FileEntry();
                        fileEntry.code = 44;
                        fileEntry.checked = false;
                        fileEntry.visible = true;
                        fileEntry.enabled = true;
                        fileEntry.paths = new HashSet<>();
                        fileEntry.action = "str_res_alis_gallery_thumbnails";
                        fileEntry.extraInfo = "str_res_alis_gallery_thumbnail_advice";
                        do {
                            // If the column is missing, the path becomes empty and the row is
                            // skipped below.
                            int columnIndex = cursor.getColumnIndex("_data");
                            String string;
                            if (columnIndex >= 0) {
                                string = cursor.getString(columnIndex);
                                Intrinsics.checkNotNullExpressionValue(string, "cursor.getString(dataIndex)");
                            } else {
                                string = "";
                            }
                            if (!TextUtils.isEmpty(string)) {
                                File file = new File(string);
                                // Lower-casing with Locale.ROOT lets
                                // "/storage/x/DCIM/.thumbnails/1.jpg" match; paths outside that
                                // folder, or files that no longer exist, add nothing to the size.
                                if (file.exists() && StringsKt.contains(string.toLowerCase(Locale.ROOT), "/dcim/.thumbnails", false)) {
                                    Set<String> set = fileEntry.paths;
                                    if (set != null) {
                                        set.add(string);
                                    }
                                    fileEntry.size += file.length();
                                }
                                // Progress fires for every non-empty path, even ones that fail the
                                // filter; a missing file reports a length of 0.
                                ScanListener.onProgress$default(listener, scanType, JunkCategory.MORE, fileEntry.code, string, file.length(), null, 32, null);
                            }
                        } while (cursor.moveToNext() && !AudioCleaner.stopped);
                        // The entry is kept only if the matched files total more than zero bytes.
                        if (fileEntry.size > 0L) {
                            arrayList.add(fileEntry);
                        }
                    }
                } catch (Throwable ignored) {
                    // a failed query or read still reports what was collected so far
                }
                // Closed after the try block so that the cursor is released even when reading
                // threw.
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable ignored) {
                    }
                }
                // This result is sent after success, failure or cancel alike, as long as roots
                // were found.
                TypedScanResult typedScanResult = new TypedScanResult(104);
                typedScanResult.setItems(arrayList);
                typedScanResult.totalSize = CacheUtils.sumFileSizes(arrayList);
                SystemClock.elapsedRealtime();
                listener.onResult(scanType, JunkCategory.MORE, typedScanResult, null);
            }
        });
    }

    @Override // app.scan4.ScanEngine
    public void cancel(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        stopped = true;
    }
}
