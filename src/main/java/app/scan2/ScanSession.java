/*
 * Runs scans on a lazily resolved ScanEngine and turns their output into grouped junk entries for
 * a single listener. addListener resets the session state and starts the engine with scanCallback.
 * That callback sends each result to ScanManager and each progress update straight to the
 * listener. ScanManager answers through resultCallback, which rebuilds results by grouping items,
 * and through a completion callback, which gives those results to the listener once per scan and
 * clears the scanning and stop flags. The listener, flags and results are one set of fields shared
 * by every scan type.
 */
package app.scan2;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.scan.cache.CacheUtils;
import app.callback2.JunkCategory;
import app.callback2.ScanCallback;
import app.scan.model2.TypedScanResult;
import app.scan4.ScanEngine;
import app.worker.ScanManager;
import app.scan.model.ScanListener;
import app.scan.model.ScanType;
import app.clean.result.CleanItem;
import app.clean.result.JunkItem;
import app.clean.result.ScanSnapshot;

public final class ScanSession implements app.scan2.ScanListener {
    /**
     * Set by the first completion after a start, so any later completion is ignored. It is cleared
     * only when addListener starts a new scan.
     */
    public boolean completing;
    /** The registry's engine of the chat type this adapter serves. */
    public final Lazy scanEngine;
    /**
     * True from addListener until completion. isScanning returns it whatever scan type is asked
     * about.
     */
    public boolean scanning;
    public ScanListener scanSession;
    /**
     * Milliseconds since boot at the last scan start, taken from SystemClock.elapsedRealtime.
     */
    public long startTime;
    /**
     * Set by stopScan and passed both to ScanManager with each result and to the listener's
     * onResult. It is cleared at completion or at the next start.
     */
    public boolean stopRequested;
    /**
     * Rebuilt on every ScanManager result. This same list instance is handed to the listener at
     * completion.
     */
    public ArrayList<JunkItem> results = new ArrayList<>();
    public final app.callback2.ScanListener scanCallback;
    public final ScanManager scanManager;
    /**
     * Field initializers run before the constructor body, so this is already set when it is passed
     * to ScanManager.
     */
    public final Function2<Integer, ScanSnapshot, Unit> resultCallback = (internalScanType, displayedResult) -> {
        mergeResults(this, internalScanType, displayedResult);
        return Unit.INSTANCE;
    };

    /* Groups the displayed items by name and type into the results list. */
    private static void mergeResults(ScanSession session, int internalScanType, ScanSnapshot displayedResult) {
        Intrinsics.checkNotNullParameter(displayedResult, "displayedResult");
        // Clearing first makes each call replace, rather than extend, the groups built from the
        // previous snapshot.
        session.results.clear();
        ArrayList target = session.results;
        // Groups come out sorted by key string, e.g. "A_0" before "B_3", so the order is by name,
        // then by type text.
        TreeMap merged = new TreeMap();
        Iterator<CleanItem> it = displayedResult.getItems().iterator();
        while (it.hasNext()) {
            CleanItem item = it.next();
            String abbrev = item.getName();
            // Items with a null or empty name are dropped and counted in no group.
            if (!TextUtils.isEmpty(abbrev)) {
                Intrinsics.checkNotNull(abbrev);
                int type = item.getType();
                Intrinsics.checkNotNullParameter(abbrev, "abbrev");
                // Types 0, 1 and 2 share one group
                String key = abbrev + "_" + (type == 0 ? 0 : type == 1 ? 0 : type == 2 ? 0 : type);
                JunkItem junk = (JunkItem) merged.get(key);
                if (junk == null) {
                    // The first item of a group fixes its view type. For example, items A/type
                    // 1/size 10, A/type 2/size 5 and A/type 3/size 2 give keys A_0 and A_3. A_0
                    // then has size 15 and view type 1.
                    JunkItem junk2 = new JunkItem();
                    junk2.setViewType(item.getType());
                    junk2.setTitle(abbrev);
                    junk2.setLabel(abbrev);
                    junk2.setItems(new ArrayList());
                    merged.put(key, junk2);
                    junk = junk2;
                }
                junk.setSelectedSize(junk.getSelectedSize() + item.getSize());
                // The category page totals and deletes by the group's size.
                junk.setSize(junk.getSize() + item.getSize());
                junk.setCount(junk.getCount() + item.getCount());
                // The children of every item in a group are concatenated into that group's item
                // list.
                if (item.getChildren() != null) {
                    ArrayList items = junk.getItems();
                    Intrinsics.checkNotNull(items);
                    ArrayList children = item.getChildren();
                    Intrinsics.checkNotNull(children);
                    items.addAll(children);
                }
            }
        }
        target.addAll(new ArrayList(merged.values()));
    }

    /* Reports the merged results once per scan and resets the scan state. */
    private static Unit onScanComplete(ScanSession session, ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // Only the first completion after addListener passes. Later ones return at once without
        // reporting.
        if (!session.completing) {
            session.completing = true;
            SystemClock.elapsedRealtime();
            ScanListener listener = session.scanSession;
            ScanCallback resultListener;
            // A listener that is not a ScanCallback gets no results, but the flags are still
            // reset.
            if (listener instanceof ScanCallback) {
                resultListener = (ScanCallback) listener;
            } else {
                resultListener = null;
            }
            if (resultListener != null) {
                resultListener.onResult(scanType, session.results, session.stopRequested);
            }
            session.scanning = false;
            session.stopRequested = false;
        }
        return Unit.INSTANCE;
    }

    public ScanSession(Lazy scanEngine) {
        this.scanEngine = scanEngine;
        // Completion reported by ScanManager is routed to onScanComplete for this session.
        Function1<ScanType, Unit> completionCallback = scanType -> onScanComplete(this, scanType);
        ScanManager manager = new ScanManager(this.resultCallback, completionCallback);
        this.scanManager = manager;
        this.scanCallback = new app.callback2.ScanListener() {
            @Override
            public void onResult(ScanType scanType, JunkCategory internalScanType, TypedScanResult typedResult, Bundle extras) {
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
                // The listener and stop flag are read at call time, so a stop requested during a
                // scan reaches every result that arrives afterwards.
                ScanSession.this.scanManager.requestScan(scanType, internalScanType, typedResult, ScanSession.this.scanSession, ScanSession.this.stopRequested, extras);
            }

            @Override
            public void onProgress(ScanType scanType, JunkCategory internalScanType, int channelId, String scanPath, long fraction, Bundle extras) {
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
                Intrinsics.checkNotNullParameter(scanPath, "scanPath");
                ScanListener listener = ScanSession.this.scanSession;
                if (listener != null) {
                    // Progress bypasses ScanManager and is dropped while no listener is set.
                    listener.onCleanFinished(scanType, scanPath, fraction, extras);
                }
            }
        };
    }

    @Override
    public void addListener(ScanType scanType, ScanListener listener) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // Replaces any earlier listener, because the session holds only one.
        this.scanSession = listener;
        this.scanning = true;
        this.stopRequested = false;
        this.completing = false;
        // Flags and manager are reset before the engine starts, so state from an earlier scan does
        // not carry into this one.
        this.scanManager.clear();
        this.startTime = SystemClock.elapsedRealtime();
        ((ScanEngine) this.scanEngine.getValue()).scan(scanType, this.scanCallback);
    }

    @Override
    public void stopScan(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // The flag is set before cancel, so later results are forwarded as stopped. scanning stays
        // true until completion.
        this.stopRequested = true;
        ((ScanEngine) this.scanEngine.getValue()).cancel(scanType);
    }

    @Override
    public boolean isScanning(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        return this.scanning;
    }

    @Override
    public void removeListener(ScanListener listener) {
        Intrinsics.checkNotNullParameter(this, "this");
    }

    @Override
    public void performCleanup(ArrayList<CleanItem> items, app.scan.model.ScanCallback callback) {
        // Delegates to CacheUtils.checkListener with this session and the callback.
        CacheUtils.checkListener(this, callback);
    }
}
