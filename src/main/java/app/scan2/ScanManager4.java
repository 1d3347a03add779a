/*
 * Runs scans through a scan engine that is created lazily, and turns the engine's callbacks into
 * calls on the session listener. Engine progress goes straight to the session listener. Engine
 * completion is handed to the worker, together with the session and the stop flag. The worker is
 * built with two functions: one regroups a displayed snapshot into the shared results list, and
 * one reports those results once per scan. startScan must run first, because it sets up the
 * session, the flags, the worker state and the start time that every later callback reads.
 */
package app.scan2;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.TreeMap;

import app.scan.cache.CacheUtils;
import app.callback2.JunkCategory;
import app.scan.model2.TypedScanResult;
import app.scan4.ScanEngine;
import app.worker.ScanManager;
import core.scan.model.ScanCallback;
import core.scan.model.ScanListener;
import app.scan.model.ScanType;
import app.clean.result.CleanItem;
import app.clean.result.JunkItem;
import app.clean.result.ScanSnapshot;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ScanManager4 implements AudioCleaner {
    /**
     * Regroups a snapshot's flat rows into the shared results list. It is given to the worker and
     * is not called directly here.
     */
    public final Function2<Integer, ScanSnapshot, Unit> snapshotCell;
    public final ScanManager worker;

    // Lazily resolved scan engine.
    public final Lazy engine;
    /**
     * Listener for the current scan, replaced by each startScan. It may be null, so every use
     * checks for null first.
     */
    public ScanListener session;
    public boolean running;
    /**
     * Set by stopScan and cleared by startScan or the finish callback. It is passed on to the
     * worker and to the result callback.
     */
    public boolean stopping;
    /**
     * Guards the finish callback so that results are reported at most once per scan.
     */
    public boolean completed;
    public long startTime;
    public final app.callback2.ScanListener engineListener;
    /**
     * Rebuilt in place on every regrouping, so it stays the same list object for its whole life.
     */
    public ArrayList<JunkItem> results;

    public ScanManager4() {
        results = new ArrayList<>();
        // The engine is resolved from the registry on the first getValue, which is either the
        // first startScan or the first stopScan.
        engine = LazyKt.lazy(EngineProvider.INSTANCE);
        final class SnapshotGrouper extends Lambda implements Function2 {
            SnapshotGrouper() {
                super(2);
            }

            @Override
            public Object invoke(Object index, Object displayed) {
                ((Number) index).intValue();
                ScanSnapshot displayedResult = (ScanSnapshot) displayed;
                Intrinsics.checkNotNullParameter(displayedResult, "displayedResult");

                // The previous grouping is discarded, so each snapshot fully replaces the results
                // instead of adding to them.
                results.clear();
                ArrayList<JunkItem> items = results;
                // Aggregation store.
                TreeMap<String, JunkItem> groupMap = new TreeMap();

                // Convert flat display rows into grouped junk results.
                for (CleanItem item : displayedResult.getItems()) {
                    String groupName = item.getName();

                    // Rows with a null or empty name are skipped, because they cannot form a group
                    // key.
                    if (TextUtils.isEmpty(groupName)) {
                        continue;
                    }
                    Intrinsics.checkNotNull(groupName);
                    int categoryId = item.getCategory();

                    Intrinsics.checkNotNullParameter(groupName, "abbrev");
                    // Categories 0, 1 and 2 share one group.
                    if (categoryId == 0
                            || categoryId == 1
                            || categoryId == 2) { categoryId = 0; }

                    // For example, name "Cache" with category 1 gives the key "Cache_0", which is
                    // the same group as "Cache" with category 2. Category 3 gives "Cache_3", a
                    // separate group.
                    String groupKey = groupName + "_" + categoryId; JunkItem junk;

// Reuse the current junk row or create the next aggregate.
                    junk = groupMap.get(groupKey);

                    if (junk == null) {
                        junk = new JunkItem();
                        // Priority comes from the first row's original category, before it is
                        // folded into group 0. Later rows that join the group do not change it.
                        junk.setPriority(item.getCategory());
                        junk.setName(groupName); junk.setDisplayName(groupName);
                        junk.setItems(new ArrayList());
                        groupMap.put(groupKey, junk);
                    }

                    // Sizes and counts add up across every row that shares the key, so for example
                    // sizes 10 and 5 give a group size of 15.
                    junk.setSelectedSize(junk.getSelectedSize() + item.getSize());

                    junk.setCount(junk.getCount() + item.getCount());
                    // Only rows that have children add entries to the group's item list. A row
                    // with no children still adds to the size and count.
                    if (item.getChildren() != null) {
                        ArrayList<CleanItem> groupItems =
                                junk.getItems();

                        Intrinsics.checkNotNull(groupItems);
                        ArrayList<CleanItem> children = item.getChildren();
                        Intrinsics.checkNotNull(children);
                        groupItems.addAll(children);
                    }
                }
                // The results come out in the TreeMap's key order, sorted by the group key string,
                // not in the order the snapshot listed them.
                items.addAll(new ArrayList(groupMap.values()));
                return Unit.INSTANCE;
            }
        }
        this.snapshotCell = new SnapshotGrouper();
        final class FinishCallback extends Lambda implements Function1 {
            FinishCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                ScanType scanType = (ScanType) value;
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                // A repeated finish call for the same scan does nothing after the first one.
                if (!completed) {
                    completed = true;
                    long duration = SystemClock.elapsedRealtime();

                    long startedAt = ScanManager4.this.startTime;

                    ScanListener sessionListener = session;
                    app.callback2.ScanCallback legacyCallback;

                    // Results are delivered only when the session listener is also the richer
                    // callback type. Other listeners receive nothing here.
                    legacyCallback = sessionListener instanceof app.callback2.ScanCallback ? (app.callback2.ScanCallback) sessionListener : null;
                    if (legacyCallback != null) {
                        legacyCallback.onResult(scanType, results, stopping);
                    }
                    // Both flags are cleared only on the first finish.
                    running = false;
                    stopping = false;

                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
        }
        this.worker = new ScanManager(this.snapshotCell, new FinishCallback());
        this.engineListener = new app.callback2.ScanListener() {
            @Override
            public void onComplete(ScanType scanType, JunkCategory internalScanType, TypedScanResult result, Bundle extras) {
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
                // Passes along the current session and the stop flag, so the worker sees whether
                // this completion followed a stop request.
                worker.handle(scanType, internalScanType, result, session, stopping, extras);
                running = false;
            }

            @Override
            public void onProgress(ScanType scanType, JunkCategory internalScanType, int type, String scanPath, long subScanCount, Bundle extras) {
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
                Intrinsics.checkNotNullParameter(scanPath, "scanPath");
                ScanListener listener = session;
                if (listener != null) {
                    listener.onItemScanned(scanType, scanPath, subScanCount, extras);
                }
            }
        };
    }

    @Override
    public void stopScan(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // The flag is set before the engine is told to stop, so any completion that follows
        // reports the scan as stopped.
        stopping = true;
        ((ScanEngine) engine.getValue()).stop(scanType);
    }

    @Override
    public void setListener(ScanListener listener) {
        Intrinsics.checkNotNullParameter(this, "this");
    }

    @Override
    public void startScan(ScanType scanType, ScanListener someCallback) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // Every piece of per-scan state is reset before the engine starts, so callbacks from this
        // scan never see the previous scan's flags.
        this.session = someCallback;
        this.running = true;
        this.stopping = false;
        this.completed = false;
        this.worker.reset();
        this.startTime = SystemClock.elapsedRealtime();

        ((ScanEngine)engine.getValue())
                .start(scanType, (engineListener));
    }

    @Override
    public void attach(ArrayList<CleanItem> items, ScanCallback callback) {
        CacheUtils.requireCallback(this, callback);
    }

    @Override
    public boolean isRunning(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // The scan type is only null-checked; the value returned is the single running flag.
        return this.running;
    }

}
