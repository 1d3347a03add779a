/*
 * Runs a media scan over shared storage: scan either reports cached results at once or starts a
 * ScanWorker thread that pages the media store and hands each row to processCursor. processCursor
 * reads the row's path and mime type, lets the scanner registered for video, audio or image files
 * build a FileEntry, queues it in the matching CacheQueues queue and reports progress. The static
 * flags cancelled and isScanning are shared with ScanWorker and ScanCallback: scan clears
 * cancelled, the worker sets isScanning, and the callback clears it when any result arrives.
 */
package app.scan;

import android.content.Context;
import android.database.Cursor;
import android.os.SystemClock;

import java.io.File;
import java.util.concurrent.ConcurrentLinkedQueue;

import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.clean.AppContextHolder;
import app.callback2.JunkCategory;
import app.callback2.ScanListener;
import app.callback2.ServiceRegistry;
import app.clean.result.ScanBundles;
import app.queue.CacheQueues;
import app.scan.model.ScanType;
import app.scan.model2.FileEntry;
import app.scan.model2.ScanResultCache;
import app.scan.model2.TypedScanResult;
import app.scan4.ScanEngine;
import app.scan5.FileScanner;

public final class MediaScanner implements ScanEngine {
        /**
         * Volatile because cancel sets it on the caller's thread while the worker thread reads it
         * after each row.
         */
        public static volatile boolean cancelled;
        /**
         * Set true by ScanWorker.invoke and back to false by ScanCallback.onResult; while it is
         * true, scan returns without starting a worker.
         */
        public static volatile boolean isScanning;
        public static final MediaScanner INSTANCE = new MediaScanner();

        @Override
        public void cancel(ScanType scanType) {
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                // Rows already queued before this point stay in CacheQueues and are still moved
                // into ScanGroups when the MEDIA result arrives.
                MediaScanner.cancelled = true;
                ServiceRegistry.getLogScanner().cancel(scanType);
        }

        /**
         * Reads only the current row and never moves the cursor, so the caller must have
         * positioned it on a row.
         */
        public final void processCursor(Cursor cursor, ScanType scanType, ScanListener callback) {
                int pathIdx = cursor.getColumnIndex("_data");
                String filePath = null;
                // getColumnIndex returns -1 when the projection lacks the column, leaving the path
                // null.
                if (pathIdx >= 0) {
                        filePath = cursor.getString(pathIdx);
                }
                int typeIdx = cursor.getColumnIndex("mime_type");
                String mime = null;
                if (typeIdx >= 0) {
                        mime = cursor.getString(typeIdx);
                }
                File file;
                // A null path makes the File constructor throw NullPointerException, so such a row
                // is skipped with no progress report.
                try {
                        file = new File(filePath);
                } catch (Exception unused) {
                        return;
                }
                String mediaAbsPath = file.getAbsolutePath();

                // A null mime type or one outside these three prefixes leaves scanner null, so the
                // row is dropped silently.
                FileScanner scanner = null;
                ConcurrentLinkedQueue<FileEntry> targetQueue = null;
                // The mime type's first part (video/mp4 -> video, ...) picks the queue, ignoring case.
                if (mime != null && StringsKt.startsWith(mime, "video/", true)) {
                        targetQueue = CacheQueues.runningItems;
                        scanner = ServiceRegistry.getVideoFetcher();
                } else {
                        if (mime != null && StringsKt.startsWith(mime, "audio/", true)) {
                                targetQueue = CacheQueues.completedItems;
                                scanner = ServiceRegistry.getAudioItemCreator();
                        } else {
                                if (mime != null && StringsKt.startsWith(mime, "image/", true)) {
                                        targetQueue = CacheQueues.pendingItems;
                                        scanner = ServiceRegistry.getImageFileHandler();
                                }
                        }
                }

                FileEntry fileEntry = null;
                if (scanner != null) {
                        fileEntry = scanner.scanCursor(cursor, mediaAbsPath, JunkCategory.MEDIA);
                }
                // A null entry from the type scanner also skips the row: nothing is queued and no
                // progress is sent.
                if (fileEntry != null) {
                        if (targetQueue != null) {
                                targetQueue.add(fileEntry);
                        }
                        // Follows Kotlin's $default convention: mask 32 is bit five, so the sixth
                        // argument, extras, takes its default while the entry's code is passed as
                        // the progress value.
                        ScanListener.onProgress$default(callback, scanType, JunkCategory.MEDIA, fileEntry.code, fileEntry.path, fileEntry.size, null, 32, null);
                }
        }

        @Override
        public void scan(ScanType scanType, ScanListener callback) {
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                Intrinsics.checkNotNullParameter(callback, "callback");
                Context ctx = AppContextHolder.INSTANCE.getContext();
                if (ctx == null) {
                        return;
                }
                // A call made while a worker is active returns at once, so its callback receives
                // no result from this call.
                if (isScanning) {
                        return;
                }
                // Reset here so a cancel from an earlier run does not stop the new one at its
                // first row.
                cancelled = false;
                // Results go through this wrapper so queued entries are moved into ScanGroups and
                // isScanning is cleared before the caller's listener sees them.
                ScanCallback cancellable = new ScanCallback(callback);
                
                TypedScanResult cachedImage = ScanResultCache.instance.getCached(103);
                TypedScanResult cachedVideo = ScanResultCache.instance.getCached(105);
                TypedScanResult cachedAudio = ScanResultCache.instance.getCached(111);
                TypedScanResult cachedOther = ScanResultCache.instance.getCached(112);
                TypedScanResult cachedLog = ScanResultCache.instance.getCached(118);
                
                SystemClock.elapsedRealtime();
                
                // Only when all five cached results exist is the media store skipped; both MEDIA
                // and LOG results are then reported with a cache bundle built from true.
                if (cachedImage != null && cachedVideo != null && cachedAudio != null && cachedOther != null && cachedLog != null) {
                        cancellable.onResult(scanType, JunkCategory.MEDIA, null, ScanBundles.helper.createCacheBundle(true));
                        cancellable.onResult(scanType, JunkCategory.LOG, null, ScanBundles.helper.createCacheBundle(true));
                } else {
                        // Query the media store on a named background thread
                        ThreadsKt.thread(true, false, null, "scan-sdcard-media", -1, new ScanWorker(ctx, scanType, cancellable));
                }
        }
}
