/*
 * Listens to the scan engine for ScanActivity and reacts only when an APK scan finishes, launching
 * the result coroutine on the activity's lifecycle scope. Group-found and cleaned callbacks do
 * nothing, and errors go to ScanListener.Checks.checkFail.
 */
package defPackage;

import android.os.Bundle;
import android.text.format.Formatter;

import androidx.lifecycle.LifecycleOwnerKt;

import app.clean.result.JunkItem;
import app.scan.grouping.model.ResultProvider;
import app.scan.model.CleanError;
import app.scan.model.ScanType;
import app.scan.model.ScanListener;

import app.common.StringDecoder;

public final class ScanActivity$1$1 implements ScanListener {
    public final ScanActivity val$activity;

    public ScanActivity$1$1(ScanActivity activity) {
        val$activity = activity;
    }

    @Override
    public void onGroupFound(ScanType type, int count, JunkItem item) {
    }

    @Override
    public void onError(CleanError error) {
        ScanListener.Checks.checkFail(this, error);
    }

    @Override
    public void onCleaned(ScanType type, int count) {
    }

    @Override
    public void onScanFinished(ScanType type, ResultProvider result, boolean finished) {
        // Finished scans of every other type are ignored.
        if (type != ScanType.APK) {
            return;
        }
        // launchWhenStarted holds the tab-building work until the activity is at least STARTED, so
        // a result that arrives while the activity is stopped waits.
        LifecycleOwnerKt.getLifecycleScope(val$activity).launchWhenStarted(new ScanActivity$1$1$1(result, val$activity, null));
    }

    @Override
    public void onCleanFinished(ScanType type, String path, long size, Bundle bundle) {
        String progress = path + StringDecoder.decode("")
                + Formatter.formatShortFileSize(val$activity.getApplicationContext(), size);
    }
}
