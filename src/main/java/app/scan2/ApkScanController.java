package app.scan2;

import app.scan.cache.CacheUtils;
import app.callback2.JunkCategory;
import app.scan.model2.ScanResultCache;
import app.scan.model2.TypedScanResult;
import kotlin.jvm.internal.Intrinsics;
import scan.model.engine.CleanListener;
import scan.model.engine.ScanListener;
import app.scan.model.ScanType;
import scan.model.result.BundleFactory;
import app.clean.result.CleanItem;

import java.util.ArrayList;

/**
 * Scans APK files as one category. A cached category 101 result goes through the same
 * anonListener.onFinish path as a fresh scan, so both yield the same result tree.
 */
public final class ApkScanController implements CategoryScanner {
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
        Scanner.scanner.stopScan(ScanType.APK);
    }

    @Override
    public void startScan(ScanType scanType, ScanListener listener) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // Stored before either branch because onFinish reads outer.listener, and on a cache hit
        // onFinish runs before startScan returns.
        this.listener = listener;
        cancelled = false;
        scanning = true;
        // Reuse a cached APK result if there is one, otherwise run a fresh scan
        TypedScanResult cached = ScanResultCache.INSTANCE.getCached(101);
        if (cached != null) {
            // onFinish clears scanning, so after a cache hit isScanning is already false when
            // startScan returns.
            anonListener.onFinish(scanType, JunkCategory.APK, cached, BundleFactory.INSTANCE.build(true));
        } else {
            Scanner.scanner.startScan(ScanType.APK, new ApkScanController$2(listener, this));
        }
    }

    @Override
    public void clean(ArrayList<CleanItem> items, CleanListener cleanListener) {
        CacheUtils.clean(this, cleanListener);
    }

    @Override
    public void setListener(ScanListener l) {
        // The listener passed here is not stored; startScan sets it
        Intrinsics.checkNotNullParameter(this, "this");
    }

    @Override
    public boolean isScanning(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        return scanning;
    }
}
