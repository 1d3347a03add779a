package app.scan2;

import app.callback2.ServiceRegistry;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument function that supplies the scan engine from ServiceRegistry for lazy
 * initialisation.
 */
public final class ScanEngineProvider extends Lambda implements Function0 {

    public final static ScanEngineProvider INSTANCE = new ScanEngineProvider();

    public ScanEngineProvider() {
        super(0);
    }

    @Override
    public Object invoke() {

        return ServiceRegistry.getScanEngine();
    }
}
