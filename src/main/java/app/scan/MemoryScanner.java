/*
 * Memory scan engine whose scan returns at once and delivers its result from a newly started
 * background thread. prepare only checks its argument.
 */
package app.scan;

import app.callback2.ScanListener;
import app.scan4.ScanEngine;
import app.scan.model.ScanType;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MemoryScanner implements ScanEngine {
    public static final MemoryScanner INSTANCE = new MemoryScanner();

    @Override // app.scan4.ScanEngine
    public void prepare(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
    }

    @Override // app.scan4.ScanEngine
    public void scan(ScanType scanType, ScanListener callback) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Arguments: start immediately, non-daemon, default class loader and default priority.
        ThreadsKt.thread(true, false, null, "scan-memory", -1, new MemoryScanTask(callback, scanType));
    }
}
