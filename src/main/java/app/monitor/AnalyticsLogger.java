package app.monitor;

import android.os.Bundle;

import core.cache.util.CrashLogManager;

/**
 * Forwards every payload to the CrashLogManager singleton under one fixed event id.
 */
public final class AnalyticsLogger implements EventSink {
    @Override
    public final void send(Bundle payload) {
        CrashLogManager.getInstance().logEvent(67247477, payload);
    }
}
