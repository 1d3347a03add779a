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
import storage2.model.fetcher.FileCategory;

public final class EmptyFileFetcher extends BaseMediaScanner {
    @Override
    public FileEntry fromLeveledDir(Context context, ScanItem leveledDir, long size, long dateModified) {
        Intrinsics.checkNotNullParameter(leveledDir, "leveledDir");
        // Skip entries without size info, non-empty files and flagged directories
        if (size > 0L && (!leveledDir.hasSize || !leveledDir.isDirectory) || !leveledDir.hasSize
                || leveledDir.isDirectory && (leveledDir.isLink || leveledDir.isSystem || leveledDir.isHidden
                || leveledDir.isCache || leveledDir.isTrash)) {
            // Kept: items with hasSize that are either files of size 0 or less, or directories of
            // any size with none of the five flags set.
            return null;
        }
        FileEntry fileEntry = new FileEntry();
        fileEntry.kind = 10;
        fileEntry.category = FileCategory.EMPTY_FILE;
        // Directories are listed but start disabled. Only files start enabled.
        fileEntry.enabled = !leveledDir.isDirectory;
        if (leveledDir.fileUri != null) {
            DataPathHelper.PathResolver pathResolver = DataPathHelper.INSTANCE;
            Uri fileUri = leveledDir.fileUri;
            Intrinsics.checkNotNull(fileUri);
            String string = fileUri.toString();
            Intrinsics.checkNotNullExpressionValue(string, "leveledDir.fileUri!!.toString()");
            fileEntry.path = pathResolver.resolveDataPath(context, string);
            Uri fileUri2 = leveledDir.fileUri;
            Intrinsics.checkNotNull(fileUri2);
            fileEntry.parentPath = fileUri2.toString();
        } else {
            String it = leveledDir.path;
            if (it == null) {
                it = "";
            }
            fileEntry.path = it;
        }
        String extension = PathHelper.utils.getExtension(fileEntry.path);
        String extension2 = extension != null ? extension : "";
        // Entries whose extension ends with ".nomedia" or starts with a dot are dropped.
        if (StringsKt.endsWith(extension2, ".nomedia", false)) {
            return null;
        }
        if (StringsKt.startsWith(extension2, ".", false)) {
            return null;
        }
        // extension holds the full path. That path is the key checked against ScanGroups.paths.
        fileEntry.extension = fileEntry.path;
        fileEntry.dateModified = dateModified;
        // Size is forced to 0, even for a directory that passed with a positive size.
        fileEntry.size = 0L;
        fileEntry.includeInTotal = true;
        fileEntry.needsScan = true;
        String key = fileEntry.extension;
        // Only ScanGroups.paths is consulted. ItemStore.paths is written here but not checked, so
        // a repeated path is stored again.
        if (!ScanGroups.paths.containsKey(key)) {
            ItemStore.emptyFiles.add(fileEntry);
            ItemStore.paths.put(fileEntry.path, 1);
        }
        return fileEntry;
    }

    @Override
    public FileCategory getFileType() {
        return FileCategory.EMPTY_FILE;
    }
}
