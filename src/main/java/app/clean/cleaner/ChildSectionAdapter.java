/*
 * Plain clean task that reports the document scan type.
 */
package app.clean.cleaner;

import app.scan.model.ScanType;

public final class ChildSectionAdapter extends CleanTask {
    @Override
    public ScanType getScanType() {
        return ScanType.DOCUMENT;
    }
}
