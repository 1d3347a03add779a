/*
 * Builds entries for temporary files from a ScanItem, using its URI when present and its plain
 * path otherwise. An entry that is neither root nor child, and whose path is in neither known-path
 * map, is checked, made selectable and registered in ItemStore.
 */
package app.file.info;

import android.content.Context;

import java.util.HashSet;

import app.fileindex.ItemStore;
import app.scan.model2.FileEntry;
import app.scan.model2.ScanGroups;
import app.scan3.ScanItem;
import gallery.scan.BaseMediaScanner;
import app.storage2.DataPathHelper;
import app.scan.model.FileType;

/**
 * Scanner for temporary files.
 */
public final class TempCacheStrategy extends BaseMediaScanner {

    @Override
    public FileType mediaType() {
        return FileType.TEMP;
    }

    @Override
    public FileEntry buildEntry(Context context, ScanItem leveledDir, long size, long timestamp) {
        FileEntry file = new FileEntry();
        file.code = 6;
        file.category = FileType.TEMP;
        file.enabled = true;

        // With a URI, the path is resolved from the URI string and one location carrying the given
        // size and time is recorded. Without a URI, no location is added and a null path becomes
        // empty.
        if (leveledDir.uri != null) {
            file.parentPath = String.valueOf(leveledDir.uri);
            file.path = DataPathHelper.INSTANCE.resolveDataPath(context, leveledDir.uri.toString());
            if (file.locations == null) {
                file.locations = new HashSet<>();
            }

            file.locations.add(new FileEntry.Location2(
                    leveledDir.uri.toString(),
                    file.path,
                    size,
                    timestamp,
                    "",
                    ""
            ));
        } else {
            file.path = leveledDir.path != null ? leveledDir.path : "";
        }

        file.modified = timestamp;
        file.size = size;

        // Entries outside Android/data and Android/obb that are not known yet become preselected
        if (!leveledDir.root && !leveledDir.child) {
            // Putting the path into ItemStore.knownPaths below means a second entry with the same
            // path skips this block and stays unchecked.
            if (!ScanGroups.INSTANCE.knownPaths.containsKey(file.path)
                    && !ItemStore.INSTANCE.knownPaths.containsKey(file.path)) {
                file.selectable = true;
                file.checked = true;
                ItemStore.INSTANCE.items.add(file);
                ItemStore.INSTANCE.knownPaths.put(file.path, 1);
            }
        }

        return file;
    }
}
