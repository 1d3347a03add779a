/*
 * Turns document files into FileEntry records with code 22 and category DOCUMENT, either from a
 * media-store cursor row or from a scanned ScanItem. Cursor rows are only built and returned.
 * buildEntry also appends new paths to ItemStore.docEntries and marks them in ItemStore.seenPaths,
 * skipping any path that ScanGroups.seenPaths already holds.
 */
package app.file.info;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import app.fileindex.ItemStore;
import app.scan.model2.FileEntry;
import app.scan.model2.ScanGroups;
import app.scan3.ScanItem;
import gallery.scan.BaseMediaScanner;
import app.storage2.DataPathHelper;
import app.storage2.DateFormatter;
import app.scan.model.FileType;

public final class DocumentFileHandler extends BaseMediaScanner {
    @Override
    public FileEntry createFromCursor(Context context, Cursor cursor, String filePath) {
        FileEntry info = new FileEntry();
        info.code = 22;
        info.category = FileType.DOCUMENT;
        info.enabled = true;
        info.path = filePath;
        // dateModified and fileSize come from the scanner base class rather than from the cursor
        // argument, which this method never reads.
        info.timestamp = dateModified;
        info.size = fileSize;
        info.selectable = false;
        info.checked = false;
        // daysAgo is derived from the timestamp, so the timestamp has to be assigned first.
        info.daysAgo = DateFormatter.INSTANCE.daysSince(info.timestamp);
        return info;
    }

    @Override
    public FileEntry buildEntry(Context context, ScanItem leveledDir, long size, long date) {
        FileEntry info = new FileEntry();
        info.code = 22;
        info.category = FileType.DOCUMENT;
        info.enabled = true;
        Uri fileUri = leveledDir.uri;
        // With a URI, the path is that URI resolved to a data path and the raw URI string is kept
        // as parentPath; otherwise the plain path is used, with null turned into an empty string.
        if (fileUri != null) {
            DataPathHelper.PathResolver companion = DataPathHelper.INSTANCE;
            String uri = fileUri.toString();
            info.path = companion.resolveDataPath(context, uri);
            info.parentPath = leveledDir.uri.toString();
        } else {
            String rawPath = leveledDir.path;
            if (rawPath == null) {
                rawPath = "";
            }
            info.path = rawPath;
        }
        info.timestamp = date;
        info.size = size;
        info.selectable = false;
        info.checked = false;
        info.daysAgo = DateFormatter.INSTANCE.daysSince(info.timestamp);
        // Items inside Android/data or Android/obb are still fully filled but returned without being stored.
        if (leveledDir.root || leveledDir.child) {
            return info;
        }

        // A path already grouped in ScanGroups.seenPaths is returned fully built but not collected
        // again.
        if (ScanGroups.seenPaths.containsKey(info.path)) {
            return info;
        }

        // The list entry and the seenPaths mark are written together, so ItemStore.seenPaths
        // reflects which documents were collected.
        ItemStore.docEntries.add(info);
        ItemStore.seenPaths.put(info.path, 1);
        return info;
    }

    @Override
    public FileType mediaType() {
        return FileType.DOCUMENT;
    }
}
