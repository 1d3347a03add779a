/*
 * Singleton function that AppInitializer.provideServiceRegistrant returns. Given the service
 * registry, it puts the PayServiceImpl instance into the services map, keyed by the
 * DurationTracker interface, so lookups by that interface find this implementation.
 */
package app.init;

import java.util.concurrent.locks.Lock;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.common.StringDecoder;

import app.privacy.services.DurationTracker;

import framework.core.service.common.AppContextType;

public final class AppInitializer$provideServiceRegistrant$1 extends Lambda implements Function1 {
    public static final AppInitializer$provideServiceRegistrant$1 INSTANCE = new AppInitializer$provideServiceRegistrant$1();

    public AppInitializer$provideServiceRegistrant$1() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((AppContextType) o);
        return Unit.INSTANCE;
    }

    // Registers the tracker implementation, when one exists, under the registry's lock.
    public final void invoke(AppContextType registry) {
        Intrinsics.checkNotNullParameter(registry, StringDecoder.decode(""));
        DurationTracker tracker = PayServiceImpl.INSTANCE;
        if (tracker != null) {
            Lock lock = registry.getLock();
            lock.lock();
            try {
                // Unlike the lock, the map is reached through the static AppContextType.instance
                // rather than the registry argument. A repeated call stores the same object again
                // under the same key, and the finally block releases the lock even if put throws.
                AppContextType.instance.getServices().put(DurationTracker.class, tracker);
            } finally {
                lock.unlock();
            }
        }
    }
}
