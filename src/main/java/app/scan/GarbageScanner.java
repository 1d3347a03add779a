/*
 * Runs the rule-based system-garbage scan through one shared RuleScanner, or replays a result
 * cached under key 123 when one exists. Results from the rule scan are merged and then flattened,
 * so the first category's sub-items become the top-level items. Their leaf entries are marked with
 * code 48 before the result is passed on as SYSTEM_GARBAGE. prepare cancels whatever work the
 * shared scanner has in progress.
 */
package app.scan;

import android.content.Context;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Iterator;

import app.callback2.JunkCategory;
import app.callback2.ScanListener;
import app.scan4.ScanEngine;
import app.scan.model2.FileEntry;
import app.scan.model2.ScanResultCache;
import app.scan.model2.TypedScanResult;
import app.prefetch.RuleScanner;
import app.storage2.ResultMerger;
import app.clean.AppContextHolder;
import app.scan.model.ScanType;
import app.clean.result.ScanBundles;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

public final class GarbageScanner implements ScanEngine {
    public static final GarbageScanner INSTANCE = new GarbageScanner();
    /**
     * Static and shared by every call to scan, so cancelling it in prepare affects whichever scan
     * is currently using it.
     */
    public static final RuleScanner ruleScanner = new RuleScanner(false);

    @Override // app.scan4.ScanEngine
    public void prepare(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        ruleScanner.cancel();
    }

    // Recursively marks every entry without sub-items with type 48
    public final void markLeaves(Iterator<FileEntry> catIterator) {
        // Only entries with a null or empty subItems list get code 48. An entry with children
        // keeps its own code, and its children are visited instead. Example: if A has children B
        // (no subItems) and C, and C has child D, then only B and D are marked.
        while (catIterator.hasNext()) {
            FileEntry cacheItem = catIterator.next();
            if (cacheItem.subItems == null) {
                cacheItem.code = 48;
            } else {
                Intrinsics.checkNotNull(cacheItem.subItems);
                if (!cacheItem.subItems.isEmpty()) {
                    ArrayList<FileEntry> arrayList = cacheItem.subItems;
                    Intrinsics.checkNotNull(arrayList);
                    Iterator<FileEntry> it = arrayList.iterator();
                    Intrinsics.checkNotNullExpressionValue(it, "cacheItem.subItems!!.iterator()");
                    markLeaves(it);
                } else {
                    cacheItem.code = 48;
                }
            }
        }
    }

    @Override // app.scan4.ScanEngine
    public void scan(ScanType scanType, final ScanListener callback) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        Intrinsics.checkNotNullParameter(callback, "callback");
        ScanListener innerCallback = new ScanListener() {
            @Override // app.callback2.ScanListener
            public void onProgress(ScanType scanType2, JunkCategory internalScanType, int progress, String scanPath, long totalSize, Bundle resultBundle) {
                Intrinsics.checkNotNullParameter(scanType2, "scanType");
                Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
                Intrinsics.checkNotNullParameter(scanPath, "scanPath");
                callback.onProgress(scanType2, internalScanType, progress, scanPath, totalSize, resultBundle);
            }

            @Override // app.callback2.ScanListener
            public void onResult(ScanType scanType2, JunkCategory internalScanType, TypedScanResult result, Bundle resultBundle) {
                Intrinsics.checkNotNullParameter(scanType2, "scanType");
                Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
                if (result != null) {
                    // Merging runs before the flattening below, so it sees the result in the shape
                    // the rule scanner produced.
                    ResultMerger.merge(result);
                    ArrayList<FileEntry> arrayList = result.items;
                    if (!arrayList.isEmpty()) {
                        FileEntry category = arrayList.get(0);
                        ArrayList<FileEntry> subItems = category.subItems;
                        if (subItems != null) {
                            // Replaces all top-level entries, including any after the first, with
                            // the first entry's sub-items.
                            result.items.clear();
                            result.items.addAll(subItems);
                            GarbageScanner garbageScanner = GarbageScanner.INSTANCE;
                            Iterator<FileEntry> it = subItems.iterator();
                            Intrinsics.checkNotNullExpressionValue(it, "garbageSubItems.iterator()");
                            garbageScanner.markLeaves(it);
                        }
                    }
                }
                // Always reported as SYSTEM_GARBAGE, whatever category the rule scanner gave, and
                // a null result is still passed through.
                callback.onResult(scanType2, JunkCategory.SYSTEM_GARBAGE, result, resultBundle);
            }
        };
        TypedScanResult garbageResult = ScanResultCache.instance.getCached(123);
        SystemClock.elapsedRealtime();
        if (garbageResult != null) {
            // A cached result goes straight to the caller with a cache bundle flagged true, and
            // the rule scan is skipped.
            callback.onResult(scanType, JunkCategory.SYSTEM_GARBAGE, garbageResult, ScanBundles.helper.createCacheBundle(true));
            return;
        }
        Context ctx = AppContextHolder.INSTANCE.getContext();
        if (ctx == null) {
            // Without a context, the scan ends without any callback.
            return;
        }
        // Results come back through innerCallback, and 123 is the same key checked against the
        // cache above.
        ruleScanner.scanPackage(ctx, "internal.weak.app.system.garbage", scanType, innerCallback, 123);
    }
}
