/*
 * Queries a content provider's file index for rows of five type codes, narrowed to the primary
 * storage root when its path is known. Each row whose file still exists on disk is turned into a
 * FileEntry by a scanner chosen from the row's type, and the result, possibly null, goes to the
 * callback. Everything runs synchronously on the calling thread. Another thread can stop the row
 * loop through cancelled, and themeAttrs shows whether a query is in progress.
 */
package app.fileindex;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

import kotlin.text.StringsKt;

import app.callback2.JunkCategory;
import app.callback2.ServiceRegistry;
import app.scan.model2.CleanRoot;
import app.scan.model2.FileEntry;
import app.scan.model2.FileInfoLoader;
import app.scan5.FileScanner;
import app.storage2.PathHelper;

public final class FileItem {

    public interface ResultCallback {
        void themeAttrs(FileEntry result);
    }

    /**
     * Both flags are volatile because other threads read or set them while the query runs;
     * themeAttrs is true from the start of a query until it returns.
     */
    public volatile boolean themeAttrs;
    public volatile boolean cancelled;

    /**
     * A null context returns at once and leaves both flags untouched. Any exception, including one
     * from a null callback, is swallowed and ends the loop, after which the flags are still reset.
     */
    public void themeAttrs(Context context, ResultCallback callback) {
        if (context == null) return;

        themeAttrs = true;
        final Uri uri = Uri.parse("content://" + app.callback2.ScanModule.getShare().getFileIndexAuthority() + "/file_indexer");
        final CleanRoot root = FileInfoLoader.activity.getPrimaryRoot(context);
        // Type 106 is selected here but has no case in the switch below, so its rows reach the
        // callback as null.
        String selection = "file_indexer.type=101"
                + " or file_indexer.type=105"
                + " or file_indexer.type=103"
                + " or file_indexer.type=106"
                + " or file_indexer.type=102";

        // The root path is pasted into the selection between quotes; without a root, rows from
        // every root are returned.
        if (!TextUtils.isEmpty(root == null ? null : root.path)) {
            selection = "(" + selection + ") and (root_indexer.rd='" + root.path + "')";
        }

        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{
                            "file_indexer._id",
                            "file_indexer.path",
                            "file_indexer.uri_path",
                            "file_indexer.rd",
                            "root_indexer.rd",
                            "file_indexer.is_file",
                            "file_indexer.type",
                            "file_indexer.level",
                            "file_indexer.st",
                            "file_indexer.ut",
                            "file_indexer.ct"
                    }, selection, null, null);

            final String androidDataPath = (root == null ? null : root.path) + "Android/data/";
            final String androidObbPath = (root == null ? null : root.path) + "Android/obb/";
            final String[] downloadPath = new String[]{(root == null ? null : root.path) + "download",
                    (root == null ? null : root.path) + "downloads", (root == null ? null : root.path) + "ucdownloads"};

            // An empty result makes moveToFirst false, so the callback is never called.
            if (cursor != null && cursor.moveToFirst()) {
                // cancelled is tested only after a row is done, so the current row always
                // finishes. It is not cleared on entry, so a flag already set stops the loop after
                // the first row.
                do {
                    final int pathColumn = cursor.getColumnIndex("path");
                    // A missing column gives index -1 and a null path, which skips the row.
                    String displayPath = pathColumn >= 0 ? cursor.getString(pathColumn) : null;

                    // The while runs at most once per row, since every path through it ends in
                    // break; break here means moving on to the next row.
                    while (!TextUtils.isEmpty(displayPath)) {
                        final int indexFull = cursor.getColumnIndex("rd");
                        final String indexFullPath = indexFull >= 0 ? cursor.getString(indexFull) : null;

                        final int typeIndex = cursor.getColumnIndex("type");
                        final int type = typeIndex >= 0 ? cursor.getInt(typeIndex) : 0;
                        FileScanner fileScanner = null;

                        final int indexUriColumn = cursor.getColumnIndex("uri_path");
                        final String indexUriPath = indexUriColumn >= 0 ? cursor.getString(indexUriColumn) : null;

                        String fullPath = PathHelper.utils.joinPaths(indexFullPath, displayPath);
                        if (TextUtils.isEmpty(fullPath)) {
                            break;
                        }
                        fullPath = PathHelper.utils.normalizeDirPath(fullPath);
                        // Index rows whose file no longer exists on disk are dropped without a
                        // callback.
                        if (!new File(fullPath).exists()) {
                            break;
                        }

                        // Pick the scanner for the indexed file type; other types get none
                        switch (type) {
                            case 101:
                                fileScanner = (FileScanner) ServiceRegistry.tempCacheStrategy$delegate.getValue();
                                break;
                            case 105:
                                fileScanner = ServiceRegistry.getApkInfoProvider();
                                break;
                            case 103:
                                fileScanner = ServiceRegistry.getVideoFetcher();
                                break;
                            case 102:
                                fileScanner = ServiceRegistry.getAudioItemCreator();
                                break;
                        }

                        // The results of these path checks are not used
                        TextUtils.isEmpty(indexUriPath);
                        StringsKt.startsWith(androidDataPath, fullPath, false);
                        StringsKt.startsWith(androidObbPath, fullPath, false);
                        for (int i = 0; i < 3 && !StringsKt.startsWith(downloadPath[i], fullPath, false); i++) {
                        }

                        // The scanner reads the cursor's current row, so this must happen before
                        // the cursor moves. Without a scanner the callback still runs, with null.
                        final FileEntry item = fileScanner == null ? null : fileScanner.scanCursor(cursor, displayPath, JunkCategory.FILE_INDEX);
                        callback.themeAttrs(item);
                        break;
                    }
                } while (!cancelled && cursor.moveToNext());
            }
        } catch (Exception e) {
            // ignored
        } finally {
            // Closing in finally releases the cursor even when the loop ends early through an
            // exception or a cancel, and a failure while closing is ignored.
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    // ignored
                }
            }
        }
        // Both flags are cleared once the query ends, so a cancel made during this run does not
        // carry over to the next call.
        themeAttrs = false;
        cancelled = false;
    }

}
