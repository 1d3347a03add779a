package app.clean.cleaner;

import app.scan.model.ScanType;

public final class ApkCleaner extends BaseCleaner {
    @Override
    public ScanType getScanType() {
        return ScanType.APK;
    }
}
