/*
 * Supplies the list of modules to include; collectDefault returns an empty list for collectors
 * that contribute none.
 */
package app.attribution.callback;

import java.util.List;

import kotlin.collections.CollectionsKt;

public interface ModuleCollector {

    public static final class ModuleCollectorKt {
        public static List<ApplicationModule> collectDefault(ModuleCollector collector) {
            return CollectionsKt.emptyList();
        }
    }

    List<ApplicationModule> collect();
}
