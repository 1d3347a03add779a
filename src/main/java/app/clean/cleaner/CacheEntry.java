/*
 * Deep-clean gated task that will not start while ApkCleaner is running: it queues behind that
 * task and starts once ApkCleaner reports success or failure.
 */
package app.clean.cleaner;

import app.common.StringDecoder;
import kotlin.jvm.internal.Intrinsics;
import app.scan.model.CleanError;
import app.scan.model.ScanType;

public final class CacheEntry extends GatedCleanTask {
    public static final CacheEntry INSTANCE = new CacheEntry();

    public CacheEntry() {
        super(null);
    }

    @Override
    public void start() {
        // Without this check both tasks would run at once; a callback is registered instead, and
        // either outcome triggers the inherited start, so a failed ApkCleaner run still lets this
        // clean proceed.
        if (ApkCleaner.INSTANCE.isRunning()) {
            ApkCleaner.INSTANCE.addCallback(new CleanCallback() {
                @Override
                public final void onSuccess(long cleanedSize) {
                    CacheEntry.super.start();
                }

                @Override
                public final void onError(CleanError cleanError) {
                    Intrinsics.checkNotNullParameter(cleanError, StringDecoder.decode(""));
                    CacheEntry.super.start();
                }
            });
        } else {
            super.start();
        }
    }

    @Override
    public ScanType getScanType() {
        return ScanType.DEEP_CLEAN;
    }
}
