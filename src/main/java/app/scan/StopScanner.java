package app.scan;

/**
 * Written: the scan registry's lazy factory returns StopScanner.INSTANCE, which no file held; nothing
 * reads that delegate, so the instance is all it needs.
 */
public final class StopScanner {
    public static final StopScanner INSTANCE = new StopScanner();
}
