package app.params;

import android.os.Bundle;

import app.common.StringDecoder;
import app.tracking.event.EventLogger;

/**
 * Logs {@link #bundle} under {@link #getEventId} through the shared
 * {@link #logger}.
 */
public abstract class BaseAction implements Action {
    public static final EventLogger logger;

    public final Bundle bundle;

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        logger = EventLogger.create(StringDecoder.decode(""));
    }

    public BaseAction(Bundle b) {
        bundle = b;
    }

    /**
     * @return The id the event is logged under
     */
    public abstract int getEventId();

    /**
     * @return The event name
     */
    public abstract String getName();

    @Override
    public final void log() {
        getName();
        logger.logWithBundle(getEventId(), bundle);
    }
}
