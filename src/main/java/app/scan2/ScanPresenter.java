/*
 * Runs one scan at a time through a lazily created engine and turns its callbacks into a single
 * grouped result for the current observer. startScan stores the observer, resets the flags and the
 * ScanManager, records the start time, then starts the engine with scanCallback. Per-item progress
 * goes straight to the observer, while each finished type goes to ScanManager.finish, which was
 * built with both handlers below. The handled flag limits result delivery to once per scan, and
 * stopScan only marks the scan cancelled before stopping the engine.
 */
package app.scan2;

import android.os.Bundle;
import android.os.SystemClock;

import app.scan.cache.CacheUtils;
import app.callback2.JunkCategory;
import app.callback2.ResultCallback;
import app.callback2.ScanProgressListener;
import app.scan.model2.TypedScanResult;
import app.scan4.ScanEngine;
import app.worker.ScanManager;
import core.scan.model.ScanCallback;
import core.scan.model.ScanObserver;
import app.scan.model.ScanType;
import app.clean.result.CleanItem;
import app.clean.result.JunkItem;
import app.clean.result.ScanSnapshot;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ScanPresenter implements ScanListener {

    /**
     * Created on the first getValue call, which happens in startScan or stopScan, from the
     * provider that returns the registry's engine.
     */
    @NotNull
    public final Lazy<ScanEngine> scanEngine = LazyKt.lazy(
            ScanEngineProvider.INSTANCE
    );

    @NotNull
    public final ScanManager scanManager;

    @Nullable
    public ScanObserver currentSession;

    /**
     * Set by stopScan, passed to both scanManager.finish and onResult, and cleared again once a
     * result has been delivered.
     */
    public boolean cancelled;
    public boolean scanning;
    public long scanStartTime;
    /**
     * Ensures only the first scanTypeHandler call in a scan delivers a result; startScan clears
     * it.
     */
    public boolean handled;

    /**
     * Holds at most one group item, because snapshotHandler clears the list before adding.
     */
    public ArrayList<JunkItem> junkItems = new ArrayList<>();

    @NotNull
    public final Function2<Integer, ScanSnapshot, Unit> snapshotHandler =
            new Function2<Integer, ScanSnapshot, Unit>() {
                 @Override
                 public
                  Unit invoke(
                        Integer displayedTotal,
                        @NotNull ScanSnapshot displayedResult
                ) {

                    // Each snapshot replaces the previous one rather than being appended to it.
                    junkItems.clear();

                    JunkItem groupItem = new JunkItem();

                    groupItem.setViewType(101);
                    groupItem.setItems(displayedResult.getItems());
                    groupItem.setSize(displayedResult.getTotal());

                    if (groupItem.getChildren() != null) {
                        ArrayList<CleanItem> children = groupItem.getChildren();

                        // Zero-size children are pruned only when the group has children and a
                        // nonzero selected size. For example, children of sizes 0 and 5 leave only
                        // the size-5 child, now linked to the group.
                        if (!children.isEmpty() && groupItem.getSelectedSize() != 0L) {
                            // Removal goes through the iterator so the list can shrink during the
                            // loop without a ConcurrentModificationException.
                            for (Iterator<CleanItem> childIterator = groupItem.getChildren().iterator();
                                 childIterator.hasNext(); ) {
                                CleanItem child = childIterator.next();

                                if (child.getSize() == 0L) {
                                    childIterator.remove();
                                } else {
                                    child.setParent(groupItem);
                                }
                            }
                        }
                    }

                    junkItems.add(groupItem);

                    return Unit.INSTANCE;
                }
            };

    @NotNull
    private final Function1<ScanType, Unit> scanTypeHandler =
            new Function1<ScanType, Unit>() {

                @Override
                public  Unit invoke(ScanType scanType) {

                    // Any later call in the same scan returns here without delivering again.
                    if (handled) return Unit.INSTANCE;

                    handled = true;

                    long elapsedMs = SystemClock.elapsedRealtime() - scanStartTime;

                    ScanObserver session = currentSession;

                    // Only observers that also implement ResultCallback receive the result, but
                    // the flags below are reset either way.
                    if (session instanceof ResultCallback) {

                        ResultCallback callback = (ResultCallback) session;

                        callback.onResult(
                                scanType,
                                junkItems,
                                cancelled
                        );
                    }

                    // Resetting here makes isScanning report false and lets the next scan start
                    // uncancelled.
                    scanning = false;
                    cancelled = false;

                    return Unit.INSTANCE;
                }
            };

    public final ScanProgressListener scanCallback = new ScanProgressListener() {

        @Override
        public void onScanFinished(
                @NotNull ScanType scanType,
                @NotNull JunkCategory internalScanType,
                @Nullable TypedScanResult resultForThisType,
                @Nullable Bundle callbackData
        ) {

            scanManager.finish(
                    scanType,
                    internalScanType,
                    resultForThisType,
                    currentSession,
                    cancelled,
                    callbackData
            );
        }

        @Override
        public void onItemScanned(
                @NotNull ScanType scanType,
                @NotNull JunkCategory internalScanType,
                int junkType,
                @NotNull String scanPath,
                long totalScanned,
                @Nullable Bundle callbackData
        ) {

            // Read once so the null check and the call use the same reference even if
            // currentSession changes.
            ScanObserver onItemFoundSession = currentSession;

            if (onItemFoundSession != null) {
                onItemFoundSession.onItemFound(
                        scanType,
                        scanPath,
                        totalScanned,
                        callbackData
                );
            }
        }
    };

    public ScanPresenter(){
        scanManager=new ScanManager(snapshotHandler,scanTypeHandler);
    }

    @Override
    public void attachListener(@NotNull ScanObserver listener) {

    }

    @Override
    public void bindCallback(@NotNull  ArrayList<CleanItem> junkItems, @NotNull ScanCallback callback) {
        CacheUtils.requireCallback(this, callback);
    }

    @Override
    public boolean isScanning(@NotNull ScanType scanType) {
        // The scan type is ignored; one flag covers every type.
        return scanning;
    }

    @Override
    public void startScan(
            @NotNull ScanType scanType,
            @Nullable ScanObserver listener
    ) {

        // The observer and flags are set before the engine starts so that callbacks arriving right
        // away see the new scan's state.
        currentSession = listener;

        scanning = true;
        cancelled = false;
        handled = false;

        scanManager.reset();

        scanStartTime = SystemClock.elapsedRealtime();

        scanEngine.getValue()
                .startScan(
                        scanType,
                        scanCallback
                );
    }

    @Override
    public void stopScan(@NotNull ScanType scanType) {
        // Set before stopping the engine so any finish callback triggered by the stop reports the
        // scan as cancelled.
        cancelled = true;

        scanEngine.getValue().stopScan(scanType);
    }
}
