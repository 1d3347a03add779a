/*
 * Finds cache-cleanup rules for a set of package names and shapes them for scanning. Results are
 * kept in resultCache, per single package or under one shared "all" slot for any other list.
 * queryResult reads that slot, falls back to a local lookup when it is missing or empty, then
 * groups the items by path prefix into PathGroup objects inside a ScanResult2. queryCloud fetches
 * rules in batches of 200 packages, using a content provider for versions and a remote path query,
 * and merges the batches into one CacheResult. waitForDataReady lets a caller block briefly while
 * the volatile query flags, set through the static setters, show a load in progress.
 */
package app.cache.scan;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.cache4.CacheItem;
import app.cache4.CacheRecord;
import app.device.DeviceInfo;
import app.prefs.PrefsStore;
import androidx.tabmanagers.cores.CacheRuleProvider;
import app.query.remote.PathQuery;
import app.scan.cache.CacheUtils;
import app.storage2.CollectionJoiner;
import app.storage2.DigestUtils;
import app.storage2.LanguageUtils;
import app.storage2.SignalLock;

public class CacheScanEngine {
    /**
     * Held by the singleton, so the context given to the first getInstance call is the one
     * getInstance keeps returning with.
     */
    public Context context;
    @SuppressLint("StaticFieldLeak")
    public static CacheScanEngine instance;
    public static CacheResult lastResult;

    /**
     * Every Log call in this class sits behind this flag, so while it is false nothing is logged.
     */
    public static final Boolean DEBUG = false;
    /** Read by the rule walk (app.prefetch.CacheScanEngine): set, the cached rules are ignored. */
    public boolean forceRefresh;
    /** Set by app.prefetch.RuleScanner when its scan is cancelled. */
    public volatile boolean cancelled;
    public CacheScanEngine(Context context) {
        this.context = context;
    }
    /**
     * Creates the shared engine under the class lock so that two concurrent first calls cannot
     * build two engines; the context passed on later calls is ignored.
     */
    public static CacheScanEngine getInstance(Context context) {
        synchronized (CacheScanEngine.class) {
            if (null == instance) {
                instance = new CacheScanEngine(context);
            }
            return instance;
        }
    }

    /**
     * Each of these static setters writes a volatile flag that waitForDataReady reads, and returns
     * the value so a caller can use it inline.
     */
    public static boolean setCloudQueryRunning(CacheScanEngine engine, boolean running) {
        engine.cloudQueryRunning = running;
        return running;
    }

    public static boolean setLocalQueryRunning(CacheScanEngine engine, boolean running) {
        engine.localQueryRunning = running;
        return running;
    }

    public static boolean setWaitRequired(CacheScanEngine engine, boolean required) {
        engine.waitRequired = required;
        return required;
    }

    /**
     * Keyed by the single target package name, or by "all" for a list of any other size, including
     * an empty one; every access synchronizes on the map itself.
     */
    public final HashMap<String, CacheResult> resultCache = new HashMap<>();
    // A cached result stays valid for five hours
    public final boolean isCacheValid(List<String> targets) {
        long now = SystemClock.elapsedRealtime();
        // getResult takes this same monitor again, which is fine because Java monitors are
        // reentrant.
        synchronized (resultCache) {
            CacheResult result = getResult(targets);
            if (result == null) {
                return false;
            }
           // 5 * 60 * 60 * 1000 is 18,000,000 ms, which fits in an int; updateTime comes from
           // elapsedRealtime, so wall-clock changes do not age a result.
           if (now - result.updateTime > 5 * 60 * 60 * 1000) {
               return false;
           }
           return true;
        }
    }


    /**
     * Returns the rules for targets grouped by path prefix; an empty targets list keeps every
     * cached package, otherwise only listed packages that have items appear in itemsByPkg.
     */
    public ScanResult2 queryResult(List<String> targets){
        // startTime defaults to 0, which makes this the time since boot; the value only feeds the
        // debug log.
        long queryTime = SystemClock.elapsedRealtime() - startTime;
        CacheResult cachedResult = getResult(targets);
        if(DEBUG) {
            Log.i("CacheScanEngine", "queryTime:" + queryTime);
        }
        HashMap<String, List<CacheItem>> resultMap = new HashMap<>();
        // A missing or empty cached result triggers a local lookup. A result built here is not
        // stored in resultCache, but an existing empty one is filled in place, so later getResult
        // calls see the local items.
        if(cachedResult == null || cachedResult.items.size() == 0) {
            if(cachedResult == null) {
                cachedResult = new CacheResult();
                cachedResult.sourceType = 3;
                cachedResult.items = new ArrayList<>();
                cachedResult.itemsByPkg = new ConcurrentHashMap<>();
            }
            CacheResult resultLocal = null;

            long t0 = SystemClock.elapsedRealtime();
            try{
                // Any Throwable is swallowed and leaves resultLocal null, so the call goes on with
                // an empty result instead of failing.
                resultLocal = CacheUtils.queryPackages(context, targets);
            } catch (Throwable e) {
                if(DEBUG) {
                    Log.e("CacheScanEngine", "getCompoundedResult queryFromLocal", e);
                }
            }
            long t1 = SystemClock.elapsedRealtime();
            if(DEBUG) {
                Log.e("CacheScanEngine", " Cache_Rule_Local:" + (t1 - t0));
            }
            if(DEBUG) {
                Log.i("CacheScanEngine", "getCompoundedResult queryFromLocal");
            }
            // updateTime is stamped only when the local lookup returned items; otherwise a newly
            // built result keeps -1.
            if(resultLocal != null && resultLocal.items != null && resultLocal.items.size() > 0) {
                cachedResult.items.addAll(resultLocal.items);
                cachedResult.itemsByPkg.putAll(resultLocal.itemsByPkg);
                cachedResult.updateTime = SystemClock.elapsedRealtime();
            }
        }
        if(cachedResult.itemsByPkg != null) {
            if(DEBUG) {
                Log.i("CacheScanEngine", "getCompoundedResult mPkgGroupedPathItem:" + cachedResult.itemsByPkg.size());
            }
            // resultMap is still empty at this point, so the removal takes nothing out and every
            // cached package entry is carried over; removing through the copy's keySet leaves
            // itemsByPkg itself untouched.
            Set<String> withoutCloud = resultMap.keySet();
            HashMap<String, List<CacheItem>> readonlyMap = new HashMap<>(cachedResult.itemsByPkg);
            Set<String> readonlySet = readonlyMap.keySet();
            readonlySet.removeAll(withoutCloud);
            for(String it: readonlySet) {
                resultMap.put(it, cachedResult.itemsByPkg.get(it));
            }
        }

        // Narrows the map to the requested packages: with targets [a, b] and cached entries for a
        // and c, only a is kept, and b is left out rather than mapped to null.
        if(!targets.isEmpty()) {
            HashMap<String, List<CacheItem>> map = new HashMap<>();
            for(String target: targets) {
                List<CacheItem> t = resultMap.get(target);
                if(t != null) {
                    map.put(target, t);
                }
            }
            resultMap = map;
        }
        HashMap<String, PathGroup> pathGroupMap = new HashMap<String, PathGroup>();
        if(!resultMap.isEmpty()) {
            Set<String> keys = resultMap.keySet();
            for (String key : keys) {
                List<CacheItem> items = resultMap.get(key);
                if(items != null) {
                    for(CacheItem e: items) {
                        // queryCloud builds kind 3 items without a parsed rule, so these items are
                        // skipped before e.rule is read.
                        if(e.kind == 3) {
                            continue;
                        }
                        String pathPrefix = e.rule.pathPrefix;
                        String itemKey = e.rule.middle;
                        if(TextUtils.isEmpty(pathPrefix)) {
                            continue;
                        }
                        // Enabled rules are grouped under the hashed directory and the rest under
                        // the raw prefix, so the keys of groups mix hashed and raw forms.
                        if(e.rule.enabled) {
                            pathPrefix = DigestUtils.HASHER.hashDirectory(pathPrefix);
                            if(!TextUtils.isEmpty(itemKey)) {
                                itemKey = DigestUtils.HASHER.hashDirectory(itemKey);
                            }
                        }
                        PathGroup pathGroup = pathGroupMap.get(pathPrefix);
                        if(pathGroup == null) {
                            pathGroup = new PathGroup();
                            pathGroupMap.put(pathPrefix, pathGroup);
                        }
                        // Items with no middle part attach to the group directly, and the rest are
                        // bucketed by middle key; rules (p, none) and (p, m) give one group p with
                        // one direct item and itemsByKey {m: [second]}.
                        if(TextUtils.isEmpty(itemKey)) {
                            pathGroup.items.add(e);
                        } else {
                            Set<CacheItem> itemByKey = pathGroup.itemsByKey.get(itemKey);
                            if(itemByKey == null) {
                                itemByKey = new HashSet<CacheItem>();
                                pathGroup.itemsByKey.put(itemKey, itemByKey);
                            }
                            itemByKey.add(e);
                        }
                    }
                }
            }
        }
        ScanResult2 scanResult = new ScanResult2();
        scanResult.groups = pathGroupMap;
        scanResult.itemsByPkg = resultMap;
        return scanResult;
    }

    /**
     * Uses the same key rule as putResult, so two different multi-package lists read and overwrite
     * one shared "all" entry.
     */
    public final CacheResult getResult(List<String> targets) {

        synchronized (resultCache) {
            String key = (targets.size() == 1) ? targets.get(0) : "all";
            return resultCache.get(key);
        }
    }

    public final void putResult(List<String> targets, CacheResult result) {
        synchronized (resultCache) {
            String key = (targets.size() == 1) ? targets.get(0) : "all";
            resultCache.put(key, result);
        }
    }
    public final SignalLock lock = new SignalLock();
    public volatile boolean waitRequired = false;
    public volatile boolean cloudQueryRunning = false;
    public volatile boolean localQueryRunning = false;
    public volatile boolean dataReady = false;
    /**
     * Returns at once unless waiting was requested and data is not yet ready. Otherwise it calls
     * block(200) once, then repeats while a local or cloud query is running, for at most 39 more
     * rounds of 200 (waitTime from 200 to 7,800), about 8,000 ms in all, and stops early once
     * lock.waiting is false.
     */
    public void waitForDataReady() {
        if(!waitRequired || dataReady) {
            return;
        }
        long timeout = 200;
        synchronized (lock) {
            lock.block(200);
        }
        if(DEBUG) {
            Log.i("CacheScanEngine", "waitForDataReady:waitTime:" + timeout);
        }
        long waitTime = 200L;
        while ((!dataReady && (localQueryRunning || cloudQueryRunning))) {
            if(!(waitTime < 8000)) break;
            waitTime += timeout;
            synchronized (lock) {
                if (!lock.waiting) {
                    break;
                } else {
                    lock.block(timeout);
                }
            }
            if(DEBUG) {
                Log.i("CacheScanEngine", "waitForDataReady:waitTime:" + waitTime);
            }
        }
        // Set even after a timeout, so later calls return immediately whether or not the queries
        // finished.
        dataReady = true;
    }

    public long startTime = 0;

    /**
     * Decides by source whether an item is used. From the cloud, type 1 passes and type 2 needs a
     * nonzero size, apart from the excluded rootPath. Locally, type 2 needs a bundleId from 1 to
     * 65,534, because both bounds are exclusive, and type 1 passes. Any other type is rejected.
     */
    public boolean isEnabledRule(CacheItem item, boolean isCloud) {
        if(isCloud) {
            // This rule is never taken from cloud results
            if("a102089eef745148060532a6cbcf03f8+07071beaac0c4451ed25586f49b6c92b".equalsIgnoreCase(item.rootPath)) {
                return false;
            }
            return item.itemType == 1 || (item.itemType == 2 && item.size != 0);
        } else {
            if(item.itemType == 2) {
                return item.bundleId > 0 && item.bundleId < 0x0000ffff;
            } else if(item.itemType == 1) {
                return true;
            }
            return false;
        }
    }
    /**
     * Returns null when targets is empty, since the loop never runs, and also when any batch's
     * remote query yields nothing.
     */
    public CacheResult queryCloud(List<String> targets) {
        CacheResult cloudResult = null;
        {
            ArrayList<String> list = new ArrayList<>();
            int total = targets.size();
            int i = 0;

            // Packages are queried in batches of 200
            for(String pkg: targets) {
                i++;
                list.add(pkg);
                // A batch is flushed at every 200th package and at the last one; 450 targets flush
                // at 200, 400 and 450, giving batches of 200, 200 and 50.
                if(i % 200 != 0 && i != total) {
                    continue;
                }
                Context hostContext = context;
                System.currentTimeMillis();
                // Each package starts at version "0", and provider rows overwrite it with the
                // stored pkg_version; the finished map is what the remote query receives.
                HashMap<String, String> versionMap = new HashMap<>();
                CacheResult pkgCacheResult = null;
                if(!list.isEmpty()) {
                    for(String pkg2: list) {
                        versionMap.put(pkg2, "0");
                    }
                    String pkgList = CollectionJoiner.join(list, true);
                    Uri uri = CacheRuleProvider.buildUri(hostContext, CacheRuleProvider.URI_TABLE_PKG);
                    // The joined package list is placed straight into the selection text, with no
                    // bound arguments.
                    String selection = "(pkg_name in (" + pkgList + "))";
                    Cursor cursor = null;
                    // Provider failures are ignored, and the batch then goes ahead with the
                    // default "0" versions.
                    try {
                        cursor = hostContext.getContentResolver().query(uri, null, selection, null, null);
                        if(cursor != null && cursor.moveToFirst()){
                            do {
                                String pkgName = null;
                                String pkgVer = null;
                                int index = cursor.getColumnIndex("pkg_name");
                                if(index > -1) {
                                    pkgName = cursor.getString(index);
                                }
                                int columnIndex = cursor.getColumnIndex("pkg_version");
                                if(columnIndex > -1) {
                                    pkgVer = cursor.getString(columnIndex);
                                }
                                // A row without a pkg_name column stores its version under a null
                                // key.
                                versionMap.put(pkgName, pkgVer);

                            } while (cursor.moveToNext());
                        }
                    } catch (Throwable ignored) {

                    } finally {
                        // Closed in finally so the cursor is released even when reading throws; a
                        // failing close is ignored as well.
                        if(cursor != null) {
                            try {
                                cursor.close();
                            } catch (Throwable e) {

                            }
                        }
                    }
                }
                PathQuery query = new PathQuery();
                List<CacheRecord> records = null;
                SystemClock.elapsedRealtime();
                Map<Pair<String, String>, List<CacheRecord>> recordMap = null;
                Map<String, String> deviceInfo = null;
                try {
                    // A failure while collecting device parameters or running the query leaves
                    // recordMap null, which fails this batch and with it the whole call.
                    deviceInfo = DeviceInfo.Companion.getInstanceHolder().getInstance().collectParams(hostContext);
                    recordMap = query.queryPaths(versionMap, 1, LanguageUtils.getLocaleTag(), deviceInfo);
                } catch (Exception e) {
                }
                if(recordMap != null) {
                    records = new ArrayList<>();
                    for(List<CacheRecord> e: recordMap.values()) {
                        records.addAll(e);
                    }
                    CacheResult result = new CacheResult();
                    List<CacheItem> items = new ArrayList<>();
                    ConcurrentHashMap<String, List<CacheItem>> itemGroups = new ConcurrentHashMap<>();
                    result.items = items;
                    result.sourceType = 1;
                    result.itemsByPkg = itemGroups;
                    // Each record becomes an item grouped under its groupKey. Only kinds other
                    // than 3 get the rule fields and a parsed rule, and such a record whose rule
                    // text does not parse is dropped from both the list and the groups.
                    for(CacheRecord record: records) {
                        CacheItem item = new CacheItem();
                        item.key = record.path;
                        item.flags = record.enabled;
                        item.kind = record.state;
                        item.scanRoot = record.groupKey;
                        if(item.kind != 3) {
                            String ruleString = record.ruleText;
                            item.rootPath = ruleString;
                            item.id = record.subPath;
                            item.childCount = record.subGroup;
                            item.size = record.extra;
                            item.bundleId = record.version;
                            item.itemType = record.type;
                            item.descId = record.extraKey;
                            item.rule = CacheItem.CacheRule.parse(ruleString);
                            if(item.rule == null) {
                                continue;
                            }
                        }
                        List<CacheItem> itemsGroup = itemGroups.get(item.scanRoot);
                        if(itemsGroup == null) {
                            itemsGroup = new ArrayList<>();
                            itemGroups.put(item.scanRoot, itemsGroup);
                        }
                        itemsGroup.add(item);
                        items.add(item);
                    }
                    // The keys are copied into a new set before recordMap.clear(), because keySet
                    // is a live view that the clear would empty.
                    HashSet<Pair<String, String>> keySet = new HashSet<>();
                    result.dirtyKeys = keySet;
                    Set<Pair<String, String>> keys = recordMap.keySet();
                    keySet.addAll(keys);
                    recordMap.clear();
                    pkgCacheResult = result;
                }
                // list is reused for the next batch, so it is cleared before collecting more
                // packages.
                list.clear();
                if(pkgCacheResult != null) {
                    pkgCacheResult.updateTime = SystemClock.elapsedRealtime();
                }
                if(pkgCacheResult == null) {
                    // A failed batch discards the results of all batches
                    cloudResult = null;
                    break;
                }
                if(cloudResult == null) {
                    cloudResult = pkgCacheResult;
                    continue;
                }
                // Later batches merge into the first. Items are appended, grouped lists are put by
                // key, so a key seen again is replaced rather than extended, dirty keys are
                // unioned, and updateTime follows the latest batch.
                List<CacheItem> items = pkgCacheResult.items;
                if(items != null) {
                    cloudResult.items.addAll(items);
                }
                ConcurrentHashMap<String, List<CacheItem>> data = cloudResult.itemsByPkg;
                if(data != null) {
                    ConcurrentHashMap<String, List<CacheItem>> items2 = pkgCacheResult.itemsByPkg;
                    if(items2 != null) {
                        data.putAll(items2);
                    }
                }
                Set<Pair<String, String>> result = pkgCacheResult.dirtyKeys;
                if(result != null) {
                    cloudResult.dirtyKeys.addAll(result);
                }
                cloudResult.updateTime = pkgCacheResult.updateTime;
            }
        }
        if(cloudResult != null) {
            if(DEBUG) {
                Log.i("CacheScanEngine", "getCloudQueryResult save update time");
            }
            // Written only when every batch succeeded; this stores wall-clock time, while
            // updateTime is time since boot.
            PrefsStore.putLong("rule_update_time_tag", System.currentTimeMillis());
        }
        return cloudResult;
    }
    /**
     * Output of queryResult: groups keyed by path prefix, hashed for enabled rules, and the
     * filtered per-package item lists they were built from.
     */
    public static class ScanResult2 {
        public HashMap<String, PathGroup> groups;
        public HashMap<String, List<CacheItem>> itemsByPkg;
        public ScanResult2() {
        }
    }

    /**
     * Holds the rules of one path prefix: items has those without a middle key, and itemsByKey has
     * the rest, keyed by the middle value, which is hashed for enabled rules.
     */
    public static class PathGroup {
        public String key;
        public Set<CacheItem> items;
        public HashMap<String, Set<CacheItem>> itemsByKey;
        public PathGroup() {
            this.items = new HashSet<>();
            this.itemsByKey = new HashMap<>();
        }
    }

}
