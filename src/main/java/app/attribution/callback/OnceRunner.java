/*
 * Runs an action on an attribution at most once. The first runIfFirst call sets a static flag
 * under a lock and then invokes the action. Later calls see the flag and return.
 */
package app.attribution.callback;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class OnceRunner {
    public final static OnceRunner instance = new OnceRunner();
    public static final AtomicBoolean hasRun = new AtomicBoolean(false);
    public final static ReentrantLock reentrantLock = new ReentrantLock();

    public final void runIfFirst(AttributionNature attribution, Function1<? super AttributionNature, Unit> action) {
        Intrinsics.checkNotNullParameter(attribution, "attribution");
        Intrinsics.checkNotNullParameter(action, "action");
        reentrantLock.lock();
        try {
            if (hasRun.get()) return;
            hasRun.compareAndSet(false, true);
        } finally {
            reentrantLock.unlock();
        }
        // Runs outside the lock, so a slow action does not block other callers. If it throws, the
        // flag stays set and it never runs again.
        action.invoke(attribution);
    }
}
