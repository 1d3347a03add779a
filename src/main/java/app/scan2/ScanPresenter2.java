/*
 * Runs a scan through a lazily obtained ScanEngine and turns what it reports into grouped JunkItem
 * results for a ScanListener. startScan resets the shared flags and the ScanManager, then starts
 * the engine with scanListener. That listener hands results to the ScanManager, together with the
 * current callback and cancel flag, and passes progress straight to the callback. The snapshot and
 * finish handlers given to the ScanManager rebuild the shared results list and report it once per
 * scan.
 */
package app.scan2;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import app.scan.cache.CacheUtils;
import app.callback2.InternalScanListener;
import app.callback2.JunkCategory;
import app.callback2.ScanCallback;
import app.scan.model2.TypedScanResult;
import app.scan4.ScanEngine;
import app.worker.ScanManager;

import core.scan.model.CleanCallback;
import core.scan.model.ScanListener;
import app.scan.model.ScanType;
import app.clean.result.CleanItem;
import app.clean.result.JunkItem;
import app.clean.result.ScanSnapshot;

import java.util.ArrayList;
import java.util.TreeMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ScanPresenter2 implements AudioCleaner {
    /**
     * Resolved through ScannerProvider on the first getValue, so building the presenter does not
     * touch the registry.
     */
    public final Lazy scanEngine;
    public final ScanManager scanManager;
    public final InternalScanListener scanListener;
    public final Function2<Integer, ScanSnapshot, Unit> snapshotHandler;
    /**
     * Set true by startScan and false by the finish handler; isScanning returns it for every scan
     * type.
     */
    public boolean scanning;
    public ScanListener callback;
    public long startTime;
    /**
     * Set by stopScan and read when results are dispatched and when the final result is reported;
     * cleared at start and after finishing.
     */
    public boolean cancelled;
    /**
     * Makes the finish handler's body run at most once per scan; startScan clears it.
     */
    public boolean notified;
    /**
     * One list reused across snapshots: it is cleared and refilled in place, and the same
     * reference is passed to onResult.
     */
    public ArrayList<JunkItem> results;

    public ScanPresenter2() {
        this.scanEngine = LazyKt.lazy(ScannerProvider.INSTANCE);
        this.results = new ArrayList<>();
        // Rebuilds results from a whole snapshot, grouping items that share a name and a
        // normalised type.
        this.snapshotHandler = new Function2<Integer, ScanSnapshot, Unit>() {
            @Override
            public Unit invoke(Integer index, ScanSnapshot displayedResult) {
                Intrinsics.checkNotNullParameter(displayedResult, "displayedResult");
                ScanPresenter2.this.results.clear();
                ArrayList<JunkItem> newList = ScanPresenter2.this.results;
                TreeMap<String, JunkItem> merged = new TreeMap<>();
                for (CleanItem item : displayedResult.getItems()) {
                    String name = item.getName();
                    // Items with a null or empty name are dropped, so they add nothing to any
                    // group's size or count.
                    if (TextUtils.isEmpty(name)) {
                        continue;
                    }
                    Intrinsics.checkNotNull(name);
                    int type = item.getType();
                    // types 0, 1 and 2 are merged under the same key
                    if (type == 0 || type == 1 || type == 2) {
                        type = 0;
                    }
                    // Example: name "A" with type 1 and name "A" with type 2 both map to "A_0" and
                    // share one group, while type 3 gives "A_3".
                    String key = name + "_" + type;
                    JunkItem junkItem = merged.get(key);
                    if (junkItem == null) {
                        junkItem = new JunkItem();
                        // The view type comes from the item that created the group, so a merged
                        // group can keep 1 or 2 rather than 0.
                        junkItem.setViewType(item.getType());
                        junkItem.setTitle(name);
                        junkItem.setDescription(name);
                        junkItem.setItems(new ArrayList<>());
                        merged.put(key, junkItem);
                    }

                    // Sizes and counts are summed over every item in the group, and children are
                    // appended in snapshot order.
                    junkItem.setSelectedSize(junkItem.getSelectedSize() + item.getSize());
                    junkItem.setCount(junkItem.getCount() + item.getCount());
                    if (item.getChildren() != null) {
                        ArrayList items = junkItem.getItems();
                        Intrinsics.checkNotNull(items);
                        ArrayList<CleanItem> children = item.getChildren();
                        Intrinsics.checkNotNull(children);
                        items.addAll(children);
                    }
                }

                // TreeMap orders the groups by key string, so "A_3" comes before "B_0".
                newList.addAll(new ArrayList<>(merged.values()));
                return Unit.INSTANCE;
            }
        };
        final Function1<ScanType, Unit> onFinished = new Function1<ScanType, Unit>() {
            @Override
            public Unit invoke(ScanType scanType) {
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                // Later finish calls for the same scan are ignored until startScan clears the
                // flag.
                if (!ScanPresenter2.this.notified) {
                    ScanPresenter2.this.notified = true;
                    long now = SystemClock.elapsedRealtime();
                    ScanListener listener = ScanPresenter2.this.callback;
                    // Only a ScanCallback receives the final result; other listeners get progress
                    // only.
                    if (listener instanceof ScanCallback) {
                        listener = ScanPresenter2.this.callback;
                        if (!(listener instanceof ScanCallback)) {
                            listener = null;
                        }

                        if (listener != null) {
                            ((ScanCallback) listener).onResult(scanType, ScanPresenter2.this.results, ScanPresenter2.this.cancelled);
                        }
                    }

                    // The flags are cleared after the callback, so onResult still sees the cancel
                    // state of the scan that just ended.
                    ScanPresenter2.this.scanning = false;
                    ScanPresenter2.this.cancelled = false;
                }
                return Unit.INSTANCE;
            }
        };
        this.scanManager = new ScanManager(this.snapshotHandler, onFinished);
        this.scanListener = new InternalScanListener() {
            @Override
            public void onScanResult(ScanType scanType, JunkCategory internalScanType, TypedScanResult typedResult, Bundle bundle) {
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
                // The cancel flag is read at each dispatch, so results that arrive after stopScan
                // carry true.
                ScanPresenter2.this.scanManager.dispatchResult(scanType, internalScanType, typedResult, ScanPresenter2.this.callback, ScanPresenter2.this.cancelled, bundle);
            }

            @Override
            public void onScanProgress(ScanType scanType, JunkCategory internalScanType, int progress, String scanPath, long size, Bundle bundle) {
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
                Intrinsics.checkNotNullParameter(scanPath, "scanPath");
                // Progress is dropped while no callback is set.
                ScanListener listener = ScanPresenter2.this.callback;
                if (listener != null) {
                    listener.onScanProgress(scanType, scanPath, size, bundle);
                }

            }
        };
    }

    @Override
    public void stopScan(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // Set before the engine is told to stop, so any finish report during or after the stop
        // reads cancelled as true.
        this.cancelled = true;
        ((ScanEngine) this.scanEngine.getValue()).stopScan(scanType);
    }

    @Override
    public void setListener(ScanListener listener) {
        Intrinsics.checkNotNullParameter(this, "this");
    }

    @Override
    public void startScan(ScanType scanType, ScanListener listener) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // All state is reset before the engine starts, so reports that arrive from it never see
        // the previous scan's flags or manager data.
        this.callback = listener;
        this.scanning = true;
        this.cancelled = false;
        this.notified = false;
        this.scanManager.reset();
        // Taken from the elapsed-realtime clock, which wall-clock changes do not affect.
        this.startTime = SystemClock.elapsedRealtime();
        ((ScanEngine) this.scanEngine.getValue()).startScan(scanType, this.scanListener);
    }

    @Override
    public void bindCallback(ArrayList<CleanItem> cleanItems, CleanCallback callback) {
        CacheUtils.requireCallback(this, callback);
    }

    @Override
    public boolean isScanning(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // A single flag, so it does not tell one scan type from another.
        return this.scanning;
    }
}
