/*
 * Builds LOG-category entries from either a media cursor row or a scanned item, and registers new
 * paths in the shared ItemStore. The cursor builder takes the path from its argument and size and
 * date from inherited members. The item builder resolves URIs through DataPathHelper and records
 * the URI in a Location2 set. Both consult ScanGroups.paths and ItemStore.paths before storing and
 * mark each stored path in ItemStore.paths, so a path stored by one builder is skipped by the
 * other.
 */
package app.file.info;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.HashSet;
import java.util.Set;

import app.scan.model2.FileEntry;
import app.scan.model2.ScanGroups;
import gallery.scan.BaseMediaScanner;
import app.scan3.ScanItem;
import app.storage2.DataPathHelper;
import app.fileindex.ItemStore;
import kotlin.jvm.internal.Intrinsics;
import app.scan.model.FileType;

/**
 * Scanner that files entries under FileType.LOG with code 42. Both builders add an entry to
 * ItemStore.logFiles at most once per path.
 */
public final class ImageFetcher extends BaseMediaScanner {

    /**
     * Reads nothing from the cursor beyond its null check; modified and size are copied from the
     * inherited dateModified and fileSize members rather than from the cursor.
     */
    @Override
    public FileEntry createFromCursor(Context context, Cursor cursor, String filePath) {
        Intrinsics.checkNotNullParameter(cursor, "cursor");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        FileEntry fileEntry = new FileEntry();
        fileEntry.code = 42;
        fileEntry.category = FileType.LOG;
        fileEntry.enabled = true;
        fileEntry.selectable = true;
        fileEntry.checked = true;
        fileEntry.modified = dateModified;
        fileEntry.path = filePath;
        fileEntry.size = fileSize;
        // Example: a first call for a path absent from both maps stores the entry and puts path
        // mapped to 1; a second call with the same path returns a fresh entry but stores nothing.
        if (!ScanGroups.paths.containsKey(filePath) && !ItemStore.paths.containsKey(fileEntry.path)) {
            ItemStore.logFiles.add(fileEntry);
            ItemStore.paths.put(fileEntry.path, 1);
        }
        return fileEntry;
    }

    /**
     * Unlike createFromCursor, checked and selectable are set only when the item passes the root,
     * child and ScanGroups checks below; size and date come from the parameters.
     */
    @Override
    public FileEntry buildEntry(Context context, ScanItem leveledDir, long size, long dateModified) {
        Intrinsics.checkNotNullParameter(leveledDir, "leveledDir");
        FileEntry fileEntry = new FileEntry();
        fileEntry.code = 42;
        fileEntry.category = FileType.LOG;
        fileEntry.enabled = true;
        if (leveledDir.uri != null) {
            fileEntry.parentPath = String.valueOf(leveledDir.uri);
            DataPathHelper.PathResolver pathResolver = DataPathHelper.INSTANCE;
            Uri fileUri = leveledDir.uri;
            Intrinsics.checkNotNull(fileUri);
            String string = fileUri.toString();
            Intrinsics.checkNotNullExpressionValue(string, "leveledDir.fileUri!!.toString()");
            fileEntry.path = pathResolver.resolveDataPath(context, string);
            // Creates the location set when the new entry has none, then records the raw URI
            // string, resolved path, size and date, with two empty string fields.
            if (fileEntry.locations == null) {
                fileEntry.locations = new HashSet<>();
            }
            Set<FileEntry.Location2> set = fileEntry.locations;
            Intrinsics.checkNotNull(set);
            Uri fileUri2 = leveledDir.uri;
            Intrinsics.checkNotNull(fileUri2);
            String string2 = fileUri2.toString();
            Intrinsics.checkNotNullExpressionValue(string2, "leveledDir.fileUri!!.toString()");
            set.add(new FileEntry.Location2(string2, fileEntry.path, size, dateModified, "", ""));
        } else {
            // Without a URI the item's plain path is used, with null turned into an empty string,
            // and no location is recorded.
            String s = leveledDir.path;
            if (s == null) {
                s = "";
            }
            fileEntry.path = s;
        }
        fileEntry.modified = dateModified;
        fileEntry.size = size;
        // Items inside Android/data or Android/obb, and already grouped paths, are returned
        // unselected and are never stored.
        if (!leveledDir.root && !leveledDir.child && !ScanGroups.paths.containsKey(fileEntry.path)) {
            fileEntry.checked = true;
            fileEntry.selectable = true;
            // ItemStore.paths is checked so a path already stored, for example by
            // createFromCursor, is not appended twice.
            if (!ScanGroups.paths.containsKey(fileEntry.path) && !ItemStore.paths.containsKey(fileEntry.path)) {
                ItemStore.logFiles.add(fileEntry);
                ItemStore.paths.put(fileEntry.path, 1);
            }
        }
        return fileEntry;
    }


    /**
     * Returns LOG, the same category each builder writes.
     */
    @Override
    public FileType mediaType() {
        return FileType.LOG;
    }
}
