/*
 * A one-argument Kotlin function object that, given an app context, puts the CrashLogManager
 * singleton into the shared service map under the ResourceLookup key; invoke adapts the generic
 * Function1 call to register and returns Unit.
 */
package app.common;

import java.util.concurrent.locks.Lock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.privacy.services.ResourceLookup;

import support.logging.crash.CrashLogManager;
import framework.core.service.common.AppContextType;

public final class ActionHandler$1 extends Lambda implements Function1 {
    /**
     * Shared stateless instance; ActionHandler.getAction hands out this object rather than
     * creating a new one per call.
     */
    public static final ActionHandler$1 INSTANCE = new ActionHandler$1();

    public ActionHandler$1() {
        super(1);
    }

    // Binds the crash log manager as the ResourceLookup implementation while holding the context's lock.
    public final void register(AppContextType appContextType) {
        Intrinsics.checkNotNullParameter(appContextType, StringDecoder.decode(""));
        CrashLogManager instance = CrashLogManager.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, StringDecoder.decode(""));
        // The lock comes from the passed context, while the map written below belongs to the
        // static AppContextType.instance.
        Lock lock = appContextType.getLock();
        lock.lock();
        try {
            AppContextType.instance.getServices().put(ResourceLookup.class, instance);
        } finally {
            lock.unlock();
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        register((AppContextType) obj);
        return Unit.INSTANCE;
    }
}
