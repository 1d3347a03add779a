/*
 * A CleanTask subclass whose only specialisation is reporting the WECHAT scan type.
 */
package app.clean.cleaner;

import app.scan.model.ScanType;

public final class AppContextHolder extends CleanTask {
    @Override
    public ScanType getScanType() {
        return ScanType.WECHAT;
    }
}
