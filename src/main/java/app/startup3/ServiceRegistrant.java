/*
 * A Kotlin-style one-argument function that, when invoked with an AppContextType, stores
 * ContextInitializer.INSTANCE in the global service map under the Initializer key. AppStartup
 * hands out INSTANCE; invoke casts its argument and passes it to registerService, which holds the
 * argument's lock during the put.
 */
package app.startup3;

import java.util.concurrent.locks.Lock;

import androidx.annotation.NonNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.privacy.services.Initializer;
import framework.core.service.common.AppContextType;

/**
 * 服务注册包装类。
 */
public final class ServiceRegistrant extends Lambda implements Function1 {
    public static final ServiceRegistrant INSTANCE = new ServiceRegistrant();

    public ServiceRegistrant() {
        // Declares arity 1 to the Kotlin Lambda base, matching Function1.
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        // A non-AppContextType argument fails here with ClassCastException.
        registerService((AppContextType) p1);
        return Unit.INSTANCE;
    }

    public final void registerService(@NonNull final AppContextType registrant) {
        ContextInitializer initializer = ContextInitializer.INSTANCE;
        if (initializer != null)
        {
            // The lock comes from the argument, but the map written is the one on
            // AppContextType.instance.
            Lock lock = registrant.getLock();
            lock.lock();
            try
            {
                // Keyed by Initializer.class, so a repeated call replaces the same entry instead
                // of adding another.
                AppContextType.instance.getServices().put(Initializer.class, initializer);
            }
            finally
            {
                lock.unlock();
            }
        }
    }
}
