package app.init.impl;

import java.util.concurrent.locks.Lock;

import framework.core.service.common.AppContextType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.privacy.services.Configurator;

/**
 * 服务注册类
 */
public final class ServiceRegistrant extends Lambda<Unit>
        implements Function1<AppContextType, Unit> {

    /**
     * 单例实例
     */
    public static final ServiceRegistrant INSTANCE;

    static {
        INSTANCE = new ServiceRegistrant();
    }

    public ServiceRegistrant() {
        super(1);
    }

    public final void registerService(AppContextType ctx) {
        // Get the configurator instance.
        AttributionContext registrant = AttributionContext.INSTANCE;

        if (registrant != null) {
            // Obtain the lock associated with the AppContextType instance.
            Lock lock = ctx.getLock();

            // Acquire the lock.
            lock.lock();

            try {
                // Register the configurator in the AppContextType's service map.
                AppContextType.instance.getServices().put(Configurator.class, registrant);
            } finally {
                lock.unlock(); // Ensure the lock is released.
            }
        }
    }

    @Override
    public Unit invoke(AppContextType ctx) {
        registerService(ctx); // Register the configurator.
        return Unit.INSTANCE;
    }

}
