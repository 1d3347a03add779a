package app.clean.cleaner;

import app.common.StringDecoder;
import kotlin.jvm.internal.Intrinsics;
import app.scan.model.CleanError;
import app.scan.model.ScanType;

public final class MediaBrowserProvider extends CleanTask {
    public static final MediaBrowserProvider INSTANCE = new MediaBrowserProvider();

    public MediaBrowserProvider() {
        super(null);
    }

    @Override
    public void clean() {
        if (INSTANCE.isRequired()) {
            INSTANCE.request(new CleanCallback() {
                @Override
                public final void onSuccess(long cleanedSize) {
                    MediaBrowserProvider.super.clean();
                }

                @Override
                public final void onError(CleanError cleanError) {
                    Intrinsics.checkNotNullParameter(cleanError, StringDecoder.decode(""));
                    MediaBrowserProvider.super.clean();
                }
            });
        } else {
            super.clean();
        }
    }

    @Override
    public ScanType getScanType() {
        return ScanType.IMAGE;
    }
}
