/*
 * Single-argument function object that puts the current AttributionContext into the services map
 * under the EventReporter key. invoke casts its argument, delegates to register and returns Unit,
 * so Kotlin callers can use it as a plain function.
 */
package app.attribution.shim;

import java.util.concurrent.locks.Lock;

import app.common.StringDecoder;
import app.privacy.services.EventReporter;
import framework.core.service.common.AppContextType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ServiceRegistrant extends Lambda implements Function1 {
    public static final ServiceRegistrant INSTANCE = new ServiceRegistrant();

    public ServiceRegistrant() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        register((AppContextType) o);
        return Unit.INSTANCE;
    }

    // Registers the current attribution context as the EventReporter service while holding the manager's lock.
    public final void register(AppContextType manager) {
        Intrinsics.checkNotNullParameter(manager, StringDecoder.decode(""));
        AttributionContext service = AttributionContext.INSTANCE;
        // When there is no attribution context, the call does nothing and leaves any earlier
        // EventReporter entry in place.
        if (service != null) {
            Lock lock = manager.getLock();
            lock.lock();
            try {
                AppContextType.instance.getServices().put(EventReporter.class, service);
            } finally {
                // Unlocking in finally releases the lock even if put throws.
                lock.unlock();
            }
        }
    }
}
