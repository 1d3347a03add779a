package app.cache2;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import keys.CacheKey;

public class Cache {
    public static Map<CacheKey, String> map = Collections.synchronizedMap(new WeakHashMap<>());

    public static String lookup(CacheKey key) {
        return map.get(key);
    }
}
