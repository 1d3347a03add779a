/*
 * Wraps a scan type and its junk item list as a data source whose grouping step merges the items,
 * using a ScanConfig group that is flagged as priority.
 */
package app.model2;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.clean.result.JunkItem;
import app.scan.grouping.GroupMerger;
import app.scan.grouping.Grouper;
import app.scan.model.ScanType;

public final class DefaultScanDataSource extends ScanDataSource {
    public DefaultScanDataSource(ScanType scanType, ArrayList<JunkItem> arrayList) {
        super(scanType, arrayList);
        Intrinsics.checkNotNullParameter(scanType, "scanType");
    }

    @Override
    public Grouper grouper() {
        // A new merger and a new config are built on each call.
        return new GroupMerger(new ScanConfig());
    }
}
