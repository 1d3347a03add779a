package app.scan.cache;

import java.util.concurrent.ConcurrentHashMap;

/** When a group was last reported by a finished scan, kept by put under the group's key. */
public final class CacheEntry {
    public static final ConcurrentHashMap<String, CacheEntry> reported = new ConcurrentHashMap<>();

    public final long time = System.currentTimeMillis();

    public static void put(String key, CacheEntry entry) {
        if (key != null) {
            reported.put(key, entry);
        }
    }
}
