package com.chaos.library;

/**
 * What the page's script calls: runs a plugin action through the plugin manager.
 */
public class ChaosBridge {
    private final PluginManager manager;

    public ChaosBridge(PluginManager manager) {
        this.manager = manager;
    }

    public PluginManager getManager() {
        return manager;
    }

    public String jsExec(String module, String action, String callbackId, String args) {
        return manager.exec(module, action, callbackId, args);
    }
}
