/*
 * Background body of the thread that MediaScanner.scan starts. It marks scanning as started, pages
 * the external Files table of the media store in queries of up to 5000 rows filtered on three
 * media_type values, and passes each row to MediaScanner.processCursor. An empty page, a null
 * cursor or a thrown exception ends paging with a MEDIA result on the callback, after which the
 * log scanner runs with the same callback.
 */
package app.scan;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.callback2.JunkCategory;
import app.callback2.ServiceRegistry;
import app.scan.model.ScanType;
import app.scan4.ScanEngine;

public final class ScanWorker extends Lambda implements Function0 {
        public final ScanCallback callback;
        public final Context context;
        public final ScanType scanType;

        public ScanWorker(Context context, ScanType scanType, ScanCallback callback) {
                super(0);
                this.context = context;
                this.scanType = scanType;
                this.callback = callback;
        }

        @Override
        public Object invoke() {
                // Checked again here because scan's own check ran on the caller's thread before
                // this thread started.
                if (MediaScanner.isScanning) {
                        return Unit.INSTANCE;
                }
                MediaScanner.isScanning = true;
                MediaScanner mediaScanner = MediaScanner.INSTANCE;
                // processCursor itself reads only _data and mime_type from these columns.
                String[] projection = {"_id", "_data", "_size", "mime_type", "date_modified", "date_added", "duration"};
                Uri uri = MediaStore.Files.getContentUri("external");
                Cursor cursor = null;

                int offset = 0;
                int batchCount = 0;
                // Page through the media store, 5000 rows per query
                while (true) {
                        try {
                                // From API 30 the offset and limit go in Bundle query arguments;
                                // older versions append them to the sort order string, giving for
                                // example "_id limit 5000 offset 10000".
                                if (Build.VERSION.SDK_INT >= 30) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("android:query-arg-sql-selection", "media_type =? or media_type =? or media_type =?");
                                        bundle.putStringArray("android:query-arg-sql-selection-args", new String[]{"1", "3", "2"});
                                        bundle.putInt("android:query-arg-offset", offset);
                                        bundle.putInt("android:query-arg-limit", 5000);
                                        cursor = context.getContentResolver().query(uri, projection, bundle, null);
                                } else {
                                        cursor = context.getContentResolver().query(uri, projection, "media_type =? or media_type =? or media_type =?", new String[]{"1", "3", "2"}, "_id limit 5000 offset " + offset);
                                }
                                if (cursor != null) {
                                        int count = cursor.getCount();
                                        if (cursor.moveToFirst() && count > 0) {
                                                // The offset grows by the rows actually returned:
                                                // pages of 5000, 5000 and 1200 rows give offsets
                                                // 5000, 10000 and 11200, and the fourth query comes
                                                // back empty, ending the loop.
                                                offset += count;
                                                batchCount++;
                                                do {
                                                        mediaScanner.processCursor(cursor, scanType, callback);
                                                        // A cancel stops processing the remaining rows of
                                                        // the current page.
                                                        if (MediaScanner.cancelled) {
                                                                break;
                                                        }
                                                } while (cursor.moveToNext());
                                        } else {
                                                // An empty page is the normal end of paging; the
                                                // MEDIA result makes ScanCallback move everything
                                                // queued so far into ScanGroups.
                                                callback.onResult(scanType, JunkCategory.MEDIA, null, null);
                                                break;
                                        }
                                } else {
                                        callback.onResult(scanType, JunkCategory.MEDIA, null, null);
                                        break;
                                }
                        } catch (Exception e) {
                                // A failed query or row ends paging the same way as running out of
                                // data, so entries queued before the failure are still reported.
                                callback.onResult(scanType, JunkCategory.MEDIA, null, null);
                                break;
                        } finally {
                                // The finally block closes each page's cursor on every exit path,
                                // including break and exception, and ignores any error from close.
                                if (cursor != null) {
                                        try {
                                                cursor.close();
                                        } catch (Exception ignored) { }
                                }
                        }
                        // Caps the number of pages fetched at 5000, reporting a MEDIA result when
                        // the cap is reached.
                        if (batchCount >= 5000) {
                                callback.onResult(scanType, JunkCategory.MEDIA, null, null);
                                break;
                        }
                }

                // Runs after every exit from the loop; the log scanner gets the same ScanCallback,
                // so its LOG result also passes through it and clears isScanning.
                ServiceRegistry.getLogScanner().scan(scanType, callback);
                return Unit.INSTANCE;
        }
}
