/*
 * Builds three image cleanup groups from the device's media-store images and reports each group to
 * a ScanListener. scan either queries the media store for image entries or, when a result under
 * code 133 is cached, rebuilds the entry list by flattening that cached tree. The list then feeds
 * three lazily created ImageProcessor instances through collectDim, collectSimilar and
 * collectFiltered. Each collector wraps its processor's output in a TypedScanResult, caches it in
 * ScanResultCache under its code (133, 134, 135) when non-empty, and reports it. Groups already
 * cached are reported directly instead of being recomputed.
 */
package app.scan4;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;

import app.cache3.AlbumCleaner;
import app.cache3.CacheFilter;
import app.cache3.CleanupHelper;
import app.cache3.SimilarImageCleaner;
import app.callback2.JunkCategory;
import app.callback2.ScanListener;
import app.file.info.ImageFileHandler;
import app.processing.ImageProcessor;
import app.scan.model2.FileEntry;
import app.scan.model2.ScanResultCache;
import app.scan.model2.TypedScanResult;
import app.scan5.FileScanner;
import app.stats.EntryStats;
import app.clean.AppContextHolder;
import app.scan.model.ScanType;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.concurrent.ThreadsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * A single shared instance, INSTANCE, is created in the static block; the recursive and background
 * calls all go through it.
 */
public final class ImageScanner implements ScanEngine {
    public static final ImageScanner INSTANCE;
    public static final CleanupHelper cleanupHelper;
    /**
     * The three processors are held in Kotlin Lazy wrappers, so each is built only on the first
     * getValue call and then reused by later scans and cancels.
     */
    public static final kotlin.Lazy<Object> albumCleaner;
    public static final kotlin.Lazy<Object> similarCleaner;
    public static final kotlin.Lazy<Object> filterCleaner;
    /** The image file handler (entries of code 36). */
    private static final FileScanner imageFileHandler = new ImageFileHandler();

    static {
        ImageScanner imageScanner = new ImageScanner();
        INSTANCE = imageScanner;
        cleanupHelper = new CleanupHelper();
        albumCleaner = LazyKt.lazy(() -> new AlbumCleaner());
        similarCleaner = LazyKt.lazy(() -> new SimilarImageCleaner());
        filterCleaner = LazyKt.lazy(() -> new CacheFilter());
    }

    /**
     * Calling getValue on each Lazy builds any processor not yet created just so it can be
     * cancelled; scanType is only null-checked and does not choose which processor stops.
     */
    @Override
    public void cancel(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        ((ImageProcessor) albumCleaner.getValue()).cancel();
        ((ImageProcessor) similarCleaner.getValue()).cancel();
        ((ImageProcessor) filterCleaner.getValue()).cancel();
    }

    /**
     * Runs the similar-image processor over the given entries and reports the result under code
     * 134. A null processor output leaves the result with no items and totalSize unset.
     */
    public final void collectSimilar(ScanType scanType, ArrayList<FileEntry> arrayList, ScanListener scanListener) {
        FileEntry fileEntryProcess = ((ImageProcessor) similarCleaner.getValue()).process(arrayList);
        TypedScanResult typedScanResult = new TypedScanResult(134);
        if (fileEntryProcess != null) {
            typedScanResult.setItems(CollectionsKt.arrayListOf(fileEntryProcess));
            typedScanResult.totalSize = EntryStats.sum(typedScanResult.items);
        }
        // Only a result whose first item has a non-null, non-empty child list is cached, so an
        // empty group is recomputed on the next scan.
        if (typedScanResult.items.size() != 0 && typedScanResult.items.get(0).children != null) {
            ArrayList<FileEntry> children = typedScanResult.items.get(0).children;
            Intrinsics.checkNotNull(children);
            if (children.size() != 0) {
                TypedScanResult typedScanResult2 = typedScanResult;
                ScanResultCache.instance.put(134, typedScanResult2);
            }
        }
        // The listener is called whether or not anything was found, so every scan gets one report
        // for this group.
        scanListener.onResult(scanType, JunkCategory.IMAGE, typedScanResult, null);
    }

    /**
     * Same steps as collectSimilar, using the album processor and code 133. When cached, this
     * result's tree is what scan flattens to rebuild the image list without querying the media
     * store.
     */
    public final void collectDim(ScanType scanType, ArrayList<FileEntry> arrayList, ScanListener scanListener) {
        FileEntry fileEntryProcess = ((ImageProcessor) albumCleaner.getValue()).process(arrayList);
        TypedScanResult typedScanResult = new TypedScanResult(133);
        if (fileEntryProcess != null) {
            typedScanResult.setItems(CollectionsKt.arrayListOf(fileEntryProcess));
            typedScanResult.totalSize = EntryStats.sum(typedScanResult.items);
        }
        if (typedScanResult.items.size() != 0 && typedScanResult.items.get(0).children != null) {
            ArrayList<FileEntry> children = typedScanResult.items.get(0).children;
            Intrinsics.checkNotNull(children);
            if (children.size() != 0) {
                TypedScanResult typedScanResult2 = typedScanResult;
                ScanResultCache.instance.put(133, typedScanResult2);
            }
        }
        scanListener.onResult(scanType, JunkCategory.IMAGE, typedScanResult, null);
    }

    /**
     * Depth-first walk that appends only leaf entries to arrayList2 and returns it. For example,
     * with A holding children [B, C] and B holding [D], the output is D then C. A and B are
     * dropped because they are parents. An entry with a non-null but empty child list contributes
     * nothing.
     */
    public final ArrayList<FileEntry> flatten(ArrayList<FileEntry> arrayList, ArrayList<FileEntry> arrayList2) {
        for (FileEntry fileEntry : arrayList) {
            if (fileEntry.children != null) {
                ArrayList<FileEntry> children = fileEntry.children;
                Intrinsics.checkNotNull(children);
                INSTANCE.flatten(children, arrayList2);
            } else {
                arrayList2.add(fileEntry);
            }
        }
        return arrayList2;
    }

    /**
     * Same steps as collectSimilar, using the CacheFilter-backed processor and code 135.
     */
    public final void collectFiltered(ScanType scanType, ArrayList<FileEntry> arrayList, ScanListener scanListener) {
        FileEntry fileEntryFilterAndGroup = ((ImageProcessor) filterCleaner.getValue()).process(arrayList);
        TypedScanResult typedScanResult = new TypedScanResult(135);
        if (fileEntryFilterAndGroup != null) {
            typedScanResult.setItems(CollectionsKt.arrayListOf(fileEntryFilterAndGroup));
            typedScanResult.totalSize = EntryStats.sum(typedScanResult.items);
        }
        if (typedScanResult.items.size() != 0 && typedScanResult.items.get(0).children != null) {
            ArrayList<FileEntry> children = typedScanResult.items.get(0).children;
            Intrinsics.checkNotNull(children);
            if (children.size() != 0) {
                TypedScanResult typedScanResult2 = typedScanResult;
                ScanResultCache.instance.put(135, typedScanResult2);
            }
        }
        scanListener.onResult(scanType, JunkCategory.IMAGE, typedScanResult, null);
    }

    /**
     * Rejects null or empty paths and any path whose extension is "gif" in any letter case, so
     * "a.GIF" is also excluded. Otherwise it accepts only files that exist, and an exception from
     * the existence check counts as invalid.
     */
    public final boolean isValidFile(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        // GIF images are left out of the image scan
        if (StringsKt.equals("gif", FilesKt.getExtension(new File(str)), true)) {
            return false;
        }
        try {
            return new File(str).exists();
        } catch (Exception unused) {
            return false;
        }
    }

    /**
     * Reports three image groups for scanType. Cached groups are sent at once, and the rest are
     * computed on background threads, each reporting through scanListener when it finishes.
     */
    @Override
    public void scan(ScanType scanType, ScanListener scanListener) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        Intrinsics.checkNotNullParameter(scanListener, "callback");
        Context context = AppContextHolder.INSTANCE.getContext();
        // Without an application context the method returns without calling the listener at all.
        if (context == null) {
            return;
        }
        TypedScanResult cached = ScanResultCache.instance.getCached(133);
        TypedScanResult cached2 = ScanResultCache.instance.getCached(134);
        TypedScanResult cached3 = ScanResultCache.instance.getCached(135);
        // Reuse the cached image list when present; only missing groups are recomputed
        if (cached != null) {
            scanListener.onResult(scanType, JunkCategory.IMAGE, cached, null);
            // The cached 133 tree is flattened back into leaf file entries so the 134 and 135
            // processors get the same kind of flat input as after a fresh query.
            ArrayList<FileEntry> items = cached.items;
            ArrayList<FileEntry> arrayList = new ArrayList<>();
            flatten(items, arrayList);
            if (cached2 != null) {
                scanListener.onResult(scanType, JunkCategory.IMAGE, cached2, null);
            } else {
                // Starts a non-daemon thread at once with the default class loader and priority
                // (-1 keeps the default).
                ThreadsKt.thread(true, false, null, "scan-similar-image", -1, () -> {
                    INSTANCE.collectSimilar(scanType, arrayList, scanListener);
                    return Unit.INSTANCE;
                });
            }
            if (cached3 != null) {
                scanListener.onResult(scanType, JunkCategory.IMAGE, cached3, null);
            } else {
                ThreadsKt.thread(true, false, null, "scan-dim-image", -1, () -> {
                    INSTANCE.collectFiltered(scanType, arrayList, scanListener);
                    return Unit.INSTANCE;
                });
            }
            // Returning here skips the media-store query whenever the 133 result is cached.
            return;
        }
        ThreadsKt.thread(true, false, null, "scan-image", -1, new Function0<Unit>() {
            @Override
            public final Unit invoke() {
                ArrayList<FileEntry> list = new ArrayList<>();
                Cursor cursor = null;
                // Read all images from the media store, newest first
                try {
                    // These are the media-store column names read for each image; the cursor is
                    // handed to imageFileHandler together with the resolved path.
                    String[] projection = {"_id", "_data", "_size", "mime_type", "date_modified", "date_added"};
                    ContentResolver contentResolver = context.getContentResolver();
                    Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().build();
                    String sortOrder = String.format("%s DESC", "date_added");
                    // The query can return null, in which case no entries are read and the
                    // collectors below run on an empty list.
                    cursor = contentResolver.query(uri, projection, null, null, sortOrder);
                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            int columnIndex = cursor.getColumnIndex("_data");
                            String path;
                            // A missing _data column gives an empty path, which isValidFile
                            // rejects, so that row is skipped.
                            if (columnIndex >= 0) {
                                path = cursor.getString(columnIndex);
                            } else {
                                path = "";
                            }
                            if (INSTANCE.isValidFile(path)) {
                                FileEntry entry = imageFileHandler.scanCursor(cursor, path, JunkCategory.IMAGE);
                                // Rows the handler cannot turn into an entry are skipped and not
                                // counted in the progress total.
                                if (entry == null) {
                                    continue;
                                }
                                list.add(entry);
                                // The progress count is the number of entries accepted so far, so
                                // after three valid images it reports 3 with the third entry's
                                // path and size.
                                ScanListener.onProgress$default(scanListener, scanType, JunkCategory.IMAGE,
                                        list.size(), entry.path, entry.size, null, 32, null);
                            }
                        }
                    }
                } catch (Exception e) {
                    // a failed query ends the scan with the entries read so far
                } finally {
                    // The cursor is closed in finally so it is released even when reading rows
                    // throws.
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Exception e) {
                            // ignored
                        }
                    }
                }
                // The same list instance is handed to both threads and to collectDim. Every thread
                // starts only after the cursor loop has finished filling it.
                if (cached2 == null) {
                    ThreadsKt.thread(true, false, null, "scan-similar-image", -1, () -> {
                        INSTANCE.collectSimilar(scanType, list, scanListener);
                        return Unit.INSTANCE;
                    });
                } else {
                    scanListener.onResult(scanType, JunkCategory.IMAGE, cached2, null);
                }
                if (cached3 == null) {
                    ThreadsKt.thread(true, false, null, "scan-dim-image", -1, () -> {
                        INSTANCE.collectFiltered(scanType, list, scanListener);
                        return Unit.INSTANCE;
                    });
                } else {
                    scanListener.onResult(scanType, JunkCategory.IMAGE, cached3, null);
                }
                // collectDim runs on the scan-image thread itself, at the same time as the similar
                // and filtered threads, so the three reports can arrive in any order.
                INSTANCE.collectDim(scanType, list, scanListener);
                return Unit.INSTANCE;
            }
        });
    }
}
