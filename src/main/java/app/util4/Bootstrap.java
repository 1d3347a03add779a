/*
 * Holds process-wide statics: a shared marker token and an atomic flag that starts false and is
 * set by `CacheInitializer` on its first run.
 */
package app.util4;

import java.util.concurrent.atomic.AtomicBoolean;

public final class Bootstrap {
    public static final LockToken LOCK = new LockToken();
    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    public static final class LockToken {
    }
}
