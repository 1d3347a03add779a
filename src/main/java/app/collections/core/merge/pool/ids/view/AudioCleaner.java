/*
 * Adapts the shared Strings2 flow to probe items: each probe is read from a source reader,
 * adjusted by the remapper, and then written to the probe section of the destination store, which
 * counts every write. When no destination store is given, both fields stay null, and indexOf
 * relies on them being set.
 */
package app.collections.core.merge.pool.ids.view;

import app.collections.core.merge.pool.io.IndexTable;
import app.collections.core.merge.pool.io.Remapper;
import app.collections.core.merge.pool.ops.ISleepModeState;
import app.collections.core.model.data.AudioVolumeProbe;
import app.collections.core.model.data.ItemSource;
import app.collections.core.model.data.ScanController;
import app.collections.core.model.data.ScanStore;

/**
 * Writes {@link AudioVolumeProbe} items into the probe scan of a store.
 */
public class AudioCleaner extends Strings2<AudioVolumeProbe> {
    /**
     * Probe scan of the destination store; indexOf raises its count once per written item.
     */
    public ScanController.Scan scanState = null;
    public ScanStore.SectionWriter fileType = null;

    /**
     * Constructs the <code>AudioCleaner</code>.
     *
     * @param ops         the ops value.
     * @param state       the state value.
     * @param parentState the store written to, may be null.
     * @param target      the target value.
     */
    public AudioCleaner(ISleepModeState ops, ScanStore state, ScanStore parentState, IndexTable target) {
        super(ops, state, target);
        if (parentState != null) {
            scanState = parentState.getState().probeScan;
            fileType = parentState.openSection(scanState);
        }
    }

    @Override
    public AudioVolumeProbe themeAttrs(Remapper ops, AudioVolumeProbe probe) {
        return ops.adjustProbe(probe);
    }

    @Override
    public int indexOf(AudioVolumeProbe probe) {
        // The count is raised before the write, whatever index the write returns.
        scanState.count++;
        return fileType.writeProbe(probe);
    }

    @Override
    public AudioVolumeProbe empty(ItemSource.Reader reader) {
        return reader.readProbe();
    }

    @Override
    public void reset(IndexTable table, int index, int position) {
        // Position is ignored here because probes are keyed in the table by index.
        table.removeAt(index);
    }

    @Override
    public void moveItem(IndexTable table, int oldIndex, int oldPosition, int newIndex, int newPosition) {
        // Skips the table call when the index is unchanged, for example a move from 4 to 4.
        if (oldIndex != newIndex) {
            table.moveIndex(oldIndex, newIndex);
        }
    }

    @Override
    public ScanController.Scan selectScan(ScanStore store) {
        // Reads the scan from whichever store is passed in, not the one cached in scanState.
        return store.getState().probeScan;
    }
}
