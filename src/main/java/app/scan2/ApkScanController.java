package app.scan2;

import app.callback2.JunkCategory;
import app.scan.model2.ScanResultCache;
import app.scan.model2.TypedScanResult;
import kotlin.jvm.internal.Intrinsics;
import app.scan.ApkScanner;
import app.scan.model.ScanListener;
import app.scan.model.ScanType;
import app.clean.result.ScanBundles;
import app.clean.result.CleanItem;

import java.util.ArrayList;

/**
 * Scans APK files as one category. A cached category 101 result goes through the same
 * anonListener.onResult path as a fresh scan, so both yield the same result tree.
 */
public final class ApkScanController implements app.scan2.ScanListener {
    public ScanListener listener;
    public boolean cancelled;
    public boolean scanning;

    public final ApkScanController$1 anonListener = new ApkScanController$1(this);

    @Override
    public void stopScan(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // onFinish forwards this flag to a ScanCallback listener as the cancelled argument of
        // onResult.
        cancelled = true;
        ApkScanner.INSTANCE.cancel(ScanType.APK);
    }

    @Override
    public void addListener(ScanType scanType, ScanListener listener) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // Stored before either branch because onResult reads outer.listener, and on a cache hit
        // onResult runs before startScan returns.
        this.listener = listener;
        cancelled = false;
        scanning = true;
        // Reuse a cached APK result if there is one, otherwise run a fresh scan
        TypedScanResult cached = ScanResultCache.instance.getCached(101);
        if (cached != null) {
            // onResult clears scanning, so after a cache hit isScanning is already false when
            // startScan returns.
            anonListener.onResult(scanType, JunkCategory.APK, cached, ScanBundles.helper.createCacheBundle(true));
        } else {
            ApkScanner.INSTANCE.scan(ScanType.APK, anonListener);
        }
    }

    @Override
    public void performCleanup(ArrayList<CleanItem> items, app.scan.model.ScanCallback cleanListener) {
    }

    @Override
    public void removeListener(ScanListener l) {
        // The listener passed here is not stored; startScan sets it
        Intrinsics.checkNotNullParameter(this, "this");
    }

    @Override
    public boolean isScanning(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        return scanning;
    }
}
