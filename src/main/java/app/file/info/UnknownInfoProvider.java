/*
 * Builds FileEntry records with category UN_KNOW and code 19, from either a cursor row or a
 * scanned item. Both paths set a summary from the folder name that PathHelper derives relative to
 * the primary clean root. Only the cursor path also fills daysAgo. Neither path registers the
 * entry in any shared store.
 */
package app.file.info;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import app.storage2.DataPathHelper;
import app.storage2.DateFormatter;
import app.storage2.PathHelper;

import app.scan.model2.CleanRoot;
import app.scan.model2.FileEntry;
import app.scan.model2.FileInfoLoader;
import app.scan3.ScanItem;
import gallery.scan.BaseMediaScanner;
import app.scan.model.FileType;

/**
 * Handles file info extraction for uncategorized files
 */
public final class UnknownInfoProvider extends BaseMediaScanner {
    /**
     * Size and modified time come from the inherited fileSize and dateModified fields, not from
     * the cursor.
     */
    @Override
    public FileEntry createFromCursor(Context context, Cursor cursor, String filePath) {
        FileEntry entry = new FileEntry();
        entry.code = 19;
        entry.category = FileType.UN_KNOW;
        entry.hidden = false;
        entry.selected = false;
        entry.path = filePath;
        entry.selectable = true;
        entry.size = fileSize;
        long lastModified = entry.lastModified = dateModified;
        // daysAgo is derived from the same modified time just stored. buildEntry never sets it, so
        // entries built there keep the field's default.
        entry.daysAgo = DateFormatter.INSTANCE.daysSince(lastModified);
        PathHelper.PathUtils utils = PathHelper.INSTANCE;
        String path = entry.path;
        // A missing primary root or root path becomes "", and a null folder name from
        // getRootFolderName becomes an empty summary.
        CleanRoot cleanRoot = FileInfoLoader.activity.getPrimaryRoot(context);
        String rootPath;
        if (cleanRoot == null || (rootPath = cleanRoot.path) == null) {
            rootPath = "";
        }
        String joinPath = utils.getRootFolderName(rootPath, path);
        entry.summary = joinPath != null ? joinPath : "";
        return entry;
    }

    @Override
    public FileEntry buildEntry(Context context, ScanItem leveledDir, long size, long lastModified) {
        FileEntry entry = new FileEntry();
        entry.code = 19;
        entry.category = FileType.UN_KNOW;
        entry.selectable = true;
        entry.selected = false;
        entry.hidden = false;
        // URI items resolve their path through DataPathHelper and keep the URI string as
        // parentPath, while plain items use their path or "".
        if (leveledDir.uri != null) {
            DataPathHelper.PathResolver pathResolver = DataPathHelper.INSTANCE;
            Uri file = leveledDir.uri;
            String path = pathResolver.resolveDataPath(context, file.toString());
            entry.path = path;
            Uri fileUri = leveledDir.uri;
            entry.parentPath = fileUri.toString();
        } else {
            String dirPath = leveledDir.path;
            if (dirPath == null) {
                dirPath = "";
            }
            entry.path = dirPath;
        }
        // Unlike ApkInfoProvider.buildEntry, nothing here checks or updates seenPaths, so repeated
        // calls for one path are not deduplicated.
        entry.lastModified = lastModified;
        entry.size = size;
        PathHelper.PathUtils utils = PathHelper.INSTANCE;
        String entryPath = entry.path;
        CleanRoot cleanRoot = FileInfoLoader.activity.getPrimaryRoot(context);
        String rootPath;
        if (cleanRoot == null || (rootPath = cleanRoot.path) == null) {
            rootPath = "";
        }
        String joinPath = utils.getRootFolderName(rootPath, entryPath);
        entry.summary = joinPath != null ? joinPath : "";
        return entry;
    }

    @Override
    public FileType mediaType() {
        return FileType.UN_KNOW;
    }
}
