/*
 * Wraps a scan type and its group list. getResult returns the object itself, so the same instance
 * serves as both provider and result.
 */
package app.scan.result;

import java.util.ArrayList;

import app.clean.result.JunkItem;
import app.scan.grouping.model.ResultProvider;
import app.scan.grouping.model.ScanResult2;
import app.scan.model.ScanType;

/** A finished scan's groups as one result: the list itself and the bytes of all its groups. */
public final class ListScanReport implements ResultProvider, ScanResult2 {
    public final ScanType scanType;
    public final ArrayList<JunkItem> groups;

    public ListScanReport(ScanType scanType, ArrayList<JunkItem> groups) {
        this.scanType = scanType;
        this.groups = groups;
    }

    @Override
    public ScanResult2 getResult() {
        return this;
    }

    @Override
    public ArrayList<JunkItem> getData() {
        return groups;
    }

    @Override
    public long getTotalSize() {
        long total = 0L;
        // A null list totals 0. Otherwise the sizes of the groups are added, so groups of 1,024
        // and 2,048 bytes give 3,072.
        if (groups != null) {
            for (JunkItem group : groups) {
                total += group.getSize();
            }
        }
        return total;
    }
}
