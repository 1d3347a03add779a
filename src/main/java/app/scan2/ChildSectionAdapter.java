/*
 * Runs the big-file junk scan under the JunkScanner contract, either by replaying a cached result
 * or by handing a live BIG_FILE scan to the shared FileType scanner from AttributionContext. An
 * inner callback relays groups, progress and paths to the caller's listener and, on completion,
 * narrows the results to type 1006 items. The public scanning and stopped flags carry state
 * between startScan, stopScan, isScanning and that callback.
 */
package app.scan2;

import android.os.Bundle;
import android.os.SystemClock;

import java.util.ArrayList;

import app.scan.cache.CacheUtils;
import app.callback2.ScanCallback;
import app.store.CachedResult;
import app.store.FileEntry;
import app.store.ResultCache;
import engine.clean.AppContextHolder;
import engine.clean.model.CleanRequest;
import engine.clean.model.ScanEvent;
import engine.clean.model.ScanListener;
import app.scan.model.ScanType;
import app.clean.result.CleanItem;
import app.clean.result.JunkItem;
import app.clean.result.ScanSnapshot;
import engine.clean.result.model.ScanState;
import kotlin.collections.CollectionsKt;

public final class ChildSectionAdapter implements JunkScanner {
    /**
     * True from the start of a live scan until the callback's onResult runs; the cached path never
     * sets it, so isScanning reports false throughout a replay.
     */
    public boolean scanning;
    /**
     * Set by stopScan and cleared at each startScan; onResult reports this flag, not the flag it
     * receives, as the stopped argument.
     */
    public boolean stopped;

    @Override
    public void stopScan(ScanType scanType) {
        // The scanType argument is not consulted: the stop always goes to the shared FileType as
        // BIG_FILE, and the flag is recorded so the next onResult reports the scan as stopped.
        stopped = true;
        AttributionContext.getFileType().stopScan(ScanType.BIG_FILE);
    }

    @Override
    public boolean isScanning(ScanType scanType) {
        // Answers with one flag for any type passed in, since this adapter tracks only a single
        // scan.
        return scanning;
    }

    @Override
    public void startScan(final ScanType scanType, final ScanListener listener) {
        // With no application context the method returns before any callback, so a listener
        // waiting for onResult is never called.
        if (AppContextHolder.INSTANCE.getAppContext() == null) {
            return;
        }
        // Passes only big-file groups (type 1006) on to the listener
        ScanCallback callback = new ScanCallback() {
            @Override
            public void onGroupFound(ScanType scanType2, int i, JunkItem junkItem) {
                // Each relay checks for a null listener, so startScan can be called with null and
                // the scan still runs.
                ScanListener listener2 = listener;
                if (listener2 != null) {
                    listener2.onGroupFound(scanType2, i, junkItem);
                }
            }

            @Override
            public void onProgress(ScanType scanType2, int i) {
                ScanListener listener2 = listener;
                if (listener2 != null) {
                    listener2.onProgress(scanType2, i);
                }
            }

            @Override
            public void onPath(ScanType scanType2, String scanPath, long j, Bundle bundle) {
                ScanListener listener2 = listener;
                if (listener2 != null) {
                    listener2.onPath(scanType2, scanPath, j, bundle);
                }
            }

            @Override
            public void onResult(ScanType scanType2, ArrayList<JunkItem> arrayList, boolean z) {
                // Builds a new list holding only type 1006 items; a null input gives an empty list
                // rather than null, and for example items of types 1006, another type and 1006
                // leave two.
                ArrayList arrayList2 = new ArrayList();
                if (arrayList != null) {
                    for (JunkItem junkItem : arrayList) {
                        if (junkItem.getType() == 1006) {
                            arrayList2.add(junkItem);
                        }
                    }
                }
                ScanListener listener2 = listener;
                // The result goes on only when the listener also implements ScanCallback; a plain
                // ScanListener still receives groups, progress and paths but never the final list.
                if (listener2 instanceof ScanCallback) {
                    (listener2 instanceof ScanCallback ? (ScanCallback) listener2 : null).onResult(scanType2, arrayList2, stopped);
                }
                // Cleared after forwarding, including on the cached path, where it was never set.
                scanning = false;
            }

            @Override
            public void onScanEvent(ScanEvent scanEvent) {
                // Inside the anonymous class, this is the callback object, not the adapter, so
                // CacheUtils receives the callback.
                CacheUtils.handleScanEvent(this, scanEvent);
            }

            @Override
            public void onScanState(ScanType scanType2, ScanState scanState, boolean z) {
                CacheUtils.handleScanState(this, scanType2, scanState);
            }
        };
        // Reset before the cache lookup so that a stop from an earlier scan does not mark this one
        // as stopped.
        stopped = false;
        // The cached result under key 105 decides the path: null starts a live scan, and anything
        // else is replayed synchronously below.
        CachedResult cached = ResultCache.INSTANCE.getCached(105);
        SystemClock.elapsedRealtime();
        if (cached == null) {
            scanning = true;
            // The live scan returns at once; results arrive later through the callback, whose
            // onResult clears scanning.
            AttributionContext.getFileType().startScan(ScanType.BIG_FILE, callback);
            return;
        }
        // A cached result exists: build the big-file group from it instead of scanning
        ScanSnapshot scanSnapshot = new ScanSnapshot();
        scanSnapshot.setCode(1006);
        for (FileEntry fileEntry : cached.entries) {
            // Entries the factory cannot convert come back null and are skipped, so they add
            // nothing to the size or the count.
            CleanItem item = CleanItem.Factory.getItem(CleanItem.FACTORY, fileEntry, null, 2, null);
            if (item != null) {
                scanSnapshot.setSize(scanSnapshot.getSize() + item.getSize());
                // The count field adds up item counts and becomes the group count below. For
                // example, items of 10 and 20 bytes with counts 1 and 3 give size 30 and count 4.
                scanSnapshot.setCount(scanSnapshot.getCount() + item.getCount());
                scanSnapshot.getItems().add(item);
            }
        }
        JunkItem junkItem = new JunkItem();
        junkItem.setTitle("str_res_alis_bigfile_junk");
        junkItem.setSummary("str_res_alis_bigfile_junk");
        junkItem.setType(1006);
        junkItem.setItems(scanSnapshot.getItems());
        junkItem.setSize(scanSnapshot.getSize());
        junkItem.setCount(scanSnapshot.getCount());
        // Both calls run on the caller's thread before startScan returns, and the one-item list
        // passes the type 1006 filter in onResult unchanged.
        callback.onGroupFound(scanType, junkItem.getType(), junkItem);
        callback.onResult(scanType, CollectionsKt.arrayListOf(new JunkItem[]{junkItem}), stopped);
    }

    @Override
    public void onScanStart(ScanListener scanListener) {
        // Nothing to prepare before a scan
    }

    @Override
    public void clean(ArrayList<CleanItem> list, CleanRequest cleanRequest) {
        // Cleaning is handed to CacheUtils together with this adapter and the request.
        CacheUtils.handleClean(this, cleanRequest);
    }
}
