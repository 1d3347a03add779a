/*
 * Reports duplicate files to a listener as one grouped JunkItem. When DuplicateFinder's cached
 * snapshot still has items after pruning and trimming, that snapshot is delivered at once.
 * Otherwise SameSizeScanner runs, and its completion callback rebuilds the snapshot from the cache
 * or from the stored scan result. The fields pending and stopped are shared between addListener,
 * stopScan and isScanning, and stopped is passed as the stop flag of every onResult call.
 */
package app.scan2;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import app.callback2.ScanCallback;
import app.duplicate.DuplicateFinder;
import app.scan.model2.ScanResultCache;
import app.scan.model2.TypedScanResult;
import app.clean.AppContextHolder;
import app.scan.model.CleanError;
import app.scan.model.ScanType;
import app.clean.result.CleanItem;
import app.clean.result.JunkItem;
import app.clean.result.ScanSnapshot;
import app.scan.grouping.model.ResultProvider;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;

/**
 * 重复文件扫描器
 
 */
public final class DuplicateFileScanner implements ScanListener {
    /**
     * Set to true only when a real scan starts, and cleared when the inner callback reports; the
     * cached path leaves it unchanged.
     */
    public boolean pending;
    /**
     * Reset to false by each addListener and set by stopScan, so a stop that arrives mid-scan is
     * reported in the eventual onResult.
     */
    public boolean stopped;


    @Override
    public void addListener(ScanType scanType, app.scan.model.ScanListener listener) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        stopped = false;
        // A Ref holder lets the anonymous callback below reassign the snapshot after this method
        // has returned.
        Ref.ObjectRef<ScanSnapshot> snapshotHolder = new Ref.ObjectRef<>();
        // This single item carries every duplicate group; both the cached path and the scan path
        // fill this same object.
        JunkItem junk = new JunkItem();
        junk.setPriority(1019);
        junk.setTitle("str_res_alis_duplicate_file");
        junk.setDescription("str_res_alis_duplicate_file");

        DuplicateFinder duplicateFinder = DuplicateFinder.INSTANCE;
        // Singletons are pruned and the result trimmed before the cache is read, so a cache left
        // empty by pruning falls through to a fresh scan.
        duplicateFinder.pruneSingletons(duplicateFinder.getCachedResult());
        if (duplicateFinder.getCachedResult() != null) {
            ScanSnapshot temp = duplicateFinder.getCachedResult();
            Intrinsics.checkNotNull(temp);
            duplicateFinder.setCachedResult(duplicateFinder.trim(temp));
        }
        snapshotHolder.element = duplicateFinder.getCachedResult();

        // Fast path: no scan is started. If the listener is not a ScanCallback, nothing is
        // reported at all.
        if (snapshotHolder.element != null && !((ScanSnapshot) snapshotHolder.element).getItems().isEmpty()) {
            junk.setItems(((ScanSnapshot) snapshotHolder.element).getItems());
            junk.setSize(((ScanSnapshot) snapshotHolder.element).getSize());
            junk.setCount(((ScanSnapshot) snapshotHolder.element).getCount());
            ScanCallback callback = (ScanCallback) (listener instanceof ScanCallback ? listener : null);
            if (callback != null) {
                callback.onResult(scanType,
                        CollectionsKt.arrayListOf(new JunkItem[]{junk}), stopped);
                return;
            }
            return;
        }

        long scanStart = SystemClock.elapsedRealtime();
        pending = true;
        // The scanner's own result list res is ignored; the callback re-reads DuplicateFinder's
        // cache, which the scan is expected to have filled.
        SameSizeScanner.INSTANCE.start(ScanType.DUPLICATE_FILE, new ScanCallback() {
            @Override
            public void onResult(ScanType st, ArrayList<JunkItem> res, boolean stop) {
                Intrinsics.checkNotNullParameter(st, "st");
                // The prune-and-trim steps are repeated here because the scan may have replaced
                // the cached snapshot.
                duplicateFinder.pruneSingletons(duplicateFinder.getCachedResult());
                if (duplicateFinder.getCachedResult() != null) {
                    ScanSnapshot temp = duplicateFinder.getCachedResult();
                    Intrinsics.checkNotNull(temp);
                    duplicateFinder.setCachedResult(duplicateFinder.trim(temp));
                }
                snapshotHolder.element = duplicateFinder.getCachedResult();
                if (snapshotHolder.element == null) {
                    // No cached result: rebuild it from the stored scan result
                    TypedScanResult lastScan2State = ScanResultCache.instance.getCached(127);
                    Context context = AppContextHolder.INSTANCE.getContext();
                    // Without a context or a stored result, the listener receives an empty list
                    // and pending is cleared, so isScanning reports false.
                    if (context == null || lastScan2State == null) {
                        ScanCallback callback = (ScanCallback) (listener instanceof ScanCallback ? listener : null);
                        if (callback != null) {
                            callback.onResult(scanType, new ArrayList<>(), stopped);
                        }
                        pending = false;
                        return;
                    }
                    snapshotHolder.element = duplicateFinder.findDuplicates(context, lastScan2State);
                }
                // The snapshot here is either the cached one, which may now be empty, or the one
                // built by findDuplicates.
                junk.setItems(((ScanSnapshot) snapshotHolder.element).getItems());
                junk.setSize(((ScanSnapshot) snapshotHolder.element).getSize());
                junk.setCount(((ScanSnapshot) snapshotHolder.element).getCount());
                ScanCallback callback = (ScanCallback) (listener instanceof ScanCallback ? listener : null);
                if (callback != null) {
                    callback.onResult(scanType,
                            CollectionsKt.arrayListOf(new JunkItem[]{junk}), stopped);
                }
                pending = false;
            }

            @Override
            public void onGroupFound(ScanType st, int gid, JunkItem item) {
                Intrinsics.checkNotNullParameter(st, "scanType");
                if (listener != null) {
                    listener.onGroupFound(st, gid, item);
                }
            }

            @Override
            public void onError(CleanError error) {
                // Errors go to Checks.checkFail with this inner callback and are not sent to the
                // outer listener.
                app.scan.model.ScanListener.Checks.checkFail(this, error);
            }

            @Override
            public void onCleaned(ScanType st, int progress) {
                Intrinsics.checkNotNullParameter(st, "st");
                if (listener != null) {
                    listener.onCleaned(scanType, progress);
                }
            }

            @Override
            public void onScanFinished(ScanType st, ResultProvider provider, boolean stop) {
            }

            @Override
            public void onCleanFinished(ScanType st, String path, long size, Bundle payload) {
                Intrinsics.checkNotNullParameter(st, "st");
                Intrinsics.checkNotNullParameter(path, "scanPath");
                if (listener != null) {
                    listener.onCleanFinished(scanType, path, size, payload);
                }
            }
        });
    }

    @Override
    public void stopScan(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // The scanner is stopped for DUPLICATE_FILE whatever scanType is passed; pending stays
        // true until the inner onResult runs.
        stopped = true;
        SameSizeScanner.INSTANCE.stop(ScanType.DUPLICATE_FILE);
    }

    @Override
    public boolean isScanning(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // The scanType argument is only null-checked, so the answer is the same for every type.
        return pending;
    }

    @Override
    public void removeListener(app.scan.model.ScanListener listener) {
        Intrinsics.checkNotNullParameter(this, "this");
    }

    @Override
    public void performCleanup(ArrayList<CleanItem> list, app.scan.model.ScanCallback callback) {
    }
}
