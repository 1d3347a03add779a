/*
 * Decorates another uncaught-exception handler: each throwable is first passed to Watchdog.report,
 * then the same thread and throwable go to the wrapped delegate.
 */
package crash.handler;

import app.resources.base.Watchdog;

public class LogDelegatingHandler implements ReportingHandler, Thread.UncaughtExceptionHandler {

    public final Thread.UncaughtExceptionHandler delegate;

    public LogDelegatingHandler(Thread.UncaughtExceptionHandler delegate) {
        this.delegate = delegate;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        Watchdog.report(e);
        delegate.uncaughtException(t, e);
    }
}
