package app.scan2;

import android.os.Bundle;

import java.util.ArrayList;

import app.callback2.ServiceRegistry;
import app.data.FileEntry;
import app.scan.model2.TypedScanResult;
import app.scan4.ScanEngine;
import app.scan.cache.CacheUtils;
import app.clean.AppContextHolder;
import app.clean.result.CleanItem;
import app.clean.result.JunkItem;
import app.clean.result.ScanSnapshot;
import kotlin.jvm.internal.Intrinsics;

/**
 * Scanner over the engine from ServiceRegistry.textProvider. The first completed group is turned
 * into a single JunkItem, and that ends the scan.
 */
public final class ScanRelay implements Scanner {
    public boolean active;
    public boolean pending;

    @Override
    public void stopScan(app.scan.model.ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // Set before stopping, so the result reports the scan as stopped.
        this.pending = true;
        ((ScanEngine) ServiceRegistry.textProvider.getValue()).stop(scanType);
    }

    @Override
    public void reportResult(ArrayList<CleanItem> items, core.scan.model.ScanCallback callback) {
        CacheUtils.requireCallback(this, callback);
    }

    @Override
    public boolean isScanning(app.scan.model.ScanType type) {
        Intrinsics.checkNotNullParameter(type, "scanType");
        // The type is ignored; one flag for all types.
        return this.active;
    }

    @Override
    public void startScan(final app.scan.model.ScanType type, final core.scan.model.ScanListener listener) {
        Intrinsics.checkNotNullParameter(type, "scanType");
        // A new scan starts as not stopped.
        this.pending = false;
        this.active = true;
        ((ScanEngine) ServiceRegistry.textProvider.getValue()).start(type, new app.callback2.ScanListener() {
            @Override
            public void onFileFound(app.scan.model.ScanType scanType, app.callback2.JunkCategory internalScanType, int scannerId, String scanPath, long size, Bundle data) {
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
                Intrinsics.checkNotNullParameter(scanPath, "scanPath");
                core.scan.model.ScanListener scanListener = listener;
                if (scanListener != null) {
                    scanListener.onFileFound(scanType, scanPath, size, data);
                }
            }

            @Override
            public void onGroupDone(app.scan.model.ScanType scanType, app.callback2.JunkCategory internalScanType, TypedScanResult typedScanResult, Bundle data) {
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
                AppContextHolder.INSTANCE.ensureInit();
                ScanSnapshot scanResult = new ScanSnapshot();
                scanResult.setMaxItems(1009);
                // A null result still produces and reports an empty group.
                Iterable<FileEntry> list = typedScanResult == null ? null : typedScanResult.items;
                if (list != null) {
                    for (FileEntry fileItem : list) {
                        // Entries for which create returns null are skipped.
                        CleanItem item2 = CleanItem.Companion.create(CleanItem.TYPE_FILE, fileItem, null, 2, null);
                        if (item2 != null) {
                            scanResult.setSize(scanResult.getSize() + item2.getSize());
                            // The timestamp field accumulates item counts here and is read back as
                            // the group count below.
                            scanResult.setTimestamp(scanResult.getTimestamp() + item2.getCount());
                            scanResult.getItems().add(item2);
                        }
                    }
                }
                JunkItem junkItem = new JunkItem();
                junkItem.setTitle("str_res_alis_audio");
                junkItem.setLabel("str_res_alis_audio");
                junkItem.setViewType(scanResult.getViewType());
                junkItem.setItems(scanResult.getItems());
                junkItem.setSelectedSize(scanResult.getSize());
                junkItem.setCount(scanResult.getTimestamp());
                core.scan.model.ScanListener scanListener = listener;
                if (scanListener != null) {
                    // The listener gets the group before the final result.
                    scanListener.onGroupFound(scanType, junkItem.getGroupId(), junkItem);
                }
                core.scan.model.ScanListener scanListener2 = listener;
                app.callback2.ScanCallback scanCallback = scanListener2 instanceof app.callback2.ScanCallback ? (app.callback2.ScanCallback) scanListener2 : null;
                if (scanCallback != null) {
                    // pending is true only if stopScan ran since this scan started.
                    scanCallback.onResult(scanType, kotlin.collections.CollectionsKt.arrayListOf(new JunkItem[]{junkItem}), pending);
                }
                // Cleared after the first group, so any later group still reports while isScanning
                // already returns false.
                ScanRelay.this.active = false;
            }
        });
    }

    @Override
    public void attachListener(core.scan.model.ScanListener listener) {
        // The listener is ignored; only the one passed to startScan is used.
        Intrinsics.checkNotNullParameter(this, "this");
    }
}
