/*
 * A single shared zero-argument function, used to initialise the presenter's lazy engine, that
 * returns the ScanEngine held lazily in ServiceRegistry.
 */
package app.scan2;

import app.callback2.ServiceRegistry;
import app.scan4.ScanEngine;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScannerProvider extends Lambda implements Function0 {
    public static final ScannerProvider INSTANCE = new ScannerProvider();

    public ScannerProvider() {
        super(0);
    }

    @Override
    public final ScanEngine invoke() {
        return (ScanEngine) ServiceRegistry.scanEngine.getValue();
    }
}
