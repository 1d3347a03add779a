/*
 * Sends the report it is started with on a worker thread, then stops that start; without a report
 * it stops at once and is not restarted.
 */
package org.crashrecovery.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.common.StringDecoder;
import app.crash.dialog.CrashInfo;
import app.crash.dialog.CrashReportSender;

/**
 * Stand-in for the crash-recovery SDK's background sender: it sends the report it is started with,
 * without asking, and stops.
 */
public class CrashRecoveryService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        final CrashInfo info = intent == null ? null : intent.<CrashInfo>getParcelableExtra(StringDecoder.decode(""));
        if (info == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                new CrashReportSender(CrashRecoveryService.this, info).send();
                stopSelf(startId);
            }
        }).start();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
