/*
 * Provides the shared default service registrant, a one-argument function on AppContextType. It
 * only checks its receiver is non-null, registers nothing and returns Unit.
 */
package app.attribution.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import framework.core.service.common.AppContextType;

/**
 * Default service registrant, which registers nothing.
 */
public final class LifecycleListenerKt$1 extends Lambda implements Function1 {
    public static final LifecycleListenerKt$1 instance = new LifecycleListenerKt$1();

    public final void invokeContext(AppContextType receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$this$null");
    }

    @Override
    public Object invoke(Object appContextType) {
        invokeContext((AppContextType) appContextType);
        return Unit.INSTANCE;
    }

    public LifecycleListenerKt$1() {
        // Passing 1 declares the lambda's arity, matching Function1.
        super(1);
    }
}
