/*
 * Image-type gated task whose start is deferred while its shared INSTANCE is already running: it
 * registers a callback and calls the inherited start once that run succeeds or fails.
 */
package app.clean.cleaner;

import app.common.StringDecoder;
import kotlin.jvm.internal.Intrinsics;
import app.scan.model.CleanError;
import app.scan.model.ScanType;

public final class MediaBrowserProvider extends GatedCleanTask {
    public static final MediaBrowserProvider INSTANCE = new MediaBrowserProvider();

    public MediaBrowserProvider() {
        super(null);
    }

    @Override
    public void start() {
        // Either outcome starts it, so an error in the running pass does not stop the queued one;
        // otherwise the inherited start runs at once.
        if (INSTANCE.isRunning()) {
            INSTANCE.addCallback(new CleanCallback() {
                @Override
                public final void onSuccess(long cleanedSize) {
                    MediaBrowserProvider.super.start();
                }

                @Override
                public final void onError(CleanError cleanError) {
                    Intrinsics.checkNotNullParameter(cleanError, StringDecoder.decode(""));
                    MediaBrowserProvider.super.start();
                }
            });
        } else {
            super.start();
        }
    }

    @Override
    public ScanType getScanType() {
        return ScanType.IMAGE;
    }
}
