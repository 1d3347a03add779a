/*
 * Supplies the ScanEngine for ScanController's lazy field by casting the value held in
 * ServiceRegistry.pageProvider; the shared INSTANCE serves as the lazy initializer.
 */
package app.scan2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.CleanerHelper.ServiceRegistry;
import app.scan4.ScanEngine;

public final class ScannerProvider extends Lambda<ScanEngine> implements Function0<ScanEngine> {
    public static final ScannerProvider INSTANCE = new ScannerProvider();

    public ScannerProvider() {
        super(0);
    }

    @Override
    public ScanEngine invoke() {
        return (ScanEngine) ServiceRegistry.pageProvider.getValue();
    }
}
