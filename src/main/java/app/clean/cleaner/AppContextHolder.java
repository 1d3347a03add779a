package app.clean.cleaner;

import app.scan.model.ScanType;

public final class AppContextHolder extends BaseCleaner {
    @Override
    public ScanType getScanType() {
        return ScanType.WECHAT;
    }
}
