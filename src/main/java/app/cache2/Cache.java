/*
 * Shares one synchronized, weak-keyed map from OkHttp calls to strings; lookup returns null for
 * unknown calls.
 */
package app.cache2;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.Call;

public class Cache {
    public static Map<Call, String> map = Collections.synchronizedMap(new WeakHashMap<>());

    public static String lookup(Call key) {
        return map.get(key);
    }
}
