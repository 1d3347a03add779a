/*
 * Scans the top level of a storage root for app cache folders and hands the matches to background
 * workers that size them. Path rules are loaded either from a prefetched engine or by querying one
 * package, then grouped into a map keyed by hashed directory name. Each matched rule gets the real
 * folder names, and on API 30+ an Android/data rule can also get a document handle. A
 * PrefetchManager or PreloadManager then fills primary and secondary buckets, which are turned
 * into FileEntry lists on a CacheCollection. A volatile cancel flag, checked between phases, and a
 * lock around the manager fields let cancel() stop a running scan from another thread.
 */
package app.prefetch;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.clean.AppContextHolder;
import app.scan.model.ScanType;

import androidx.documentfile.provider.DocumentFile;

import app.cache.CacheCollection;
import app.cache4.CacheItem;
import app.callback2.DocumentHelper;
import app.callback2.JunkCategory;
import app.callback2.ScanListener;
import app.fileindex.DocumentInfo;
import app.scan.cache.CacheUtils;
import app.cache.scan.AppCategory;
import app.cache.scan.CacheResult;
import app.scan.model2.CleanRoot;
import app.scan.model2.FileEntry;
import app.storage2.DataPathHelper;
import app.storage2.DigestUtils;
import app.storage2.FilePermissions;

/**
 * Runs one scan at a time per instance; the manager fields are only non-null while a scan is in
 * its worker phase.
 */
public class CacheScanEngine {
    /**
     * Chosen at construction and never changed; selects the rule source in scan() and which of the
     * two managers is used and torn down.
     */
    public final boolean usePrefetch;
    /**
     * Volatile so a cancel() on another thread is seen by the polling checks in scan(); once set
     * it is never cleared, so a cancelled instance returns null from every later scan.
     */
    public volatile boolean cancelled = false;
    /**
     * Guards creating and clearing the manager fields together with the cancel flag, so cancel()
     * either stops a manager that exists or scan() sees the flag before creating one.
     */
    public final Object lock = new Object();
    public PreloadManager preloadManager = null;
    public PrefetchManager prefetchManager = null;

    public CacheScanEngine(boolean usePrefetch) {
        this.usePrefetch = usePrefetch;
    }

    /**
     * Walks a document tree one name at a time, starting at paths[pos] under parent. It compares
     * each child's last URI segment to the wanted name, ignoring case under Locale.US, and
     * recurses into the first child that matches. For paths {"Android","data"} and pos 0, it finds
     * the child named "android", then its "data" child, and returns that node once pos reaches 2.
     * It returns null when no child matches or no application context is available. Only the first
     * match is followed, so a failure deeper down returns null without trying other children.
     */
    public static DocumentFile resolveCachePath(DocumentFile parent, String[] paths, int pos) {
        // Base case: every component has been consumed, so parent itself is the resolved node;
        // this also returns parent when paths is empty.
        if (pos >= paths.length) {
            return parent;
        } else {
            Context context = AppContextHolder.getContext();
            if (context == null) {
                return null;
            } else {
                List<DocumentInfo> documentList = DocumentHelper.listChildDocuments(parent.getUri());
                if (documentList.size() > 0) {
                    for (DocumentInfo child : documentList) {
                        String cls = child.uri.toString();
                        String curPath = DataPathHelper.INSTANCE.lastSegment(cls);
                        // Children whose URI yields no last segment cannot match any name and are
                        // skipped.
                        if (!TextUtils.isEmpty(curPath)) {
                            String s = curPath.toLowerCase(Locale.US);
                            if (paths[pos].toLowerCase(Locale.US).equals(s)) {
                                return resolveCachePath(DocumentFile.fromTreeUri(context, child.uri), paths, pos + 1);
                            }
                        }
                    }
                }

                return null;
            }
        }
    }

    /**
     * Sets the flag and stops the active manager under the same lock scan() uses to assign and
     * clear them, so a manager created after this call is never started. The null checks cover a
     * cancel before the worker phase or after teardown.
     */
    public void cancel() {
        synchronized (lock) {
            this.cancelled = true;
            if (this.usePrefetch) {
                if (this.prefetchManager != null) {
                    this.prefetchManager.reset();
                }
            } else {
                if (this.preloadManager != null) {
                    this.preloadManager.stop();
                }
            }
        }
    }

    /**
     * Runs in four phases: build path groups from rules, match them against the entries under
     * scanRoot, run the manager workers in a fixed priority order, then package the buckets into a
     * CacheCollection. It returns null if cancelled at any checkpoint, if the root path is
     * missing, or if it cannot be listed.
     */
    public CacheCollection scan(CleanRoot scanRoot, Context context, app.cache.scan.CacheScanEngine scanEngine, List<String> pkgList, ScanListener scanListener, ScanType scanType) {
        HashMap<String, List<CacheItem>> mapByPkg;
        HashMap<String, app.cache.scan.CacheScanEngine.PathGroup> mapByPath;
        long start2 = SystemClock.elapsedRealtime();
        if (this.usePrefetch) {
            // A cancel that arrives while this wait blocks is honoured right after it returns,
            // before any query result is used.
            scanEngine.waitForDataReady();
            if (this.cancelled) {
                return null;
            }

            // In prefetch mode the engine already holds both maps, so the grouping code in the
            // else branch is skipped entirely.
            app.cache.scan.CacheScanEngine.ScanResult2 result = scanEngine.queryResult(pkgList);
            mapByPkg = result.itemsByPkg;
            mapByPath = result.groups;
        } else {
            if (this.cancelled) {
                return null;
            }
            // Without prefetch only the first package is queried, so the list must hold at least
            // one element or get(0) throws.
            String pkg = pkgList.get(0);
            HashMap<String, List<CacheItem>> itemMapByPkg = new HashMap<>();
            long startGetRulesTime = SystemClock.elapsedRealtime();
            Set<String> validPkgs = new HashSet<>();
            // specialRules only records whether either query produced items; its size decides
            // whether the local fallback below runs.
            ArrayList<CacheItem> specialRules = new ArrayList<>();
            ConcurrentHashMap<String, List<CacheItem>> customRuleItems = new ConcurrentHashMap<>();
            ArrayList<String> queryList = new ArrayList<>();
            queryList.add(pkg);
            CacheResult cacheResult = null;

            try {
                cacheResult = CacheUtils.queryPaths(scanEngine.context, queryList);
                if (app.cache.scan.CacheScanEngine.DEBUG) {
                    Log.i("CacheScanEngine", "startQuerySingleApp pkg:" + pkg + "  cache time:" + (SystemClock.elapsedRealtime() - startGetRulesTime));
                }

                // When forceRefresh is set the first query's items are ignored even if present, so
                // the queryPackages fallback always runs.
                if (cacheResult != null && cacheResult.items != null && cacheResult.items.size() > 0 && !scanEngine.forceRefresh) {
                    specialRules.addAll(cacheResult.items);
                    customRuleItems.putAll(cacheResult.itemsByPkg);
                    long startQueryCacheTime = SystemClock.elapsedRealtime();
                    if (app.cache.scan.CacheScanEngine.DEBUG) {
                        Log.i("CacheScanEngine", "startQuerySingleApp pkg:" + pkg + ":rule size:" + cacheResult.items.size());
                    }
                }
            } catch (Throwable t) {
                if (app.cache.scan.CacheScanEngine.DEBUG) {
                    Log.e("CacheScanEngine", "startQuerySingleApp pkg:" + pkg, t);
                }
            }

            // The fallback runs only when the first query added nothing. If queryLocal throws,
            // cacheResult is null, so a result the first query ignored is not used.
            if (specialRules.size() == 0) {
                long startQueryCacheFromLocalTime = SystemClock.elapsedRealtime();
                cacheResult = null;

                try {
                    cacheResult = CacheUtils.queryPackages(scanEngine.context, queryList);
                } catch (Throwable t) {
                    if (app.cache.scan.CacheScanEngine.DEBUG) {
                        Log.e("CacheScanEngine", "startQuerySingleApp queryFromLocal pkg:" + pkg, t);
                    }
                }

                if (cacheResult != null && cacheResult.items != null && cacheResult.items.size() > 0) {
                    specialRules.addAll(cacheResult.items);
                    customRuleItems.putAll(cacheResult.itemsByPkg);
                    long startQueryCustomTime = SystemClock.elapsedRealtime();
                }

                if (app.cache.scan.CacheScanEngine.DEBUG) {
                    Log.i("CacheScanEngine", "startQuerySingleApp queryFromLocal pkg:" + pkg + ",rule size:" + specialRules.size() + ",time:" + (SystemClock.elapsedRealtime() - startQueryCacheFromLocalTime));
                }
            }

            Set<String> existingPkgs = itemMapByPkg.keySet();
            // Copying into a new HashMap first keeps removeAll from deleting entries of
            // customRuleItems itself. existingPkgs is the key set of the still-empty itemMapByPkg,
            // so every queried package is copied across.
            Set<String> customRulePkgs = new HashMap<>(customRuleItems).keySet();
            customRulePkgs.removeAll(existingPkgs);

            for (String customPkg : customRulePkgs) {
                itemMapByPkg.put(customPkg, customRuleItems.get(customPkg));
            }
            // queryList always holds the single package here, so this filter drops any extra
            // packages the query returned. For results keyed by pkg and another package, only
            // pkg's list survives.
            if (!queryList.isEmpty()) {
                HashMap<String, List<CacheItem>> filtered = new HashMap<>();

                for (String pkgName : queryList) {
                    List<CacheItem> pkgItems = itemMapByPkg.get(pkgName);
                    if (pkgItems != null) {
                        filtered.put(pkgName, pkgItems);
                    }
                }

                itemMapByPkg = filtered;
            }
            // Groups rules by top-level directory key. A rule with prefix P and no middle goes
            // into group(P).items. A rule with middle M goes into group(P).itemsByKey[M], which
            // the subdirectory pass looks up. Rules with an empty prefix are dropped.
            HashMap<String, app.cache.scan.CacheScanEngine.PathGroup> groupsByPath = new HashMap<>();
            if (!itemMapByPkg.isEmpty()) {
                Set<String> pkgNames = itemMapByPkg.keySet();

                for (String pkgName : pkgNames) {
                    List<CacheItem> pkgItems = itemMapByPkg.get(pkgName);
                    if (pkgItems != null) {
                        for (CacheItem item : pkgItems) {
                            if (item.kind != 3) {
                                String curPath = item.rule.pathPrefix;
                                String fileName = item.rule.middle;
                                if (!TextUtils.isEmpty(curPath)) {
                                    // rule paths are stored in plain text here and must be digested to match
                                    if (item.rule.enabled) {
                                        // The same hasher is applied to real directory names in
                                        // the scan loop, so keys built here must use it for
                                        // lookups there to succeed.
                                        curPath = DigestUtils.HASHER.hashDirectory(curPath);
                                        if (!TextUtils.isEmpty(fileName)) {
                                            fileName = DigestUtils.HASHER.hashDirectory(fileName);
                                        }
                                    }
                                    app.cache.scan.CacheScanEngine.PathGroup pg = groupsByPath.get(curPath);
                                    if (pg == null) {
                                        pg = new app.cache.scan.CacheScanEngine.PathGroup();
                                        groupsByPath.put(curPath, pg);
                                    }
                                    if (TextUtils.isEmpty(fileName)) {
                                        pg.items.add(item);
                                    } else {
                                        Set<CacheItem> fileItems = pg.itemsByKey.get(fileName);
                                        if (fileItems == null) {
                                            fileItems = new HashSet<>();
                                            pg.itemsByKey.put(fileName, fileItems);
                                        }
                                        fileItems.add(item);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            app.cache.scan.CacheScanEngine.ScanResult2 scanResult = new app.cache.scan.CacheScanEngine.ScanResult2();
            scanResult.groups = groupsByPath;
            scanResult.itemsByPkg = itemMapByPkg;
            mapByPkg = scanResult.itemsByPkg;
            mapByPath = scanResult.groups;
        }

        // The root is listed only one level deep; nested names are reached only through itemsByKey
        // lookups below.
        File sdcard = new File(scanRoot.path);
        if (!sdcard.exists()) {
            return null;
        }
        // Progress is reported before the null check, so a listener may see the root announced
        // even when the scan then returns null.
        String[] children = FilePermissions.cleaner.listChildren(sdcard);
        if (scanListener != null) {
            scanListener.onProgress(scanType, JunkCategory.SDCARD_CACHE, 0, scanRoot.path, 0L, null);
        }

        if (children == null) {
            return null;
        }
        CacheCollection cacheFileEntryCollection = new CacheCollection();
        ArrayList<FileEntry> adviceCacheFiles = new ArrayList<>();

        // The cancel check runs once per top-level entry, so cancelling takes effect at most one
        // directory (plus its sublisting) later.
        for (int i = 0; i < children.length; i++) {
            if (this.cancelled) {
                return null;
            }

            if (scanListener != null) {
                scanListener.onProgress(scanType, JunkCategory.SDCARD_CACHE, 0, children[i], 0L, null);
            }

            File sd = new File(sdcard, children[i]);
            boolean isFile = sd.isFile();
            boolean isAndroidDir = "Android".equals(children[i]);
            // Only a directory named exactly "Android" (case-sensitive) counts; it later allows
            // the API 30+ document-handle step.
            isAndroidDir = !isFile && isAndroidDir;
            String name = children[i];
            // Top-level names are digested with the same hasher used for the group keys, so a
            // match means the name equals a rule's prefix after hashing.
            String curPath = DigestUtils.HASHER.hashDirectory(name);
            if (!TextUtils.isEmpty(curPath)) {
                app.cache.scan.CacheScanEngine.PathGroup group = mapByPath.get(curPath);
                if (group != null) {
                    // Records the real on-disk name so items matched through itemsByKey can have
                    // their prefix rewritten to it.
                    group.key = children[i];
                    for (CacheItem item : group.items) {
                        if (item.kind == 3) {
                            continue;
                        }

                        // a plain file only matches rules without a file name and of the types 103/104
                        if (isFile) {
                            if (!TextUtils.isEmpty(item.rule.middle)) {
                                continue;
                            }

                            if (item.id != 104 && item.id != 103) {
                                continue;
                            }
                        }

                        // Overwrites the prefix with the real name and marks the rule enabled; the
                        // rest of the scan relies on these fields being set.
                        item.rule.pathPrefix = children[i];
                        item.rule.enabled = true;
                    }

                    // The subdirectory is listed only when the group has keyed rules, which avoids
                    // listing directories that can only match whole-folder rules.
                    if (!sd.isFile() && !group.itemsByKey.isEmpty() && sd.exists()) {
                        String[] subFiles = FilePermissions.cleaner.listChildren(sd);
                        if (subFiles != null) {
                            for (int j = 0; j < subFiles.length; j++) {
                                if (scanListener != null) {
                                    scanListener.onProgress(scanType, JunkCategory.SDCARD_CACHE, 0, subFiles[j], 0L, null);
                                }

                                String s = subFiles[j];
                                String subName = DigestUtils.HASHER.hashDirectory(s);
                                Set<CacheItem> keyItems = group.itemsByKey.get(subName);
                                if (keyItems != null && !keyItems.isEmpty()) {
                                    for (CacheItem item : keyItems) {
                                        if (item.kind != 3) {
                                            // Both the prefix and the middle are replaced with
                                            // real names, so the rule now names an exact two-level
                                            // path.
                                            item.rule.pathPrefix = group.key;
                                            item.rule.middle = subFiles[j];
                                            item.rule.enabled = true;
                                        }
                                    }
                                }
                            }

                            if (this.cancelled) {
                                return null;
                            }

                            // This handle is fetched for every matched directory with keyed rules,
                            // but it is used only for the Android directory on API 30 or higher.
                            DocumentFile androidDir = DocumentHelper.getManager(context);
                            if (androidDir != null && isAndroidDir && Build.VERSION.SDK_INT >= 30) {
                                long startResolveTime = SystemClock.elapsedRealtime();
                                // Rules under Android/data are found by the digest of the literal
                                // "data", matching how the prefix and middle keys were built.
                                String dataKey = DigestUtils.HASHER.hashDirectory("data");
                                Set<CacheItem> pkgItems = group.itemsByKey.get(dataKey);
                                if (pkgItems != null && !pkgItems.isEmpty()) {
                                    for (CacheItem item : pkgItems) {
                                        // Skipped rules are those of kind 3, those with no
                                        // cachePath, and in prefetch mode those with more than two
                                        // children.
                                        if (item.kind == 3 || this.usePrefetch && item.childCount > 2 || TextUtils.isEmpty(item.rule.cachePath)) {
                                            continue;
                                        }

                                        // Attaching the document handle lets the workers reach
                                        // this rule's cachePath through document access rather
                                        // than plain File paths.
                                        item.rule.manager = androidDir;
                                        item.rule.enabled = true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Loaded before any getAdviceKey call below, which reads these categories.
        AppCategory.loadCategories(context);
        if (this.cancelled) {
            return null;
        }
        // Every package in CacheItem.packages gets at least an empty list, so the workers find a
        // list for it even when no rules matched.
        for (int i = 0; i < CacheItem.packages.length; i++) {
            if (mapByPkg.get(CacheItem.packages[i]) == null) {
                mapByPkg.put(CacheItem.packages[i], Collections.emptyList());
            }
        }

        String localPkg = context.getPackageName();
        if (mapByPkg.get(localPkg) == null) {
            mapByPkg.put(localPkg, Collections.emptyList());
        }

        // Each remove-then-addFirst moves a present package to the head, so the last one moved
        // ends up first. If all are present, the order becomes youtube, musically, trill, viber,
        // telegram, kakao, line, mobileqq, mm, whatsapp, facebook, then the rest in input order.
        // The app's own package is removed and never scanned, though it still has an empty rule
        // list.
        LinkedList<String> scanOrder = new LinkedList<>(pkgList);
        scanOrder.remove(localPkg);
        if (scanOrder.remove("com.facebook.katana")) {
            scanOrder.addFirst("com.facebook.katana");
        }

        if (scanOrder.remove("com.whatsapp")) {
            scanOrder.addFirst("com.whatsapp");
        }

        if (scanOrder.remove("com.tencent.mm")) {
            scanOrder.addFirst("com.tencent.mm");
        }

        if (scanOrder.remove("com.tencent.mobileqq")) {
            scanOrder.addFirst("com.tencent.mobileqq");
        }

        if (scanOrder.remove("jp.naver.line.android")) {
            scanOrder.addFirst("jp.naver.line.android");
        }

        if (scanOrder.remove("com.kakao.talk")) {
            scanOrder.addFirst("com.kakao.talk");
        }

        if (scanOrder.remove("org.telegram.messenger")) {
            scanOrder.addFirst("org.telegram.messenger");
        }

        if (scanOrder.remove("com.viber.voip")) {
            scanOrder.addFirst("com.viber.voip");
        }

        if (scanOrder.remove("com.ss.android.ugc.trill")) {
            scanOrder.addFirst("com.ss.android.ugc.trill");
        }

        if (scanOrder.remove("com.zhiliaoapp.musically")) {
            scanOrder.addFirst("com.zhiliaoapp.musically");
        }

        if (scanOrder.remove("com.google.android.youtube")) {
            scanOrder.addFirst("com.google.android.youtube");
        }

        // Creating the manager under the lock, after a fresh cancel check, means a concurrent
        // cancel() either prevents this or sees the new manager and stops it.
        synchronized (this.lock) {
            if (this.cancelled) {
                return null;
            }

            if (this.usePrefetch) {
                // Prefetch mode reuses a process-wide singleton, so its buckets are cleared
                // through reset() at the end of the scan.
                this.prefetchManager = PrefetchManager.InstanceHolder.INSTANCE;
            } else {
                this.preloadManager = new PreloadManager();
            }
        }

        if (this.usePrefetch) {
            this.prefetchManager.startScan(scanOrder, mapByPkg, scanListener, this.usePrefetch, scanType);
        } else {
            PreloadManager manager = this.preloadManager;
            // If this manager is already running the worker phase is skipped and whatever buckets
            // it holds are collected as they are.
            if (!manager.running) {
                SystemClock.elapsedRealtime();
                manager.running = true;
                manager.queue.clear();
                manager.primaryBuckets.clear();
                manager.secondaryBuckets.clear();
                // The pool has five threads for six tasks, so while the producer runs at most four
                // PollWorkers run at once and the fifth starts when a thread frees up.
                manager.executor = Executors.newFixedThreadPool(5);
                if (scanOrder.size() > 0) {
                    String firstPkg = scanOrder.get(0);
                }
                // one producer feeding five workers
                try {
                    if (manager.executor != null && !manager.executor.isShutdown()) {
                        manager.executor.execute(manager.new PrefetchTask(scanOrder, mapByPkg, this.usePrefetch));
                    }
                    for (int w = 0; w < 5; w++) {
                        if (manager.executor != null && !manager.executor.isShutdown()) {
                            manager.executor.execute(manager.new PollWorker(scanListener, scanType));
                        }
                    }
                } catch (Throwable ignored) {
                }
                ExecutorService service = manager.executor;
                if (service != null) {
                    try {
                        // shutdown() lets queued tasks finish, then the calling thread blocks up
                        // to 30 seconds. After that, or if the wait throws, shutdownNow()
                        // interrupts the remaining workers and the buckets are collected as they
                        // stand.
                        service.shutdown();
                        if (!manager.executor.awaitTermination(30, TimeUnit.SECONDS)) {
                            manager.executor.shutdownNow();
                        }
                    } catch (Exception e) {
                        manager.executor.shutdownNow();
                    }
                }
                SystemClock.elapsedRealtime();
                manager.primaryBuckets.size();
            }
        }

        // Makes sure the primary map read below exists even when the worker phase was skipped or
        // left it unset, by installing an empty map.
        if (this.usePrefetch && (this.prefetchManager == null || this.prefetchManager.primaryBuckets == null)) {
            this.prefetchManager = PrefetchManager.InstanceHolder.INSTANCE;
            this.prefetchManager.primaryBuckets = new ConcurrentHashMap<>();
        } else if (this.preloadManager == null || this.preloadManager.primaryBuckets == null) {
            this.preloadManager = new PreloadManager();
            this.preloadManager.primaryBuckets = new ConcurrentHashMap<>();
        }

        long collectStart = SystemClock.elapsedRealtime();
        // Each primary bucket with a positive total becomes one kind-4 FileEntry whose sub-items
        // copy the bucket's entries; zero-size buckets add nothing.
        Set<String> pkgKeys = this.usePrefetch ? this.prefetchManager.primaryBuckets.keySet() : this.preloadManager.primaryBuckets.keySet();

        for (String pkg : pkgKeys) {
            if (this.usePrefetch) {
                PrefetchManager.Bucket bucket = this.prefetchManager.primaryBuckets.get(pkg);
                if (bucket.totalSize > 0L) {
                    FileEntry fileEntry = new FileEntry();
                    fileEntry.adviceKey = AppCategory.getAdviceKey(pkg);
                    fileEntry.kind = 4;
                    fileEntry.packageName = pkg;
                    fileEntry.size = bucket.totalSize;
                    fileEntry.subItems = new ArrayList<>();
                    fileEntry.subItems.addAll(bucket.entries);
                    adviceCacheFiles.add(fileEntry);
                }
            } else {
                PreloadManager.Bucket bucket = this.preloadManager.primaryBuckets.get(pkg);
                if (bucket.totalSize > 0L) {
                    FileEntry fileEntry = new FileEntry();
                    fileEntry.adviceKey = AppCategory.getAdviceKey(pkg);
                    fileEntry.kind = 4;
                    fileEntry.packageName = pkg;
                    fileEntry.size = bucket.totalSize;
                    fileEntry.subItems = new ArrayList<>();
                    fileEntry.subItems.addAll(bucket.entries);
                    adviceCacheFiles.add(fileEntry);
                }
            }
        }

        // Secondary buckets are copied into a list so mobileqq can be moved to the front; unlike
        // primary buckets they are kept even when their size is zero.
        pkgKeys = this.usePrefetch ? this.prefetchManager.secondaryBuckets.keySet() : this.preloadManager.secondaryBuckets.keySet();
        ArrayList<String> groupOrderPkgs = new ArrayList<>(pkgKeys);
        if (pkgKeys.contains("com.tencent.mobileqq")) {
            groupOrderPkgs.remove("com.tencent.mobileqq");
            groupOrderPkgs.add(0, "com.tencent.mobileqq");
        }

        for (String groupPkg : groupOrderPkgs) {
            ArrayList<FileEntry> targetList = null;
            FileEntry entry = new FileEntry();
            if (this.usePrefetch) {
                PrefetchManager.Bucket grp = this.prefetchManager.secondaryBuckets.get(groupPkg);
                entry.adviceKey = AppCategory.getAdviceKey(groupPkg);
                entry.kind = 4;
                entry.packageName = groupPkg;
                entry.size = grp.totalSize;
                entry.subItems = new ArrayList<>();
                entry.subItems.addAll(grp.entries);
            } else {
                PreloadManager.Bucket grp = this.preloadManager.secondaryBuckets.get(groupPkg);
                entry.adviceKey = AppCategory.getAdviceKey(groupPkg);
                entry.kind = 4;
                entry.packageName = groupPkg;
                entry.size = grp.totalSize;
                entry.subItems = new ArrayList<>();
                entry.subItems.addAll(grp.entries);
            }

            // Each named app gets its own one-element list on the collection. Both tiktok package
            // names share one tiktok list, so it can hold two entries. Any other package builds an
            // entry that is then dropped because targetList stays null.
            if ("com.whatsapp".equals(groupPkg)) {
                targetList = new ArrayList<>(1);
                cacheFileEntryCollection.whatsapp = targetList;
            } else if ("com.facebook.katana".equals(groupPkg)) {
                targetList = new ArrayList<>(1);
                cacheFileEntryCollection.facebook = targetList;
            } else if ("com.tencent.mm".equals(groupPkg)) {
                targetList = new ArrayList<>(1);
                cacheFileEntryCollection.wechat = targetList;
            } else if ("com.tencent.mobileqq".equals(groupPkg)) {
                targetList = new ArrayList<>(1);
                cacheFileEntryCollection.qq = targetList;
            } else if ("internal.weak.app.system.garbage".equals(groupPkg)) {
                targetList = new ArrayList<>(1);
                cacheFileEntryCollection.garbage = targetList;
            } else if ("jp.naver.line.android".equals(groupPkg)) {
                targetList = new ArrayList<>(1);
                cacheFileEntryCollection.line = targetList;
            } else if ("com.kakao.talk".equals(groupPkg)) {
                targetList = new ArrayList<>(1);
                cacheFileEntryCollection.kakao = targetList;
            } else if ("org.telegram.messenger".equals(groupPkg)) {
                targetList = new ArrayList<>(1);
                cacheFileEntryCollection.telegram = targetList;
            } else if ("com.viber.voip".equals(groupPkg)) {
                targetList = new ArrayList<>(1);
                cacheFileEntryCollection.viber = targetList;
            } else if (!"com.ss.android.ugc.trill".equals(groupPkg) && !"com.zhiliaoapp.musically".equals(groupPkg)) {
                if ("com.google.android.youtube".equals(groupPkg)) {
                    targetList = new ArrayList<>(1);
                    cacheFileEntryCollection.youtube = targetList;
                }
            } else {
                if (cacheFileEntryCollection.tiktok == null) {
                    cacheFileEntryCollection.tiktok = new ArrayList<>(1);
                }

                cacheFileEntryCollection.tiktok.add(entry);
            }

            if (targetList != null) {
                targetList.add(entry);
            }
        }

        // For each app in the scan order that produced no secondary bucket, a placeholder with no
        // size or sub-items fills its slot, so the collection has a non-null list for every
        // requested app.
        if (scanOrder.contains("com.tencent.mm") && cacheFileEntryCollection.wechat == null) {
            FileEntry placeholder = new FileEntry();
            placeholder.adviceKey = AppCategory.getAdviceKey("com.tencent.mm");
            placeholder.kind = 4;
            placeholder.packageName = "com.tencent.mm";
            cacheFileEntryCollection.wechat = new ArrayList<>(1);
            cacheFileEntryCollection.wechat.add(placeholder);
        }

        if (scanOrder.contains("com.tencent.mobileqq") && cacheFileEntryCollection.qq == null) {
            FileEntry placeholder = new FileEntry();
            placeholder.adviceKey = AppCategory.getAdviceKey("com.tencent.mobileqq");
            placeholder.kind = 4;
            placeholder.packageName = "com.tencent.mobileqq";
            cacheFileEntryCollection.qq = new ArrayList<>(1);
            cacheFileEntryCollection.qq.add(placeholder);
        }

        if (scanOrder.contains("com.whatsapp") && cacheFileEntryCollection.whatsapp == null) {
            FileEntry placeholder = new FileEntry();
            placeholder.adviceKey = AppCategory.getAdviceKey("com.whatsapp");
            placeholder.kind = 4;
            placeholder.packageName = "com.whatsapp";
            cacheFileEntryCollection.whatsapp = new ArrayList<>(1);
            cacheFileEntryCollection.whatsapp.add(placeholder);
        }

        if (scanOrder.contains("com.facebook.katana") && cacheFileEntryCollection.facebook == null) {
            FileEntry placeholder = new FileEntry();
            placeholder.adviceKey = AppCategory.getAdviceKey("com.facebook.katana");
            placeholder.kind = 4;
            placeholder.packageName = "com.facebook.katana";
            cacheFileEntryCollection.facebook = new ArrayList<>(1);
            cacheFileEntryCollection.facebook.add(placeholder);
        }

        // This package is never moved to the front of the scan order, so its placeholder appears
        // only if the caller included it in pkgList.
        if (scanOrder.contains("internal.weak.app.system.garbage") && cacheFileEntryCollection.garbage == null) {
            FileEntry placeholder = new FileEntry();
            placeholder.adviceKey = AppCategory.getAdviceKey("internal.weak.app.system.garbage");
            placeholder.kind = 4;
            placeholder.packageName = "internal.weak.app.system.garbage";
            cacheFileEntryCollection.garbage = new ArrayList<>(1);
            cacheFileEntryCollection.garbage.add(placeholder);
        }

        if (scanOrder.contains("jp.naver.line.android") && cacheFileEntryCollection.line == null) {
            FileEntry placeholder = new FileEntry();
            placeholder.adviceKey = AppCategory.getAdviceKey("jp.naver.line.android");
            placeholder.kind = 4;
            placeholder.packageName = "jp.naver.line.android";
            cacheFileEntryCollection.line = new ArrayList<>(1);
            cacheFileEntryCollection.line.add(placeholder);
        }

        if (scanOrder.contains("com.kakao.talk") && cacheFileEntryCollection.kakao == null) {
            FileEntry placeholder = new FileEntry();
            placeholder.adviceKey = AppCategory.getAdviceKey("com.kakao.talk");
            placeholder.kind = 4;
            placeholder.packageName = "com.kakao.talk";
            cacheFileEntryCollection.kakao = new ArrayList<>(1);
            cacheFileEntryCollection.kakao.add(placeholder);
        }

        if (scanOrder.contains("org.telegram.messenger") && cacheFileEntryCollection.telegram == null) {
            FileEntry placeholder = new FileEntry();
            placeholder.adviceKey = AppCategory.getAdviceKey("org.telegram.messenger");
            placeholder.kind = 4;
            placeholder.packageName = "org.telegram.messenger";
            cacheFileEntryCollection.telegram = new ArrayList<>(1);
            cacheFileEntryCollection.telegram.add(placeholder);
        }

        if (scanOrder.contains("com.viber.voip") && cacheFileEntryCollection.viber == null) {
            FileEntry placeholder = new FileEntry();
            placeholder.adviceKey = AppCategory.getAdviceKey("com.viber.voip");
            placeholder.kind = 4;
            placeholder.packageName = "com.viber.voip";
            cacheFileEntryCollection.viber = new ArrayList<>(1);
            cacheFileEntryCollection.viber.add(placeholder);
        }

        boolean hasTiktok = scanOrder.contains("com.ss.android.ugc.trill");
        boolean hasMusical = scanOrder.contains("com.zhiliaoapp.musically");
        if (hasTiktok || hasMusical) {
            // When both tiktok packages were requested, the placeholder uses the trill package
            // name.
            String tip_pkg = hasTiktok ? "com.ss.android.ugc.trill" : "com.zhiliaoapp.musically";
            if (cacheFileEntryCollection.tiktok == null) {
                FileEntry placeholder = new FileEntry();
                placeholder.adviceKey = AppCategory.getAdviceKey(tip_pkg);
                placeholder.kind = 4;
                placeholder.packageName = tip_pkg;
                cacheFileEntryCollection.tiktok = new ArrayList<>(1);
                cacheFileEntryCollection.tiktok.add(placeholder);
            }
        }

        if (scanOrder.contains("com.google.android.youtube") && cacheFileEntryCollection.youtube == null) {
            FileEntry placeholder = new FileEntry();
            placeholder.adviceKey = AppCategory.getAdviceKey("com.google.android.youtube");
            placeholder.kind = 4;
            placeholder.packageName = "com.google.android.youtube";
            cacheFileEntryCollection.youtube = new ArrayList<>(1);
            cacheFileEntryCollection.youtube.add(placeholder);
        }

        // The manager is stopped first, then the field is cleared under the lock, so a late
        // cancel() finds null and does nothing instead of stopping a manager twice.
        if (this.usePrefetch) {
            this.prefetchManager.reset();
            synchronized (this.lock) {
                this.prefetchManager = null;
            }
        } else {
            this.preloadManager.stop();
            synchronized (this.lock) {
                this.preloadManager = null;
            }
        }

        // A cancel during collection still throws away the finished collection, so callers can
        // treat null as cancelled or failed.
        if (this.cancelled) {
            return null;
        }

        // Only the primary-bucket entries go into entries; secondary buckets appear only through
        // the per-app lists set above.
        cacheFileEntryCollection.entries = adviceCacheFiles;
        return cacheFileEntryCollection;
    }
}
