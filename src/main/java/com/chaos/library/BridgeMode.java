/*
 * Defines the two callbacks a NativeToEngineQueue makes when it has messages for the page: one for
 * event notifications and one for plugin results, each given the queue and the pending list.
 */
package com.chaos.library;

import java.util.LinkedList;

/**
 * How queued messages reach the page.
 */
public abstract class BridgeMode {
    public abstract void onNativeNotifyEngineMessageAvailable(NativeToEngineQueue queue,
            LinkedList<NotifyMessage> nativeToEngineNotifications);

    public abstract void onNativeToEngineMessageAvailable(NativeToEngineQueue queue, LinkedList<ResultMessage> responses);
}
