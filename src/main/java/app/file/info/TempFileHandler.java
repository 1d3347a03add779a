/*
 * Builds temp-file entries with code 45 and category UN_KNOW from a cursor row or a scanned
 * ScanItem, even though mediaType reports TEMP. Both builders check ScanGroups.seenPaths and
 * ItemStore.seenPaths before storing. The document and large-image branches write the same
 * ItemStore map, so a path recorded by any of them is not added to ItemStore.tempEntries.
 */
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
 * ItemStore.tempEntries and recorded in ItemStore.seenPaths.
 */
public final class TempFileHandler extends BaseMediaScanner {

    @Override
    public FileEntry createFromCursor(Context context, Cursor cursor, String filePath) {
        FileEntry info = new FileEntry();
        info.code = 45;
        info.category = FileType.UN_KNOW;
        info.enabled = true;
        info.selectable = true;
        info.checked = true;
        // dateModified and fileSize come from the scanner base class, not from the cursor, which
        // this method does not read.
        info.timestamp = dateModified;
        info.path = filePath;
        info.size = fileSize;

        // Both maps are checked, so a path collected earlier or already grouped is returned
        // preselected but not appended a second time.
        if (ScanGroups.seenPaths.containsKey(filePath) || ItemStore.seenPaths.containsKey(info.path)) {
            return info;
        }
        ItemStore.tempEntries.add(info);
        ItemStore.seenPaths.put(info.path, 1);
        return info;
    }

    @Override
    public FileEntry buildEntry(Context context, ScanItem leveledDir, long size, long date) {
        FileEntry info = new FileEntry();
        info.code = 45;
        info.category = FileType.UN_KNOW;
        info.enabled = true;
        Uri fileUri = leveledDir.uri;
        if (fileUri != null) {
            // parentPath keeps the raw URI string while path gets the resolved data path; both are
            // also copied into a Location2 below.
            info.parentPath = String.valueOf(fileUri);
            DataPathHelper.PathResolver companion = DataPathHelper.INSTANCE;
            Uri fileUri1 = leveledDir.uri;
            String uri = fileUri1.toString();
            info.path = companion.resolveDataPath(context, uri);

            // The locations set is created only when it is null, so an existing set is kept and
            // added to rather than replaced.
            if (info.locations == null) {
                info.locations = new HashSet<>();
            }
            Set<FileEntry.Location2> locations = info.locations;
            Uri fileUri2 = leveledDir.uri;
            String uri2 = fileUri2.toString();
            // Location2 receives the URI, the resolved path, size and date, plus two empty
            // strings, so the location matches the entry's own size and date.
            locations.add(new FileEntry.Location2(uri2, info.path, size, date, "", ""));

        } else {
            String rawPath = leveledDir.path;
            if (rawPath == null) {
                rawPath = "";
            }
            info.path = rawPath;
        }
        info.timestamp = date;
        info.size = size;
        // Items inside Android/data or Android/obb are returned unchecked and unselectable and never stored.
        if (leveledDir.root || leveledDir.child) {
            return info;
        }

        // Paths already in ScanGroups.seenPaths return here, before checked and selectable are set
        // true.
        if (ScanGroups.seenPaths.containsKey(info.path)) {
            return info;
        }

        // Only entries that pass both early returns are preselected, even when the next check then
        // declines to store them.
        info.checked = true;
        info.selectable = true;
        if (ScanGroups.seenPaths.containsKey(info.path) || ItemStore.seenPaths.containsKey(info.path)) {
            return info;
        }
        ItemStore.tempEntries.add(info);
        ItemStore.seenPaths.put(info.path, 1);
        return info;
    }

    @Override
    public FileType mediaType() {
        return FileType.TEMP;
    }
}
