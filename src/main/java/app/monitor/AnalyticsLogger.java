/*
 * Forwards each event bundle unchanged to BundleEvents.sendEvent under one fixed numeric id.
 */
package app.monitor;

import android.os.Bundle;

import app.crash.BundleEvents;

public final class AnalyticsLogger implements EventSink {
    @Override
    public final void send(Bundle payload) {
        BundleEvents.sendEvent(67247477, payload);
    }
}
