package com.chaos.library.engine;

import com.chaos.library.PluginManager;
import com.chaos.library.builder.ChaosBuilder;

/**
 * The view a page runs in, as the bridge sees it.
 */
public abstract class ChaosEngine {
    /** True once the page's script has announced itself. */
    public boolean connected;

    public abstract void init(ChaosBuilder builder, PluginManager manager);

    /** The page's script is ready to receive messages. */
    public void connect() {
        connected = true;
    }

    public abstract void clearCache();

    public abstract void closePage();

    public void destroy() {
        connected = false;
    }
}
