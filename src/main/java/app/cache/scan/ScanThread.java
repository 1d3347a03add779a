/*
 * Runs a lookup for a list of names on its own thread and fills a CacheResult that the engine
 * stores under that list. A valid in-memory result that has package entries is reused as is.
 * Otherwise a result is registered first and then filled in place from up to three sources in
 * turn: CacheUtils.queryPaths, the engine's cloud query, then CacheUtils.queryPackages. Each later
 * source is tried only while the result is still empty. At the end the wait and cloud-query flags
 * are cleared and engine.lock is released, which may also happen earlier once cached rows arrive.
 */
package app.cache.scan;

import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import app.rules.RuleUpdater;
import app.scan.cache.CacheUtils;
import app.callback2.ScanModule;
import app.contract.ServiceClassProvider;

public class ScanThread extends Thread {
    public final CacheScanEngine engine;
    public final List names;

    public ScanThread(CacheScanEngine engine, String s, List list) {
        super(s);
        this.engine = engine;
        names = list;
    }

    @Override
    public void run() {
        // A null or empty list ends the thread at once, before any flag is changed or the lock is
        // touched.
        if (names == null || names.isEmpty()) return;
        boolean hasMemoryCache = engine.isCacheValid(names);
        HashSet queryNames = new HashSet(names);
        CacheResult result = null;
        if (hasMemoryCache) {
            result = engine.getResult(names);
            // A cached result counts only if it has at least one package entry. An empty cached
            // object is not replaced: the code falls through and fills that same object.
            if (result != null && result.itemsByPkg != null && result.itemsByPkg.size() > 0) {
                if (CacheScanEngine.DEBUG) Log.i("CacheScanEngine", "from memory:pkgs:" + result.itemsByPkg.size());
                // On a memory hit the lock is released and the wait flag cleared, and no source is
                // queried.
                synchronized (engine.lock) {
                    engine.lock.release();
                }
                CacheScanEngine.setWaitRequired(engine, false);
                return;
            }
        }
        // The map is concurrent because the result is registered in the engine before it is
        // filled, so other threads can read it while this thread adds rows.
        if (result == null) {
            result = new CacheResult();
            result.sourceType = 3;
            result.items = new ArrayList();
            result.itemsByPkg = new ConcurrentHashMap();
        }

        // Registering before querying lets later lookups for the same names get this object, which
        // then fills in place.
        synchronized (engine.resultCache) {
            engine.putResult(names, result);
        }
        long time;
        CacheResult queryResult = null;
        time = SystemClock.elapsedRealtime();
        try {
            // The copy comes from the HashSet, so duplicates are dropped and order may change,
            // e.g. names [a, a, b] query as {a, b}.
            List uncache = new ArrayList(queryNames);
            queryResult = CacheUtils.queryPaths(engine.context, uncache);
            if (CacheScanEngine.DEBUG) Log.i("CacheScanEngine", "queryFromCache:" + (SystemClock.elapsedRealtime() - time));
            // With forceRefresh set, cached rows are ignored and the result stays empty, so the
            // cloud step still runs.
            if (queryResult != null && queryResult.items != null && queryResult.items.size() > 0
                    && !engine.forceRefresh) {
                result.items.addAll(queryResult.items);
                result.itemsByPkg.putAll(queryResult.itemsByPkg);
                result.updateTime = SystemClock.elapsedRealtime();
                if (CacheScanEngine.DEBUG) Log.i("CacheScanEngine", "queryFromCache:pkgs:" + queryResult.itemsByPkg.size());
                // Releases the lock early once cached rows are merged; run releases it again at
                // its end.
                synchronized (engine.lock) {
                    engine.lock.release();
                }
            }
        } catch (Throwable e) {
            if (CacheScanEngine.DEBUG) Log.e("CacheScanEngine", "queryFromCache", e);
        }
        // Cleared whether or not the local query threw.
        CacheScanEngine.setLocalQueryRunning(engine, false);
        if (CacheScanEngine.DEBUG) Log.i("CacheScanEngine", "queryFromCache hasNum:" + result.items.size());

        // The cloud is queried only when no rows have been found so far and cloud access is not
        // disabled in RuleUpdater.
        if (result.items.size() == 0 && !RuleUpdater.Holder.INSTANCE.disableCloud) {
            CacheScanEngine.setCloudQueryRunning(engine, true);
            time = SystemClock.elapsedRealtime();
            queryResult = null;
            try {
                queryResult = engine.queryCloud(names);
            } catch (Throwable e) {
                if (CacheScanEngine.DEBUG) Log.e("CacheScanEngine", "queryFromCloud", e);
            }
            if (CacheScanEngine.DEBUG) Log.i("CacheScanEngine", "queryFromCloud:" + (SystemClock.elapsedRealtime() - time));
            if (queryResult != null && queryResult.items != null && queryResult.items.size() > 0) {
                // Under forceRefresh the cloud rows are not merged, but they are still kept as
                // lastResult and sent to the service.
                if (!engine.forceRefresh) {
                    result.items.addAll(queryResult.items);
                    result.itemsByPkg.putAll(queryResult.itemsByPkg);
                    result.updateTime = SystemClock.elapsedRealtime();
                }
                if (CacheScanEngine.DEBUG) Log.i("CacheScanEngine", "queryFromCloud:pkgs:" + queryResult.itemsByPkg.size());
                // Static field shared by all engines, holding the latest non-empty cloud result.
                CacheScanEngine.lastResult = queryResult;
                // hand the cloud result over to the data service
                Class serviceClass = ((ServiceClassProvider) ScanModule.serviceClassProvider.getValue()).getServiceClass();
                Intent intent = new Intent(engine.context, serviceClass);
                intent.setAction("action_save_querydata");
                intent.putExtra("from", 2);
                // A failure to start the service is only logged, and the merged result is kept.
                try {
                    engine.context.startService(intent);
                } catch (Exception e) {
                    if (CacheScanEngine.DEBUG) Log.e("CacheScanEngine", "DataService: ", e);
                }
            }
        }

        // Last source, tried only if both earlier steps left the result empty and forceRefresh is
        // off.
        if (result.items.size() == 0 && !engine.forceRefresh) {
            time = SystemClock.elapsedRealtime();
            try {
                queryResult = CacheUtils.queryPackages(engine.context, names);
            } catch (Throwable e) {
                if (CacheScanEngine.DEBUG) Log.e("CacheScanEngine", "queryFromLocal", e);
            }
            if (CacheScanEngine.DEBUG) Log.i("CacheScanEngine", "queryFromLocal:" + (SystemClock.elapsedRealtime() - time));
            // If queryPackages throws, queryResult still holds an earlier empty result, so this
            // check merges nothing.
            if (queryResult != null && queryResult.items != null && queryResult.items.size() > 0) {
                if (!engine.forceRefresh) {
                    result.items.addAll(queryResult.items);
                    result.itemsByPkg.putAll(queryResult.itemsByPkg);
                    result.updateTime = SystemClock.elapsedRealtime();
                }
            }
        }
        // Reached on every path except the two early returns, so a waiting caller is freed even
        // when all sources fail.
        CacheScanEngine.setWaitRequired(engine, false);
        CacheScanEngine.setCloudQueryRunning(engine, false);
        synchronized (engine.lock) {
            engine.lock.release();
        }
    }
}
