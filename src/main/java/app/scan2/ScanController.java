/*
 * Runs one scan at a time on a lazily obtained scan engine and turns its results into grouped junk
 * entries for a caller-supplied listener. addListener resets the per-scan flags, clears the
 * manager and starts the engine with an inner callback. That callback sends progress straight to
 * the listener, and hands each result, with the stop flag, to a ScanManager built around two
 * functions. One function regroups a snapshot into the shared groups list; the other delivers
 * those groups once and ends the scanning state. stopScan only raises a flag and cancels, so the
 * final report still goes out, marked as stopped.
 */
package app.scan2;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.clean.result.CleanItem;
import app.clean.result.JunkItem;
import app.clean.result.ScanSnapshot;
import app.scan.cache.CacheUtils;
import app.scan.model.ScanType;
import app.scan.model2.TypedScanResult;
import app.callback2.JunkCategory;
import app.callback2.ScanCallback;
import app.worker.ScanManager;

import java.util.ArrayList;
import java.util.TreeMap;

public final class ScanController implements ScanListener {
    /**
     * Listener of the current scan; each addListener call replaces it. It receives progress, and
     * also the final groups when it implements ScanCallback as well.
     */
    public app.scan.model.ScanListener themeAttrs;
    /**
     * The merger clears and refills this same list on every snapshot, so the list handed to
     * onResult holds the latest merge.
     */
    public ArrayList<JunkItem> groups;
    public boolean stopRequested;
    /**
     * Resolved through ScannerProvider on the first addListener or stopScan call, then reused.
     */
    public final Lazy<app.scan4.ScanEngine> scanner = LazyKt.lazy(ScannerProvider.INSTANCE);
    public boolean scanning;
    public long startTime;
    public final ScanManager manager;
    public final Function2<Integer, ScanSnapshot, Unit> merger;
    public final app.callback2.ScanListener listener;
    /**
     * Guards the final report so it is delivered at most once per scan; addListener clears it.
     */
    public boolean finished;

    public ScanController() {
        this.groups = new ArrayList<>();

        final class ResultMerger2 extends Lambda<Unit> implements Function2<Integer, ScanSnapshot, Unit> {

            ResultMerger2() {
                super(2);
            }

            @Override
            public Unit invoke(Integer obj, ScanSnapshot obj2) {
                invoke(obj.intValue(), obj2);
                return Unit.INSTANCE;
            }

            /**
             * Groups the snapshot's items by path and normalized type, summing sizes into
             * selectedSize, adding up counts and collecting children; items with a null or empty
             * path are dropped.
             */
            public final void invoke(int i, ScanSnapshot scanSnapshot) {
                Intrinsics.checkNotNullParameter(scanSnapshot, "displayedResult");

                ScanController.this.groups.clear();
                final ArrayList<JunkItem> groups = ScanController.this.groups;
                // TreeMap keeps keys in string order, so the resulting groups are sorted by their
                // "path_type" key, e.g. "/a_5" before "/b_0".
                TreeMap mapOf = new TreeMap();
                for (CleanItem cleanItem : scanSnapshot.getItems()) {
                    String path = cleanItem.getPath();
                    if (TextUtils.isEmpty(path)) {
                        continue;
                    } else {
                        Intrinsics.checkNotNull(path);
                        int type = cleanItem.getType();

                        Intrinsics.checkNotNullParameter(path, "abbrev");
                        // Types 0, 1 and 2 share one group per path
                        int type2 = 0;
                        if (!(type == 0 || type == 1 || type == 2)) {
                            type2 = type;
                        }
                        // Example: items at "/x" with types 1 and 2 both map to "/x_0" and merge,
                        // while a type 4 item at "/x" gets its own "/x_4" group.
                        String string2 = path + "_" + type2;
                        JunkItem junkItem = (JunkItem) mapOf.get(string2);
                        if (junkItem == null) {
                            junkItem = new JunkItem();

                            // A group's type comes from the item that created it, so a "_0" group
                            // may carry type 0, 1 or 2.
                            junkItem.setType(cleanItem.getType());
                            junkItem.setTitle(path);
                            junkItem.setLabel(path);

                            junkItem.setItems(new ArrayList<>());
                            mapOf.put(string2, junkItem);
                        }
                        junkItem.setSelectedSize(junkItem.getSelectedSize() + cleanItem.getSize());
                        junkItem.setCount(junkItem.getCount() + cleanItem.getCount());
                        if (cleanItem.getChildren() != null) {
                            ArrayList<CleanItem> items = junkItem.getItems();
                            Intrinsics.checkNotNull(items);
                            ArrayList<CleanItem> children = cleanItem.getChildren();
                            Intrinsics.checkNotNull(children);
                            items.addAll(children);
                        }
                    }
                }
                // Fills the shared list only after the loop; with no usable items it stays empty.
                groups.addAll(new ArrayList(mapOf.values()));

            }
        }

        merger = new ResultMerger2();
        final class ScanStarter2 extends Lambda<Unit> implements Function1<ScanType, Unit> {
            ScanStarter2() {
                super(1);
            }

            @Override
            public final Unit invoke(ScanType scanType) {
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                // Only the first call after addListener reports; later calls for the same scan
                // just return Unit.
                if (!ScanController.this.finished) {
                    ScanController scanController = ScanController.this;
                    scanController.finished = true;
                    SystemClock.elapsedRealtime();

                    ScanController scanController2 = ScanController.this;
                    long j = scanController2.startTime;
                    ScanCallback scanCallback = null;
                    // Listeners that do not also implement ScanCallback get no final groups,
                    // though the scanning state is still reset below.
                    if (scanController2.themeAttrs instanceof ScanCallback) {
                        scanCallback = (ScanCallback) ScanController.this.themeAttrs;
                    }
                    if (scanCallback != null) {
                        scanCallback.onResult(scanType, ScanController.this.groups, ScanController.this.stopRequested);
                    }
                    ScanController scanController3 = ScanController.this;
                    // Clearing both flags here makes isScanning return false and limits the
                    // stopped marker to this one report.
                    scanController3.scanning = false;
                    scanController3.stopRequested = false;
                }
                return Unit.INSTANCE;
            }
        }
        ScanStarter2 startCall = new ScanStarter2();
        manager = new ScanManager(this.merger, startCall);
        listener = new app.callback2.ScanListener() {

            @Override
            public void onResult(ScanType scanType, JunkCategory internalScanType, TypedScanResult typedResult, Bundle meta) {
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
                ScanController scanController = ScanController.this;
                // The stop flag is read at call time, so results arriving after stopScan carry
                // true.
                scanController.manager.requestScan(scanType, internalScanType, typedResult, scanController.themeAttrs, scanController.stopRequested, meta);
            }

            @Override
            public void onProgress(ScanType scanType, JunkCategory internalScanType, int done, String path, long size, Bundle meta) {
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
                Intrinsics.checkNotNullParameter(path, "scanPath");
                // Progress goes directly to the listener, if one is set, without passing through
                // the manager.
                app.scan.model.ScanListener scanListener = ScanController.this.themeAttrs;
                if (scanListener != null) {
                    scanListener.onCleanFinished(scanType, path, size, meta);
                }
            }
        };
    }

    @Override
    public final boolean isScanning(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        return this.scanning;
    }

    @Override
    public void addListener(ScanType scanType, app.scan.model.ScanListener listener) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // Flags and manager are reset before the engine starts, so callbacks from the new scan see
        // fresh state.
        this.themeAttrs = listener;
        this.scanning = true;
        this.stopRequested = false;
        this.finished = false;

        this.manager.clear();
        this.startTime = SystemClock.elapsedRealtime();

        this.scanner.getValue().scan(scanType, this.listener);
    }

    @Override
    public void stopScan(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // Set before cancelling so any result delivered during or after cancellation reports the
        // scan as stopped.
        this.stopRequested = true;
        this.scanner.getValue().cancel(scanType);
    }

    @Override
    public void removeListener(app.scan.model.ScanListener scanListener) {
        Intrinsics.checkNotNullParameter(this, "this");
    }

    @Override
    public void performCleanup(ArrayList<CleanItem> groups, app.scan.model.ScanCallback callback) {
        // Delegates to CacheUtils with this controller and the given callback.
        CacheUtils.checkListener(this, callback);
    }
}
