package app.scan2;

import app.scan4.WechatScanEngine;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument function that supplies ScanSession's engine (the WeChat engine; the registry
 * that held it cannot compile, so the object is named directly) for lazy initialisation.
 */
public final class ScanEngineProvider extends Lambda implements Function0 {

    public final static ScanEngineProvider INSTANCE = new ScanEngineProvider();

    public ScanEngineProvider() {
        super(0);
    }

    @Override
    public Object invoke() {

        return WechatScanEngine.INSTANCE;
    }
}
