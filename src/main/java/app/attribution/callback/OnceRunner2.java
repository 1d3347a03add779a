/*
 * Runs an action at most once per process. The first runOnce call claims the static executed flag
 * under the lock, and every later call returns without running its action.
 */
package app.attribution.callback;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OnceRunner2 {
    public static final OnceRunner2 INSTANCE = new OnceRunner2();
    public static final AtomicBoolean executed = new AtomicBoolean(false);
    public static final ReentrantLock reentrantLock = new ReentrantLock();

    public final void runOnce(Function0<Unit> action) {
        // 锁住做判断
        Lock lock = reentrantLock;
        lock.lock();
        try {
            if (executed.get()) {
                return;
            }
            // 需要更新状态
            executed.compareAndSet(false, true);
        } finally {
            lock.unlock();
        }
        // The action runs outside the lock, so a later caller may return before this action
        // finishes.
        action.invoke();
    }
}
