/*
 * Turns a typed scan result into a ScanSnapshot. Each file entry is built into a clean item, added
 * to running count and size totals, and appended to the snapshot. The whole loop runs while
 * holding the shared lock from Locks. Entries that build to null are dropped. Items of type 124
 * are preselected, and for type 105 the parent folder of each item is recorded.
 */
package app.rules.source;

import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;

import app.clean.result.CleanItem;
import app.clean.result.ScanSnapshot;

import app.callback2.Locks;
import app.scan.model2.FileEntry;
import app.scan.model2.TypedScanResult;
import app.storage2.PathHelper;

public final class ResultConverter implements RuleSource {
    @Override
    public ScanSnapshot resolve(TypedScanResult typedScanResult) {
        Intrinsics.checkNotNullParameter(typedScanResult, "typedScanResult");
        Iterable entries = typedScanResult.items;
        int type = typedScanResult.type;
        // The snapshot takes the group derived from the type, not the raw type.
        int category = CleanItem.Companion.groupOf(type);
        ScanSnapshot result = new ScanSnapshot();
        result.setType(category);

        synchronized (Locks.lock) {
            for (FileEntry item : (Iterable<FileEntry>) entries) {
                CleanItem cleanItem = CleanItem.Companion.build(item, null);
                if (cleanItem != null) {
                    if (type == 124) {
                        cleanItem.setSize(cleanItem.getSize());
                        cleanItem.setSelected(true);
                    }
                    // Items in group 1003 also take 1003 as their own type.
                    if (category == 1003) {
                        cleanItem.setType(1003);
                    }
                    // The count field serves as a running sum of item counts. Counts 3 and 5
                    // give 8.
                    long itemCount = result.getCount();
                    itemCount = itemCount + cleanItem.getCount();
                    result.setCount(itemCount);
                    // Sizes add up the same way: 100 and 250 give 350.
                    long itemSize = result.getTotalSize();
                    itemSize = itemSize + cleanItem.getSize();
                    result.setTotalSize(itemSize);
                    result.getItems().add(cleanItem);
                    // Only type 105 records parent folders; a null or empty parent is skipped.
                    if (type == 105) {
                        String parent = PathHelper.utils.getParentPath(cleanItem.getPath());
                        if (!TextUtils.isEmpty(parent)) {
                            result.getSeenPaths().add(parent);
                        }
                    }
                }
            }
        }
        return result;
    }
}
