/*
 * Collects per-type scan results on a background HandlerThread and reports when an item group, and
 * then a whole scan, has all the data it needs. requestScan wraps a result in a message. The
 * worker handler caches that result, marks its type in scannedIds, resolves it into a ScanSnapshot
 * through a task from the cleanup helper, and stores the snapshot by item group. Once every id of
 * that group is marked, onItemFinished fires onItemScanFinish and then checks the requesting scan
 * type's id list before firing onObtainedAllNeededData. clear resets both maps and drops pending
 * messages.
 */
package app.worker;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.SparseArray;
import android.util.SparseIntArray;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.callback2.JunkCategory;
import app.scan.cache.CacheUtils;
import app.di.CleanupHolder;
import app.cache.factory.EngineProvider;
import app.scan.model2.TypedScanResult;
import app.scan.model2.ScanResultCache;
import app.scan.model2.SingleScanFinishData;
import app.clean.result.ScanBundles;
import app.clean.result.CleanItem;
import app.clean.result.ScanSnapshot;
import app.scan.model.ScanListener;
import app.scan.model.ScanType;

public class ScanManager {
    /**
     * Type ids that must all be marked scanned before a fast scan counts as complete in
     * onItemFinished.
     */
    public static final int[] fastScanIds = {102, 123, 104, 106, 107, 103, 124, 110, 109, 108, 125, 126};
    /**
     * Checked for deep clean and also for big file, duplicate file and APK scans; all 12 fast scan
     * ids are among these 21.
     */
    public static final int[] deepCleanIds = {101, 124, 102, 103, 125, 104, 105, 106, 107, 109, 110, 108, 111, 112, 113, 115, 118, 119, 123, 126, 127};

    /**
     * Called on the worker thread with the requesting scan type id and the group's snapshot each
     * time a group completes.
     */
    public final Function2<Integer, ScanSnapshot, Unit> onItemScanFinish;

    /**
     * Called on the worker thread once onItemFinished decides that the requesting scan type has
     * all its data.
     */
    public final Function1<ScanType, Unit> onObtainedAllNeededData;
    /**
     * Keyed by item group from CleanItem.groupOf, not by raw type id, so several types of one
     * group share a slot and a later put replaces an earlier one.
     */
    public SparseArray<ScanSnapshot> snapshots;
    /**
     * All message handling, and so both callbacks, runs on this thread, not on the caller's.
     */
    public HandlerThread thread;
    public Handler workerHandler;
    // ids already scanned; -500 marks an id that is not yet present
    public SparseIntArray scannedIds;

    public ScanManager(final Function2<? super Integer, ? super ScanSnapshot, Unit> onItemScanFinish, final Function1<? super ScanType, Unit> onObtainedAllNeededData) {
        Intrinsics.checkNotNullParameter(onItemScanFinish, "onItemScanFinish");
        Intrinsics.checkNotNullParameter(onObtainedAllNeededData, "onObtainedAllNeededData");
        this.onItemScanFinish = (Function2<Integer, ScanSnapshot, Unit>) onItemScanFinish;
        this.onObtainedAllNeededData = (Function1<ScanType, Unit>) onObtainedAllNeededData;
        this.scannedIds = new SparseIntArray();
        this.snapshots = new SparseArray<>();
        (this.thread = new HandlerThread("nonUi")).start();
        this.workerHandler = new Handler(this.thread.getLooper()) {
            // 16: a raw scan result to resolve, 17: an already resolved snapshot
            @Override
            public void handleMessage(final Message message) {
                Intrinsics.checkNotNullParameter(message, "msg");
                final int what = message.what;
                EngineProvider engineProvider = null;
                // Set only when arg2 is 1; together with the bundle flag it decides whether the
                // result is written to ScanResultCache.
                boolean fromCache = false;

                switch (what) {
                    case 16: {
                        final int scanTypeId = message.arg1;
                        final int cacheFlag = message.arg2;
                        final Object obj = message.obj;
                        // Any other payload type is treated as absent and the message is ignored.
                        final SingleScanFinishData singleScanFinishData = obj instanceof SingleScanFinishData ? (SingleScanFinishData) obj : null;
                        if (singleScanFinishData != null) {
                            final TypedScanResult result = singleScanFinishData.result;
                            final Bundle bundle = singleScanFinishData.extras;
                            // A second cache gate read from the extras bundle; when it is true,
                            // the result is not stored again.
                            final boolean skipCache = ScanBundles.helper.isDataFromCache(bundle);
                            final ScanManager manager = ScanManager.this;
                            if (cacheFlag == 1) {
                                fromCache = true;
                            }
                            // A null result does not mark its type scanned, so its group cannot
                            // complete from this message.
                            if (result == null) {
                                return;
                            }
                            final int type = result.type;
                            // Caching happens before the duplicate check, so a repeated type still
                            // refreshes the cache even though it is not processed again.
                            if (!fromCache && !skipCache) {
                                ScanResultCache.instance.put(type, result);
                            }
                            // Each type is processed once until clear. A type that was put once
                            // holds 1, so get returns 1 rather than -500 and the message returns
                            // here.
                            if (manager.scannedIds.get(type, -500) != -500) {
                                return;
                            }
                            manager.scannedIds.put(type, 1);
                            final int itemType = CleanItem.Companion.groupOf(type);
                            // A result with a head gets a query task. A result with items gets an
                            // update or scan task by type. With neither, no task is made and no
                            // snapshot is stored for it.
                            if (result.head != null) {
                                engineProvider = CleanupHolder.getCleanupHelper().createQueryTask();
                            } else if (result.items.size() != 0) {
                                // Types 116, 117, 120, 121, 136 and 128 to 132 get an update task;
                                // every other type with items gets a scan task.
                                if (type != 116 && type != 117 && type != 120 && type != 121 && type != 136) {
                                    switch (type) {
                                        case 128:
                                        case 129:
                                        case 130:
                                        case 131:
                                        case 132:
                                            engineProvider = CleanupHolder.getCleanupHelper().createUpdateTask();
                                            break;

                                        default:
                                            engineProvider = CleanupHolder.getCleanupHelper().createScanTask();
                                            break;
                                    }
                                } else {
                                    engineProvider = CleanupHolder.getCleanupHelper().createUpdateTask();
                                }
                            }
                            if (engineProvider != null) {
                                final ScanSnapshot resolved = engineProvider.resolve(result);
                                // A null resolution leaves any earlier snapshot for the group in
                                // place.
                                if (resolved != null) {
                                    manager.snapshots.put(itemType, resolved);
                                }
                            }
                            final int[] relatedIds = CleanItem.Companion.getIdsFor(itemType);
                            // A group without a known id list never reports completion.
                            if (relatedIds == null) {
                                return;
                            }
                            // The group finishes only when every related id is marked; the type
                            // just handled counts, because it was marked above.
                            if (manager.filterUnscanned(relatedIds).isEmpty()) {
                                ScanSnapshot scanSnapshot = manager.snapshots.get(itemType);
                                // If no type of the group produced a snapshot, an empty one with
                                // zero size and count is reported instead, so the listener still
                                // hears about the group.
                                if (scanSnapshot == null) {
                                    scanSnapshot = new ScanSnapshot();
                                    scanSnapshot.setId(itemType);
                                    scanSnapshot.setTotalSize(0L);
                                    scanSnapshot.setCount(0L);
                                }
                                // scanTypeId is the requesting scan type from arg1, not the result
                                // type, so onItemFinished checks that scan's id list.
                                manager.onItemFinished(scanTypeId, scanSnapshot);
                            }
                        }
                        break;
                    }

                    case 17: {
                        final int scanTypeId = message.arg1;
                        final int cacheFlag = message.arg2;
                        Object obj = message.obj;
                        ScanSnapshot snapshot;
                        if (obj instanceof ScanSnapshot) {
                            snapshot = (ScanSnapshot) obj;
                        } else {
                            snapshot = null;
                        }
                        if (snapshot != null) {
                            // A prebuilt snapshot marks every id of its group at once, so later
                            // raw results for those ids are dropped by the duplicate check in case
                            // 16.
                            final int[] relatedIds = CleanItem.Companion.getIdsFor(snapshot.getId());
                            if (relatedIds != null) {
                                for (final int i : relatedIds) {
                                    scannedIds.put(i, 1);
                                }
                            }
                            // Unlike case 16, the snapshot is not stored in snapshots, and it is
                            // reported without checking whether the group is complete.
                            onItemFinished(scanTypeId, snapshot);
                            break;
                        }
                        break;
                    }
                }
            }
        };
    }

    /**
     * Returns the ids from array not yet marked in scannedIds, in input order. An id repeated in
     * array is listed twice if unmarked, and an empty array gives an empty list.
     */
    public final ArrayList<Integer> filterUnscanned(final int[] array) {
        synchronized (this.scannedIds) {
            final ArrayList<Integer> list = new ArrayList<Integer>();
            for (final int n : array) {
                if (this.scannedIds.get(n, -500) == -500) {
                    list.add(n);
                }
            }
            return list;
        }
    }

    /**
     * n is a scan type id. The listener is told first, then n decides how completeness is judged.
     */
    public final void onItemFinished(final int n, final ScanSnapshot scanSnapshot) {
        this.onItemScanFinish.invoke(n, scanSnapshot);
        final boolean allObtained;
        // Deep clean, big file, duplicate file and APK need every deepCleanIds entry marked, and
        // fast scan needs every fastScanIds entry. WECHAT, QQ, WHATSAPP, RESIDUAL, FACEBOOK and
        // the types in the last branch complete on their first finished group. Any other id never
        // fires onObtainedAllNeededData. For example, in a fast scan where only 124 is unmarked,
        // filterUnscanned returns [124] and nothing fires.
        if (n == ScanType.DEEP_CLEAN.getId()) {
            allObtained = this.filterUnscanned(ScanManager.deepCleanIds).isEmpty();
        } else if (n == ScanType.FAST_SCAN.getId()) {
            allObtained = this.filterUnscanned(ScanManager.fastScanIds).isEmpty();
        } else if (n == ScanType.WECHAT.getId() || n == ScanType.QQ.getId() || n == ScanType.WHATSAPP.getId() || n == ScanType.RESIDUAL.getId()) {
            allObtained = true;
        } else if (n == ScanType.BIG_FILE.getId()) {
            allObtained = this.filterUnscanned(ScanManager.deepCleanIds).isEmpty();
        } else if (n == ScanType.DUPLICATE_FILE.getId()) {
            allObtained = this.filterUnscanned(ScanManager.deepCleanIds).isEmpty();
        } else if (n == ScanType.FACEBOOK.getId()) {
            allObtained = true;
        } else if (n == ScanType.APK.getId()) {
            allObtained = this.filterUnscanned(ScanManager.deepCleanIds).isEmpty();
        } else {
            allObtained = n == ScanType.LINE.getId() || n == ScanType.KAKAO_TALK.getId() || n == ScanType.TELEGRAM.getId() || n == ScanType.VIBER.getId() || n == ScanType.TIKTOK.getId() || n == ScanType.YOUTUBE.getId();
        }
        if (allObtained) {
            // The id is mapped back to a ScanType for the callback.
            this.onObtainedAllNeededData.invoke(CacheUtils.scanTypeFromCode(n));
        }
    }

    /**
     * Callable from any thread: it only enqueues a message with what 16, and the worker handles it
     * later in queue order.
     */
    public final void requestScan(final ScanType scanType, final JunkCategory internalScanType, final TypedScanResult result, final ScanListener scanListener, final boolean fromCache, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
        final Message obtainMessage = this.workerHandler.obtainMessage();
        Intrinsics.checkNotNullExpressionValue(obtainMessage, "nonUiHandler.obtainMessage()");
        obtainMessage.what = 16;
        obtainMessage.arg1 = scanType.getId();
        // fromCache becomes 1 or 0; case 16 treats only 1 as cached.
        obtainMessage.arg2 = (fromCache ? 1 : 0);
        obtainMessage.obj = new SingleScanFinishData(result, bundle);
        obtainMessage.sendToTarget();
    }

    /**
     * Lets every type be processed again and drops queued messages not yet handled; the worker
     * thread itself keeps running.
     */
    public final void clear() {
        this.scannedIds.clear();
        this.snapshots.clear();
        this.workerHandler.removeCallbacksAndMessages(null);
    }
}
