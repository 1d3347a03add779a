/*
 * Base for scan results that hold raw junk items and expose them only after regrouping through a
 * grouper chosen by the subclass. Both getData and getTotalSize regroup the stored list on every
 * call, so neither keeps a result between calls.
 */
package app.model2;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.scan.cache.CacheUtils;
import app.util3.EmptyHolder;
import app.clean.result.JunkItem;
import app.scan.grouping.Grouper;
import app.scan.grouping.model.ScanResult2;
import app.scan.model.ScanType;

public abstract class ScanDataSource implements ScanResult2 {
    public final ArrayList<JunkItem> items;
    public final EmptyHolder holder;

    public abstract Grouper grouper();

    public ScanDataSource(ScanType scanType, ArrayList<JunkItem> arrayList) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // The list reference is stored as passed, so later changes by the caller show up in
        // getData.
        this.items = arrayList;
        this.holder = new EmptyHolder();
    }

    @Override // app.scan.grouping.model.ScanResult2
    public ArrayList<JunkItem> getData() {
        return grouper().group(this.items);
    }

    @Override // app.scan.grouping.model.ScanResult2
    public long getTotalSize() {
        // The size is summed over the grouped entries rather than the raw items, so it matches
        // what getData builds from the same list.
        return CacheUtils.sumEntrySize(this.grouper().group(this.items));
    }
}
