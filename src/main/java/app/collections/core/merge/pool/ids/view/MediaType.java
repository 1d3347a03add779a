package app.collections.core.merge.pool.ids.view;

import app.collections.core.merge.pool.io.IndexTable;
import app.collections.core.merge.pool.io.Remapper;
import app.collections.core.merge.pool.ops.ISleepModeState;
import app.collections.core.model.data.FileEntry;
import app.collections.core.model.data.ItemSource;
import app.collections.core.model.data.ScanController;
import app.collections.core.model.data.ScanStore;

/**
 * Writes {@link FileEntry} items into the alternate scan of a store.
 */
public class MediaType extends Strings2<FileEntry> {
    /**
     * Both fields stay null when no parent store is given, and indexOf needs them to be set.
     */
    public ScanController.Scan scanState = null;
    public ScanStore.SectionWriter fileType = null;

    /**
     * Constructs the <code>MediaType</code>.
     *
     * @param ops         the ops value.
     * @param state       the state value.
     * @param parentState the store written to, may be null.
     * @param target      the target value.
     */
    public MediaType(ISleepModeState ops, ScanStore state, ScanStore parentState, IndexTable target) {
        super(ops, state, target);
        if (parentState != null) {
            scanState = parentState.getState().altScan;
            fileType = parentState.openSection(scanState);
        }
    }

    @Override
    public FileEntry themeAttrs(Remapper ops, FileEntry entry) {
        return ops.adjustEntry(entry);
    }

    @Override
    public int indexOf(FileEntry entry) {
        // The count rises once per entry, before the write is made.
        scanState.count++;
        return fileType.writeFileEntry(entry);
    }

    @Override
    public FileEntry empty(ItemSource.Reader reader) {
        return reader.readFileEntry();
    }

    // Entries are tracked by position rather than by index.
    @Override
    public void reset(IndexTable table, int index, int position) {
        table.removeEntry(position);
    }

    @Override
    public void moveItem(IndexTable table, int oldIndex, int oldPosition, int newIndex, int newPosition) {
        // Positions, not indices, decide whether the entry moved, so a change of index alone
        // leaves the table untouched.
        if (oldPosition != newPosition) {
            table.moveEntry(oldPosition, newPosition);
        }
    }

    @Override
    public ScanController.Scan selectScan(ScanStore store) {
        // This is the same alternate scan the constructor opens for writing.
        return store.getState().altScan;
    }
}
