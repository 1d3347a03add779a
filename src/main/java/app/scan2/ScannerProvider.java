/*
 * Supplies the scan engine for ScanController's lazy field by reading it from ServiceRegistry's
 * delegate.
 */
package app.scan2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.callback2.ServiceRegistry;

public final class ScannerProvider extends Lambda<app.scan4.ScanEngine> implements Function0<app.scan4.ScanEngine> {
    public static final ScannerProvider INSTANCE = new ScannerProvider();

    public ScannerProvider() {
        super(0);
    }

    @Override
    public final app.scan4.ScanEngine invoke() {
        // Each Lazy built on this instance calls it once, on first access.
        return (app.scan4.ScanEngine) ServiceRegistry.scanCoordinator$delegate.getValue();
    }
}
