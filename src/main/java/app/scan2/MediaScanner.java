/*
 * Runs a scan through a lazily obtained ScanEngine and turns its events into grouped results for a
 * ScanObserver. startScan records the observer, resets the flags and the ScanManager, notes the
 * start time and starts the engine with scanListener. Result events go to ScanManager.process, and
 * progress events go straight to the observer. The ScanManager is built with snapshotAction, which
 * rebuilds displayedResults from a ScanSnapshot, and finishAction, which hands those results to a
 * ScanCallback observer once per scan.
 */
package app.scan2;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.scan.cache.CacheUtils;
import app.callback2.JunkCategory;
import app.callback2.ScanCallback;
import app.scan.model2.TypedScanResult;
import app.scan4.ScanEngine;
import app.worker.ScanManager;
import core.scan.model.FileItem;
import core.scan.model.ScanObserver;
import app.scan.model.ScanType;
import app.clean.result.CleanItem;
import app.clean.result.JunkItem;
import app.clean.result.ScanSnapshot;

public final class MediaScanner implements ScanListener {

    /**
     * 是不是正在扫描。
     */
    public boolean scanning;

    /**
     * 扫描是完成的。
     */
    public boolean finished;

    /**
     * 用户是否要停止扫描。
     */
    public boolean stopped;

    /**
     * 扫描的 listener
     */
    public ScanObserver listener;

    /**
     * 开始扫描的时间
     */
    public long startTime;

    /**
     * Cleared and refilled in place by each snapshot, never replaced, so the finish callback
     * receives this same list object.
     */
    public ArrayList<JunkItem> displayedResults = new ArrayList<>();

    // We integrate the report from the ScanEngine into our scan manager.
    public final ScanManager scanManager;

    public final Function2<Integer, ScanSnapshot, Unit> snapshotAction;

    // We will forward the report to our listener
    public final app.callback2.ScanListener scanListener;

    // The scan engine, obtained lazily. We will run the report from the engine through
    // our ScanManager and forward the results as they come in, to a listener.
    public final Lazy scanSession = LazyKt.lazy(ScanSessionHolder.INSTANCE);

    /**
     * 构造函数。
     */
    public MediaScanner( ) {
        // The action performed when a new snapshot arrives.
        snapshotAction = new Function2<Integer, ScanSnapshot, Unit>() {
            @Override
            public Unit invoke(Integer value, ScanSnapshot displayedResult) {
                // First, clear the current scan report.
                displayedResults.clear();

                // A TreeMap orders the groups by key, so displayedResults come out sorted by the
                // "title_viewType" string.
                Map<String, JunkItem> scanPlaceHash = new TreeMap<>();
                List<CleanItem> items = displayedResult.getItems();
                for (CleanItem current: items) {
                    String title = current.getName();
                    // Items without a name are skipped entirely, so their size and count are added
                    // to no group.
                    if (TextUtils.isEmpty(title)) {
                        continue;
                    }

                    int viewType = current.getType();
                    // Types 0, 1 and 2 share one group.
                    if (viewType == 0 || viewType == 1 || viewType == 2) {
                        viewType = 0;
                    }
                    // For example, name "Cache" with types 1 and 2 maps to "Cache_0" for both,
                    // which then merge, while type 3 gives the separate key "Cache_3".
                    String keyName = title + "_" + viewType;
                    JunkItem one = scanPlaceHash.get(keyName);
                    if (one == null) {
                        one = new JunkItem();
                        // The group takes the original type of its first item, so a collapsed
                        // group may carry 0, 1 or 2.
                        one.setViewType(current.getType());
                        one.setTitle(title);
                        one.setSummary(title);
                        one.setItems(new ArrayList<>());

                        scanPlaceHash.put(keyName, one);
                    }

                    // Sizes add up into selectedSize. An item with null children still adds its
                    // size and count.
                    one.setSelectedSize(one.getSelectedSize() + current.getSize());
                    one.setCount(one.getCount() + current.getCount());
                    if (current.getChildren() != null) {
                        one.getItems().addAll(current.getChildren());
                    }
                }

                displayedResults.addAll(new ArrayList<>(scanPlaceHash.values()));

                return Unit.INSTANCE;
            }
        };

        /**
         * Action to perform when scanning is finished
         */
        Function1<ScanType, Unit> finishAction = new Function1<ScanType, Unit>() {
            @Override
            public Unit invoke(ScanType scanType) {
                ScanType type = scanType;
                // The finished guard lets repeated finish calls within one scan report only once;
                // startScan clears it again.
                if (!finished) {
                    finished = true;
                    long endTime = SystemClock.elapsedRealtime();

                    long usedTime = endTime - startTime;
                    ScanCallback one = null;
                    // Observers that are not ScanCallback instances get no final result, but the
                    // flags below are still reset.
                    if (listener instanceof ScanCallback) {
                        one = (ScanCallback) listener;
                    }
                    if (one != null) {
                        // stopped tells the callback whether the user stopped the scan; it is
                        // reset only after this call.
                        one.onResult(type, displayedResults, stopped);
                    }

                    // 不在扫描中。
                    scanning = false;
                    stopped = false;
                }
                return Unit.INSTANCE;
            }
        };

        // Create a ScanManager to manage the flow of information to the user
        scanManager = new ScanManager(snapshotAction, finishAction);

        // Receives scan events from the scan engine.
        scanListener = new app.callback2.ScanListener() {
            @Override
            public void onScanResult(ScanType scanType, JunkCategory internalScanType, TypedScanResult result, Bundle extras) {
                // stopped is read at each event, so results arriving after stopScan are processed
                // with it set.
                scanManager.process(scanType, internalScanType, result, listener, stopped, extras);
            }

            @Override
            public void onScanProgress(ScanType scanType, JunkCategory internalScanType, int percent, String scanPath, long progress, Bundle extras) {
                if (listener != null) {
                    listener.onScanProgress(scanType, scanPath, progress, extras);
                }
            }
        };
    }

    @Override
    public void startScan(ScanType scanType, ScanObserver listener) {
        // Flags are reset and the start time taken before the engine starts, so finishAction can
        // fire again and measures from this call.
        this.listener = listener;

        scanning = true;
        stopped = false;
        finished = false;

        // We clear out all of the pieces that are used from one scan to another.
        scanManager.reset();

        startTime = SystemClock.elapsedRealtime();

        // The first call creates the engine through ScanSessionHolder; later calls and stopScan
        // reuse the same instance.
        ScanEngine one = (ScanEngine) scanSession.getValue();
        one.startScan(scanType, scanListener);
    }

    @Override
    public void stopScan(ScanType scanType) {
        // scanning stays true here; only finishAction clears it.
        stopped = true;

        ScanEngine one = (ScanEngine) scanSession.getValue();
        one.stopScan(scanType);
    }

    @Override
    public void onItemAdded(ArrayList<CleanItem> keys, FileItem fileItem) {
        CacheUtils.requireCallback(this, fileItem);
    }

    @Override
    public boolean isScanning(ScanType scanType) {
        // One flag covers every scan type; the argument is ignored.
        return scanning;
    }

    /**
     * Does nothing; the observer is set only by startScan.
     */
    @Override
    public void attach(ScanObserver scanListener) {
    }
}
