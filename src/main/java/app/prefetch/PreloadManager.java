/*
 * Runs a producer/consumer scan of cache items. PrefetchTask walks package paths and merges preset
 * items with the caller's items for each path. It puts the enabled ones on the shared queue and
 * sets producerDone when it finishes, even on an early return. PollWorker threads take items from
 * that queue and pass them to processItem, which scans each item into a FileEntry and adds it to
 * per-path buckets. The running flag gates both sides and must be true before the tasks start.
 * stop() clears it, empties the queue and buckets, and shuts the executor down at once.
 */
package app.prefetch;

import android.content.Context;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.clean.AppContextHolder;
import app.scan.model.ScanType;

import app.cache4.CacheItem;
import app.callback2.ExcludedPackages;
import app.callback2.ScanListener;
import app.scan.model2.CleanRoot;
import app.scan.model2.FileEntry;
import app.scan.model2.FileInfoLoader;
import app.cache.scan.CacheScanEngine;

public class PreloadManager {
    /**
     * Holds the entries for one scan root and their summed size. The entries queue is concurrent,
     * so adding needs no lock, but totalSize is only updated under the bucket's monitor.
     */
    public static class Bucket {
        public ConcurrentLinkedQueue<FileEntry> entries = new ConcurrentLinkedQueue<FileEntry>();
        public long totalSize = 0;
    }

    public ExecutorService executor;

    /**
     * Keyed by item.scanRoot; takes entries whose item has childCount of 2 or less.
     */
    public ConcurrentHashMap<String, Bucket> primaryBuckets = new ConcurrentHashMap<>();

    /**
     * Keyed by item.scanRoot; takes entries from excluded packages, whatever their childCount.
     */
    public ConcurrentHashMap<String, Bucket> secondaryBuckets = new ConcurrentHashMap<>();
    
    /**
     * Unbounded, so producers never block on add; PollWorker drains it.
     */
    public BlockingQueue<CacheItem> queue = new LinkedBlockingQueue<>();

    public boolean running = false;

    /**
     * Volatile so a consumer thread sees the producer's final write; PollWorker exits on a timeout
     * only after seeing this flag and an empty queue.
     */
    private volatile boolean producerDone = false;

    /**
     * isActive reports true once running is false; it is passed to CacheItem.scanItem for each
     * item.
     */
    public ActiveCheck filter = new ActiveCheck() {
        @Override
        public boolean isActive() {
            return !running;
        }
    };

    public class PrefetchTask implements Runnable {
        public List<String> paths;
        public HashMap<String, List<CacheItem>> itemsByPath;
        public boolean skipLarge;

        public PrefetchTask(List<String> paths, HashMap<String, List<CacheItem>> itemsByPath, boolean skipLarge) {
            this.paths = paths;
            this.itemsByPath = itemsByPath;
            this.skipLarge = skipLarge;
        }

        @Override
        public void run() {
            SystemClock.elapsedRealtime();
            try {
            // The finally block still sets producerDone on this early return, so consumers do not
            // wait for items that will never come.
            if (paths == null || itemsByPath == null) return;
            for (String packagePath : paths) {
                try {
                    // Checked per path and again per item, so stop() ends the walk within one
                    // item.
                    if (!running) return;
                    boolean excluded = ExcludedPackages.packages.getValue().contains(packagePath);
                    List<CacheItem> cacheItems = CacheItem.presetItems(AppContextHolder.getContext(), packagePath);
                    if (cacheItems == null) {
                        cacheItems = new ArrayList<>();
                    }
                    List<CacheItem> matchedItems = itemsByPath.get(packagePath);
                    // Dropping duplicates before addAll lets the caller's item win. A preset with
                    // prefix a/cache and a supplied item with prefix a/cache leave only the
                    // supplied one.
                    removeDuplicates(cacheItems, matchedItems);
                    if (matchedItems != null && matchedItems.size() > 0) {
                        cacheItems.addAll(matchedItems);
                    }
                    for (CacheItem item : cacheItems) {
                        try {
                            if (!running) break;
                            if (item.kind == 3) continue;
                            // With skipLarge, an item with childCount 3 is skipped and one with 2
                            // is kept.
                            if (skipLarge && item.childCount > 2) continue;
                            
                            if (CacheScanEngine.getInstance(AppContextHolder.getContext()).isEnabledRule(item, excluded)) {
                                // processItem later picks the bucket key and secondary bucket from
                                // these two fields.
                                item.scanRoot = packagePath;
                                item.excluded = excluded;
                                queue.add(item);
                            }
                        } catch (Throwable	 t) {
                        }
                    }
                } catch (Throwable t) {
                }
            }
            } finally {
                producerDone = true;
            }
        }

        // Removes items whose rule path also occurs among the matched items.
        public final void removeDuplicates(List<CacheItem> cacheItems, List<CacheItem> matchedItems) {
            // A null or empty matched list keeps every item. Otherwise an item is removed at its
            // first matching prefix, and items with no rule or prefix stay.
            Iterator<CacheItem> iterator = cacheItems.iterator();
            while (iterator.hasNext()) {
                CacheItem item = iterator.next();
                if (matchedItems == null || matchedItems.size() == 0) continue;
                for (CacheItem matched : matchedItems) {
                    CacheItem.CacheRule rule = item.rule;
                    CacheItem.CacheRule matchedRule = matched.rule;
                    if (rule == null || matchedRule == null) continue;
                    if (rule.pathPrefix == null || matchedRule.pathPrefix == null) continue;
                    if (rule.pathPrefix.equals(matchedRule.pathPrefix)) {
                        iterator.remove();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Consumer: ends when running is false, when the producer is done and the queue is empty, or
     * when interrupted, as shutdownNow in stop() does.
     */
    public class PollWorker implements Runnable {
        public ScanListener listener;
        public ScanType scanType;

        public PollWorker(ScanListener listener, ScanType scanType) {
            this.listener = listener;
            this.scanType = scanType;
        }

        @Override
        public void run() {
            while (running) {
                CacheItem item;
                try {
                    // The 300 ms timeout lets the loop recheck running and producerDone. A timeout
                    // with the producer still working just loops again.
                    item = queue.poll(300, TimeUnit.MILLISECONDS);
                    if (item == null) {
                        if (producerDone && queue.isEmpty()) break;
                        continue;
                    }
                } catch (InterruptedException e) {
                    break;
                }
                try {
                    // A failure on one item is swallowed so the worker keeps polling.
                    processItem(PreloadManager.this, AppContextHolder.getContext(), FileInfoLoader.activity.getPrimaryRoot(AppContextHolder.getContext()), item, listener, scanType);
                } catch (Throwable t) {
                }
            }
        }
    }

    /**
     * Static, so the manager is passed in explicitly. Entries that are null or sized 0 or less are
     * dropped. One entry can land in both maps: childCount 2 from an excluded package goes to
     * both, childCount 3 from an excluded package only to the secondary map.
     */
    public static void processItem(PreloadManager manager, Context context, CleanRoot root, CacheItem item, ScanListener listener, ScanType scanType) {
        SystemClock.elapsedRealtime();
        FileEntry entry = CacheItem.scanItem(context, item, root, listener, manager.queue, scanType, manager.filter);
        if (entry == null || entry.totalSize <= 0) return;
        entry.depth = 2;
        entry.level = item.childCount;
        entry.primary = entry.level <= 2;
        entry.cached = entry.level <= 2;
        entry.name = item.labelOf(context);
        if (item.childCount <= 2) {
            Bucket bucket = manager.primaryBuckets.get(item.scanRoot);
            // get then putIfAbsent lets two workers racing on the same root share one bucket; the
            // loser's new bucket is discarded.
            if (bucket == null) {
                bucket = new Bucket();
                Bucket existing = manager.primaryBuckets.putIfAbsent(item.scanRoot, bucket);
                if (existing != null) bucket = existing;
            }
            bucket.entries.add(entry);
            // += on a long is not atomic, so concurrent workers on the same bucket could lose
            // updates without the lock.
            synchronized (bucket) {
                bucket.totalSize += entry.totalSize;
            }
        }
        if (item.excluded) {
            Bucket bucket = manager.secondaryBuckets.get(item.scanRoot);
            if (bucket == null) {
                bucket = new Bucket();
                Bucket existing = manager.secondaryBuckets.putIfAbsent(item.scanRoot, bucket);
                if (existing != null) bucket = existing;
            }
            bucket.entries.add(entry);
            synchronized (bucket) {
                bucket.totalSize += entry.totalSize;
            }
        }
    }

    public void stop() {
        // Cleared first so producers and workers leave their loops; shutdownNow then interrupts
        // any worker blocked in poll.
        running = false;
        queue.clear();
        primaryBuckets.clear();
        secondaryBuckets.clear();
        if (executor != null && !executor.isShutdown()) {
            try {
                executor.shutdownNow();
                // Set to null on both paths, so a second stop() skips the shutdown.
                executor = null;
            } catch (Exception e) {
                executor = null;
            }
        }
    }
}
