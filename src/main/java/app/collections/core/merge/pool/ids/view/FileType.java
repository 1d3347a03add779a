package app.collections.core.merge.pool.ids.view;

import app.collections.core.merge.pool.io.IndexTable;
import app.collections.core.merge.pool.io.Remapper;
import app.collections.core.merge.pool.ops.ISleepModeState;
import app.collections.core.model.data.FileTypeInfo;
import app.collections.core.model.data.ItemSource;
import app.collections.core.model.data.ScanController;
import app.collections.core.model.data.ScanStore;

/**
 * Writes {@link FileTypeInfo} items into the file type scan of a store.
 */
public class FileType extends Strings2<FileTypeInfo> {
    /**
     * Both fields stay null when no parent store is given, and indexOf needs them to be set.
     */
    public ScanController.Scan scanState = null;
    public ScanStore.SectionWriter startFileType = null;

    /**
     * Constructs the <code>FileType</code>.
     *
     * @param ops         the ops value.
     * @param state       the state value.
     * @param parentState the store written to, may be null.
     * @param target      the target value.
     */
    public FileType(ISleepModeState ops, ScanStore state, ScanStore parentState, IndexTable target) {
        super(ops, state, target);
        if (parentState != null) {
            scanState = parentState.getState().fileTypeScan;
            startFileType = parentState.openSection(scanState);
        }
    }

    @Override
    public FileTypeInfo themeAttrs(Remapper ops, FileTypeInfo type) {
        return ops.resetType(type);
    }

    @Override
    public int indexOf(FileTypeInfo type) {
        // The count rises once per type, before the write is made.
        scanState.count++;
        return startFileType.writeFileType(type);
    }

    @Override
    public FileTypeInfo empty(ItemSource.Reader reader) {
        return reader.readFileType();
    }

    @Override
    public ScanController.Scan selectScan(ScanStore store) {
        // This is the same file type scan the constructor opens for writing.
        return store.getState().fileTypeScan;
    }
}
