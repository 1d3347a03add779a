/*
 * ScanCallback that AppContextHolder.sortList receives from DeleteAction. Apart from a null check,
 * it ignores the failed-path report. It runs the stored completion callback each time progress is
 * reported.
 */
package defPackage;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.common.StringDecoder;

import app.scan.model.ScanCallback;

public final class MediaPickerActivity$DeleteCallback implements ScanCallback {
    public final Function0<Unit> onDone;

    public MediaPickerActivity$DeleteCallback(MediaPickerActivity activity, Function0<Unit> onDone) {
        this.onDone = onDone;
    }

    @Override
    public void onPathsFound(List<String> failedPaths, long failedBytes) {
        // Throws if failedPaths is null; the list and byte count are otherwise unused.
        Intrinsics.checkNotNullParameter(failedPaths, StringDecoder.decode("BQUJBD4UBDce"));
    }

    @Override
    public void onProgress(long freedBytes, boolean showReport) {
        // Read into a local so the check and the call use one reference; a null onDone makes
        // progress reports a no-op.
        Function0<Unit> function0 = onDone;
        if (function0 != null) {
            function0.invoke();
        }
    }
}
