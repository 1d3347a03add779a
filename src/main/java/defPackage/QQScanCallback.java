/*
 * Handles scan events for QQScanActivity and reacts only to a finished scan. On a finish it hides
 * the loading view, ignores other scan types, clears the scanning flag and launches
 * ScanFinishCoroutine to show the groups. Group-found, cleaned and clean-finished events do
 * nothing, and errors go to ScanListener.Checks.checkFail.
 */
package defPackage;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwnerKt;

import app.clean.result.JunkItem;
import app.scan.grouping.model.ResultProvider;
import app.scan.model.CleanError;
import app.scan.model.ScanType;
import app.scan.model.ScanListener;

public final class QQScanCallback implements ScanListener {
    /**
     * The screen whose binding, adapter and scanning flag are updated when a scan finishes.
     */
    public final QQScanActivity $activity;

    public QQScanCallback(QQScanActivity qQScanActivity) {
        this.$activity = qQScanActivity;
    }

    @Override
    public void onGroupFound(ScanType fileType, int i, JunkItem junkItem) {
    }

    @Override
    public void onError(CleanError cleanError) {
        ScanListener.Checks.checkFail(this, cleanError);
    }

    @Override
    public void onCleaned(ScanType fileType, int i) {
    }

    @Override
    public void onScanFinished(ScanType fileType, ResultProvider resultProvider, boolean z) {
        // Loading is hidden before the type check, so a finish of any type hides it.
        QQScanActivity.bindingOf(this.$activity).loading.setVisibility(8);
        // Results of other scan types are ignored.
        if (fileType != QQScanActivity.getFileType(this.$activity)) {
            return;
        }
        QQScanActivity.setScanning(this.$activity, false);
        // launchWhenStarted delays the UI update until the activity is at least STARTED.
        LifecycleOwnerKt.getLifecycleScope(this.$activity).launchWhenStarted(new ScanFinishCoroutine(resultProvider, this.$activity, null));
    }

    @Override
    public void onCleanFinished(ScanType fileType, String str, long j, Bundle bundle) {
    }
}
