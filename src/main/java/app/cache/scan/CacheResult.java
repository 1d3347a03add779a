/*
 * Carries one set of cache-rule items, as a flat list and grouped by a string key, with its source
 * type, load time, completion flag and the key pairs reported by its query.
 */
package app.cache.scan;

import android.util.Pair;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.cache4.CacheItem;

public class CacheResult {
    public int sourceType;
    public List<CacheItem> items;
    public ConcurrentHashMap<String, List<CacheItem>> itemsByPkg;
    public long updateTime;
    public boolean complete;
    public Set<Pair<String, String>> dirtyKeys;
    /**
     * items and itemsByPkg are left null here, so whoever builds a result must assign both before
     * it is read.
     */
    public CacheResult() {
        this.sourceType = 0;
        this.updateTime = -1;
        this.complete = false;
        this.dirtyKeys = new HashSet<>();
    }
}
