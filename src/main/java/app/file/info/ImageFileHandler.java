/*
 * Builds FileEntry records for images, either from a cursor row or from a scanned ScanItem.
 * buildEntry splits images by byte size against the configured low-resolution limit. Small images
 * get code 20 and go to ItemStore.imageEntries, deduplicated by the imagePaths maps. Larger ones
 * get code 21 and go to ItemStore.largeImages, deduplicated by the seenPaths maps. Cursor rows get
 * code 36 and are never stored.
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
import app.clean.AppContextHolder;
import app.scan.model.FileType;

public final class ImageFileHandler extends BaseMediaScanner {
    @Override
    public FileEntry createFromCursor(Context context, Cursor cursor, String filePath) {
        FileEntry info = new FileEntry();
        // getColumnIndex returns -1 when the cursor has no duration column, so the duration stays
        // 0 instead of causing a failed read.
        int durationColumn = cursor.getColumnIndex("duration");
        long duration = durationColumn >= 0 ? cursor.getLong(durationColumn) : 0L;
        info.code = 36;
        info.category = FileType.IMAGE;
        info.checked = false;
        info.selectable = false;
        info.path = filePath;
        info.enabled = true;
        info.timestamp = dateModified;
        info.size = fileSize;
        info.duration = duration;
        return info;
    }

    @Override
    public FileEntry buildEntry(Context context, ScanItem leveledDir, long size, long date) {
        FileEntry info = new FileEntry();
        // The comparison with size is inclusive: with a limit of 100, a 100-byte image takes the
        // code-20 branch and a 101-byte image takes the code-21 branch.
        long limit = AppContextHolder.INSTANCE.getConfig().getImageLowResolutionSize();
        // the path is the key used to skip duplicates below, so it is resolved first
        Uri fileUri = leveledDir.uri;
        if (fileUri != null) {
            info.path = DataPathHelper.INSTANCE.resolveDataPath(context, fileUri.toString());
            info.parentPath = leveledDir.uri.toString();
        } else {
            String path = leveledDir.path;
            if (path == null) {
                path = "";
            }
            info.path = path;
        }
        // images up to the configured limit and larger ones are collected separately
        if (size <= limit) {
            info.code = 20;
            info.category = FileType.IMAGE;
            // A small image is stored only if neither ItemStore.imagePaths nor
            // ScanGroups.imagePaths has its path; the entry is still built and returned either
            // way.
            if (!ItemStore.imagePaths.containsKey(info.path) && !ScanGroups.imagePaths.containsKey(info.path)) {
                ItemStore.imageEntries.add(info);
                ItemStore.imagePaths.put(info.path, 1);
            }
        } else {
            info.code = 21;
            info.category = FileType.IMAGE;
            // Large images are checked against the seenPaths maps, which the document and temp
            // handlers also write, so a path recorded by any of them is not added to largeImages.
            if (!ItemStore.seenPaths.containsKey(info.path) && !ScanGroups.seenPaths.containsKey(info.path)) {
                ItemStore.largeImages.add(info);
                ItemStore.seenPaths.put(info.path, 1);
            }
        }
        info.checked = false;
        info.selectable = false;
        info.enabled = true;
        info.timestamp = date;
        info.size = size;
        // Unlike the document handler, this handler does not compute daysAgo for image entries.
        return info;
    }

    @Override
    public FileType mediaType() {
        return FileType.IMAGE;
    }
}
