package com.chaos.library.builder;

import android.app.Activity;

import java.util.LinkedHashMap;
import java.util.Map;

import com.chaos.library.ChaosPlugin;
import com.chaos.library.PluginManager;
import com.chaos.library.engine.ChaosEngine;

/**
 * Gathers a page's activity and plugins, then starts its engine.
 */
public abstract class ChaosBuilder {
    public Activity activity;
    public final Map<String, Class<? extends ChaosPlugin>> plugins = new LinkedHashMap<>();
    public ChaosEngine engine;
    public PluginManager pluginManager;

    public Activity getActivity() {
        return activity;
    }

    /** The engine the page runs in. */
    public abstract ChaosEngine createEngine();

    /** Registers the plugins and starts the engine. */
    public ChaosEngine build() {
        pluginManager = new PluginManager(this);
        for (Map.Entry<String, Class<? extends ChaosPlugin>> entry : plugins.entrySet()) {
            pluginManager.registerPlugin(entry.getKey(), entry.getValue());
        }
        engine = createEngine();
        engine.init(this, pluginManager);
        return engine;
    }
}
