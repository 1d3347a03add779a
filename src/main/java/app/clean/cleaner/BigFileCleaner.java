/*
 * Gated clean task for the BIG_FILE scan type, used through the static INSTANCE created when the
 * class loads.
 */
package app.clean.cleaner;

import app.scan.model.ScanType;

public final class BigFileCleaner extends GatedCleanTask {
    public static final BigFileCleaner INSTANCE = new BigFileCleaner();

    public BigFileCleaner() {
        super(null);
    }

    @Override
    public ScanType getScanType() {
        return ScanType.BIG_FILE;
    }
}
