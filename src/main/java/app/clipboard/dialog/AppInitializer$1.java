/*
 * Supplies the service-registration function that AppInitializer hands to the framework. When it
 * is invoked with the context, it takes the shared HomeFragmentProvider singleton and stores it in
 * the static AppContextType instance's service map, keyed by the FragmentProvider interface. The
 * write happens while the lock from the passed context is held.
 */
package app.clipboard.dialog;

import java.util.concurrent.locks.Lock;

import app.privacy.services.FragmentProvider;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import framework.core.service.common.AppContextType;

public final class AppInitializer$1 extends Lambda implements Function1 {
    /**
     * Stateless singleton, so every call to provideServiceRegistrant returns this same function
     * object.
     */
    public static final AppInitializer$1 INSTANCE = new AppInitializer$1();

    public final void invoke(AppContextType registry) {
        HomeFragmentProvider item = HomeFragmentProvider.INSTANCE;
        // If the singleton is null, nothing is registered and no lock is taken.
        if (item != null) {
            // 在注册表锁内登记服务实现
            Lock lock = registry.getLock();
            lock.lock();
            try {
                // The lock comes from the passed registry, but the map written to belongs to the
                // static AppContextType.instance.
                AppContextType.instance.getServices().put(FragmentProvider.class, item);
            } finally {
                // Unlocking in finally releases the lock even if put throws.
                lock.unlock();
            }
        }
    }

    @Override
    public Object invoke(Object p1) {
        // Bridge for the erased Function1 signature; a non-AppContextType argument fails here with
        // ClassCastException.
        invoke((AppContextType) p1);
        return Unit.INSTANCE;
    }

    public AppInitializer$1() {
        // Arity 1 matches the single AppContextType parameter.
        super(1);
    }
}
