package app.collections.core.merge.pool.ids.view;

import app.collections.core.merge.pool.io.IndexTable;
import app.collections.core.merge.pool.ops.ISleepModeState;
import app.collections.core.model.data.Encoder;
import app.collections.core.model.data.ItemSource;
import app.collections.core.model.data.ScanController;
import app.collections.core.model.data.ScanStore;

/**
 * Writes {@link Encoder} items into the encoder scan of a store and records
 * each written index in the encoder index scan.
 */
public class CacheEntry extends Strings2<Encoder> {
    /**
     * All four fields stay null when no parent store is given, and indexOf needs every one of
     * them.
     */
    public ScanController.Scan scanState = null;
    public ScanController.Scan leftScanState = null;
    public ScanStore.SectionWriter fileType = null;
    public ScanStore.SectionWriter leftFileType = null;

    /**
     * Constructs the <code>CacheEntry</code>.
     *
     * @param ops         the ops value.
     * @param state       the state value.
     * @param parentState the store written to, may be null.
     * @param target      the target value.
     */
    public CacheEntry(ISleepModeState ops, ScanStore state, ScanStore parentState, IndexTable target) {
        super(ops, state, target);
        if (parentState != null) {
            scanState = parentState.getState().encoderScan;
            leftScanState = parentState.getState().encoderIndexScan;
            fileType = parentState.openSection(scanState);
            leftFileType = parentState.openSection(leftScanState);
        }
    }

    @Override
    public Encoder empty(ItemSource.Reader reader) {
        return reader.readEncoder();
    }

    @Override
    public int indexOf(Encoder encoder) {
        int index = fileType.writeEncoder(encoder);
        // The index scan keeps the value returned for the written item.
        leftFileType.writeInt(index);
        // The counts rise only after both writes return, so a write that throws leaves both counts
        // unchanged.
        scanState.count++;
        leftScanState.count++;
        return index;
    }

    @Override
    public void reset(IndexTable table, int index, int position) {
        // Encoders are kept in the table's state entries, keyed by index, and position is ignored.
        table.removeState(index);
    }

    @Override
    public void moveItem(IndexTable table, int oldIndex, int oldPosition, int newIndex, int newPosition) {
        // A state entry is moved only when its index changed, and position changes alone are
        // ignored.
        if (oldIndex != newIndex) {
            table.moveState(oldIndex, newIndex);
        }
    }

    @Override
    public ScanController.Scan selectScan(ScanStore store) {
        // This is the same encoder scan the constructor opens, not the encoder index scan.
        return store.getState().encoderScan;
    }
}
