/*
 * Gated clean task reporting the DOWNLOAD scan type, exposed as a static INSTANCE.
 */
package app.clean.cleaner;

import app.scan.model.ScanType;

public final class CellProbe extends GatedCleanTask {
    public static final CellProbe INSTANCE = new CellProbe();

    public CellProbe() {
        super(null);
    }

    @Override
    public ScanType getScanType() {
        return ScanType.DOWNLOAD;
    }
}
