package app.scan2;

import app.callback2.ServiceRegistry;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument function that supplies ScanSession's engine (the registry's WeChat engine) for
 * lazy initialisation.
 */
public final class ScanEngineProvider extends Lambda implements Function0 {

    public final static ScanEngineProvider INSTANCE = new ScanEngineProvider();

    public ScanEngineProvider() {
        super(0);
    }

    @Override
    public Object invoke() {

        return ServiceRegistry.wechatScanEngine$delegate.getValue();
    }
}
