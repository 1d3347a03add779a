/*
 * Drives an estimated progress value on the main thread. Each message whose what equals the scan
 * type's value raises progress by a shrinking step, reports it to onProgress, and posts the next
 * tick one second later. Callers set startTime and send the first message. Ticks stop once the
 * config's full-scan timeout has passed since startTime, or once progress is at 100.
 */
package app.scan3;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.clean.AppContextHolder;
import app.scan.model.ScanType;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressTicker {

    public int progress;
    public long startTime;
    public Function1<? super Integer, Unit> onProgress;
    public final Handler handler;
    public final ScanType scanType;

    public ProgressTicker(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        this.scanType = scanType;
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                Intrinsics.checkNotNullParameter(msg, "msg");
                // Messages for other scan types are ignored by this handler.
                if (msg.what != scanType.getValue()) {
                    return;
                }
                ProgressTicker progressTicker = ProgressTicker.this;
                int nextProgress = progressTicker.progress;
                // Fast at first, then slower; it stays below 100 until set otherwise
                if (nextProgress < 80) {
                    nextProgress += 10;
                } else if (nextProgress < 90) {
                    nextProgress += 2;
                } else if (nextProgress < 95) {
                    nextProgress++;
                } else if (nextProgress >= 100) {
                    nextProgress = 100;
                }
                progressTicker.progress = nextProgress;
                Function1<? super Integer, Unit> onProgress = ProgressTicker.this.onProgress;
                if (onProgress != null) {
                    onProgress.invoke(ProgressTicker.this.progress);
                }
                // Clearing queued messages of this type before posting again leaves a single
                // pending tick, even if extra messages were sent.
                removeMessages(msg.what);
                long timeUtil = SystemClock.elapsedRealtime();
                if (timeUtil - ProgressTicker.this.startTime > AppContextHolder.getConfig().getFullScanTimeout()) {
                    return;
                }
                if (progress < 100) {
                    sendEmptyMessageDelayed(msg.what, 1000L);
                }
            }
        };
    }
}
