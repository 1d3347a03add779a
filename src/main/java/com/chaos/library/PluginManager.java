/*
 * Maps module names to plugin classes and makes each plugin on the first exec that names it,
 * keeping that instance for later calls. exec parses the JSON argument string, hands the plugin a
 * CallbackContext bound to the current queue, and returns the plugin's immediate answer.
 */
package com.chaos.library;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.chaos.library.builder.ChaosBuilder;

/**
 * The plugins a page may call, made on their first call.
 */
public class PluginManager {
    private final ChaosBuilder builder;
    private final Map<String, Class<? extends ChaosPlugin>> classes = new HashMap<>();
    private final Map<String, ChaosPlugin> plugins = new HashMap<>();
    private NativeToEngineQueue queue;

    public PluginManager(ChaosBuilder builder) {
        this.builder = builder;
    }

    public void registerPlugin(String name, Class<? extends ChaosPlugin> pluginClass) {
        classes.put(name, pluginClass);
    }

    public void setNativeToEngineQueue(NativeToEngineQueue queue) {
        this.queue = queue;
    }

    public NativeToEngineQueue getQueue() {
        return queue;
    }

    /** Calls the module's action with the JSON arguments; null when there is no such module. */
    public synchronized String exec(String module, String action, String callbackId, String args) {
        ChaosPlugin plugin = plugins.get(module);
        // Creation needs an accessible no-argument constructor. If reflection fails, null is
        // returned and nothing is cached, so the next call tries again; synchronized keeps two
        // calls from creating the same plugin twice.
        if (plugin == null) {
            Class<? extends ChaosPlugin> pluginClass = classes.get(module);
            if (pluginClass == null) {
                return null;
            }
            try {
                plugin = pluginClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                return null;
            }
            plugin.initialize(builder);
            plugins.put(module, plugin);
        }
        JSONObject json;
        try {
            // Null, empty or malformed args all become an empty JSONObject, so the plugin always
            // gets a non-null object instead of an exception.
            json = args == null || args.isEmpty() ? new JSONObject() : new JSONObject(args);
        } catch (JSONException e) {
            json = new JSONObject();
        }
        // The queue is read at call time, so a queue set after registration still receives
        // results; if none is set, CallbackContext drops them.
        return plugin.execute(action, json, new CallbackContext(callbackId, queue));
    }
}
