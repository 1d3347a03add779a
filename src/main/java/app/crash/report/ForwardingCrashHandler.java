/*
 * Passes cleanup and crash events to an optional listener; with no delegate, cleanup does nothing
 * and handle returns EXIT_DELAYED.
 */
package app.crash.report;

import app.resources.base.BaseCrashHandler;
import app.resources.base.CrashListener;

public class ForwardingCrashHandler extends BaseCrashHandler {
    public CrashListener delegate;

    @Override
    public void cleanup() {
        if (delegate != null) {
            delegate.onCleanup();
        }
    }

    @Override
    public Result handle(Thread thread, Throwable exception) {
        // CONTINUE only when a delegate exists and its onCrash returns true.
        return delegate != null && delegate.onCrash(thread, exception)
                ? Result.CONTINUE
                : Result.EXIT_DELAYED;
    }
}
