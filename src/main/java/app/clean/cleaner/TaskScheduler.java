/*
 * Plain CleanTask, not the gated base, that reports the IMAGE scan type.
 */
package app.clean.cleaner;

import app.scan.model.ScanType;

public final class TaskScheduler extends CleanTask {
    @Override
    public ScanType getScanType() {
        return ScanType.IMAGE;
    }
}
