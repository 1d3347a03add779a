/*
 * Removes the items named by a DeleteInfo in three phases: its paths go through
 * FilePermissions.cleaner.scanPath, its URIs go through DocumentHelper.accumulate, and then, for
 * directory-flagged entries only, matching MediaStore rows are deleted. Any path or URI whose
 * ScanAccumulator is not marked finished is recorded in the shared DeleteTracker's deleted set.
 * The isFile flag decides which of the two path sets is read in both the first and the last phase.
 */
package app.cleanup;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import androidx.documentfile.provider.DocumentFile;

import app.callback2.DocumentHelper;
import app.scan.model2.ScanAccumulator;
import app.storage2.DataPathHelper;
import app.storage2.FilePermissions;
import app.storage2.PathStringsKt;
import app.clean.AppContextHolder;

/**
 * Default [ItemDeleter] implementation that deletes through the File API,
 * [DocumentHelper] and the [MediaStore] ContentResolver.
 *
 * Paths that were not handled are recorded in [DeleteTracker].
 */
public final class MediaStoreDeleter implements ItemDeleter {

    /**
     * Runs path deletion, then URI deletion, then MediaStore cleanup, in that order, for one
     * entry; any of the three sets may be null and is then skipped.
     */
    @Override
    public void delete2(Context context, DeleteInfo deleteInfo) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(deleteInfo, "deleteInfo");

        // Phase 1: Delete file paths, or directory paths when the item is not a file
        if (deleteInfo.isFile) {
            // When isFile is true only filePaths are processed, and dirPaths are ignored even if
            // set; the else branch is the mirror case.
            Set<String> paths = deleteInfo.filePaths;
            if (paths != null) {
                for (String path : paths) {
                    boolean scanSubDirs = deleteInfo.scanSubDirs;
                    String parentPath = deleteInfo.parentPath;
                    ScanAccumulator acc;
                    // An empty path skips the scan and uses a fresh ScanAccumulator, so whether it
                    // gets recorded depends on that accumulator's initial finished value.
                    if (TextUtils.isEmpty(path)) {
                        acc = new ScanAccumulator();
                    } else {
                        Intrinsics.checkNotNull(path);
                        acc = FilePermissions.cleaner.scanPath(new File(path), scanSubDirs, parentPath);
                    }
                    // Paths the scan did not finish are kept in DeleteTracker; markDeleted ignores
                    // a path already recorded.
                    if (!acc.finished) {
                        DeleteTracker FileEntry = DeleteTracker.instance;
                        Intrinsics.checkNotNullExpressionValue(path, "path");
                        FileEntry.markDeleted(path);
                    }
                }
            }
        } else {
            // Same per-path handling as the file branch, applied to directory paths when the entry
            // is not a file.
            Set<String> paths = deleteInfo.dirPaths;
            if (paths != null) {
                for (String path : paths) {
                    boolean scanSubDirs = deleteInfo.scanSubDirs;
                    String parentPath = deleteInfo.parentPath;
                    ScanAccumulator acc;
                    if (TextUtils.isEmpty(path)) {
                        acc = new ScanAccumulator();
                    } else {
                        Intrinsics.checkNotNull(path);
                        acc = FilePermissions.cleaner.scanPath(new File(path), scanSubDirs, parentPath);
                    }
                    if (!acc.finished) {
                        DeleteTracker FileEntry = DeleteTracker.instance;
                        Intrinsics.checkNotNullExpressionValue(path, "path");
                        FileEntry.markDeleted(path);
                    }
                }
            }
        }

        // Phase 2: Delete URIs via DocumentHelper
        Set<String> uris = deleteInfo.uris;
        if (uris != null) {
            for (String uriStr : uris) {
                // The entry's single fileId and scanSubDirs apply to every URI in the set.
                long fileId = deleteInfo.fileId;
                boolean scanSubDirs = deleteInfo.scanSubDirs;
                ScanAccumulator acc = new ScanAccumulator();
                if (!TextUtils.isEmpty(uriStr)) {
                    // The document is opened with AppContextHolder's context rather than the
                    // context passed in; with no such context, or an empty URI, the accumulator
                    // stays untouched.
                    Context appContext = AppContextHolder.INSTANCE.getContext();
                    if (appContext != null) {
                        DocumentHelper.instance.accumulate(
                                DocumentFile.fromSingleUri(appContext, Uri.parse(uriStr)),
                                fileId,
                                scanSubDirs,
                                acc);
                    }
                }
                if (!acc.finished) {
                    DeleteTracker FileEntry = DeleteTracker.instance;
                    Intrinsics.checkNotNullExpressionValue(uriStr, "uri");
                    // The URI is converted to a data path before it is recorded, so the tracker
                    // holds paths, not URI strings.
                    FileEntry.markDeleted(DataPathHelper.PathResolver.resolveDataPath(context, uriStr));
                }
            }
        }

        // Phase 3: Remove MediaStore entries
        if (deleteInfo.isDirectory) {
            // Directory entries get a range delete plus an exact-path delete per directory; file
            // entries only get the exact-path delete per file.
            if (!deleteInfo.isFile) {
                Set<String> dirPaths = deleteInfo.dirPaths;
                if (dirPaths != null) {
                    for (String dir : dirPaths) {
                        Intrinsics.checkNotNullParameter(context, "cxt");
                        // Remove every row whose path sorts inside the directory's range
                        try {
                            ContentResolver contentResolver = context.getContentResolver();
                            Uri contentUri = MediaStore.Files.getContentUri("external");
                            // Rows whose _data sorts strictly between these two bounds are
                            // removed; both bounds are built from the directory path by
                            // PathStringsKt helpers.
                            String[] range = new String[2];
                            Intrinsics.checkNotNull(dir);
                            range[0] = PathStringsKt.ensureTrailingSeparator(dir);
                            range[1] = PathStringsKt.withZeroSuffix(dir);
                            // A failure here is swallowed so the exact-path delete below still
                            // runs for the same directory.
                            contentResolver.delete(contentUri, "_data > ? AND _data < ?", range);
                        } catch (Exception e) {
                        }
                        Intrinsics.checkNotNullExpressionValue(dir, "dir");
                        // The directory's own path falls outside the strict range, so its row is
                        // removed by exact match.
                        deleteByPath(context, dir);
                    }
                }
            } else {
                Set<String> filePaths = deleteInfo.filePaths;
                if (filePaths != null) {
                    for (String file : filePaths) {
                        Intrinsics.checkNotNullExpressionValue(file, "path");
                        deleteByPath(context, file);
                    }
                }
            }
        }
    }

    /**
     * Deletes items matching [path] from the Android MediaStore.
     *
     * @param cxt  Android context.
     * @param path The filesystem path to remove from MediaStore.
     * @return Number of rows deleted (`-1` on error).
     */
    public int deleteByPath(Context cxt, String path) {
        // Deletes rows whose _data equals the path exactly; callers in this class ignore the
        // returned count.
        Intrinsics.checkNotNullParameter(cxt, "cxt");
        Intrinsics.checkNotNullParameter(path, "path");
        int result;
        try {
            result = cxt.getContentResolver().delete(
                    MediaStore.Files.getContentUri("external"),
                    "_data=?",
                    new String[] { path });
        } catch (Exception e) {
            // Any exception from the provider is reported as -1 instead of being thrown.
            result = -1;
        }
        return result;
    }
}
