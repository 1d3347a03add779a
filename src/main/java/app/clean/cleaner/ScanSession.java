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
  public void clean() {
    if (INSTANCE.isGateOpen()) {
      INSTANCE.cleanWith(new CleanCallback() {
        @Override
        public void onSuccess(long bytesFreed) {
          ScanSession.super.clean();
        }

        @Override
        public void onError(CleanError error) {
          Intrinsics.checkNotNullParameter(error, StringDecoder.decode(""));
          ScanSession.super.clean();
        }
      });
    } else {
      super.clean();
    }
  }
}
