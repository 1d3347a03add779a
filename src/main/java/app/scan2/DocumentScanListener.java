/*
 * Runs a document scan through DocumentScanEngine and reports each result it delivers to the
 * caller's listener as one JunkItem group. addListener resets the stopped, scanning and startTime
 * fields, then starts the engine with an adapter. The adapter's onResult caches fresh results,
 * drops .zip entries, totals the rest into a ScanSnapshot and reports the group, and its
 * onProgress forwards path updates. stopScan sets stopped before cancelling, so any later result
 * carries that flag. The fields belong to the instance rather than to a scan type, so they
 * describe whichever scan was started last.
 */
package app.scan2;

import android.os.Bundle;
import android.os.SystemClock;

import app.clean.result.CleanItem;
import app.callback2.JunkCategory;
import app.callback2.ScanCallback;
import app.clean.result.JunkItem;
import app.scan.model2.FileEntry;
import app.scan.model2.ScanResultCache;
import app.scan.model2.TypedScanResult;
import app.scan4.DocumentScanEngine;
import app.clean.result.ScanBundles;
import app.clean.result.ScanSnapshot;
import app.scan.model.ScanListener;

import app.scan.model.ScanType;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;

public final class DocumentScanListener implements app.scan2.ScanListener {

    /**
     * Set by stopScan and cleared by addListener; it is passed as the last argument of
     * ScanCallback.onResult, so the caller learns whether stopScan ran after this scan started.
     */
    public boolean stopped;
    /**
     * True from addListener until the adapter's onResult finishes; isScanning returns it whatever
     * scan type is asked about.
     */
    public boolean scanning;
    /**
     * Reset by each addListener from SystemClock.elapsedRealtime, which counts from boot including
     * deep sleep.
     */
    public long startTime;

    @Override
    public void performCleanup(ArrayList<CleanItem> cleanResult, app.scan.model.ScanCallback resultCallback) {
    }

    @Override
    public void addListener(ScanType scanType, ScanListener callback) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // The adapter captures the callback passed to this call, so each scan's results and
        // progress go to the listener that started it.
        app.callback2.ScanListener listener = new app.callback2.ScanListener() {
            @Override
            public void onResult(ScanType scanType,
                                   JunkCategory internalScanType, TypedScanResult typedResult,
                                   Bundle result) {
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");

                // The cache is written only for a fresh result (not one the engine replayed from
                // the cache), keyed by the result's own type. It is written before filtering, so cached
                // results still include zip entries.
                if (typedResult != null && !ScanBundles.helper.isDataFromCache(result)) {
                    ScanResultCache.instance.put(typedResult.type, typedResult);
                }

                // Archives are left out of the document group
                ArrayList filteredItems = null;
                // A null result or item list leaves filteredItems null, and the code below then
                // still reports an empty group with zero size.
                Iterable items = typedResult == null ? null : typedResult.items;
                if (items != null) {
                    filteredItems = new ArrayList<>();
                    Iterator iterator = items.iterator();
                    while (iterator.hasNext()) {
                        Object element = iterator.next();
                        FileEntry fileEntry = (FileEntry) element;
                        String name = fileEntry.name;
                        boolean shouldInclude = true;
                        // The match is case-sensitive: with entries a.pdf, b.zip and c.ZIP, only
                        // b.zip is dropped.
                        if (StringsKt.endsWith(name, ".zip", false)) {
                            shouldInclude = false;
                        }
                        if (shouldInclude) {
                            filteredItems.add(element);
                        }
                    }
                }

                                ScanSnapshot scanSnapshot = new ScanSnapshot();
                scanSnapshot.setMaxItems(1015);

                if (filteredItems != null) {
                    Iterator iterator = filteredItems.iterator();
                    while (iterator.hasNext()) {
                        FileEntry fileEntry = (FileEntry) iterator.next();
                        // Entries for which build returns null are skipped. Each remaining item
                        // adds its size to totalSize, so items of 100 and 250 bytes give 350.
                        CleanItem cleanItem = CleanItem.Companion.build(fileEntry, null);
                        if (cleanItem != null) {
                            scanSnapshot.setTotalSize(scanSnapshot.getTotalSize() + cleanItem.getSize());
                            scanSnapshot.setCount(scanSnapshot.getCount() + cleanItem.getTotalBytes());
                            scanSnapshot.getItems().add(cleanItem);
                        }
                    }
                }

                JunkItem junkItem = new JunkItem();
                junkItem.setTitle("str_res_alis_document");
                junkItem.setLabel("str_res_alis_document");
                // The count comes from the snapshot's getSize. The whole total starts out
                // selected, so selectedSize equals size.
                junkItem.setCount(scanSnapshot.getSize());
                junkItem.setItems(scanSnapshot.getItems());
                junkItem.setSize(scanSnapshot.getTotalSize());
                junkItem.setSelectedSize(scanSnapshot.getTotalSize());

                SystemClock.elapsedRealtime();
                long elapsedTime = startTime;

                // onGroupFound is always sent first when a callback exists. The list form below
                // reaches only callbacks that also implement callback2.ScanCallback.
                if (callback != null) {
                    callback.onGroupFound(scanType, junkItem.getType(), junkItem);
                }

                if (callback instanceof ScanCallback) {
                    ((ScanCallback) callback).onResult(
                            scanType,
                            new ArrayList<>(ArraysKt.asList(new JunkItem[]{junkItem})),
                            stopped
                    );
                }

                // Cleared only after both callbacks return, so isScanning still reports true while
                // they run.
                scanning = false;
            }

            @Override
            public void onProgress(ScanType scanType,
                                   JunkCategory internalScanType,
                                   int progress,
                                   String scanPath,
                                   long timestamp,
                                   Bundle result) {
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
                Intrinsics.checkNotNullParameter(scanPath, "scanPath");

                // The int progress is not forwarded; only the path, timestamp and bundle reach
                // onCleanFinished.
                if (callback != null) {
                    callback.onCleanFinished(scanType, scanPath, timestamp, result);
                }
            }
        };
        // The fields are reset before the engine starts, so a result delivered during scan() sees
        // this scan's values rather than the last one's.
        stopped = false;
        scanning = true;
        startTime = SystemClock.elapsedRealtime();
        DocumentScanEngine.INSTANCE.scan(scanType, listener);
    }

    @Override
    public boolean isScanning(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        return scanning;
    }

    @Override
    public void stopScan(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // stopped is set before cancel, so a result delivered during or after cancellation reports
        // the stop.
        stopped = true;
        DocumentScanEngine.INSTANCE.cancel(scanType);
    }

    @Override
    public void removeListener(ScanListener listener) {
        Intrinsics.checkNotNullParameter(this, "this");
    }
}
