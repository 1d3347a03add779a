package app.scan4;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.util.ArrayList;

import app.callback2.JunkCategory;
import app.callback2.ScanListener;
import app.callback2.ServiceRegistry;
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
 * Scans one media-store collection as its own category (the engine of the AUDIO and VIDEO
 * adapters, ScanRelay): every readable row becomes an entry of the collection's file handler,
 * reported once as one result.
 */
public final class MediaStoreScanner implements ScanEngine {
    /** Audio: entries of code 17, the items of result 112. */
    public static final MediaStoreScanner AUDIO = new MediaStoreScanner(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            new AudioItemCreator(), JunkCategory.AUDIO, 112, false);
    /** Video: entries of code 16 (the registry's video handler), the items of result 111. */
    public static final MediaStoreScanner VIDEO = new MediaStoreScanner(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            ServiceRegistry.getVideoFetcher(), JunkCategory.VIDEO, 111, true);

    private final Uri collection;
    private final FileScanner handler;
    private final JunkCategory category;
    private final int resultId;
    /**
     * The video handler leaves its entries out of the deep clean's total (selectable false, so
     * their size reads 0); on the video cleaner's own page each video counts with its size.
     */
    private final boolean countAll;

    public volatile boolean cancelled;

    private MediaStoreScanner(Uri collection, FileScanner handler, JunkCategory category, int resultId, boolean countAll) {
        this.collection = collection;
        this.handler = handler;
        this.category = category;
        this.resultId = resultId;
        this.countAll = countAll;
    }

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
        ThreadsKt.thread(true, false, null, "scan-" + category, -1, () -> {
            ArrayList<FileEntry> results = new ArrayList<FileEntry>();
            String[] projection = {"_id", "_data", "_size", "mime_type", "date_modified", "date_added", "duration"};
            try (Cursor cursor = context.getContentResolver().query(collection,
                    projection, null, null, "date_added DESC")) {
                while (cursor != null && !cancelled && cursor.moveToNext()) {
                    int pathIndex = cursor.getColumnIndex("_data");
                    String path = pathIndex >= 0 ? cursor.getString(pathIndex) : null;
                    if (!TextUtils.isEmpty(path)) {
                        FileEntry entry = handler.scanCursor(cursor, path, category);
                        if (entry != null) {
                            entry.selectable |= countAll;
                            results.add(entry);
                        }
                    }
                }
            } catch (Exception ignored) {
            }
            TypedScanResult scanResult = new TypedScanResult(resultId);
            scanResult.setItems(results);
            scanResult.totalSize = EntryStats.sum(results);
            callback.onResult(scanType, category, scanResult, null);
            return kotlin.Unit.INSTANCE;
        });
    }
}
