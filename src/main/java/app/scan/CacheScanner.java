/*
 * Runs the SD-card scanner from ServiceRegistry on a newly started thread named scan-cache, so
 * scan returns to its caller at once. Results and progress pass through a wrapper listener that
 * forwards every call unchanged to the caller's listener. Cancelling goes straight to the
 * registry's SD-card scanner with the same scan type.
 */
package app.scan;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.callback2.JunkCategory;
import app.callback2.ScanListener;
import app.callback2.ServiceRegistry;
import app.scan.model2.TypedScanResult;
import app.scan4.ScanEngine;
import app.scan.model.ScanType;
import kotlin.Unit;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.functions.Function0;

/**
 * 缓存扫描器
 *
 * <p>在后台线程中把扫描委托给 {@link ServiceRegistry} 提供的扫描引擎，
 * 并原样转发其回调。
 */
public final class CacheScanner implements ScanEngine {

    /**
     * Shared single instance; the class keeps no state of its own.
     */
    public static final CacheScanner INSTANCE = new CacheScanner();

    @Override
    public void scan(@NonNull final ScanType scanType,
                     @NonNull final ScanListener callback) {
        // The arguments mean start at once, non-daemon, default class loader, thread name, and -1
        // for default priority; every call creates a new thread.
        ThreadsKt.thread(true, false, null, "scan-cache", -1,
                new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        // Forwards both kinds of event with the same arguments, so the caller sees
                        // exactly what the SD-card scanner reports.
                        final ScanListener wrapper = new ScanListener() {
                            @Override
                            public void onResult(@NonNull ScanType type,
                                                 @NonNull JunkCategory cat,
                                                 @Nullable TypedScanResult result,
                                                 @Nullable Bundle extras) {
                                callback.onResult(type, cat, result, extras);
                            }
                            @Override
                            public void onProgress(@NonNull ScanType type,
                                               @NonNull JunkCategory cat,
                                               int fileType,
                                               @NonNull String path,
                                               long size,
                                               @Nullable Bundle extras) {
                                callback.onProgress(type, cat, fileType, path, size, extras);
                            }
                        };
                        // Runs inside the new thread, and the block returns Unit only after this
                        // call has returned.
                        ServiceRegistry.getSdCardScanner().scan(scanType, wrapper);
                        return Unit.INSTANCE;
                    }
                });
    }

    /**
     * Delegates directly to the registry scanner and does not touch the scan-cache thread started
     * above.
     */
    @Override
    public void cancel(@NonNull final ScanType scanType) {
        ServiceRegistry.getSdCardScanner().cancel(scanType);
    }
}
