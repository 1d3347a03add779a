/*
 * Answers for mode 1: it is enabled, and the limited, degraded, retrying, blocked and pending
 * flags are all false.
 */
package app.settings.sync.mode;

/**
 * Mode 1: syncing runs in full.
 */
public final class ActiveMode implements SyncMode {
    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean isLimited() {
        return false;
    }

    @Override
    public boolean isDegraded() {
        return false;
    }

    @Override
    public boolean isRetrying() {
        return false;
    }

    @Override
    public boolean isBlocked() {
        return false;
    }

    @Override
    public boolean isPending() {
        return false;
    }
}
