package org.alex.alexplugin;

import org.json.JSONObject;

import com.chaos.engine.js.builder.JSBuilder;
import com.chaos.library.CallbackContext;
import com.chaos.library.ChaosPlugin;

/**
 * The app's plugin: hands the page's custom actions to the handler the page's activity set.
 */
public class AlexChaosPlugin extends ChaosPlugin {
    @Override
    public String execute(String action, JSONObject args, CallbackContext callbackContext) {
        JSBuilder.CustomActionListener listener = builder instanceof JSBuilder
                ? ((JSBuilder) builder).getCustomActionListener() : null;
        return listener == null ? "" : listener.onCustomAction(action, args, callbackContext);
    }
}
