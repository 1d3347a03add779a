/*
 * Runs the APK scan as a singleton GatedCleanTask. If CacheEntry is still running when start is
 * called, this task holds back and starts from a callback once CacheEntry reports success or an
 * error.
 */
package app.clean.cleaner;

import app.common.StringDecoder;
import app.scan.model.CleanError;
import app.scan.model.ScanType;

import kotlin.jvm.internal.Intrinsics;

/**
 * APK 扫描任务
 * 
 * 单例对象，负责执行 APK 文件的扫描任务。
 */
public final class ApkCleaner extends GatedCleanTask {
    public static final ApkCleaner INSTANCE = new ApkCleaner();

    public ApkCleaner() {
        super(null);
    }

    @Override
    public ScanType getScanType() {
        return ScanType.APK;
    }

    @Override
    public void start() {
        // CacheEntry 正在运行时，等它完成或出错后再启动本任务
        if (CacheEntry.INSTANCE.isRunning()) {
            // The callback is queued on CacheEntry, and both outcomes start the APK scan, so a
            // failed CacheEntry run does not leave this task waiting.
            CacheEntry.INSTANCE.addCallback(new CleanCallback() {
                @Override
                public void onSuccess(long size) {
                    ApkCleaner.super.start();
                }

                @Override
                public void onError(CleanError error) {
                    Intrinsics.checkNotNullParameter(error, StringDecoder.decode(""));
                    ApkCleaner.super.start();
                }
            });
        } else {
            super.start();
        }
    }
}
