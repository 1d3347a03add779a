/*
 * Supplies the scan engine held by the service registry as a no-argument Kotlin function, so that
 * callers can pass it to a lazy initializer.
 */
package app.scan2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.callback2.ServiceRegistry;

public final class EngineProvider extends Lambda implements Function0 {
    public static final EngineProvider INSTANCE = new EngineProvider();

    public EngineProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return (app.scan4.ScanEngine) ServiceRegistry.instance.getValue();
    }
}
