/*
 * Runs one scan through the shared ScanEngine from ServiceRegistry and turns its per-category
 * results into a merged list of JunkItem groups for a caller's listener. startScan resets the
 * session flags and the ScanManager, then starts the engine with internalCallback. File reports go
 * straight to the caller, while each finished category goes to ScanManager.dispatchScan together
 * with the stopped flag. ScanManager is built with ResultMerger, which rebuilds results from a
 * snapshot, and FinishHandler, which delivers results. Only startScan clears notified, so each
 * session delivers at most one final result.
 */
package app.scan2;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.TreeMap;

import app.scan.model2.TypedScanResult;
import app.worker.ScanManager;
import app.scan.cache.CacheUtils;
import app.clean.result.CleanItem;
import app.clean.result.JunkItem;
import app.clean.result.ScanSnapshot;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ScanSession2 implements Scanner {
    private static final class EngineLookup extends Lambda implements Function0 {
        public static final EngineLookup INSTANCE = new EngineLookup();

        EngineLookup() {
            super(0);
        }

        @Override
        public final app.scan4.ScanEngine invoke() {
            return (app.scan4.ScanEngine) app.callback2.ServiceRegistry.scanEngine.getValue();
        }
    }

    /**
     * Resolved from ServiceRegistry on first use by startScan or stopScan.
     */
    public final Lazy scanEngine = LazyKt.lazy(EngineLookup.INSTANCE);

    /**
     * Replaced wholesale by ResultMerger. FinishHandler passes this same list object to onResult,
     * so a later merge clears what the caller received.
     */
    public ArrayList<JunkItem> results = new ArrayList<JunkItem>();
    public core.scan.model.ScanListener resultCallback;
    public final Function2<Integer, ScanSnapshot, Unit> resultHandler = new ResultMerger();

    /**
     * Field initializers run in textual order, so resultHandler is already set here; moving this
     * line above it would pass null to ScanManager.
     */
    public final ScanManager scanManager = new ScanManager(resultHandler, new FinishHandler());

    public boolean scanning;
    /**
     * Guards FinishHandler so that only its first call in a session delivers results.
     */
    public boolean notified;
    public boolean stopped;
    public long startTime;

    @Override
    public void startScan(app.scan.model.ScanType scanType, core.scan.model.ScanListener callback) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        resultCallback = callback;
        scanning = true;
        stopped = false;
        notified = false;
        // Reset before the engine starts, so no group from this run can reach the manager ahead of
        // the reset.
        scanManager.reset();
        startTime = SystemClock.elapsedRealtime();
        ((app.scan4.ScanEngine) scanEngine.getValue()).start(scanType, internalCallback);
    }

    @Override
    public void stopScan(app.scan.model.ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        stopped = true;
        ((app.scan4.ScanEngine) scanEngine.getValue()).stop(scanType);
    }

    @Override
    public void attachListener(core.scan.model.ScanListener listener) {
        // Does nothing beyond the null check; the listener comes only from startScan.
        Intrinsics.checkNotNullParameter(this, "this");
    }

    @Override
    public void reportResult(ArrayList<CleanItem> items, core.scan.model.ScanCallback callback) {
        // Only this session and the callback go to CacheUtils.requireCallback; items is not used.
        CacheUtils.requireCallback(this, callback);
    }

    @Override
    public boolean isScanning(app.scan.model.ScanType type) {
        Intrinsics.checkNotNullParameter(type, "scanType");
        // The type is ignored, so one flag answers for every scan type.
        return scanning;
    }

    final class ResultMerger extends Lambda implements Function2<Integer, ScanSnapshot, Unit> {

        /**
         * Groups items by name plus normalized type in a TreeMap, so the output is ordered by key
         * string. Example: A/type 1/size 10, A/type 2/size 5 and A/type 3/size 7 give A_0 with
         * size 15 and A_3 with size 7, with A_0 listed first.
         */
        ArrayList<JunkItem> filterSubItem(Iterable<CleanItem> items) {
            TreeMap<String, JunkItem> resultGroup = new TreeMap<String, JunkItem>();
            for (CleanItem item : items) {
                String title = item.getName();
                // Items whose name is null or empty are dropped and count toward no group.
                if (TextUtils.isEmpty(title)) {
                    continue;
                } else {
                    Intrinsics.checkNotNull(title);
                    int type = item.getType();
                    Intrinsics.checkNotNullParameter(title, "abbrev");
                    int type2 = type;
                    // types 0, 1 and 2 are merged into one group per title
                    if (type2 == 0 || type2 == 1 || type2 == 2) {
                        type2 = 0;
                    }
                    String groupKey = title + "_" + type2;
                    JunkItem group = resultGroup.get(groupKey);
                    if (group == null) {
                        group = new JunkItem();
                        // The group takes the view type of the first item under its key, so a
                        // merged 0/1/2 group can carry type 1 or 2.
                        group.setViewType(item.getType());
                        group.setTitle(title);
                        group.setLabel(title);
                        group.setItems(new ArrayList());
                        resultGroup.put(groupKey, group);
                    }
                    group.setSelectedSize(group.getSelectedSize() + item.getSize());
                    group.setCount(group.getCount() + item.getCount());
                    // Only children become group items; an item without children adds its size and
                    // count but no entries.
                    if (item.getChildren() != null) {
                        ArrayList<CleanItem> items2 = group.getItems();
                        Intrinsics.checkNotNull(items2);
                        ArrayList<CleanItem> children = item.getChildren();
                        Intrinsics.checkNotNull(children);
                        items2.addAll(children);
                    }
                }
            }
            return new ArrayList<JunkItem>(resultGroup.values());
        }

        ResultMerger() {
            super(2);
        }

        @Override
        public Unit invoke(Integer category, ScanSnapshot displayedResult) {
            // The category is read but not used, and each snapshot replaces the whole result list.
            category.intValue();
            Intrinsics.checkNotNullParameter(displayedResult, "displayedResult");
            ScanSession2.this.results.clear();
            ScanSession2.this.results.addAll(filterSubItem(displayedResult.getItems()));
            return Unit.INSTANCE;
        }
    }

    final class FinishHandler extends Lambda implements Function1<app.scan.model.ScanType, Unit> {

        FinishHandler() {
            super(1);
        }

        @Override
        public Unit invoke(app.scan.model.ScanType scanType2) {
            app.scan.model.ScanType scanType = scanType2;
            Intrinsics.checkNotNullParameter(scanType, "scanType");
            // Later finish calls in the same session return without effect.
            if (!ScanSession2.this.notified) {
                ScanSession2.this.notified = true;
                long elapsed = SystemClock.elapsedRealtime() - ScanSession2.this.startTime;
                core.scan.model.ScanListener scanListener = ScanSession2.this.resultCallback;
                app.callback2.ScanCallback scanCallback = (scanListener instanceof app.callback2.ScanCallback) ? (app.callback2.ScanCallback) scanListener : null;
                if (scanCallback != null) {
                    // stopped tells the listener whether stopScan was called during this session.
                    scanCallback.onResult(scanType, ScanSession2.this.results, ScanSession2.this.stopped);
                }
                ScanSession2.this.scanning = false;
                // Both are reset after delivery, while notified stays true until the next
                // startScan.
                ScanSession2.this.stopped = false;
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Declared after scanManager, but it is read only inside startScan, by which time every field
     * is initialized.
     */
    public final app.callback2.ScanListener internalCallback = new app.callback2.ScanListener() {
        @Override
        public void onFileFound(app.scan.model.ScanType scanType, app.callback2.JunkCategory internalScanType, int scannerId, String scanPath, long size, Bundle data) {
            Intrinsics.checkNotNullParameter(scanType, "scanType");
            Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
            Intrinsics.checkNotNullParameter(scanPath, "scanPath");
            core.scan.model.ScanListener currentCallback = ScanSession2.this.resultCallback;
            // With no caller listener, file reports are dropped.
            if (currentCallback != null) {
                currentCallback.onFileFound(scanType, scanPath, size, data);
            }
        }

        @Override
        public void onGroupDone(app.scan.model.ScanType scanType, app.callback2.JunkCategory internalScanType, TypedScanResult result, Bundle data) {
            Intrinsics.checkNotNullParameter(scanType, "scanType");
            Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
            ScanSession2 scanSession2 = ScanSession2.this;
            // stopped is read at each dispatch, so groups finished after stopScan are dispatched
            // with true.
            scanSession2.scanManager.dispatchScan(scanType, internalScanType, result, scanSession2.resultCallback, ScanSession2.this.stopped, data);
        }
    };
}
