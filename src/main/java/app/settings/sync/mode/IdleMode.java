package app.settings.sync.mode;

/**
 * Mode 0: syncing has not been switched on; it waits for a mode.
 */
public final class IdleMode implements SyncMode {
    @Override
    public boolean isEnabled() {
        return false;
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
        return true;
    }
}
