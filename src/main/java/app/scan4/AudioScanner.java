package app.scan4;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.util.ArrayList;

import app.callback2.JunkCategory;
import app.callback2.ScanListener;
import app.file.info.AudioItemCreator;
import app.scan.model2.FileEntry;
import app.scan.model2.TypedScanResult;
import app.scan5.FileScanner;
import app.stats.EntryStats;
import app.clean.AppContextHolder;
import app.scan.model.ScanType;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Scans the media store's audio collection as its own category (the AUDIO adapter ScanRelay's
 * engine): every readable row becomes an entry of code 17, reported once as result 112.
 */
public final class AudioScanner implements ScanEngine {
    public static final AudioScanner INSTANCE = new AudioScanner();
    /** The audio file handler (entries of code 17, the items of result 112). */
    private static final FileScanner audioScanner = new AudioItemCreator();

    public volatile boolean cancelled;

    @Override
    public void cancel(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        this.cancelled = true;
    }

    @Override
    public void scan(final ScanType scanType, final ScanListener callback) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        Intrinsics.checkNotNullParameter(callback, "callback");
        final Context context = AppContextHolder.INSTANCE.getAppContext();
        if (context == null) {
            return;
        }
        // A cancel before this call has no effect on the new scan.
        cancelled = false;
        ThreadsKt.thread(true, false, null, "scan-audio", -1, () -> {
            ArrayList<FileEntry> results = new ArrayList<FileEntry>();
            String[] projection = {"_id", "_data", "_size", "mime_type", "date_modified", "date_added", "duration"};
            try (Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    projection, null, null, "date_added DESC")) {
                while (cursor != null && !cancelled && cursor.moveToNext()) {
                    int pathIndex = cursor.getColumnIndex("_data");
                    String path = pathIndex >= 0 ? cursor.getString(pathIndex) : null;
                    if (!TextUtils.isEmpty(path)) {
                        FileEntry entry = audioScanner.scanCursor(cursor, path, JunkCategory.AUDIO);
                        if (entry != null) {
                            results.add(entry);
                        }
                    }
                }
            } catch (Exception ignored) {
            }
            TypedScanResult scanResult = new TypedScanResult(112);
            scanResult.setItems(results);
            scanResult.totalSize = EntryStats.sum(results);
            callback.onResult(scanType, JunkCategory.AUDIO, scanResult, null);
            return kotlin.Unit.INSTANCE;
        });
    }
}
