/*
 * Function that registers AppInitializer.INSTANCE under the ContextCallback class key in the
 * services of the shared AppContextType instance. The generic invoke casts its argument, runs the
 * typed version and returns Unit, as Kotlin function types expect.
 */
package app.ui.layout;

import java.util.concurrent.locks.Lock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import framework.core.service.common.AppContextType;

import app.common.StringDecoder;
import app.privacy.services.ContextCallback;

public final class RegistrantCallback extends Lambda implements Function1 {
    public static final RegistrantCallback INSTANCE = new RegistrantCallback();

    public RegistrantCallback() {
        // Arity 1 matches the single parameter of Function1.
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((AppContextType) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(AppContextType registrant) {
        Intrinsics.checkNotNullParameter(registrant, StringDecoder.decode(""));
        AppInitializer instance = AppInitializer.INSTANCE;
        if (instance != null) {
            // Registers the initializer as the context callback while holding the registrant's lock.
            Lock lock = registrant.getLock();
            lock.lock();
            try {
                AppContextType.instance.getServices().put(ContextCallback.class, instance);
            } finally {
                // Unlocking in finally releases the lock even if put throws, so later callers are
                // not left blocked.
                lock.unlock();
            }
        }
    }
}
