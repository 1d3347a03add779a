/*
 * Creates entries for files of unknown type, either from a media cursor or from a ScanItem, and
 * never preselects them. Each new path is queued in ItemStore.groups by size and recorded in
 * ItemStore.scannedPaths. A path already in either scanned-path map is not queued again.
 */
package app.file.info;

import android.database.Cursor;

import java.util.concurrent.ConcurrentLinkedQueue;

import app.fileindex.ItemStore;
import app.scan.model2.CleanRoot;
import app.scan.model2.FileEntry;
import app.scan.model2.FileInfoLoader;
import app.scan.model2.ScanGroups;
import app.scan3.ScanItem;
import gallery.scan.BaseMediaScanner;
import app.storage2.DataPathHelper;
import app.storage2.DateFormatter;
import app.storage2.PathHelper;
import app.scan.model.FileType;

public final class UnknownCacheStrategy extends BaseMediaScanner {

    @Override
    public FileEntry createFromCursor(android.content.Context context, Cursor cursor, String filePath) {
        // A path already seen in either store yields null, so the caller gets no duplicate entry.
        if (ItemStore.INSTANCE.scannedPaths.containsKey(filePath)) return null;
        if (ScanGroups.INSTANCE.scannedPaths.containsKey(filePath)) return null;

        FileEntry file = new FileEntry();
        file.code = 47;
        file.category = FileType.UN_KNOW;
        file.checked = false;
        file.selectable = false;
        file.path = filePath;
        file.enabled = true;
        // Size and time come from fileSize and dateModified rather than from the cursor argument,
        // and daysAgo is derived from that time.
        file.size = fileSize;
        file.modified = dateModified;
        file.daysAgo = DateFormatter.INSTANCE.daysSince(file.modified);

        CleanRoot cleanRoot = FileInfoLoader.activity.getPrimaryRoot(context);
        String rootPath;
        // With no clean root or no root path, an empty root is passed, so getRootFolderName never
        // receives null.
        if (cleanRoot == null || (rootPath = cleanRoot.path) == null) {
            rootPath = "";
        }
        String relativePath = PathHelper.INSTANCE.getRootFolderName(rootPath, file.path);
        // A null folder name becomes an empty summary.
        file.summary = relativePath != null ? relativePath : "";

        // Add to queue and mark as scanned
        ConcurrentLinkedQueue<FileEntry> queue = ItemStore.INSTANCE.groups.get(file.size);
        // Files are bucketed by exact size, so two 4096-byte files share one queue while a
        // 4097-byte file gets its own. The put stores a new queue on first use and stores the same
        // queue again otherwise.
        if (queue == null) queue = new ConcurrentLinkedQueue<>();
        ItemStore.INSTANCE.groups.put(file.size, queue);

        queue.add(file);
        // Once the path is recorded, later calls for it return null here or skip queueing in
        // buildEntry.
        ItemStore.INSTANCE.scannedPaths.put(file.path, 1);

        return file;
    }

    @Override
    public FileType mediaType() {
        return FileType.UN_KNOW;
    }

    /**
     * Unlike createFromCursor, this always returns a filled entry, even for a path already scanned. Only
     * the queueing is skipped.
     */
    @Override
    public FileEntry buildEntry(android.content.Context context, ScanItem leveledDir, long size, long timestamp) {
        FileEntry file = new FileEntry();
        file.code = 47;
        file.category = FileType.UN_KNOW;
        file.enabled = true;
        file.selectable = false;
        file.checked = false;

        // With a URI, the path is resolved from the URI string and the raw URI is kept as
        // parentPath. Without one, a null path becomes empty. Unlike createFromCursor, no daysAgo
        // is set.
        if (leveledDir.uri != null) {
            file.path = DataPathHelper.INSTANCE.resolveDataPath(context, leveledDir.uri.toString());
            file.parentPath = leveledDir.uri.toString();
        } else {
            file.path = leveledDir.path != null ? leveledDir.path : "";
        }

        file.modified = timestamp;
        file.size = size;

        CleanRoot cleanRoot = FileInfoLoader.activity.getPrimaryRoot(context);
        String rootPath;
        if (cleanRoot == null || (rootPath = cleanRoot.path) == null) {
            rootPath = "";
        }
        String relativePath = PathHelper.INSTANCE.getRootFolderName(rootPath, file.path);
        file.summary = relativePath != null ? relativePath : "";

        // The check runs after the entry is filled, so the caller still gets path, size and
        // summary for a known path.
        if (ItemStore.INSTANCE.scannedPaths.containsKey(file.path) ||
                ScanGroups.INSTANCE.scannedPaths.containsKey(file.path)) {
            return file; // Already scanned
        }

        // Add to queue and mark as scanned
        ConcurrentLinkedQueue<FileEntry> queue = ItemStore.INSTANCE.groups.get(file.size);
        if (queue == null) queue = new ConcurrentLinkedQueue<>();
        ItemStore.INSTANCE.groups.put(file.size, queue);
        queue.add(file);
        ItemStore.INSTANCE.scannedPaths.put(file.path, 1);

        return file;
    }
}
