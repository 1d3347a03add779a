/*
 * Drains the ScanManager fileQueue on its own thread and hands each item to the callback while
 * active stays set. It also stops when no item arrives for 500 ms, or when the thread is
 * interrupted.
 */
package app.scan3;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class ResultDispatcher implements Runnable {

    public final ScanManager scanManager;
    public final ScanManager.ScanCallback callback;

    public ResultDispatcher(ScanManager scanManager, ScanManager.ScanCallback callback) {
        Intrinsics.checkNotNullParameter(scanManager, "scanManager");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.scanManager = scanManager;
        this.callback = callback;
    }

    @Override
    public void run() {
        while (this.scanManager.active) {
            ScanItem scanItem;
            try {
                LinkedBlockingQueue<ScanItem> linkedBlockingQueue = this.scanManager.fileQueue;
                TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                scanItem = linkedBlockingQueue.poll(500L, timeUnit);
                // Nothing arrived within the timeout: the dispatcher stops
                if (scanItem == null) {
                    return;
                }
            } catch (InterruptedException unused) {
                return;
            }
            try {
                // An exception thrown by the callback is dropped, so one bad item does not stop
                // delivery of the rest.
                this.callback.onResult(scanItem);
            } catch (Throwable unused2) {
            }
        }
    }
}
