package app.clean.cleaner;

import app.common.StringDecoder;
import kotlin.jvm.internal.Intrinsics;
import app.scan.model.CleanError;
import app.scan.model.ScanType;

public final class CacheEntry extends CleanTask {
    public static final CacheEntry INSTANCE = new CacheEntry();

    public CacheEntry() {
        super(null);
    }

    @Override
    public void clean() {
        if (PermissionHelper.INSTANCE.isRequired()) {
            PermissionHelper.INSTANCE.request(new CleanCallback() {
                @Override
                public final void onSuccess(long cleanedSize) {
                    CacheEntry.super.clean();
                }

                @Override
                public final void onError(CleanError cleanError) {
                    Intrinsics.checkNotNullParameter(cleanError, StringDecoder.decode(""));
                    CacheEntry.super.clean();
                }
            });
        } else {
            super.clean();
        }
    }

    @Override
    public ScanType getScanType() {
        return ScanType.DEEP_CLEAN;
    }
}
