/*
 * Runs a storage scan for one ScanType on a background thread and reports progress and a final
 * result to the caller's listener. A pool of DirectoryScanner and ResultDispatcher tasks, driven
 * by a per-type ScanManager, works through the device root paths, while a second thread runs
 * scanFlags.themeAttrs at the same time. Both sources send each resolved FileEntry as a FULL_SCAN
 * progress event through a wrapping listener. When the pool ends or times out, and the side thread
 * counts down its latch or ten seconds pass, the wrapper copies everything collected in ItemStore
 * into ScanGroups, clears ItemStore and forwards the result. cancel clears the same manager flags
 * that scan checks before it starts a walk.
 */
package app.scan;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

import app.clean.AppContextHolder;
import app.scan.model.ScanType;
import app.callback2.JunkCategory;
import app.callback2.ScanListener;
import app.scan.model2.FileEntry;
import app.scan.model2.FileInfoLoader;
import app.scan.model2.ScanGroups;
import app.scan.model2.TypedScanResult;
import app.scan3.DirectoryScanner;
import app.scan3.ResultDispatcher;
import app.scan3.ScanItem;
import app.scan3.ScanManager;
import app.scan4.ScanEngine;
import app.fileindex.ItemStore;
import app.fileindex.PathResolver;
import app.fileindex.FileItem;

public final class SdCardScanner implements ScanEngine {
    /**
     * Holds one ScanManager per ScanType; scan creates it on first use and reuses it on later
     * calls, so each scan sees the flags and state the previous run of that type left behind.
     */
    public static final ConcurrentHashMap<ScanType, ScanManager> scanners =
            new ConcurrentHashMap<>();
    public static final SdCardScanner INSTANCE = new SdCardScanner();
    /**
     * Shared by every scan type: scan reads its themeAttrs flag and may set cancelled, and the
     * side thread calls its themeAttrs method.
     */
    public static final FileItem scanFlags = new FileItem();
    /**
     * Holds one lock object per ScanType; a walk keeps its type's lock for its whole run, so two
     * walks of one type run one after the other while walks of different types can overlap.
     */
    private static final ConcurrentHashMap<ScanType, Object> walkLocks = new ConcurrentHashMap<>();

    @Override
    public void scan(ScanType scanType, ScanListener callback) {
        // Without an app context nothing starts and the caller's listener is never called.
        Context context = AppContextHolder.INSTANCE.getContext();
        if (context == null) return;

        // Progress events pass straight through; a result first merges the collected ItemStore
        // data into ScanGroups.
        ScanListener internalCallback = new ScanListener() {
            @Override
            public void onResult(ScanType scanType, JunkCategory internalScanType, TypedScanResult typedScanResult, Bundle extras) {
                ItemStore itemStore = ItemStore.INSTANCE;
                // Maps are merged with putAll, so a key already present takes ItemStore's value,
                // while the lists below are appended with addAll; nothing in this class clears
                // ScanGroups, so entries from earlier scans stay.
                ScanGroups.INSTANCE.paths.putAll(ItemStore.paths);
                ScanGroups.INSTANCE.pathCounts.putAll(ItemStore.pathCounts);
                ScanGroups.INSTANCE.imagePaths.putAll(ItemStore.imagePaths);
                ScanGroups.INSTANCE.seenPaths.putAll(ItemStore.seenPaths);
                ScanGroups.INSTANCE.knownPaths.putAll(ItemStore.knownPaths);
                ScanGroups.INSTANCE.scannedPaths.putAll(ItemStore.scannedPaths);
                ScanGroups.INSTANCE.fileItems.addAll(ItemStore.fileItems);
                ScanGroups.INSTANCE.imageEntries.addAll(ItemStore.imageEntries);
                ScanGroups.INSTANCE.largeImages.addAll(ItemStore.largeImages);
                ScanGroups.INSTANCE.videoFiles.addAll(ItemStore.videoFiles);
                ScanGroups.INSTANCE.audioItems.addAll(ItemStore.audioItems);
                ScanGroups.INSTANCE.emptyFiles.addAll(ItemStore.emptyFiles);
                ScanGroups.INSTANCE.logFiles.addAll(ItemStore.logFiles);
                ScanGroups.INSTANCE.docEntries.addAll(ItemStore.docEntries);
                ScanGroups.INSTANCE.entries.addAll(ItemStore.entries);
                ScanGroups.INSTANCE.tempEntries.addAll(ItemStore.tempEntries);
                ScanGroups.INSTANCE.extraEntries.addAll(ItemStore.extraEntries);
                ScanGroups.INSTANCE.items.addAll(ItemStore.items);
                ScanGroups.INSTANCE.copyQueue.addAll(ItemStore.copyQueue);
                ScanGroups.INSTANCE.largeQueue.addAll(ItemStore.largeQueue);
                // Each group is copied into a new ArrayList, so ScanGroups does not hold the same
                // list instance that ItemStore clears next.
                for (Map.Entry entry : ItemStore.groups.entrySet()) {
                    ((Map) ScanGroups.INSTANCE.groups).put(entry.getKey(), new ArrayList((Collection) entry.getValue()));
                }
                itemStore.clear();
                // The caller always receives a null result and has to read the merged data from
                // ScanGroups.
                callback.onResult(scanType, internalScanType, null, extras);
            }

            @Override
            public void onProgress(ScanType scanType, JunkCategory internalScanType, int i, String str, long j, Bundle bundle) {
                callback.onProgress(scanType, internalScanType, i, str, j, bundle);
            }
        };

        // Ref.ObjectRef lets the background lambdas read the manager that is chosen here.
        final Ref.ObjectRef<ScanManager> holder = new Ref.ObjectRef<>();
        holder.element = scanners.get(scanType);
        ScanManager scanManager2 = holder.element;
        if (scanManager2 == null) {
            ScanManager scanManager = new ScanManager();
            scanners.put(scanType, scanManager);
            holder.element = scanManager;
        }
        // State 1 means a scan is in progress: stop it before starting again.
        if (holder.element.state == 1) {
            holder.element.active = false;
            holder.element.running = false;
        }
        // Marks the shared scanFlags as cancelled when its themeAttrs flag is set, before the new
        // threads start.
        if (scanFlags.themeAttrs) {
            scanFlags.cancelled = true;
        }
        SystemClock.elapsedRealtime();
        // Starts a non-daemon thread with default priority at once, so scan returns right away and
        // all work and callbacks happen off the caller's thread.
        ThreadsKt.thread(true, false, null, "scan-sdcard", -1, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                invoke_2();
                return Unit.INSTANCE;
            }

            public final void invoke_2() {
                Iterable<String> scanPaths = FileInfoLoader.activity.getRootPaths(context);
                // FAST_SCAN takes its depth limit from getScanFileLevel and every other type from
                // deepScanFileLevel; the limit goes to each DirectoryScanner.
                int maxDepth = scanType == ScanType.FAST_SCAN
                        ? AppContextHolder.getConfig().getScanFileLevel()
                        : AppContextHolder.getConfig().deepScanFileLevel;
                ItemStore.INSTANCE.clear();
                final PathResolver resolver = new PathResolver();
                boolean finished = false;
                // The walk thread waits on this latch before reporting; the side thread counts it
                // down once, after themeAttrs returns.
                final CountDownLatch latch = new CountDownLatch(1);
                ThreadsKt.thread(true, false, null, "scan-file-index", -1, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        invoke_2();
                        return Unit.INSTANCE;
                    }

                    public final void invoke_2() {
                        scanFlags.themeAttrs(context, fileEntry -> {
                            if (fileEntry != null) {
                                // The mask 32 sets the sixth parameter, the Bundle, to its default
                                // value.
                                ScanListener.onProgress$default(internalCallback, scanType, JunkCategory.FULL_SCAN,
                                        fileEntry.code, fileEntry.path, fileEntry.size, null, 32, null);
                            }
                        });
                        latch.countDown();
                    }
                });
                ScanManager manager = holder.element;
                // Resolves each item a dispatcher hands over; items that resolve to null produce
                // no progress event.
                ScanManager.ScanCallback itemCallback = scanItem -> {
                    FileEntry fileEntry = resolver.resolve(scanItem);
                    if (fileEntry != null) {
                        ScanListener.onProgress$default(internalCallback, scanType, JunkCategory.FULL_SCAN,
                                fileEntry.code, fileEntry.path, fileEntry.size, null, 32, null);
                    }
                };
                synchronized (walkLocks.computeIfAbsent(scanType, k -> new Object())) {
                // A walk starts only when both flags are clear; state 1 marks it as in progress
                // and 2 as done.
                if (!manager.running && !manager.active) {
                    manager.state = 1;
                    manager.active = true;
                    manager.running = true;
                    manager.dirQueue.clear();
                    manager.fileQueue.clear();
                    // The pool has threadCount*2 threads but receives threadCount walkers plus
                    // threadCount*2 dispatchers, for example 4 gives 8 threads for 12 tasks, so 4
                    // dispatchers wait until a thread is free.
                    manager.executor = Executors.newFixedThreadPool(manager.threadCount * 2);
                    // Each root path becomes a level-0 ScanItem that seeds the directory queue.
                    for (String path : scanPaths) {
                        ScanItem item = new ScanItem();
                        item.level = 0;
                        item.path = path;
                        manager.dirQueue.add(item);
                    }
                    try {
                        // Directory walkers fill the queue, dispatchers report what they find.
                        int walkerCount = manager.threadCount;
                        for (int n = 0; n < walkerCount; n++) {
                            ExecutorService executor = manager.executor;
                            if (executor != null && !executor.isShutdown()) {
                                executor.execute(new DirectoryScanner(context, maxDepth, manager));
                            }
                        }
                        int dispatcherCount = manager.threadCount * 2;
                        for (int n = 0; n < dispatcherCount; n++) {
                            ExecutorService executor = manager.executor;
                            if (executor != null && !executor.isShutdown()) {
                                executor.execute(new ResultDispatcher(manager, itemCallback));
                            }
                        }
                    } catch (Throwable e) {
                    }
                    try {
                        ExecutorService executor = manager.executor;
                        if (executor != null) {
                            // shutdown refuses new tasks but lets the queued ones run;
                            // awaitTermination then waits up to fullScanTimeout milliseconds, and
                            // on timeout shutdownNow interrupts what remains.
                            executor.shutdown();
                        }
                        long timeout = AppContextHolder.getConfig().fullScanTimeout;
                        ExecutorService awaited = manager.executor;
                        if (awaited == null || !awaited.awaitTermination(timeout, TimeUnit.MILLISECONDS)) {
                            ExecutorService remaining = manager.executor;
                            if (remaining != null) {
                                remaining.shutdownNow();
                            }
                        }
                        finished = true;
                    } catch (InterruptedException e) {
                        // When the wait is interrupted, the remaining tasks are stopped and
                        // finished stays false.
                        ExecutorService executor = manager.executor;
                        if (executor != null) {
                            executor.shutdownNow();
                        }
                    }
                    // The outcome of a clean finish is read but not used further.
                    if (finished && !manager.active) {
                        boolean stillRunning = manager.running;
                    }
                    // The flags are reset whatever the outcome, so a later scan of this type can
                    // start a walk again.
                    manager.active = false;
                    manager.running = false;
                    manager.state = 2;
                }
                }
                try {
                    // Waits at most ten seconds for the side pass; if it is still running, the
                    // result is sent anyway and that thread may keep sending progress afterwards.
                    latch.await(10L, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                }
                // Reached on every call that had a context, even when the walk was skipped because
                // the flags were still set.
                internalCallback.onResult(scanType, JunkCategory.FULL_SCAN, null, null);
            }
        });
    }

    @Override
    public void cancel(ScanType scanType) {
        // A type that has never been scanned has no manager, so the call does nothing; it changes
        // neither state nor the executor, and running tasks are affected only through these two
        // flags.
        ScanManager scanManager = scanners.get(scanType);
        if (scanManager != null) {
            scanManager.active = false;
            scanManager.running = false;
        }
    }
}
