package app.config2;

/**
 * The logger Tracker.setLogManager hands the remote config SDK.
 */
public interface CrashLogManager {
}
