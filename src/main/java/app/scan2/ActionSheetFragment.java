/*
 * Runs a junk scan through a lazily fetched engine and turns the engine's snapshots into grouped
 * results for a listener. startScan resets the per-scan flags and the ScanManager, records a start
 * time, then hands the engine an EngineListener. That listener passes each scan start to
 * ScanManager and each scanned item to the current ScanListener. ScanManager is built with two
 * functions from the constructor: one rebuilds the shared groups list from a snapshot, the other
 * hands those groups once per scan to a listener that is a ResultListener and then clears the
 * scanning and stop flags. stopScan marks the stop so that the delivered result reports it.
 */
package app.scan2;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import app.scan.cache.CacheUtils;
import app.core.EngineListener;
import app.callback2.JunkCategory;
import app.core.ResultListener;
import app.scan.model2.TypedScanResult;
import app.scan4.ScanEngine;
import app.worker.ScanManager;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.clean.ScanReport;
import shared.scan.model.ScanCallback;
import shared.scan.model.ScanListener;
import app.scan.model.ScanType;

import java.util.ArrayList;
import java.util.TreeMap;

public final class ActionSheetFragment implements ScanController {

    /**
     * Set by startScan. It receives per-item progress, and also the final groups when it
     * implements ResultListener.
     */
    public ScanListener scanListener;

    /**
     * Rebuilt in place by groupBuilder and passed as-is to ResultListener.onResult, so the same
     * list instance is reused across scans.
     */
    public ArrayList<ScanReport.JunkItem> groups = new ArrayList<>();

    public final ScanManager scanManager;
    /**
     * True from startScan until the result has been delivered.
     */
    public boolean scanning;

    /** Whether a stop has been requested for the current scan. */
    public boolean stopRequested;

    /** Whether the result of the current scan has already been delivered. */
    public boolean notified;

    /**
     * Milliseconds since boot from the elapsed-realtime clock, which wall-clock changes do not
     * affect.
     */
    public long startTime;

    public final Function2<Integer, ScanReport.ScanSnapshot, Unit> groupBuilder;
    /**
     * The engine is fetched from EngineProvider on the first getValue call, so constructing this
     * class does not touch the registry.
     */
    public final Lazy<ScanEngine> engine = LazyKt.lazy(EngineProvider.INSTANCE);

    public final EngineListener scanCallback;

    @Override
    public void setListener(ScanListener listener) {
        Intrinsics.checkNotNullParameter(this, "this");

    }

    /**
     * groupBuilder must be assigned before the ScanManager is built, because the ScanManager
     * constructor receives it.
     */
    public ActionSheetFragment() {
        // Merges a snapshot's items into one group per name and type, with types 0, 1 and 2
        // counted as type 0. The integer argument is read but not used.
        final class GroupBuilder extends Lambda implements Function2 {
            GroupBuilder() {
                super(2);
            }

            @Override
            public Object invoke(Object integer, Object result) {
                ((Number) integer).intValue();
                ScanReport.ScanSnapshot displayedResult = (ScanReport.ScanSnapshot) result;
                Intrinsics.checkNotNullParameter(displayedResult, "displayedResult");
                // Clearing first makes each call replace the previous groups rather than add to
                // them.
                ActionSheetFragment.this.groups.clear();
                ArrayList<ScanReport.JunkItem> list = ActionSheetFragment.this.groups;

                // A TreeMap orders the groups by their key string, that is by name and then type
                // suffix, not by the order of the scan.
                TreeMap<String, ScanReport.JunkItem> groupsByKey = new TreeMap<>();

                for (ScanReport.CleanItem item : displayedResult.getItems()) {
                    String mMappingToDisk = item.getName();
                    // Items whose name is null or empty are skipped entirely.
                    if (TextUtils.isEmpty(mMappingToDisk)) {
                        continue;
                    }

                    Intrinsics.checkNotNull(mMappingToDisk);
                    int type = item.getType();
                    Intrinsics.checkNotNullParameter(mMappingToDisk, "abbrev");

                    // Types 0, 1 and 2 are grouped together.
                    if (type == 0 || type == 1 || type == 2) {
                        type = 0;
                    }
                    // Example: name "cache" with type 1 and with type 2 both give key "cache_0"
                    // and share one group, while type 3 gives "cache_3".
                    String key = mMappingToDisk + "_" + type;

                    ScanReport.JunkItem group = groupsByKey.get(key);
                    if (group == null) {
                        group = new ScanReport.JunkItem();
                        // The view type comes from the first item seen for the key, so a merged
                        // group keeps that item's raw type (1 or 2), not 0.
                        group.setViewType(item.getType());
                        group.setTitle(mMappingToDisk);
                        group.setKey(mMappingToDisk);
                        group.setItems(new ArrayList<>());
                        groupsByKey.put(key, group);
                    }

                    // Sizes and counts are summed over every item that falls into the group.
                    group.setSelectedSize(group.getSelectedSize() + item.getSize());
                    group.setCount(group.getCount() + item.getCount());

                    // Children are appended in item order. An item without children adds only its
                    // size and count.
                    if (item.getChildren() != null) {
                        ArrayList items = group.getItems();
                        Intrinsics.checkNotNull(items);
                        ArrayList<ScanReport.CleanItem> children = item.getChildren();
                        Intrinsics.checkNotNull(children);
                        items.addAll(children);
                    }
                }

                list.addAll(new ArrayList(groupsByKey.values()));
                return Unit.INSTANCE;
            }
        }
        this.groupBuilder = new GroupBuilder();

        // Delivers the result at most once per scan. The notified flag blocks repeat calls until
        // startScan clears it.
        final class ResultNotifier extends Lambda implements Function1 {
            ResultNotifier() {
                super(1);
            }

            @Override
            public Object invoke(Object type) {
                ScanType scanType = (ScanType) type;
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                ActionSheetFragment owner = ActionSheetFragment.this;
                if (!owner.notified) {
                    owner.notified = true;
                    SystemClock.elapsedRealtime();
                    ActionSheetFragment current = ActionSheetFragment.this;
                    long start = current.startTime;
                    ScanListener listener = current.scanListener;
                    ResultListener resultListener;
                    // A listener that is not a ResultListener gets no result, but the flags below
                    // are still reset.
                    if (listener instanceof ResultListener) {
                        resultListener = (ResultListener) listener;
                    } else {
                        resultListener = null;
                    }

                    if (resultListener != null) {
                        ActionSheetFragment target = ActionSheetFragment.this;
                        // stopRequested tells the receiver whether stopScan was called during this
                        // scan.
                        resultListener.onResult(scanType, target.groups, target.stopRequested);
                    }

                    ActionSheetFragment finished = ActionSheetFragment.this;
                    // Resetting these flags makes isScanning report false and leaves the stop
                    // state clear for the next scan.
                    finished.scanning = false;
                    finished.stopRequested = false;
                }

                return Unit.INSTANCE;
            }
        }
        ResultNotifier scanRunner = new ResultNotifier();
        this.scanManager = new ScanManager(this.groupBuilder, scanRunner);

        this.scanCallback = new EngineListener() {
            @Override
            public void onScanStart(ScanType scanType, JunkCategory internalScanType, TypedScanResult typedResult, Bundle bundle) {
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
                ActionSheetFragment owner = ActionSheetFragment.this;
                // The stopRequested value at this moment is passed to each scan start the engine
                // reports.
                owner.scanManager.scan(scanType, internalScanType, typedResult, owner.scanListener, owner.stopRequested, bundle);
            }

            @Override
            public void onScanItem(ScanType scanType, JunkCategory internalScanType, int remainingItems, String scanPath, long sizeBytes, Bundle bundle) {
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
                Intrinsics.checkNotNullParameter(scanPath, "scanPath");
                ScanListener listener = ActionSheetFragment.this.scanListener;
                // Progress is dropped when no listener is set.
                if (listener != null) {
                    listener.onScanItem(scanType, scanPath, sizeBytes, bundle);
                }

            }
        };
    }


    @Override
    public void attachCallback(ArrayList<ScanReport.CleanItem> result, ScanCallback callback) {
        CacheUtils.requireCallback(this, callback);
    }

    @Override
    public boolean isScanning(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // The same flag is returned whatever scan type is asked about.
        return this.scanning;
    }

    @Override
    public void startScan(ScanType scanType, ScanListener scanCallback) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        this.scanListener = scanCallback;
        // The flags are reset before the engine starts, so callbacks raised during the start see
        // fresh state.
        this.scanning = true;
        this.stopRequested = false;
        this.notified = false;
        this.scanManager.reset();
        this.startTime = SystemClock.elapsedRealtime();
        ((ScanEngine) this.engine.getValue()).startScan(scanType, this.scanCallback);
    }

    @Override
    public void stopScan(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // The flag is set before the engine is told to stop, so a result delivered while stopping
        // reports the stop.
        this.stopRequested = true;
        ((ScanEngine) this.engine.getValue()).stopScan(scanType);
    }

}
