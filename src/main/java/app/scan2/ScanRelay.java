/*
 * Adapts a lazily resolved ScanEngine to the ScanListener interface. addListener marks the relay
 * active and starts an engine scan with an anonymous callback, and stopScan marks it pending and
 * cancels the engine. The callback forwards progress reports to the caller's listener. When the
 * engine reports a result, the callback folds every buildable FileEntry into a ScanSnapshot, wraps
 * it as one JunkItem, and reports it through onGroupFound. If the listener also implements
 * app.callback2.ScanCallback, it reports the item through onResult as well. The two booleans are
 * the only shared state, and active is cleared once the result has been reported.
 */
package app.scan2;

import android.os.Bundle;

import java.util.ArrayList;

import app.scan.model2.FileEntry;
import app.scan.model2.TypedScanResult;
import app.scan4.ScanEngine;
import app.scan.cache.CacheUtils;
import app.clean.result.CleanItem;
import app.clean.result.JunkItem;
import app.clean.result.ScanSnapshot;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

/**
 * Scanner over the media engine it is given (audio or video). The first completed group is turned
 * into a single JunkItem, and that ends the scan.
 */
public final class ScanRelay implements ScanListener {
    /**
     * True from addListener until the engine's onResult callback finishes; isScanning returns it
     * for any scan type.
     */
    public boolean active;
    /**
     * Set by stopScan and cleared by addListener; reported to the listener as the last onResult
     * argument.
     */
    public boolean pending;
    /** The media engine (app.scan4.MediaStoreScanner: AUDIO or VIDEO). */
    public final Lazy scanEngine;

    public ScanRelay(Lazy scanEngine) {
        this.scanEngine = scanEngine;
    }

    @Override
    public void stopScan(app.scan.model.ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // Set before the cancel call, so any result delivered after it reports true.
        this.pending = true;
        ((ScanEngine) this.scanEngine.getValue()).cancel(scanType);
    }

    @Override
    public void performCleanup(ArrayList<CleanItem> items, app.scan.model.ScanCallback callback) {
        // No cleanup happens here: only the listener and callback go to CacheUtils.checkListener,
        // and items is not used.
        CacheUtils.checkListener(this, callback);
    }

    @Override
    public boolean isScanning(app.scan.model.ScanType type) {
        Intrinsics.checkNotNullParameter(type, "scanType");
        // The type is null-checked but otherwise ignored, so one flag answers for every scan type.
        return this.active;
    }

    @Override
    public void addListener(final app.scan.model.ScanType type, final app.scan.model.ScanListener listener) {
        Intrinsics.checkNotNullParameter(type, "scanType");
        // Both flags are reset before the engine starts, so a result from this run reports pending
        // as false unless stopScan is called meanwhile.
        this.pending = false;
        this.active = true;
        ((ScanEngine) this.scanEngine.getValue()).scan(type, new app.callback2.ScanListener() {
            @Override
            public void onProgress(app.scan.model.ScanType scanType, app.callback2.JunkCategory internalScanType, int scannerId, String scanPath, long size, Bundle data) {
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
                Intrinsics.checkNotNullParameter(scanPath, "scanPath");
                // With a null listener, progress reports are dropped and the scan still runs.
                app.scan.model.ScanListener scanListener = listener;
                if (scanListener != null) {
                    scanListener.onCleanFinished(scanType, scanPath, size, data);
                }
            }

            @Override
            public void onResult(app.scan.model.ScanType scanType, app.callback2.JunkCategory internalScanType, TypedScanResult typedScanResult, Bundle data) {
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
                ScanSnapshot scanResult = new ScanSnapshot();
                // The group code and name follow the engine's category: 1008 video, 1009 audio.
                boolean video = internalScanType == app.callback2.JunkCategory.VIDEO;
                scanResult.setMaxItems(video ? 1008 : 1009);
                // A null result or null item list still produces a group, with zero size and zero
                // count, that is reported as usual.
                Iterable<FileEntry> list = typedScanResult == null ? null : typedScanResult.items;
                if (list != null) {
                    for (FileEntry fileItem : list) {
                        CleanItem item2 = CleanItem.Companion.build(fileItem, null);
                        // Entries for which build returns null are skipped. Example: two entries
                        // building to sizes 100 and 250, each with count 1, give total size 350
                        // and count 2.
                        if (item2 != null) {
                            scanResult.setTotalSize(scanResult.getTotalSize() + item2.getSize());
                            // The count field accumulates item counts here and is read back as
                            // the group count below.
                            scanResult.setCount(scanResult.getCount() + item2.getCount());
                            scanResult.getItems().add(item2);
                        }
                    }
                }
                JunkItem junkItem = new JunkItem();
                junkItem.setTitle(video ? "str_res_alis_video" : "str_res_alis_audio");
                junkItem.setLabel(video ? "str_res_alis_video" : "str_res_alis_audio");
                junkItem.setViewType(scanResult.getType());
                junkItem.setItems(scanResult.getItems());
                junkItem.setSelectedSize(scanResult.getTotalSize());
                junkItem.setCount(scanResult.getCount());
                app.scan.model.ScanListener scanListener = listener;
                if (scanListener != null) {
                    // The same JunkItem goes out twice: first through onGroupFound, then as a
                    // one-element list through onResult.
                    scanListener.onGroupFound(scanType, junkItem.getType(), junkItem);
                }
                app.scan.model.ScanListener scanListener2 = listener;
                app.callback2.ScanCallback scanCallback = scanListener2 instanceof app.callback2.ScanCallback ? (app.callback2.ScanCallback) scanListener2 : null;
                if (scanCallback != null) {
                    scanCallback.onResult(scanType, kotlin.collections.CollectionsKt.arrayListOf(new JunkItem[]{junkItem}), pending);
                }
                // Cleared only after both callbacks return, so an exception in either leaves
                // active true.
                ScanRelay.this.active = false;
            }
        });
    }

    @Override
    public void removeListener(app.scan.model.ScanListener listener) {
        // Does nothing beyond the null check; listeners are never stored here, because addListener
        // keeps its listener only inside the engine callback.
        Intrinsics.checkNotNullParameter(this, "this");
    }
}
