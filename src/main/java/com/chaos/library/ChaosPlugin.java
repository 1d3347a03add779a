package com.chaos.library;

import org.json.JSONObject;

import com.chaos.library.builder.ChaosBuilder;

/**
 * A native module the page can call by name.
 */
public abstract class ChaosPlugin {
    public ChaosBuilder builder;

    public void initialize(ChaosBuilder builder) {
        this.builder = builder;
    }

    /** Runs one call; the returned string is handed back to the page at once. */
    public abstract String execute(String action, JSONObject args, CallbackContext callbackContext);
}
