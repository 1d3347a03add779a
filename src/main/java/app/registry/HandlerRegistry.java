/*
 * Holds, per task type, an ordered list of Handler2 instances built by HandlerCatalog. The map
 * loads once at class initialization and can be rebuilt with reload. A lookup walks the list in
 * order and picks the first handler whose matches accepts the task type and bundle.
 */
package app.registry;

import android.os.Bundle;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import app.handler.Handler2;
import app.handler.HandlerCatalog;

public class HandlerRegistry {

    // taskType -> handlers（顺序即优先级）
    public static final ConcurrentHashMap<Integer, List<Handler2>> handlers = new ConcurrentHashMap<>();

    static {
        reload();
    }

    public static void reload() {
        handlers.clear();
        handlers.putAll(HandlerCatalog.buildRegistry());
    }

    public static Handler2 findHandler(int taskType, Bundle extra) {
        List<Handler2> list = handlers.get(taskType);
        if (list == null || list.isEmpty()) {
            return null;
        }
        for (Handler2 h : list) {
            if (h.matches(taskType, extra)) {
                return h;
            }
        }
        return null;
    }

    public static boolean canHandle(int taskType, Bundle bundle) {
        Handler2 h = findHandler(taskType, bundle);
        if (h != null) {
            return h.consume();
        }
        // With no matching handler the task is allowed; otherwise the handler's consume result
        // decides.
        return true;
    }
}
