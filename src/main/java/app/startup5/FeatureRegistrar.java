/*
 * Registers FeatureGate as the app's Feature service when a startup hook hands it an
 * AppContextType. StartupModule returns INSTANCE as its service registrant, so the framework calls
 * invoke with the context. invoke casts the argument and delegates to register. The registry write
 * happens under the context's lock.
 */
package app.startup5;

import java.util.concurrent.locks.Lock;

import app.common.StringDecoder;
import framework.core.service.common.AppContextType;
import app.registry.Feature;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FeatureRegistrar extends Lambda implements Function1 {
    public static final FeatureRegistrar INSTANCE = new FeatureRegistrar();

    public FeatureRegistrar() {
        // The 1 passed to Lambda is the arity, matching Function1's single argument.
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        register((AppContextType) obj);
        // Kotlin expects Unit from a Function1 returning Unit, so the singleton is returned in
        // place of Java's void.
        return Unit.INSTANCE;
    }

    // Puts FeatureGate into the shared registry under Feature while holding the context's lock.
    public final void register(AppContextType appContextType) {
        // Throws before any locking if the context is null.
        Intrinsics.checkNotNullParameter(appContextType, StringDecoder.decode(""));
        FeatureGate featureGate = FeatureGate.INSTANCE;
        if (featureGate != null) {
            Lock lock = appContextType.getLock();
            lock.lock();
            try {
                // Writes to the shared AppContextType.instance, not to the parameter, but the lock
                // taken is the parameter's; the finally block releases it even if put throws.
                AppContextType.instance.getServices().put(Feature.class, featureGate);
            } finally {
                lock.unlock();
            }
        }
    }
}
