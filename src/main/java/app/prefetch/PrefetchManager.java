/*
 * Runs a cache scan as a producer–consumer pipeline. KeyScanTask turns each selected package key
 * into CacheItem entries, merges in custom items, filters them and feeds the shared blocking
 * queue, while PrefetchWorker threads drain it and call process. process scans each item and files
 * the resulting FileEntry into buckets keyed by scan root. The running flag gates every loop, and
 * producerDone tells workers when an empty queue means the end. startScan blocks the caller until
 * the pool finishes or 15 seconds pass; running stays true afterwards, so reset must be called
 * before another scan can start.
 */
package app.prefetch;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.cache.scan.CacheScanEngine;
import app.cache4.CacheItem;
import app.clean.AppContextHolder;
import app.callback2.ExcludedPackages;
import app.callback2.ScanListener;
import app.scan.model.ScanType;
import app.scan.model2.CleanRoot;
import app.scan.model2.FileEntry;
import app.scan.model2.FileInfoLoader;

/**
 * 预取管理器
 * 原理：把扫描到的缓存抽象成Entry，按扫描根加入桶。
 */
public class PrefetchManager {
    /**
     * Holder idiom: INSTANCE is created when InstanceHolder is first accessed, and class
     * initialization makes that creation happen once.
     */
    public static class InstanceHolder {
        public static final PrefetchManager INSTANCE = new PrefetchManager();
    }
    
    /**
     * Keyed by CacheItem.scanRoot, the package key the producer assigned; both maps are written
     * concurrently by workers through putIfAbsent.
     */
    public ConcurrentHashMap<String, Bucket> primaryBuckets = new ConcurrentHashMap<>();
    public ConcurrentHashMap<String, Bucket> secondaryBuckets = new ConcurrentHashMap<>();
    /**
     * Unbounded, so the producer's add never blocks; workers poll it with a timeout.
     */
    public BlockingQueue<CacheItem> queue = new LinkedBlockingQueue<>();
    public boolean running = false;
    /**
     * Volatile so that workers on other threads see the producer's final write in its finally
     * block.
     */
    private volatile boolean producerDone = false;
    // 扫描停止后返回 true
    public ActiveCheck activeCheck = new ActiveCheck() {
        @Override
        public boolean isActive() {
            return !running;
        }
    };

    /**
     * Accumulates one scan root's entries; totalSize is updated under the bucket's own monitor
     * because several workers may add to the same bucket.
     */
    public static class Bucket {
        public long totalSize = 0;
        public ConcurrentLinkedQueue<FileEntry> entries = new ConcurrentLinkedQueue<>();
    }

    public void startScan(List<String> selectedPackages, HashMap<String, List<CacheItem>> customMap, ScanListener listener, boolean includeUser, ScanType cleanType) {
        // A call while a scan runs, or after a finished scan but before reset, returns without
        // doing anything.
        if (running) return;
        
        long start = android.os.SystemClock.elapsedRealtime();
        
        running = true;
        // Clears state left from a previous scan so workers do not pick up stale items and buckets
        // start empty.
        producerDone = false;
        queue.clear();
        primaryBuckets.clear();
        secondaryBuckets.clear();

        // 线程池：1 个生产者 + 5 个消费者
        ExecutorService producerExecutor = Executors.newFixedThreadPool(5);
        executor = producerExecutor;
        try {
        if (!producerExecutor.isShutdown()) {
            executor.execute(new KeyScanTask(selectedPackages, customMap, includeUser));
        }
        
        // 消费者：并行处理队列
        for (int i = 0; i < 5; i++) {
            if (executor != null && !executor.isShutdown()) {
                executor.execute(new PrefetchWorker(listener, cleanType));
            }
        }
        } catch (Throwable ignored) {}
        
        // 等待线程池处理完成，最多 15 秒
        try {
            if (executor != null) {
                // shutdown lets queued tasks run but accepts no more; if they are still busy after
                // 15 seconds, shutdownNow interrupts them, and workers waiting in poll then leave
                // through the InterruptedException branch.
                executor.shutdown();
                if (!executor.awaitTermination(15, TimeUnit.SECONDS)) {
                    executor.shutdownNow();
                }
            }
        } catch (Exception ignored) {
            // Reached if the wait itself is interrupted; the pool is forced down so no thread
            // outlives the call.
            ExecutorService current = executor;
            if (current != null) current.shutdownNow();
        }

        long end = android.os.SystemClock.elapsedRealtime();
    }

    public ExecutorService executor;
    
    /**
     * Clearing running makes the producer, workers and activeCheck see the scan as stopped; the
     * executor is nulled only when it was still live.
     */
    public void reset() { 
        running = false;
        queue.clear();
        primaryBuckets.clear();
        secondaryBuckets.clear();
        try {
            if (executor != null && !executor.isShutdown()) {
                executor.shutdownNow();
                executor = null;
            }
        } catch (Throwable ignored) {
            executor = null;
        }
    }

    /**
     * 生产者 - 按包名加载缓存项, 去重合并, 过滤后加入队列
     */
    public class KeyScanTask implements Runnable {
        public List<String> keys;
        public HashMap<String, List<CacheItem>> customMap;

        /**
         * includeUser is accepted but not stored.
         */
        public KeyScanTask(List<String> keys, HashMap<String, List<CacheItem>> customMap, boolean includeUser) {
            this.keys = keys;
            this.customMap = customMap;
        }

        @Override
        public void run() {
            long t1 = android.os.SystemClock.elapsedRealtime();
            try {
            // Even on this early return the finally block sets producerDone, so workers can exit
            // instead of polling forever.
            if (keys == null || customMap == null) return;
            
            for (String key : keys) {
                try {
                    // running is rechecked before and after the possibly slow presetItems call, so
                    // a reset stops the producer between packages.
                    if (!running) break;

                     // 是否在黑名单中
                     boolean isExcluded = ExcludedPackages.packages.getValue().contains(key);
                     
                      List<CacheItem> appList = CacheItem.presetItems(AppContextHolder.getContext(), key);
                      if (!running) break;
                      // A null preset list is treated as empty, so custom items for the key are
                      // still queued.
                      if (appList == null) appList = new ArrayList<>();
                     
                     // removeOverlap must run before the merge so an app item and a custom item
                     // with the same path prefix do not both reach the queue.
                     List<CacheItem> customList = customMap.get(key);
                     
                     // 去重: 自定义列表覆盖应用列表 (基于 rule 的路径前缀)
                     removeOverlap(appList, customList);
                     
                     // 合并
                     if (customList != null && customList.size() > 0) {
                         appList.addAll(customList);
                     }

                    // 过滤并添加到队列
                    for (CacheItem item : appList) {
                        try {
                            if (!running) break;
                            if (item.kind == 3) continue;
                            if (!isAllowed(item.childCount)) continue;
                            if (!CacheScanEngine.getInstance(AppContextHolder.getContext()).isEnabledRule(item, isExcluded)) continue;
                            
                            // scanRoot becomes the bucket key in process, and excluded decides
                            // whether the entry also goes to the secondary bucket.
                            item.scanRoot = key;
                            item.excluded = isExcluded;
                            queue.add(item);
                        } catch (Throwable ignored) {}
                    }
                } catch (Throwable ignored) {}
            } // end for
            } finally {
                producerDone = true;
            }
        }

        /**
         * Removes each app item whose rule's pathPrefix equals that of any custom item; e.g. app
         * prefixes a and b against custom prefix b leave only the a item. Matching is exact string
         * equality, items with a null rule or prefix are kept, and the custom list is not changed.
         */
        public final void removeOverlap(List<CacheItem> appList, List<CacheItem> customList) {
            Iterator<CacheItem> it = appList.iterator();
            while (it.hasNext()) {
                CacheItem appItem = it.next();
                if (customList == null || customList.size() == 0) continue;
                
                for (CacheItem customItem : customList) {
                    if (appItem.rule == null || customItem.rule == null) continue;
                    String prefix1 = appItem.rule.pathPrefix;
                    String prefix2 = customItem.rule.pathPrefix;
                    if (prefix1 != null && prefix1.equals(prefix2)) {
                        // Iterator.remove avoids ConcurrentModificationException; the break stops
                        // checking further custom items for an element already removed.
                        it.remove();
                        break; 
                    }
                }
            }
        }
    }

    /**
     * 消费者 - 并行处理: 取队列项 -> 扫描 -> 加入桶
     */
    public class PrefetchWorker implements Runnable {
        public ScanListener listener;
        public ScanType type;

        public PrefetchWorker(ScanListener listener, ScanType type) {
            this.listener = listener;
            this.type = type;
        }

        @Override
        public void run() {
            // Each worker loops until running turns false, it is interrupted, or the producer is
            // done and the queue is empty.
            while (running) {
                CacheItem item;
                try {
                    // The 300 ms timeout lets the worker recheck running and producerDone instead
                    // of blocking forever.
                    item = queue.poll(300, java.util.concurrent.TimeUnit.MILLISECONDS);
                    if (!running) break;
                    if (item == null) {
                        // Both conditions are needed: while the producer is still working, an
                        // empty queue may be refilled.
                        if (producerDone && queue.isEmpty()) break;
                        continue;
                    }
                } catch (InterruptedException e) {
                    break;
                }
                
                try {
                    Context context = AppContextHolder.getContext();
                    Context rootContext = AppContextHolder.getContext();
                    // Exceptions from one item are swallowed so the worker keeps draining the
                    // queue.
                    process(PrefetchManager.this, context, FileInfoLoader.activity.getPrimaryRoot(rootContext), item, listener, type);
                } catch (Throwable ignored) {}
                
                // 生产者结束且队列为空时消费者退出, 不永久阻塞
            }
        }
    }

    public static void process(PrefetchManager target, Context context, CleanRoot root, CacheItem item, ScanListener listener, ScanType cleanType) {
        long _t1 = android.os.SystemClock.elapsedRealtime();
        FileEntry entry = CacheItem.scanItem(context, item, root, listener, target.queue, cleanType, target.activeCheck);
        long _t2 = android.os.SystemClock.elapsedRealtime();

        // Entries that are null or have no size are dropped and never reach a bucket.
        if (entry != null && entry.totalSize > 0) {
            entry.level = item.childCount;
            entry.depth = 2;
            
            // With childCount 2, level is 2, so primary and cached are both true; with childCount
            // 3 both are false.
            boolean isSecondary = entry.level <= 2;
            entry.primary = isSecondary;
            entry.cached = isSecondary;
            
            entry.name = item.labelOf(context);

            // 主桶：满足层级限制时才加入
            if (target.isAllowed(item.childCount)) {
                Bucket bucket = target.primaryBuckets.get(item.scanRoot);
                // get first avoids allocating a bucket on the common path; putIfAbsent then
                // settles a race, so two workers for the same scanRoot end up sharing one bucket.
                if (bucket == null) {
                    bucket = new Bucket();
                    Bucket existing = target.primaryBuckets.putIfAbsent(item.scanRoot, bucket);
                    if (existing != null) bucket = existing;
                }
                bucket.entries.add(entry);
                // += on a long is not atomic, so the lock on the bucket keeps concurrent additions
                // from being lost.
                synchronized (bucket) {
                    bucket.totalSize += entry.totalSize;
                }
            }

            // 次桶：黑名单项扫到的文件
            if (item.excluded) {
                // An excluded item's entry can land in both maps, so the same FileEntry object may
                // be counted in each.
                Bucket bucketSec = target.secondaryBuckets.get(item.scanRoot);
                if (bucketSec == null) {
                    bucketSec = new Bucket();
                    Bucket existingSec = target.secondaryBuckets.putIfAbsent(item.scanRoot, bucketSec);
                    if (existingSec != null) bucketSec = existingSec;
                }
                bucketSec.entries.add(entry);
                synchronized (bucketSec) {
                    bucketSec.totalSize += entry.totalSize;
                }
            }
        }
    }

    /** 配置开关打开时全部允许，否则只允许 level <= 2 */
    public final boolean isAllowed(int level) {
        // With isScanSuspiciousRule off, level 2 passes and level 3 is rejected; with it on, every
        // level passes, including negative ones.
        if (AppContextHolder.getConfig().isScanSuspiciousRule) return true;
        return level <= 2;
    }
}
