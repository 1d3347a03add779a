package app.cache.sdk.log;

/**
 * Stand-in for the log SDK's dispatcher (not served): app.ui.base.AttributionContext hands it the
 * SDK's initializer when the application attaches; it keeps it and logs nothing.
 */
public final class LogDispatcher {
    public static LogInitializer initializer;

    public static void dispatch(LogInitializer logInitializer) {
        initializer = logInitializer;
    }
}
