/*
 * Adapts a lazily created scan engine to the app.scan2.ScanListener interface and turns its raw
 * results into displayable group items. addListener resets the shared state, stamps the start
 * time, reports the start and launches the engine with scanListener. The engine's results go to
 * scanListener.onResult, which forwards them to workerHandler; that worker was built with
 * resultHandler and a completion function. resultHandler turns each snapshot into a group
 * JunkItem, drops empty children, appends the group to results and notifies the listener. The
 * completion function hands the collected results to a ScanCallback listener once per scan. The
 * flags, results and listener fields are shared by these callbacks and are reset on each
 * addListener call.
 */
package app.scan2;

import android.os.Bundle;
import android.os.SystemClock;

import app.scan.cache.CacheUtils;
import app.callback2.JunkCategory;
import app.callback2.ScanCallback;
import app.scan.model2.TypedScanResult;
import app.scan4.ScanEngine;
import app.clean.AppContextHolder;
import app.clean.result.CleanItem;
import app.clean.result.JunkItem;
import app.clean.result.ScanSnapshot;
import app.report.ReportListener;
import app.scan.api.SdkHolder;
import app.scan.model.ScanListener;
import app.scan.model.ScanType;
import app.clean.strings.StringKeys;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScanManager implements app.scan2.ScanListener {
    /**
     * Group items collected during the current scan; cleared in addListener and passed whole to
     * the ScanCallback when the scan completes.
     */
    public final ArrayList<JunkItem> results = new ArrayList<>();
    public ScanListener listener;
    public final app.worker.ScanManager workerHandler;
    /**
     * Taken from elapsedRealtime, a monotonic clock, so the elapsed time at completion is
     * unaffected by wall-clock changes.
     */
    public long startTime;
    public boolean scanning;
    /**
     * Set by stopScan, forwarded to the worker and to the final onResult, then cleared at
     * completion and at the next addListener.
     */
    public boolean stopRequested;
    /**
     * Set the first time the completion function runs and cleared by addListener, so each scan
     * reports completion at most once.
     */
    public boolean scanStarted;

    public final Function2<Integer, ScanSnapshot, Unit> resultHandler;

    public final app.callback2.ScanListener scanListener;
    /** The registry's engine this adapter runs: ScanCoordinator for DEEP_CLEAN, FastScanEngine for FAST_SCAN. */
    public final kotlin.Lazy engine;

    public ScanManager(kotlin.Lazy engine) {
        this.engine = engine;
        resultHandler = new Function2<Integer, ScanSnapshot, Unit>() {
            @Override
            public Unit invoke(Integer scanTypeId, ScanSnapshot displayedResult) {
                // The worker passes the scan type as an integer code, which is mapped back to a
                // ScanType for the listener calls.
                ScanType scanType = CacheUtils.scanTypeFromCode(scanTypeId.intValue());
                // Results of these types are not reported
                if (displayedResult.getType() == 1008
                        || displayedResult.getType() == 1009
                        || displayedResult.getType() == 1010
                        || displayedResult.getType() == 1015
                        || displayedResult.getType() == 1018
                        || displayedResult.getType() == 1014
                        || displayedResult.getType() == 1011) {
                    return Unit.INSTANCE;
                }
                final JunkItem groupItem = new JunkItem();
                groupItem.setType(displayedResult.getType());
                // Each snapshot becomes one group-level item with view type 101, carrying the
                // snapshot's children, size and description.
                groupItem.setViewType(101);
                groupItem.setItems(displayedResult.getChildren());
                groupItem.setSize(displayedResult.getSize());
                groupItem.setDescription(displayedResult.getDescription());
                final int typeRaw = groupItem.getType();
                // The title comes from a string key looked up by group type, and the label copies
                // it.
                groupItem.setTitle(StringKeys.lookup.getStringKey(typeRaw));
                String s = groupItem.getTitle();
                groupItem.setLabel(s);
                // Because && binds tighter than ||, a group is skipped if it has no children, or
                // if its size is 0 and its type is not 1024. For example, a 1024 group of size 0
                // with children goes on to the child loop. Skipped groups still fire onGroupFound
                // with null.
                if (groupItem.getItems() == null || groupItem.getItems().isEmpty()
                        || groupItem.getSize() == 0L && groupItem.getType() != 1024) {
                    final app.scan2.ScanManager scanManagerVar = app.scan2.ScanManager.this;
                    final ScanListener l = scanManagerVar.listener;
                    if (l != null) {
                        l.onGroupFound(scanType, groupItem.getType(), null);
                    }
                    return Unit.INSTANCE;
                }

                // Removing through the iterator lets children be dropped while walking the list
                // without a ConcurrentModificationException.
                final Iterator<CleanItem> iterator = groupItem.getItems().iterator();
                while (iterator.hasNext()) {
                    final CleanItem gi = iterator.next();
                    // Empty children are dropped unless their group is 1024 (empty folders)
                    if (gi.getSize() == 0L && gi.getLimit() != 1024) {
                        iterator.remove();
                    } else {
                        // Kept children get a back-reference to their group.
                        gi.setParent(groupItem);
                    }
                }
                final app.scan2.ScanManager scanManagerVar = app.scan2.ScanManager.this;
                // Only groups that pass the checks above reach results.
                scanManagerVar.results.add(groupItem);
                final ScanListener l = scanManagerVar.listener;
                if (l == null) {
                    return Unit.INSTANCE;
                }
                l.onGroupFound(scanType, groupItem.getType(), groupItem);
                return Unit.INSTANCE;
            }
        };

        this.workerHandler = new app.worker.ScanManager(resultHandler, new Function1<ScanType, Unit>() {
            @Override
            public Unit invoke(ScanType scanType) {
                ScanManager scanManagerVar = app.scan2.ScanManager.this;
                // The end of a scan is reported only once
                if (!scanManagerVar.scanStarted) {
                    scanManagerVar.scanStarted = true;
                    long elapsed = SystemClock.elapsedRealtime() - app.scan2.ScanManager.this.startTime;
                    ScanListener listener = app.scan2.ScanManager.this.listener;
                    // Only a listener that is also a ScanCallback receives the final result list;
                    // any other listener is told nothing at completion.
                    ScanCallback sc = (listener instanceof ScanCallback) ? (ScanCallback) listener : null;
                    if (sc != null) {
                        sc.onResult(scanType, app.scan2.ScanManager.this.results, app.scan2.ScanManager.this.stopRequested);
                    }
                    // After this, isScanning returns false and the next scan starts with no stop
                    // request.
                    app.scan2.ScanManager.this.scanning = false;
                    app.scan2.ScanManager.this.stopRequested = false;
                }
                return Unit.INSTANCE;
            }
        });

        this.scanListener = new app.callback2.ScanListener() {
            @Override
            public void onResult(ScanType scanType, JunkCategory ts, TypedScanResult displayedResult, Bundle finalPartial) {
                // Raise the result's memory stamp to the free memory now (the coordinators compare it
                // when they reuse a cached result)
                if (displayedResult != null) {
                    int freeMb = AppContextHolder.INSTANCE.getMemoryInfo().freeMemoryMb();
                    // Only raises the stamp: with total 300 and 512 free, total becomes 512; with
                    // total 800 it stays 800.
                    if (displayedResult.total < freeMb) {
                        displayedResult.total = freeMb;
                    }
                }
                final app.scan2.ScanManager scanManager = app.scan2.ScanManager.this;
                final ScanListener listener = scanManager.listener;

                // Passes the current listener and stop flag along with the engine's data.
                scanManager.workerHandler.requestScan(scanType, ts, displayedResult, listener, scanManager.stopRequested, finalPartial);
            }

            @Override
            public void onProgress(ScanType scanType, JunkCategory ts, int errorFlag, String ss, long groupId, Bundle extra) {
                ScanListener l = app.scan2.ScanManager.this.listener;
                if (l != null) {
                    // Progress events are relayed to the listener as onCleanFinished, with the
                    // string, group id and extra bundle.
                    l.onCleanFinished(scanType, ss, groupId, extra);
                }
            }
        };
    }

    @Override
    public void stopScan(ScanType scanType) {
        // The flag is set before cancelling, so results and completion that follow see the scan as
        // stopped.
        this.stopRequested = true;
        ((ScanEngine) engine.getValue()).cancel(scanType);
    }

    @Override
    public void removeListener(ScanListener scanListener) {
    }

    @Override
    public void addListener(ScanType scanType, ScanListener listener) {
        // Only one listener is held; a new call replaces the old one and starts a fresh scan.
        this.listener = listener;
        this.scanning = true;
        this.stopRequested = false;
        this.scanStarted = false;

        this.results.clear();

        this.workerHandler.clear();
        this.startTime = SystemClock.elapsedRealtime();
        // The start is reported only when SdkHolder.logApiImpl has been set.
        ReportListener report = SdkHolder.logApiImpl;
        if (report != null) {
            report.reportScanStart(scanType);
        }

        ((ScanEngine) engine.getValue()).scan(scanType, scanListener);
    }

    @Override
    public void performCleanup(ArrayList<CleanItem> ar, app.scan.model.ScanCallback cleanListener) {
        // Cleanup is handed to CacheUtils.checkListener along with this manager.
        CacheUtils.checkListener(this, cleanListener);
    }

    @Override
    public boolean isScanning(ScanType scanType) {
        // The scanType argument is ignored; one flag covers every scan type.
        return this.scanning;
    }
}
