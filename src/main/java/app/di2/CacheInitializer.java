/*
 * Runs one-time setup by installing a new `AnalyticsReporter` as the log API of the shared
 * `AppContextHolder`. It is guarded by the process-wide `initialized` flag held in `Bootstrap`.
 */
package app.di2;

import java.util.concurrent.atomic.AtomicBoolean;

import app.contract.Initializer;
import app.report.AnalyticsReporter;
import app.util4.Bootstrap;
import app.clean.AppContextHolder;

public final class CacheInitializer implements Initializer {

    // Registers the analytics reporter only on the first call.
    @Override
    public void initialize() {
        Bootstrap.LockToken token = Bootstrap.LOCK;
        AtomicBoolean flag = Bootstrap.initialized;

        if (!flag.get()) {
            flag.set(true);
            AppContextHolder.INSTANCE.setLogApi(new AnalyticsReporter());
        }
    }
}
