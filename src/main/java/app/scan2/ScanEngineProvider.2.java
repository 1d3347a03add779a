/*
 * A zero-argument Kotlin function whose shared INSTANCE returns the value of
 * ServiceRegistry.scanEngine each time it is invoked.
 */
package app.scan2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import app.callback2.ServiceRegistry;

public final class ScanEngineProvider extends Lambda implements Function0 {
    public static final ScanEngineProvider INSTANCE = new ScanEngineProvider();

    public ScanEngineProvider() {
        // Passing 0 sets the lambda's arity to match Function0.
        super(0);
    }

    public final Object invoke() {
        return ServiceRegistry.scanEngine.getValue();
    }
}
