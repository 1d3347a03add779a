/*
 * Installs the feature's FeatureToggle implementation into the services map of
 * AppContextType.instance when called as a Function1. invoke casts its argument to AppContextType
 * and calls register. register reads AttributionContext.themeAttrs and, only when it is non-null,
 * puts it under FeatureToggle.class while holding the argument's lock. When it is null, nothing is
 * registered and the lock is never taken.
 */
package app.storage3;

import java.util.concurrent.locks.Lock;

import app.common.StringDecoder;
import app.feature.clean.storage.AttributionContext;
import app.privacy.services.FeatureToggle;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import framework.core.service.common.AppContextType;

public final class FeatureRegistrar extends Lambda implements Function1 {
    public static final FeatureRegistrar INSTANCE = new FeatureRegistrar();

    public FeatureRegistrar() {
        // Arity 1, matching Function1.
        super(1);
    }
    @Override
    public Object invoke(Object obj) {
        register((AppContextType) obj);
        return Unit.INSTANCE;
    }

    // Registers the implementation under the service class while holding the registry lock.
    public final void register(final AppContextType attributionContext) {
        Intrinsics.checkNotNullParameter(attributionContext, StringDecoder.decode(""));
        AttributionContext actionUpdate = AttributionContext.themeAttrs;
        if (actionUpdate != null) {
            Lock lock = attributionContext.getLock();
            lock.lock();
            try {
                AppContextType.instance.getServices()
                        .put(FeatureToggle.class, actionUpdate);
            } finally {
                // Unlocking in finally releases the lock even if put throws.
                lock.unlock();
            }

        }
    }

}
