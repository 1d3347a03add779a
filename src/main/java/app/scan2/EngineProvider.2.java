/*
 * Supplies the scan engine held by ServiceRegistry as the zero-argument initializer for lazy
 * fields.
 */
package app.scan2;

import app.callback2.ServiceRegistry;
import app.scan4.ScanEngine;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Supplies the shared {@link ScanEngine} for lazy initialization. */
public final class EngineProvider extends Lambda implements Function0 {

    /**
     * The single shared instance, used as the lazy initializer for ActionSheetFragment's engine.
     */
    public static final EngineProvider INSTANCE = new EngineProvider();

    public EngineProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        // Each call reads the registry's own lazy value.
        return (ScanEngine) ServiceRegistry.scanEngine.getValue();
    }
}
