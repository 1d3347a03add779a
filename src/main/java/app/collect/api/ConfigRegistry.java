/*
 * Guards one-time startup of collection. init registers a lifecycle tracker on the application and
 * then starts the service controller with the given source class. The atomic flag makes every
 * later call return at once.
 */
package app.collect.api;

import android.app.Application;

import java.util.concurrent.atomic.AtomicBoolean;

import app.common.StringDecoder;
import app.service.LifecycleTracker;
import app.service.ServiceController;

public class ConfigRegistry {
    // The decoded value is not kept.
    static {
        StringDecoder.decode("GzMKBQcb");
    }

    // ---- Static state ----
    public static AtomicBoolean initialized = new AtomicBoolean(false);
    public static boolean debugEnabled = false;

    // ---- Static methods ----
    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static boolean isInitialized() {
        return initialized.get();
    }

    public static void init(Application application, Class<? extends UsageSource> sourceClass) {
        // getAndSet checks and sets the flag in one atomic step, so when two threads call init
        // together only one reaches the registration and start calls.
        if (initialized.getAndSet(true)) {
            return;
        }
        LifecycleTracker.register(application);
        ServiceController.start(application, sourceClass);
    }
}
