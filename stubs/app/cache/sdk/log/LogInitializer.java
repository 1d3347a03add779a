package app.cache.sdk.log;

/** Stand-in for the log SDK's initializer (not served): what LogDispatcher is handed; it holds nothing. */
public final class LogInitializer {
}
