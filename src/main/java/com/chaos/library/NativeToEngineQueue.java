/*
 * Fans each notification or result out to every registered BridgeMode in the order the modes were
 * added, wrapping the message in a one-element list because the modes take lists.
 */
package com.chaos.library;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import com.chaos.library.engine.ChaosEngine;

/**
 * Hands the app's messages to the page through the registered bridge modes.
 */
public class NativeToEngineQueue {
    private final ChaosEngine engine;
    private final List<BridgeMode> modes = new ArrayList<>();

    public NativeToEngineQueue(ChaosEngine engine) {
        this.engine = engine;
    }

    public ChaosEngine getEngine() {
        return engine;
    }

    public void addBridgeMode(BridgeMode mode) {
        modes.add(mode);
    }

    public void notifyEngine(NotifyMessage message) {
        LinkedList<NotifyMessage> messages = new LinkedList<>();
        messages.add(message);
        // With no modes added, the message is dropped without error, so addBridgeMode must come
        // before any message is sent.
        for (BridgeMode mode : modes) {
            mode.onNativeNotifyEngineMessageAvailable(this, messages);
        }
    }

    public void addResult(ResultMessage message) {
        LinkedList<ResultMessage> messages = new LinkedList<>();
        messages.add(message);
        for (BridgeMode mode : modes) {
            mode.onNativeToEngineMessageAvailable(this, messages);
        }
    }
}
