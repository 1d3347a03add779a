/*
 * Turns finished scan items into EMPTY_FILE entries with code 10, or returns null for items the
 * filters reject. buildEntry screens the item's finished and leaf flags, size and five folder
 * flags. It then sets the path from a resolved URI or the plain path, drops items whose
 * dropFirstSegment result ends in .nomedia or starts with a dot, and forces size to 0. Entries
 * whose path is absent from ScanGroups.paths are also appended to ItemStore.emptyFiles and marked
 * in the shared ItemStore.paths map.
 */
package app.file.info;

import android.content.Context;
import android.net.Uri;

import kotlin.text.StringsKt;

import app.scan.model2.FileEntry;
import app.scan.model2.ScanGroups;
import gallery.scan.BaseMediaScanner;
import app.scan3.ScanItem;
import app.storage2.DataPathHelper;
import app.storage2.PathHelper;
import app.fileindex.ItemStore;
import kotlin.jvm.internal.Intrinsics;
import app.scan.model.FileType;

public final class EmptyFileFetcher extends BaseMediaScanner {
    @Override
    public FileEntry buildEntry(Context context, ScanItem leveledDir, long size, long dateModified) {
        Intrinsics.checkNotNullParameter(leveledDir, "leveledDir");
        // Skip items not marked finished, non-empty files and empty directories (leaf) under Android
        if (size > 0L && (!leveledDir.finished || !leveledDir.leaf) || !leveledDir.finished
                || leveledDir.leaf && (leveledDir.android || leveledDir.dataDir || leveledDir.obb
                || leveledDir.root || leveledDir.child)) {
            // Kept: finished items that are either files of size 0 or less, or directories of
            // any size with none of the five Android-folder flags set.
            return null;
        }
        // Reached only by finished items that are either non-leaf with size 0 or less, or leaf
        // with none of the five flags set. For example, finished, leaf, size 10 and no flags
        // passes, while finished, non-leaf, size 10 returns null.
        FileEntry fileEntry = new FileEntry();
        fileEntry.code = 10;
        fileEntry.category = FileType.EMPTY_FILE;
        // Leaf items pass the filter but come back disabled.
        fileEntry.enabled = !leveledDir.leaf;
        if (leveledDir.uri != null) {
            DataPathHelper.PathResolver pathResolver = DataPathHelper.INSTANCE;
            Uri fileUri = leveledDir.uri;
            Intrinsics.checkNotNull(fileUri);
            String string = fileUri.toString();
            Intrinsics.checkNotNullExpressionValue(string, "leveledDir.fileUri!!.toString()");
            fileEntry.path = pathResolver.resolveDataPath(context, string);
            Uri fileUri2 = leveledDir.uri;
            Intrinsics.checkNotNull(fileUri2);
            fileEntry.parentPath = fileUri2.toString();
        } else {
            String it = leveledDir.path;
            if (it == null) {
                it = "";
            }
            fileEntry.path = it;
        }
        String extension = PathHelper.utils.dropFirstSegment(fileEntry.path);
        String extension2 = extension != null ? extension : "";
        if (StringsKt.endsWith(extension2, ".nomedia", false)) {
            return null;
        }
        if (StringsKt.startsWith(extension2, ".", false)) {
            return null;
        }
        // extension receives the whole path, not the dropFirstSegment result, so the ScanGroups
        // lookup below is keyed by the path.
        fileEntry.extension = fileEntry.path;
        fileEntry.modified = dateModified;
        // Size is stored as 0 whatever size was passed in.
        fileEntry.size = 0L;
        fileEntry.selectable = true;
        fileEntry.checked = true;
        String key = fileEntry.extension;
        // ItemStore.paths is written here but not read; the entry is returned whether or not it
        // was stored.
        if (!ScanGroups.paths.containsKey(key)) {
            ItemStore.emptyFiles.add(fileEntry);
            ItemStore.paths.put(fileEntry.path, 1);
        }
        return fileEntry;
    }

    @Override
    public FileType mediaType() {
        return FileType.EMPTY_FILE;
    }
}
