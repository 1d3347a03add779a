/*
 * Receives scan callbacks for one activity and acts only when a scan finishes. It hides the
 * progress bar, ignores results whose scan type differs from the activity's appType, clears the
 * scanning flag, and launches the result-display coroutine once the activity is started. The other
 * callbacks only check their arguments, and errors are handed to ScanListener.Checks.checkFail.
 */
package defPackage;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.internal.Intrinsics;

import app.scan.model.CleanError;
import app.scan.model.ScanListener;
import app.scan.model.ScanType;
import app.clean.result.JunkItem;
import app.scan.grouping.model.ResultProvider;

import app.common.StringDecoder;

public final class WechatCleanActivity$3$1
        implements ScanListener {
    public WechatCleanActivity$3$1(WechatCleanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(CleanError error) {
        ScanListener.Checks.checkFail(this, error);
    }

    public final WechatCleanActivity activity;

    @Override
    public void onGroupFound(ScanType scanType, int i, JunkItem junkItem) {
        Intrinsics.checkNotNullParameter(scanType, StringDecoder.decode(""));
    }

    @Override
    public void onCleaned(ScanType scanType, int i) {
        Intrinsics.checkNotNullParameter(scanType, StringDecoder.decode(""));
    }

    @Override
    public void onScanFinished(ScanType scanType,
            ResultProvider result,
            boolean isCanceled) {
        Intrinsics.checkNotNullParameter(scanType, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(result, StringDecoder.decode(""));
        // The progress bar is hidden before the type check, so a finished scan of any type hides
        // it.
        WechatCleanActivity.bindingOf(activity).progress.setVisibility(View.GONE);
        if(scanType != WechatCleanActivity.getAppType(activity)) {
            return;
        }

        WechatCleanActivity.setScanning(activity, false);

        // launchWhenStarted holds the UI update until the lifecycle reaches at least STARTED, so a
        // result that arrives while the screen is in the background is applied when it returns.
        LifecycleOwnerKt.getLifecycleScope(activity)
                .launchWhenStarted(new WechatCleanActivity$3$1$1(result, activity, null));
    }

    @Override
    public void onCleanFinished(ScanType scanType,
            String title,
            long size,
            Bundle extra) {
        Intrinsics.checkNotNullParameter(scanType, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(title, StringDecoder.decode(""));
    }
}
