/*
 * Registered as a scan engine, but scan and cancel only check that their arguments are non-null,
 * so a listener passed to scan never receives any progress or result.
 */
package app.scan;

import kotlin.jvm.internal.Intrinsics;

import app.callback2.ScanListener;
import app.scan4.ScanEngine;
import app.scan.model.ScanType;

public final class ApkCleaner implements ScanEngine {
    /**
     * Shared singleton with no state.
     */
    public static final ApkCleaner INSTANCE = new ApkCleaner();

    @Override // app.scan4.ScanEngine
    public void scan(ScanType scanType, ScanListener callback) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        Intrinsics.checkNotNullParameter(callback, "callback");
    }

    @Override // app.scan4.ScanEngine
    public void cancel(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
    }
}
