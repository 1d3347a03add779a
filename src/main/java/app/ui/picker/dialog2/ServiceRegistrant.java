/*
 * Serves as the Kotlin one-argument function that CrashLogManager hands out. invoke casts its
 * argument to AppContextType and calls registerService. That method stores ContextStarter.INSTANCE
 * under the SetupHandler key in the services of AppContextType.instance, while holding the
 * argument's lock.
 */
package app.ui.picker.dialog2;

import java.util.concurrent.locks.Lock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.common.StringDecoder;
import app.privacy.services.SetupHandler;
import framework.core.service.common.AppContextType;

public final class ServiceRegistrant extends Lambda implements Function1 {
    public static final ServiceRegistrant INSTANCE = new ServiceRegistrant();

    public ServiceRegistrant() {
        // Arity 1 tells the Kotlin Lambda base how many parameters invoke takes.
        super(1);
    }

    @Override
    public Object invoke(Object appContextType) {
        // An argument that is not an AppContextType makes this cast throw ClassCastException.
        registerService((AppContextType) appContextType);
        return Unit.INSTANCE;
    }

    // Registers ContextStarter as the SetupHandler service while holding the context's lock
    public final void registerService(AppContextType this_registerService) {
        Intrinsics.checkNotNullParameter(this_registerService, StringDecoder.decode(""));
        ContextStarter contextStarter = ContextStarter.INSTANCE;
        if (contextStarter != null) {
            Lock lock = this_registerService.getLock();
            lock.lock();
            try {
                AppContextType.instance.getServices().put(SetupHandler.class, contextStarter);
            } finally {
                lock.unlock();
            }
        }
    }
}
