package platform.tracking.event.impl.logger.base;

import android.os.Bundle;

/**
 * Stand-in for the analytics SDK's event logger (the SDK is not served): a logger per event
 * name that accepts events and sends them nowhere. It keeps the last event it was given so a
 * caller can see what would have been sent.
 */
public final class TrackingLogger {
    public final String name;
    public int lastEventId;
    public Bundle lastParams;

    private TrackingLogger(String name) {
        this.name = name;
    }

    public static TrackingLogger get(String name) {
        return new TrackingLogger(name);
    }

    public TrackingLogger logWithBundle(int eventId, Bundle params) {
        this.lastEventId = eventId;
        this.lastParams = params;
        return this;
    }
}
