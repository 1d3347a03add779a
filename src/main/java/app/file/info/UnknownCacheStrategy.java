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
import common.model.type.FileType;

public final class UnknownCacheStrategy extends BaseMediaScanner {

    /**
     * Returns null for a path already in either store's scannedPaths, so each path is queued at
     * most once.
     */
    @Override
    public FileEntry scanCursor(android.content.Context context, Cursor cursor, String filePath) {
        if (ItemStore.INSTANCE.scannedPaths.containsKey(filePath)) return null;
        if (ScanGroups.INSTANCE.scannedPaths.containsKey(filePath)) return null;

        FileEntry file = new FileEntry();
        file.typeCode = 47;
        file.category = FileType.UN_KNOW;
        // Unknown entries are never offered for cleaning or deletion.
        file.deletable = false;
        file.cleanable = false;
        file.path = filePath;
        file.ready = true;
        file.fileSize = fileSize;
        file.modifiedTime = modifiedTime;
        file.daysOld = DateFormatter.INSTANCE.daysSince(file.modifiedTime);

        CleanRoot cleanRoot = FileInfoLoader.INSTANCE.getCleanRoot(context);
        String rootPath;
        // With no clean root or no root path, an empty root is passed, so resolveFilePath never
        // receives null.
        if (cleanRoot == null || (rootPath = cleanRoot.path) == null) {
            rootPath = "";
        }
        String relativePath = PathHelper.Companion.resolveFilePath(file.path, rootPath);
        file.relativePath = relativePath != null ? relativePath : "";

        // Add to queue and mark as scanned
        ConcurrentLinkedQueue<FileEntry> queue = ItemStore.INSTANCE.queues.get(file.fileSize);
        // Queues are keyed by file size. The first entry of a given size gets a new queue, which
        // is stored before the entry is added.
        if (queue == null) queue = new ConcurrentLinkedQueue<>();
        ItemStore.INSTANCE.queues.put(file.fileSize, queue);

        queue.add(file);
        // Marking the path after queueing makes any later call for it return null.
        ItemStore.INSTANCE.scannedPaths.put(file.path, 1);

        return file;
    }

    @Override
    public FileType getType() {
        return FileType.UN_KNOW;
    }

    /**
     * Unlike scanCursor, this always returns a filled entry, even for a path already scanned. Only
     * the queueing is skipped.
     */
    @Override
    public FileEntry scanLeveledDir(android.content.Context context, ScanItem leveledDir, long size, long timestamp) {
        FileEntry file = new FileEntry();
        file.typeCode = 47;
        file.category = FileType.UN_KNOW;
        file.ready = true;
        file.cleanable = false;
        file.deletable = false;

        if (leveledDir.fileUri != null) {
            file.path = DataPathHelper.Companion.resolveDataPath(context, leveledDir.fileUri.toString());
            file.parentPath = leveledDir.fileUri.toString();
        } else {
            file.path = leveledDir.filePath != null ? leveledDir.filePath : "";
        }

        file.modifiedTime = timestamp;
        file.fileSize = size;

        CleanRoot cleanRoot = FileInfoLoader.INSTANCE.getCleanRoot(context);
        String rootPath;
        if (cleanRoot == null || (rootPath = cleanRoot.path) == null) {
            rootPath = "";
        }
        String relativePath = PathHelper.Companion.resolveFilePath(file.path, rootPath);
        file.relativePath = relativePath != null ? relativePath : "";

        // Checked after relativePath is set, so a skipped entry is still complete.
        if (ItemStore.INSTANCE.scannedPaths.containsKey(file.path) ||
                ScanGroups.INSTANCE.scannedPaths.containsKey(file.path)) {
            return file; // Already scanned
        }

        // Add to queue and mark as scanned
        ConcurrentLinkedQueue<FileEntry> queue = ItemStore.INSTANCE.queues.get(file.fileSize);
        if (queue == null) queue = new ConcurrentLinkedQueue<>();
        ItemStore.INSTANCE.queues.put(file.fileSize, queue);
        queue.add(file);
        ItemStore.INSTANCE.scannedPaths.put(file.path, 1);

        return file;
    }
}
