/*
 * Declares the four scan and delete reporting callbacks. Start calls take only the scan type; end
 * calls add a manual flag, a duration in milliseconds and size values.
 */
package app.report;

import app.clean2.DeleteType;
import app.scan.model.ScanType;

public interface ReportListener {

    void reportDeleteEnd(ScanType scanType, boolean isManual, DeleteType deleteType, long durationMs, long cleanSize, long storageSize);

    void reportDeleteStart(ScanType scanType);

    void reportScanEnd(ScanType scanType, boolean isManual, long durationMs, long garbageSize, long storageSize);

    void reportScanStart(ScanType scanType);

}
