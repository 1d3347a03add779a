/*
 * Keeps one TypedScanResult per type code in memory, with the time it was stored. getCached checks
 * that age against the data cache time from the app config. All reads and writes lock on
 * resultCache, so the result map and the timestamp map change together.
 */
package app.scan.model2;

import android.util.SparseArray;

import kotlin.jvm.internal.Intrinsics;
import app.clean.AppContextHolder;

public final class ScanResultCache {
    public static final ScanResultCache instance = new ScanResultCache();
    public static final SparseArray<TypedScanResult> resultCache = new SparseArray<>();
    /**
     * Uses the same type keys as resultCache and is always updated under resultCache's lock.
     */
    public static final SparseArray<Long> timestamps = new SparseArray<>();

    // Returns null and evicts the entry once it is older than the configured TTL.
    public final TypedScanResult getCached(int type) {
        // The TTL is read on every call, so a change in the config applies to the next lookup.
        long ttl = AppContextHolder.getConfig().getDataCacheTime();
        
        synchronized (resultCache) {
            Long timestamp = timestamps.get(type);
            // A type with no stored time counts as stored at 0, so its age is the full current
            // time and it is evicted for any realistic TTL.
            long storedTimestamp = timestamp == null ? 0L : timestamp.longValue();

            long currentTime = System.currentTimeMillis();
            // For example, with a TTL of 60000 ms, a result stored at 1000 and read at 62000 is
            // 61000 ms old, so it is dropped.
            if (currentTime - storedTimestamp > ttl) {
                evict(type);
                return null;
            }

            return resultCache.get(type);
        }
    }

    public final void put(int type, TypedScanResult typedScanResult) {
        Intrinsics.checkNotNullParameter(typedScanResult, "typedScanResult");
        
        synchronized (resultCache) {
            // Storing a result again for the same type replaces it and restarts its age.
            timestamps.put(type, System.currentTimeMillis());
            resultCache.put(type, typedScanResult);
        }
    }

    public final void evict(int type) {
        synchronized (resultCache) {
            timestamps.remove(type);
            resultCache.remove(type);
        }
    }

    public final void clear() {
        synchronized (resultCache) {
            timestamps.clear();
            resultCache.clear();
        }
    }
}
