/*
 * Supplies a new empty ArrayList of ScanListener on each invoke, and serves as the initializer for
 * GatedCleanTask's lazily created listener list.
 */
package app.clean.cleaner;

import app.scan.model.ScanListener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

/**
 * ScanListener 列表工厂
 */
public final class ScanListenerListFactory extends Lambda<List<ScanListener>> implements Function0<List<ScanListener>> {
    public static final ScanListenerListFactory INSTANCE;

    public ScanListenerListFactory() {
        super(0);
    }

    @Override
    public final List<ScanListener> invoke() {
        // A fresh list is returned per call, so each task's lazy field holds its own listeners.
        return new ArrayList<>();
    }

    static  {
        ScanListenerListFactory instance = new ScanListenerListFactory();
        INSTANCE = instance;
    }
}
