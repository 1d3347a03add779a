/*
 * Produces two results, residual files (type 108, RESIDUAL) and the scanner's other file list
 * (type 107, ADV). When ScanResultCache holds both types, it replays them right away on the
 * caller's thread with a cache bundle. Otherwise a "scan-residual" thread runs ResidualFileScanner
 * over the installed packages and storage roots, then sends RESIDUAL first and ADV second. Fresh
 * results pass through a wrapping listener that drops progress and clears paused before
 * forwarding. Cancel sets the stopped flag on the shared ResidualFileScanner.
 */
package app.scan;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import java.util.List;

import kotlin.Unit;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.callback2.JunkCategory;
import app.callback2.ScanListener;
import app.cleaner.ResidualFileScanner;
import app.scan.model2.CleanRoot;
import app.scan.model2.FileInfoLoader;
import app.scan.model2.ScanResultCache;
import app.scan.model2.TypedScanResult;
import app.scan4.ScanEngine;
import app.storage2.Encoder;
import app.scan.cache.CacheUtils;
import app.storage2.PackageSizeHelper;
import app.clean.AppContextHolder;
import app.scan.model.ScanType;
import app.clean.result.ScanBundles;

public final class ResidualScanner implements ScanEngine {
    /**
     * Only ever reset to false here, when the wrapping listener forwards a result.
     */
    public static boolean paused;
    public static final ResidualScanner INSTANCE = new ResidualScanner();
    /**
     * A single scanner instance is shared, so cancel reaches whichever scan is in progress.
     */
    public static final ResidualFileScanner scanner = new ResidualFileScanner();

    @Override // app.scan4.ScanEngine
    public void scan(final ScanType scanType, final ScanListener callback) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        Intrinsics.checkNotNullParameter(callback, "callback");
        final Context context = AppContextHolder.INSTANCE.getContext();
        if (context == null) {
            return;
        }
        // Progress from the file scanner is swallowed, so callback sees only the two results.
        final ScanListener listener = new ScanListener() {
            @Override // app.callback2.ScanListener
            public void onProgress(ScanType scanType2, JunkCategory internalScanType, int type, String scanPath, long size, Bundle bundle) {
                Intrinsics.checkNotNullParameter(scanType2, "scanType");
                Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
                Intrinsics.checkNotNullParameter(scanPath, "scanPath");
            }

            @Override // app.callback2.ScanListener
            public void onResult(ScanType scanType2, JunkCategory internalScanType, TypedScanResult result, Bundle bundle) {
                Intrinsics.checkNotNullParameter(scanType2, "scanType");
                Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
                ResidualScanner.paused = false;
                callback.onResult(scanType2, internalScanType, result, bundle);
            }
        };
        ScanResultCache scanResultCache = ScanResultCache.instance;
        final TypedScanResult typedScanResultAdvCached = scanResultCache.getCached(107);
        final TypedScanResult typedScanResultResidualCached = scanResultCache.getCached(108);
        // The cache is used only when both types are present; one missing triggers a full rescan.
        final boolean cached = (typedScanResultAdvCached == null || typedScanResultResidualCached == null) ? false : true;
        long startTime = SystemClock.elapsedRealtime();
        if (cached) {
            ScanBundles.BundleHelper companion = ScanBundles.helper;
            // This goes straight to callback, bypassing the wrapper, so paused is left unchanged;
            // the order matches the fresh-scan path.
            callback.onResult(scanType, JunkCategory.RESIDUAL, typedScanResultResidualCached, companion.createCacheBundle(true));
            callback.onResult(scanType, JunkCategory.ADV, typedScanResultAdvCached, companion.createCacheBundle(true));
        } else {
            ThreadsKt.thread(true, false, null, "scan-residual", -1, new Function0<Unit>() {
                @Override // kotlin.jvm.functions.Function0
                public Unit invoke() {
                    invoke2();
                    return Unit.INSTANCE;
                }

                public void invoke2() {
                    // A new Encoder is built for each scan and handed to the scanner along with
                    // these inputs.
                    List<String> packageNames = PackageSizeHelper.getInstalledPackageNames(context);
                    List<CleanRoot> cleanRoots = FileInfoLoader.activity.getAllRoots(context);
                    Encoder encoder = new Encoder();
                    ResidualFileScanner.ScanResult2 scanResult = scanner.scan(context, cleanRoots, packageNames, encoder, listener, scanType);
                    Intrinsics.checkNotNullExpressionValue(scanResult, "residualScanner.scanResi…ternalCallback, scanType)");
                    TypedScanResult residualResult = new TypedScanResult(108);
                    // residualFiles feed type 108 and files feed type 107; each total is summed
                    // over its own items.
                    residualResult.items.addAll(scanResult.residualFiles);
                    residualResult.totalSize = CacheUtils.sumFileSizes(residualResult.items);
                    SystemClock.elapsedRealtime();
                    // Fresh results pass a null bundle, unlike the cache bundle on the replay
                    // path.
                    listener.onResult(scanType, JunkCategory.RESIDUAL, residualResult, null);
                    TypedScanResult advResult = new TypedScanResult(107);
                    advResult.items.addAll(scanResult.files);
                    advResult.totalSize = CacheUtils.sumFileSizes(advResult.items);
                    SystemClock.elapsedRealtime();
                    listener.onResult(scanType, JunkCategory.ADV, advResult, null);
                }
            });
        }
    }

    @Override // app.scan4.ScanEngine
    public void cancel(ScanType scanType) {
        // Ignores scanType and does not clear the cache, so the next scan can still replay earlier
        // results.
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        scanner.stopped = true;
    }
}
