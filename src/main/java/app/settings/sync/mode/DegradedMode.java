/*
 * Answers for mode 2: enabled, limited, degraded and retrying are true, and blocked and pending
 * are false. It differs from ActiveMode only in the limited, degraded and retrying flags.
 */
package app.settings.sync.mode;

/**
 * Mode 2: syncing runs, limited, and retries what fails.
 */
public final class DegradedMode implements SyncMode {
    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean isLimited() {
        return true;
    }

    @Override
    public boolean isDegraded() {
        return true;
    }

    @Override
    public boolean isRetrying() {
        return true;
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
