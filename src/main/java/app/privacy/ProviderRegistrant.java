/*
 * Registers PrivacyActivityLauncher as the Preparer service in AppContextType's service map,
 * packaged as a one-argument Kotlin function so PrivacyLifecycleHook can pass it to the framework.
 */
package app.privacy;

import java.util.concurrent.locks.Lock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import framework.core.service.common.AppContextType;

import app.privacy.services.Preparer;

public final class ProviderRegistrant extends Lambda implements Function1 {
    public static final ProviderRegistrant INSTANCE = new ProviderRegistrant();

    public ProviderRegistrant() {
        // Arity 1 tells the Lambda base class this function takes one argument.
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        // The cast throws ClassCastException for anything but an AppContextType.
        register((AppContextType) p1);
        return Unit.INSTANCE;
    }

    public final void register(AppContextType appContext) {
        PrivacyActivityLauncher launcher = PrivacyActivityLauncher.INSTANCE;
        if (launcher != null) {
            Lock lock = appContext.getLock();
            // The map write runs under the passed context's lock; unlock sits in finally so a
            // failing put still releases it.
            lock.lock();
            try {
                AppContextType.instance.getServices().put(Preparer.class, launcher);
            } finally {
                lock.unlock();
            }
        }
    }
}
