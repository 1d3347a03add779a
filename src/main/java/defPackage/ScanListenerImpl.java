/*
 * Receives callbacks from the scan started in PhotoCleanActivity.startScan and passes them on to
 * that activity. Each found group raises the activity's selectedCount, errors go to
 * ScanListener.Checks.checkFail, and clean callbacks are ignored. When an image scan finishes, it
 * hides the progress view, clears the scanning flag and runs ScanFinishedCoroutine once the
 * activity is started.
 */
package defPackage;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import app.clean.result.JunkItem;
import app.scan.grouping.model.ResultProvider;
import app.scan.model.CleanError;
import app.scan.model.ScanListener;
import app.scan.model.ScanType;

public final class ScanListenerImpl implements ScanListener {
    public final PhotoCleanActivity activity;

    public ScanListenerImpl(PhotoCleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGroupFound(ScanType type, int index, JunkItem junkItem) {
        activity.setSelectedCount(activity.getSelectedCount() + 1);
    }

    @Override
    public void onError(CleanError error) {
        ScanListener.Checks.checkFail(this, error);
    }

    @Override
    public void onCleaned(ScanType type, int progress) {
    }

    @Override
    public void onScanFinished(ScanType type, ResultProvider provider, boolean success) {
        // scanFinished is set on every finish callback, before the type check. Only IMAGE results
        // go on to update the screen.
        PhotoCleanActivity.access$setScanFinished$p(activity, true);
        if (type != ScanType.IMAGE) {
            return;
        }
        PhotoCleanActivity.access$getBinding(activity).progressView.setVisibility(View.GONE);
        PhotoCleanActivity.access$setScanning$p(activity, false);
        // The coroutine waits until the activity is at least STARTED, so a result that arrives
        // while the screen is in the background is applied when it returns.
        LifecycleOwnerKt.getLifecycleScope(activity).launchWhenStarted(new ScanFinishedCoroutine(provider, activity, null));
    }

    @Override
    public void onCleanFinished(ScanType type, String event, long progress, Bundle data) {
    }
}
