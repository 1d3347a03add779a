package app.clean.cleaner;

import app.common.StringDecoder;
import app.scan.model.CleanError;
import app.scan.model.ScanType;
import kotlin.jvm.internal.Intrinsics;

public final class ScanSession extends GatedCleanTask {

  public static final ScanSession INSTANCE = new ScanSession();

  public ScanSession() {
    super(null);
  }

  @Override
  public ScanType getScanType() {
    return ScanType.VIDEO;
  }

  // When the gate is open, run the gated clean first and continue with the normal clean either way.
  @Override
  public void start() {
    if (INSTANCE.isRunning()) {
      INSTANCE.addCallback(new CleanCallback() {
        @Override
        public void onSuccess(long bytesFreed) {
          ScanSession.super.start();
        }

        @Override
        public void onError(CleanError error) {
          Intrinsics.checkNotNullParameter(error, StringDecoder.decode(""));
          ScanSession.super.start();
        }
      });
    } else {
      super.start();
    }
  }
}
