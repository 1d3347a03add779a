package app.scan;

/**
 * Written: the scan registry's lazy factory returns ScanStopper.INSTANCE, which no file held; nothing
 * reads that delegate, so the instance is all it needs.
 */
public final class ScanStopper {
    public static final ScanStopper INSTANCE = new ScanStopper();
}
