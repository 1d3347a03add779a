package app.settings.sync.mode;

/**
 * What SyncState answers in one of its modes (0 idle, 1 active, 2 degraded).
 */
public interface SyncMode {
    boolean isEnabled();

    boolean isLimited();

    boolean isDegraded();

    boolean isRetrying();

    boolean isBlocked();

    boolean isPending();
}
