/*
 * Declares the contract for driving scans by type: starting and stopping them, attaching or
 * detaching per-type listeners, cleaning a chosen item list with a callback, and asking whether a
 * type is scanning.
 */
package app.scan2;

import app.scan.model.ScanCallback;
import app.scan.model.ScanType;
import app.clean.result.CleanItem;

import java.util.ArrayList;

public interface ScanListener {
    void stopScan(ScanType scanType);

    void removeListener(app.scan.model.ScanListener scanListener);

    void addListener(ScanType scanType,
                   app.scan.model.ScanListener scanListener);

    void performCleanup(
            ArrayList<CleanItem> cleanItemArrayList,
            ScanCallback scanCallback);

    boolean isScanning(ScanType scanType);
}
