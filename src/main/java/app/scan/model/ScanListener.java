package app.scan.model;

import android.os.Bundle;

import app.clean.result.JunkItem;
import app.scan.grouping.model.ResultProvider;
import kotlin.jvm.internal.Intrinsics;

/**
 * Callbacks a scan or clean reports through: scan finished, a group found, an error, an item
 * cleaned, and clean finished. Checks holds static helpers that only null-check their arguments.
 */
public interface ScanListener {

    void onScanFinished(ScanType scanType, ResultProvider result, boolean z);
    void onGroupFound(final ScanType scanType, final int i, final JunkItem group);
    void onError(final CleanError failInfo);
    void onCleaned(final ScanType scanType, final int i);
    void onCleanFinished(ScanType scanType, String str, long j, Bundle bundle);
    public final class Checks {
        /**
         * Rejects a null listener or scanType; the group may be null.
         */
        public static void checkGroup(ScanListener _this, ScanType scanType, int i, JunkItem group) {
            Intrinsics.checkNotNullParameter(_this, "this");
            Intrinsics.checkNotNullParameter(scanType, "scanType");
        }
        public static void checkFail(ScanListener _this, CleanError failInfo) {
            Intrinsics.checkNotNullParameter(_this, "this");
            Intrinsics.checkNotNullParameter(failInfo, "failInfo");
        }
    }
}
