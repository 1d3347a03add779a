/*
 * Runs one scan session at a time and collects its results. start resets the shared state
 * (observer, flags, result list, scanManager), records the start time, notifies
 * ScanAttributionTracker, and hands workerListener to the engine. Engine callbacks then flow
 * through workerListener: scan starts go to scanManager.dispatch, and file hits go straight to the
 * observer. ScanManager feeds snapshots to SnapshotHandler, which builds and prunes group items,
 * stores the kept ones in results and reports each one. ScanFinishedHandler delivers results once
 * per session and clears the scanning and stop flags.
 */
package app.scan2;

import android.os.Bundle;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Iterator;

import app.scan.cache.CacheUtils;
import app.callback2.JunkCategory;
import app.callback2.ScanCallback;
import app.callback2.ScanProgressListener;
import app.callback2.ServiceRegistry;
import app.scan.model2.TypedScanResult;
import app.scan4.ScanEngine;
import app.worker.ScanManager;
import app.clean.AppContextHolder;
import core.clean.model.CleanCallback;
import core.clean.model.ScanObserver;
import app.scan.model.ScanType;
import app.clean.result.CleanItem;
import app.clean.result.JunkItem;
import app.clean.result.ScanSnapshot;
import app.clean.strings.StringKeys;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ScanSessionManager implements ScanListener {

    /**
     * This must be declared before scanManager, because Java runs field initializers in textual
     * order and scanManager's constructor receives this handler.
     */
    public final Function2<Integer, ScanSnapshot, Unit> snapshotHandler = new SnapshotHandler();
    public final ScanManager scanManager = new ScanManager(snapshotHandler, new ScanFinishedHandler());
    /**
     * SnapshotHandler fills this list and start clears it. ScanFinishedHandler passes this list
     * itself to onResult.
     */
    public final ArrayList<JunkItem> results = new ArrayList<>();
    public final ScanProgressListener workerListener = new ScanProgressListener() {
        @Override
        public void onScanStart(ScanType scanType, JunkCategory internalScanType, TypedScanResult result, Bundle options) {
            Intrinsics.checkNotNullParameter(scanType, "scanType");
            Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
            if (result != null) {
                // The cache total is written into the result before dispatch, so scanManager
                // receives it already filled.
                result.total = AppContextHolder.companion.getCache().getTotal();
            }
            // stopRequested is a primitive, so each dispatch gets the value it had at that scan
            // start; a later stopScan does not change it.
            scanManager.dispatch(scanType, internalScanType, result, resultCallback, stopRequested, options);
        }

        @Override
        public void onFileFound(ScanType scanType, JunkCategory internalScanType, int entryType, String scanPath, long size, Bundle options) {
            Intrinsics.checkNotNullParameter(scanType, "scanType");
            Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
            Intrinsics.checkNotNullParameter(scanPath, "scanPath");
            // A local copy lets the null check and the call use the same reference.
            ScanObserver scanCallback = resultCallback;
            if (scanCallback != null) {
                scanCallback.onFileFound(scanType, scanPath, size, options);
            }
        }
    };
    /**
     * This stays null until start assigns it; while it is null, every report is skipped.
     */
    public ScanObserver resultCallback;
    public boolean scanning;
    public boolean stopRequested;
    /**
     * This ensures ScanFinishedHandler delivers once per session; start sets it back to false.
     */
    public boolean finished;
    public long startTime;

    // Turns each displayed snapshot into a group item and reports it to the observer.
    final class SnapshotHandler extends Lambda<Unit> implements Function2<Integer, ScanSnapshot, Unit> {
        SnapshotHandler() {
            super(2);
        }

        @Override
        public Unit invoke(Integer realtimeType, ScanSnapshot displayedResult) {
            int typeValue = realtimeType.intValue();
            Intrinsics.checkNotNullParameter(displayedResult, "displayedResult");
            ScanType scanType = CacheUtils.typeFor(typeValue);
            // These result codes are not reported as groups.
            if (displayedResult.getCode() != 1008
                    && displayedResult.getCode() != 1009
                    && displayedResult.getCode() != 1010
                    && displayedResult.getCode() != 1015
                    && displayedResult.getCode() != 1018
                    && displayedResult.getCode() != 1014
                    && displayedResult.getCode() != 1011) {
                JunkItem groupItem = new JunkItem();
                groupItem.setCode(displayedResult.getCode());
                groupItem.setType(101);
                groupItem.setSize(displayedResult.getSize());
                // The snapshot's count is stored through setTime.
                groupItem.setTime(displayedResult.getCount());
                groupItem.setLabel(displayedResult.getName());
                groupItem.setHeader(StringKeys.lookup.get(groupItem.getKey()));
                String itemTitle = groupItem.buildTitle();
                Intrinsics.checkNotNull(itemTitle);
                groupItem.setTitle(itemTitle);
                if (groupItem.getChildren() != null) {
                    ArrayList<CleanItem> arrayList = groupItem.getChildren();
                    Intrinsics.checkNotNull(arrayList);
                    // A group is kept only if it has children and either a nonzero selected size
                    // or key 1024. For example, children present with selected size 0 and key 5
                    // skips this branch and reaches the null report below.
                    if (!arrayList.isEmpty() && (groupItem.getSelectedSize() != 0 || groupItem.getKey() == 1024)) {
                        ArrayList<CleanItem> arrayList2 = groupItem.getChildren();
                        Intrinsics.checkNotNull(arrayList2);
                        Iterator<CleanItem> childIterator = arrayList2.iterator();
                        Intrinsics.checkNotNullExpressionValue(childIterator, "groupItem.children!!.iterator()");
                        while (childIterator.hasNext()) {
                            Object nextChild = childIterator.next();
                            Intrinsics.checkNotNullExpressionValue(nextChild, "childIterator.next()");
                            CleanItem childItem = (CleanItem) nextChild;
                            // Children with size 0 are dropped unless their code is 1024. The
                            // iterator's remove is used so the list can be changed during the
                            // loop.
                            if (childItem.getSize() != 0 || childItem.getCode() == 1024) {
                                childItem.setParent(groupItem);
                            } else {
                                childIterator.remove();
                            }
                        }
                        // The group is stored after pruning, so it is kept even if the loop
                        // removed every child.
                        results.add(groupItem);
                        ScanObserver scanCallback = resultCallback;
                        if (scanCallback == null) {
                            return Unit.INSTANCE;
                        }
                        scanCallback.onGroupFound(scanType, groupItem.getKey(), groupItem);
                        return Unit.INSTANCE;
                    }
                }
                // When no usable group is found, the observer is still told about the key, with a
                // null item.
                ScanObserver scanCallback2 = resultCallback;
                if (scanCallback2 != null) {
                    scanCallback2.onGroupFound(scanType, groupItem.getKey(), (JunkItem) null);
                }
            }
            return Unit.INSTANCE;
        }
    }

    // Called when a scan ends; reports the collected groups once and resets the session flags.
    final class ScanFinishedHandler extends Lambda implements Function1 {
        ScanFinishedHandler() {
            super(1);
        }

        @Override
        public Unit invoke(Object scanTypeArg) {
            ScanType scanType = (ScanType) scanTypeArg;
            Intrinsics.checkNotNullParameter(scanType, "scanType");
            // Later calls do nothing until start resets finished.
            if (!finished) {
                finished = true;
                SystemClock.elapsedRealtime();
                Object resultacallback = ScanSessionManager.this.resultCallback;
                // Only observers that are ScanCallback instances receive the collected list; other
                // observers get no final call.
                if (resultacallback instanceof ScanCallback) {
                    // Outer receiver is ScanSessionManager; call onResult on the inner resultcallback
                    ScanCallback sc = (ScanCallback) resultacallback;
                    sc.onResult(scanType, results, stopRequested);
                }
                // The flags are cleared only after onResult, so onResult still sees whether a stop
                // was requested.
                scanning = false;
                stopRequested = false;
            }
            return Unit.INSTANCE;
        }
    }

    @Override
    public void start(ScanType scanType, final ScanObserver resultCallback) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // The observer is set before the engine starts, so the earliest callbacks can reach it.
        this.resultCallback = resultCallback;
        scanning = true;
        stopRequested = false;
        results.clear();
        // Resetting finished lets the finish handler deliver this new session's results.
        finished = false;
        scanManager.reset();
        startTime = SystemClock.elapsedRealtime();
        ScanAttributionTracker.instance.notifyScanStart(scanType);
        ScanEngine scanEngine = ServiceRegistry.engine.getValue();
        scanEngine.start(scanType, workerListener);
    }

    @Override
    public void stopScan(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // The flag is set before the engine stops. Scan starts dispatched after this receive true,
        // and the flag is later passed to onResult.
        stopRequested = true;
        ScanEngine scanEngine = ServiceRegistry.engine.getValue();
        scanEngine.stop(scanType);
    }

    @Override
    public void removeObserver(ScanObserver observer) {
        // Nothing to do; the observer is only replaced by start().
    }

    @Override
    public boolean isScanning(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // scanType is not consulted; one flag covers every scan type.
        return scanning;
    }

    @Override
    public void onResult(ArrayList<CleanItem> list, CleanCallback callback) {
        // The work is handed to CacheUtils.requireCallback together with this manager.
        CacheUtils.requireCallback(this, callback);
    }
}
