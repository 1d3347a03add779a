package app.scan2;

import android.os.Bundle;
import android.os.SystemClock;

import app.scan.cache.CacheUtils;
import app.cleaner.CleanerScanListener;
import app.callback2.JunkCategory;
import app.cleaner.ScanCallback;
import app.callback2.ServiceRegistry;
import app.model.FileEntry;
import app.scan.model2.TypedScanResult;
import app.clean.AppContextHolder;
import app.clean.ScanReport;
import core.clean.scan.ScanObserver;
import core.clean.scan.ScanResultCallback;
import app.scan.model.ScanType;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Reports the files found by one scan as a single download group to the observer passed to
 * startScan. The flags are per instance, so overlapping scans share them.
 */
public final class DownloadScanListener implements ScanListener {

    public boolean stopped;
    public boolean scanning;

    public long startTime;

    @Override
    public void bindListener(ScanObserver listener) {
        Intrinsics.checkNotNullParameter(this, "this");
    }

    @Override
    public void onResult(ArrayList<ScanReport.CleanItem> list, ScanResultCallback resultCallback) {
        CacheUtils.requireCallback(this, resultCallback);
    }

    @Override
    public void startScan(ScanType scanType, ScanObserver callback) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        CleanerScanListener listener = new CleanerScanListener() {
            @Override
            public void onComplete(ScanType scanType,
                                   JunkCategory internalScanType,
                                   TypedScanResult typedResult,
                                   Bundle result) {
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");

                AppContextHolder.Companion.reset();
                ScanReport.ScanSnapshot scanSnapshot = new ScanReport.ScanSnapshot();
                scanSnapshot.setMaxItems(1010);
                // A null result or null item list still produces a group, with no items and zero
                // size, so observers always get a completion.
                Iterable items = typedResult == null ? null : typedResult.items;
                if (items != null) {
                    Iterator iterator = items.iterator();
                    while (iterator.hasNext()) {
                        FileEntry fileEntry = (FileEntry) iterator.next();
                        ScanReport.CleanItem cleanItem = ScanReport.CleanItem.Companion.create(ScanReport.CleanItem.FILE_TYPE, fileEntry, null, 2, null);
                        // Entries that create turns down are skipped and count toward neither
                        // total.
                        if (cleanItem != null) {
                            scanSnapshot.setTotalSize(scanSnapshot.getTotalSize() + cleanItem.getSize());
                            scanSnapshot.setTimestamp(scanSnapshot.getTimestamp() + cleanItem.getBytes());
                            scanSnapshot.getItems().add(cleanItem);
                        }
                    }
                }

                ScanReport.JunkItem junkItem = new ScanReport.JunkItem();
                junkItem.setTitle("str_res_alis_download");
                junkItem.setSubtitle("str_res_alis_download");
                junkItem.setCount(scanSnapshot.getTotalItems());
                junkItem.setItems(scanSnapshot.getItems());
                junkItem.setSize(scanSnapshot.getTotalSize());
                junkItem.setTimestamp(scanSnapshot.getTimestamp());

                SystemClock.elapsedRealtime();

                long elapsedTime = startTime;

                // With no observer the group is dropped, but scanning is still cleared below.
                if (callback != null) {
                    callback.onGroupFound(scanType, junkItem.getType(), junkItem);
                }

                // Only ScanCallback observers get the list form. The flag tells them whether
                // stopScan was called during this scan.
                if (callback instanceof ScanCallback) {
                    ((ScanCallback) callback).onResult(
                            scanType,
                            ArraysKt.asList(new ScanReport.JunkItem[]{junkItem}),
                            stopped
                    );
                }

                // Cleared only after both callbacks have returned.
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

                if (callback != null) {
                    callback.onProgress(scanType, scanPath, timestamp, result);
                }
            }
        };
        // Both flags are set before the scan is handed to the locator. If onComplete runs
        // synchronously inside startScan, its clearing of scanning is then not overwritten.
        stopped = false;
        scanning = true;
        startTime = SystemClock.elapsedRealtime();
        ServiceRegistry.getLocator().startScan(scanType, listener);
    }

    @Override
    public boolean isStopped(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        return scanning;
    }

    @Override
    public void stopScan(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // Set before asking the locator to stop, so a completion delivered during stopScan already
        // reports true to ScanCallback observers.
        stopped = true;
        ServiceRegistry.getLocator().stopScan(scanType);
    }
}
