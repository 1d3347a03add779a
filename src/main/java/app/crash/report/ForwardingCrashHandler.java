package app.crash.report;

import app.resources.base.BaseCrashHandler;
import app.resources.base.CrashListener;
import app.resources.base.CrashReport;

public class ForwardingCrashHandler extends BaseCrashHandler {
    public CrashListener delegate;

    @Override
    public void handleCrash(CrashReport report, Thread thread, Throwable exception) {
        if (delegate != null) {
            delegate.notifyCrashed();
        }
    }

    @Override
    public HandleResult handleException(Thread thread, Throwable exception) {
        return delegate != null && delegate.onCrash(thread, exception)
                ? HandleResult.HANDLED
                : HandleResult.NOT_HANDLED;
    }
}
