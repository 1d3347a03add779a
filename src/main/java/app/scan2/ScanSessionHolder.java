/*
 * Zero-argument function used as the initializer of MediaScanner's lazy scanSession; invoke
 * returns the ScanEngine held by ServiceRegistry.scanEngine.
 */
package app.scan2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.callback2.ServiceRegistry;
import app.scan4.ScanEngine;

public final class ScanSessionHolder extends Lambda implements Function0 {

    public static final ScanSessionHolder INSTANCE = new ScanSessionHolder();

    public ScanSessionHolder() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (ScanEngine) ServiceRegistry.scanEngine.getValue();
    }

}
