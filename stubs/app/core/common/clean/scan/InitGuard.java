package app.core.common.clean.scan;

import android.content.Context;

/** Stand-in for the clean engine's init guard (not in the tree): never blocks the engine's init. */
public final class InitGuard {
    public static final InitGuard INSTANCE = new InitGuard();

    public boolean isBlocked(Context context) {
        return false;
    }
}
