/*
 * Serves APK scan results from the cached result of type 101 when it holds items, reporting them
 * through a single onResult call with a cache bundle. Otherwise it starts a background thread that
 * runs a MediaType built from the listener and scan type.
 */
package app.scan;

import androidx.annotation.NonNull;

import app.callback2.JunkCategory;
import app.callback2.ScanListener;
import app.scan.model2.ScanResultCache;
import app.scan.model2.TypedScanResult;
import app.scan4.ScanEngine;
import app.clean.result.ScanBundles;
import app.scan.model.ScanType;
import kotlin.concurrent.ThreadsKt;

/**
 * APK 安装包扫描器
 *
 * <p>优先使用 {@link ScanResultCache} 中类型 101 的缓存结果，
 * 缓存为空时在后台线程中扫描。
 */
public final class ApkScanner implements ScanEngine {

    /**
     * Shared single instance used by callers.
     */
    public static final ApkScanner INSTANCE = new ApkScanner();

    /**
     * Volatile so that a cancel from one thread is visible to other threads.
     */
    public static volatile boolean cancelled;

    @Override
    public void scan(@NonNull final ScanType scanType, @NonNull final ScanListener callback) {
        final TypedScanResult cached = ScanResultCache.instance.getCached(101);
        // A cache that exists but is empty is handled like a missing one and leads to a fresh
        // scan.
        if (cached != null && !cached.items.isEmpty()) {
            callback.onResult(scanType, JunkCategory.APK, cached,
                    ScanBundles.helper.createCacheBundle(true));
            return;
        }
        // 缓存为空时另起 "scan-apk" 线程扫描
        ThreadsKt.thread(
                true, false, null, "scan-apk", -1,
                new MediaType(callback, scanType));
    }

    @Override
    public void cancel(@NonNull final ScanType scanType) {
        cancelled = true;
    }
}
