package app.file.info;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.HashSet;
import java.util.Set;

import app.fileindex.ItemStore;
import app.scan.model2.FileEntry;
import app.scan.model2.ScanGroups;
import app.scan3.ScanItem;
import gallery.scan.BaseMediaScanner;
import app.storage2.DataPathHelper;
import app.scan.model.FileType;

/**
 * Collects temp-file entries, preselected for the user; each new path is added once to
 * ItemStore.entries and recorded in ItemStore.seenPaths.
 */
public final class TempFileHandler extends BaseMediaScanner {

    @Override
    public FileEntry createEntry(Context context, Cursor cursor, String filePath) {
        FileEntry info = new FileEntry();
        info.code = 45;
        info.category = FileType.UN_KNOW;
        info.valid = true;
        info.selectable = true;
        info.checked = true;
        info.size = noSize;
        info.path = filePath;
        info.date = themeAttrs;

        // A path already seen by ScanGroups or ItemStore is returned but not stored again, so each
        // path appears once in entries.
        if (ScanGroups.seenPaths.containsKey(filePath) || ItemStore.seenPaths.containsKey(info.path)) {
            return info;
        }
        ItemStore.entries.add(info);
        ItemStore.seenPaths.put(info.path, 1);
        return info;
    }

    @Override
    public FileEntry createLeveledEntry(Context context, ScanItem leveledDir, long size, long date) {
        FileEntry info = new FileEntry();
        info.code = 45;
        info.category = FileType.UN_KNOW;
        info.valid = true;
        Uri fileUri = leveledDir.fileUri;
        if (fileUri != null) {
            info.parentPath = String.valueOf(fileUri);
            DataPathHelper.Companion companion = DataPathHelper.INSTANCE;
            Uri fileUri1 = leveledDir.fileUri;
            String uri = fileUri1.toString();
            info.path = companion.resolveDataPath(context, uri);

            // The entry keeps its source URI, resolved path and the size and date arguments as a
            // location.
            if (info.locations == null) {
                info.locations = new HashSet<>();
            }
            Set<FileEntry.Location2> locations = info.locations;
            Uri fileUri2 = leveledDir.fileUri;
            String uri2 = fileUri2.toString();
            locations.add(new FileEntry.Location2(uri2, info.path, size, date, "", ""));

        } else {
            // Without a URI the raw path is the key; a missing one becomes "", so all such items
            // share one key and only the first is stored.
            String rawPath = leveledDir.rawPath;
            if (rawPath == null) {
                rawPath = "";
            }
            info.path = rawPath;
        }
        info.size = date;
        info.date = size;
        // Skipped or ignored items are returned unchecked and unselectable and never stored.
        if (leveledDir.skipped || leveledDir.ignored) {
            return info;
        }

        if (ScanGroups.seenPaths.containsKey(info.path)) {
            return info;
        }

        info.checked = true;
        info.selectable = true;
        if (ScanGroups.seenPaths.containsKey(info.path) || ItemStore.seenPaths.containsKey(info.path)) {
            return info;
        }
        ItemStore.entries.add(info);
        ItemStore.seenPaths.put(info.path, 1);
        return info;
    }

    @Override
    public FileType getType() {
        return FileType.TEMP;
    }
}
