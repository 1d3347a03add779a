package app.cleanup.main.clean.cleaner;

import app.clean.cleaner.CleanTask;
import app.scan.model.ScanType;

/** Deletes the APK files chosen on the category cleaning page (written: no such class in the tree). */
public final class ApkCleaner extends CleanTask {
    @Override
    public ScanType getScanType() {
        return ScanType.APK;
    }
}
