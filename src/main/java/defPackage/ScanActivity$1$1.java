package defPackage;

import android.os.Bundle;
import android.text.format.Formatter;

import androidx.lifecycle.LifecycleOwnerKt;

import app.clean.result.JunkItem;
import app.scan.grouping.model.ResultProvider;
import app.scan.model.CleanError;
import com.cleaner.scan.FileType;
import app.scan.model.ScanListener;

import app.common.StringDecoder;

public final class ScanActivity$1$1 implements ScanListener {
    public final ScanActivity val$activity;

    public ScanActivity$1$1(ScanActivity activity) {
        val$activity = activity;
    }

    @Override
    public void onGroupFound(FileType type, int count, JunkItem item) {
    }

    @Override
    public void handleError(CleanError error) {
        ScanListener.Checks.handleError(this, error);
    }

    @Override
    public void onFileCount(FileType type, int count) {
    }

    @Override
    public void onScanFinish(FileType type, ResultProvider result, boolean finished) {
        if (type != FileType.APK) {
            return;
        }
        LifecycleOwnerKt.getLifecycleScope(val$activity).launchWhenStarted(new ScanActivity$1$1$1(result, val$activity, null));
    }

    @Override
    public void onProgress(FileType type, String path, long size, Bundle bundle) {
        String progress = path + StringDecoder.decode("")
                + Formatter.formatShortFileSize(val$activity.getApplicationContext(), size);
    }
}
