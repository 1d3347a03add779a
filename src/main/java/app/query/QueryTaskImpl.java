package app.query;

import app.callback2.Locks;
import app.clean.result.CleanItem;
import app.clean.result.ScanSnapshot;
import app.scan.model2.TypedScanResult;

/**
 * Turns a result whose entries hang under one head entry into a snapshot holding the head as a
 * single item (its children built under it). Written from its callers; the class had no file.
 */
public final class QueryTaskImpl implements QueryTask {
    @Override
    public ScanSnapshot resolve(TypedScanResult result) {
        ScanSnapshot snapshot = new ScanSnapshot();
        snapshot.setType(CleanItem.Companion.groupOf(result.type));
        synchronized (Locks.lock) {
            CleanItem item = CleanItem.Companion.build(result.head, null);
            if (item != null) {
                snapshot.setCount(item.getCount());
                snapshot.setTotalSize(item.getSize());
                snapshot.getItems().add(item);
            }
        }
        return snapshot;
    }
}
