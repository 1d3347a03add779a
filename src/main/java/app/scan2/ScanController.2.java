/*
 * Runs one scan at a time through a lazily fetched ScanEngine and turns its callbacks into
 * observer calls. startScan resets the shared flags and the ScanManager, then starts the engine
 * with scanCallback. Progress items go straight to the current observer, while result batches go
 * to ScanManager.dispatch. That manager was built with resultsBuilder, which regroups a snapshot
 * into the shared results list, and with ScanEndHandler, which hands that list to the observer.
 * The public fields below the callbacks are the state these pieces share.
 */
package app.scan2;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.TreeMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.CleanerHelper.JunkCategory;
import app.CleanerHelper.ScanEngineListener;
import app.CleanerHelper.ScanResultCallback;
import app.scan.cache.CacheUtils;
import app.scan.model2.TypedScanResult;
import app.scan4.ScanEngine;
import app.worker.ScanManager;
import core.scan.model.ScanCallback;
import core.scan.model.ScanObserver;
import app.scan.model.ScanType;
import app.clean.result.CleanItem;
import app.clean.result.JunkItem;
import app.clean.result.ScanSnapshot;

public final class ScanController implements ScanListener {

    /**
     * The engine is resolved through ScannerProvider on the first getValue call, so startScan and
     * stopScan both use that one instance.
     */
    public final Lazy<ScanEngine> scanEngine = LazyKt.lazy(ScannerProvider.INSTANCE);

    // Groups the displayed items into junk entries keyed by path and type
    private final class ResultsBuilder extends Lambda<Unit> implements Function2<Integer, ScanSnapshot, Unit> {
        ResultsBuilder() {
            super(2);
        }

        @Override
        public Unit invoke(Integer progress, ScanSnapshot displayedResult) {
            Intrinsics.checkNotNullParameter(displayedResult, "displayedResult");

                // The list is rebuilt from scratch for each snapshot, so it reflects only the
                // latest displayed result and never accumulates earlier ones.
                results.clear();

                // A TreeMap keyed by the tag merges items that share a path and group, and returns
                // the entries in ascending tag order.
                TreeMap<String, JunkItem> junkMap = new TreeMap<String, JunkItem>();
                ArrayList<CleanItem> items = displayedResult.getItems();
                for (CleanItem it : items) {
                    String path = it.getPath();

                    if (TextUtils.isEmpty(path)) continue;
                    String abbrev = path;
                    int type = it.getType();
                    // types 0, 1 and 2 share one group
                    if (type == 0 || type == 1 || type == 2) {
                        type = 0;
                    }

                    JunkItem mv;
                    // For example, path "/data/x" with type 1 and then type 2 gives tag
                    // "/data/x_0" both times, so their sizes and counts add into one entry, while
                    // type 3 gets "/data/x_3".
                    String tag = abbrev + "_" + type;
                    mv = junkMap.get(tag);
                    if (mv == null) {
                        mv = new JunkItem();
                        // The view type comes from the first item seen for the tag, not from the
                        // collapsed value, so a group started by a type 2 item shows as type 2.
                        mv.setViewType(it.getType());
                        mv.setTitle(abbrev);
                        mv.setLabel(path);
                        mv.setItems(new ArrayList<CleanItem>());


                        junkMap.put(tag, mv);
                    }
                    mv.setSelectedSize(mv.getSelectedSize() + it.getSize());
                    mv.setCount(mv.getCount() + it.getCount());
                    // Items without children still add their size and count to the entry.
                    if (it.getChildren()!=null) {
                        mv.getItems().addAll(it.getChildren());
                    }

                }
                results.addAll(new ArrayList<JunkItem>(junkMap.values()));
return Unit.INSTANCE;
}


    }

    public final Function2<Integer, ScanSnapshot, Unit> resultsBuilder = new ResultsBuilder();

    // Reports the collected results once when the scan ends
    private final class ScanEndHandler extends Lambda<Unit> implements Function1<ScanType, Unit> {
        ScanEndHandler() {
            super(1);
        }

        @Override
        public Unit invoke(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // Later calls do nothing until startScan clears this flag again.
        if (!ended) {
                ended = true;
                long duration = SystemClock.elapsedRealtime() - startTime;
                // Only observers that also implement ScanResultCallback receive results.
                // stopRequested is passed before it is reset below, so the callback can tell a
                // stopped scan from one that ran to the end.
                if (currentScan instanceof ScanResultCallback) {
                ((ScanResultCallback) currentScan).onResult(scanType, results, stopRequested);
                }
                scanning = false;
                stopRequested = false;
          }
        return Unit.INSTANCE;
        }
    }

    public final ScanManager scanManager = new ScanManager(resultsBuilder, new ScanEndHandler());

    public final ScanEngineListener scanCallback = new ScanEngineListener() {
        @Override
        public void onScanResult(ScanType scanType, JunkCategory internalScanType, TypedScanResult results, Bundle extras) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
        // The current observer and stop flag are read on every call, so after a restart, later
        // batches go to the new observer.
        scanManager.dispatch(scanType, internalScanType, results, currentScan, stopRequested, extras);
        }

        @Override
        public void onScanItem(ScanType scanType, JunkCategory internalScanType, int Id, String scanPath, long progress, Bundle extras) {
            Intrinsics.checkNotNullParameter(scanType, "scanType");
            Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
            Intrinsics.checkNotNullParameter(scanPath, "scanPath");


        // Reading the field into a local keeps the null check and the call on the same object.
        ScanObserver listener = currentScan;
            if (listener != null) {
                listener.onProgress(scanType,scanPath,progress,extras);
            }
            }

    };
    public ArrayList<JunkItem> results = new ArrayList<JunkItem>();
    public boolean stopRequested;
    public boolean ended;
    public long startTime;
    public ScanObserver currentScan;
    public boolean scanning;

    @Override
    public void stopScan(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // The flag is set before the engine is asked to stop, so any result dispatched from then
        // on is reported as stopped.
        stopRequested = true;
        scanEngine.getValue().stop(scanType);


    }

    @Override
    public void setListener(ScanObserver listener) {

    }

    @Override
    public void startScan(ScanType scanType, ScanObserver listener) {

        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // These resets must come before the engine starts, since engine callbacks read currentScan
        // and stopRequested, and clearing ended re-arms the end handler.
        currentScan = listener;
        scanning = true;
        stopRequested = false;
        ended = false;
        scanManager.reset();
        startTime = SystemClock.elapsedRealtime();
        scanEngine.getValue().start(scanType, scanCallback);


    }

    @Override
    public void onResult(ArrayList<CleanItem> results, ScanCallback callback) {
        CacheUtils.requireCallback(this, callback);
    }

    @Override
    public boolean isScanning(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // One flag covers every scan type; only the end handler clears it.
        return scanning;
    }
}
