package app.attribution.callback;

import java.util.List;

import u91fu917.u930u942u94d.u91fu917_2;

public interface ModuleCollector {

    public static final class ModuleCollectorKt {
        public static List<ApplicationModule> collectDefault(ModuleCollector collector) {
            return u91fu917_2.गआ();
        }
    }

    /**
     * ChainedAppDelegate calls this once, lazily, under synchronized initialization on first
     * delegate access.
     */
    List<ApplicationModule> collect();
}
