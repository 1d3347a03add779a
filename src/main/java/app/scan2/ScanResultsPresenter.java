/*
 * Runs a junk scan on a lazily obtained scan engine and passes the engine's callbacks on to the
 * caller's observer. startScan stores the observer, resets the flags and the scan manager, then
 * starts the engine with the inner listener. Progress events go straight to the observer, and
 * finish events go to the scan manager, which is built with the grouping function and a completion
 * lambda. The flags scanning, stopped and reported, plus startTime, are shared by these callbacks
 * and are reset on each startScan.
 */
package app.scan2;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import app.scan.cache.CacheUtils;
import app.callback2.JunkCategory;
import app.core.ScanCallback;
import app.core.ScanListener;
import app.callback2.ServiceRegistry;
import app.scan.model2.TypedScanResult;
import app.scan4.ScanEngine;
import app.worker.ScanManager;
import clean.data.api.LoadCallback;
import clean.data.api.ScanObserver;
import app.scan.model.ScanType;
import app.clean.result.CleanItem;
import app.clean.result.JunkItem;
import app.clean.result.ScanSnapshot;

import java.util.ArrayList;
import java.util.TreeMap;

public final class ScanResultsPresenter implements Scanner {

    /**
     * The engine is resolved on the first getValue through EngineProvider, so nothing is looked up
     * until a scan starts or stops.
     */
    public final kotlin.Lazy controllerLazy = kotlin.LazyKt.lazy(EngineProvider.INSTANCE);
    public boolean scanning;
    public long startTime;
    /**
     * Makes the completion lambda deliver at most once per scan; startScan clears it again.
     */
    public boolean reported;
    public boolean stopped;
    public ScanObserver session;
    public ArrayList<JunkItem> results = new ArrayList();

    /**
     * Rebuilds results from a snapshot by merging items that share an abbrev and a type bucket,
     * and adds up their sizes, counts and children.
     */
    public final kotlin.jvm.functions.Function2<Integer, ScanSnapshot, kotlin.Unit> groupResults = new kotlin.jvm.functions.Function2<Integer, ScanSnapshot, kotlin.Unit>() {
        @Override
        public kotlin.Unit invoke(Integer progress, ScanSnapshot displayedResult) {
            progress.intValue();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(displayedResult, "displayedResult");
            // Clears results in place, so each snapshot replaces the previous grouping instead of
            // adding to it.
            results.clear();
            ArrayList<JunkItem> list = results;
            TreeMap<String, JunkItem> groups = new TreeMap<>();
            for (CleanItem item : displayedResult.getItems()) {
                String abbrev = item.getAbbrev();
                // Items without an abbrev have no group key and are dropped from the grouped list.
                if (TextUtils.isEmpty(abbrev)) {
                    continue;
                }
                int type = item.getType();
                // types 0, 1 and 2 are grouped together
                if (type == 0 || type == 1 || type == 2) {
                    type = 0;
                }
                // For example, abbrev "A" with type 1 and abbrev "A" with type 2 both map to "A_0"
                // and merge, while "A" with type 3 gets its own group "A_3".
                String key = abbrev + "_" + type;
                JunkItem group = groups.get(key);
                if (group == null) {
                    group = new JunkItem();
                    // The group keeps the raw type of the first item that created it, not the
                    // folded bucket value.
                    group.setType(item.getType());
                    group.setAbbrev(abbrev);
                    group.setTitle(abbrev);
                    group.setChildren(new ArrayList<>());
                    groups.put(key, group);
                }
                group.setSize(group.getSize() + item.getSize());
                group.setCount(group.getCount() + item.getCount());
                if (item.getChildren() != null) {
                    ArrayList children = group.getChildren();
                    ArrayList<CleanItem> itemChildren = item.getChildren();
                    children.addAll(itemChildren);
                }
            }
            // TreeMap yields groups sorted by key string, so the output order is alphabetical by
            // abbrev and then by type.
            list.addAll(new ArrayList(groups.values()));
            return kotlin.Unit.INSTANCE;
        }
    };
    public final ScanManager scanManager = new ScanManager(
            groupResults,
            (type) -> {
                // The completion lambda reports the current grouped list to the session and ends
                // the scan state.
                if (!reported) {
                    reported = true;
                    long elapsed = SystemClock.elapsedRealtime() - startTime;
                    ScanObserver s = session;
                    // Only sessions that also implement ScanCallback get the result; it receives a
                    // copy, so later regrouping cannot change what was delivered.
                    if (s instanceof ScanCallback) {
                        ((ScanCallback) s).onResult(type, new ArrayList<>(results), stopped);
                    }
                    scanning = false;
                    stopped = false;
                }
                return kotlin.Unit.INSTANCE;
            }
    );
    public final ScanListener listener = new ScanListener() {
        @Override
        public void onScanProgress(ScanType scanType, JunkCategory internalScanType, int progress, String scanPath, long count, Bundle data) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scanType, "scanType");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scanPath, "scanPath");
            ScanObserver s = session;
            if (s != null) {
                s.onItemScanned(scanType, scanPath, count, data);
            }
        }

        @Override
        public void onScanFinished(ScanType scanType, JunkCategory internalScanType, TypedScanResult result, Bundle data) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scanType, "scanType");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
            // Passes the current session and stopped flag so the manager sees whether the user
            // stopped the scan.
            scanManager.onScanComplete(scanType, internalScanType, result, session, stopped, data);
        }
    };

    public ScanResultsPresenter() {
    }

    @Override
    public void attach(ScanObserver listener) {
    }

    @Override
    public void startScan(ScanType scanType, ScanObserver listener) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scanType, "scanType");
        // All state is reset before the engine starts, so callbacks from the new scan never see
        // flags left over from the previous one.
        session = listener;
        scanning = true;
        stopped = false;
        reported = false;
        scanManager.reset();
        startTime = SystemClock.elapsedRealtime();
        ((ScanEngine) controllerLazy.getValue()).start(scanType, this.listener);
    }

    @Override
    public void stopScan(ScanType scanType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scanType, "scanType");
        // Set before the engine stops so that a completion caused by the stop is reported with
        // stopped true.
        stopped = true;
        ((ScanEngine) controllerLazy.getValue()).stop(scanType);
    }

    @Override
    public void loadResults(ArrayList<CleanItem> cleanItems, LoadCallback listener) {
        // Only the listener is forwarded to CacheUtils.requireCallback; the item list is not
        // passed on.
        CacheUtils.requireCallback(this, listener);
    }

    @Override
    public boolean isScanning(ScanType scanType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scanType, "scanType");
        // One flag covers every scan type, so the argument does not affect the answer.
        return scanning;
    }

    /**
     * Supplies the controller lazy with the engine held by ServiceRegistry.engineLazy.
     */
    public static final class EngineProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0<ScanEngine> {
        public static final EngineProvider INSTANCE = new EngineProvider();

        public EngineProvider() {
            super(0);
        }

        @Override
        public ScanEngine invoke() {
            return (ScanEngine) ServiceRegistry.engineLazy.getValue();
        }
    }
}
