package app.scan2;

import core.scan.model.ScanCallback;
import app.scan.model.ScanType;
import app.clean.result.CleanItem;

import java.util.ArrayList;

/**
 * Scan control contract keyed by ScanType, with results relayed to the given core listener.
 */
public interface ScanListener {
    void stopScan(ScanType scanType);

    void setListener(core.scan.model.ScanListener scanListener);

    void startScan(ScanType scanType,
                   core.scan.model.ScanListener scanListener);

    void attachCallback(
            ArrayList<CleanItem> cleanItemArrayList,
            ScanCallback scanCallback);

    boolean isRunning(ScanType scanType);
}
