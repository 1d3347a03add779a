package app.file.info;

import android.content.Context;

import java.util.HashSet;

import app.fileindex.ItemStore;
import app.scan.model2.FileEntry;
import app.scan.model2.ScanGroups;
import app.scan3.ScanItem;
import gallery.scan.BaseMediaScanner;
import app.storage2.DataPathHelper;
import common.model.type.FileType;

/**
 * Scanner for temporary files.
 */
public final class TempCacheStrategy extends BaseMediaScanner {

    @Override
    public FileType getType() {
        return FileType.TEMP;
    }

    @Override
    public FileEntry scanLeveledDir(Context context, ScanItem leveledDir, long size, long timestamp) {
        FileEntry file = new FileEntry();
        file.typeCode = 6;
        file.category = FileType.TEMP;
        file.ready = true;

        if (leveledDir.fileUri != null) {
            file.parentPath = String.valueOf(leveledDir.fileUri);
            file.path = DataPathHelper.Companion.resolveDataPath(context, leveledDir.fileUri.toString());
            // A new entry may have no locations set yet, so the set is created before adding.
            if (file.locations == null) {
                file.locations = new HashSet<>();
            }

            // The location keeps the raw URI string alongside the path resolved from it.
            file.locations.add(new FileEntry.Location2(
                    leveledDir.fileUri.toString(),
                    file.path,
                    size,
                    timestamp,
                    "",
                    ""
            ));
        } else {
            // A missing filePath becomes an empty string, so path is never null.
            file.path = leveledDir.filePath != null ? leveledDir.filePath : "";
        }

        file.modifiedTime = timestamp;
        file.fileSize = size;

        // Visible, unrestricted entries that are not known yet become cleanable and deletable
        if (!leveledDir.hidden && !leveledDir.restricted) {
            if (!ScanGroups.INSTANCE.knownPaths.containsKey(file.path)) {
                file.cleanable = true;
                file.deletable = true;
                ItemStore.INSTANCE.items.add(file);
                ItemStore.INSTANCE.knownPaths.put(file.path, 1);
            }
        }

        return file;
    }
}
