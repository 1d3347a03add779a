/*
 * Builds VIDEO entries with code 16, either from a MediaStore cursor row or from a scanned item.
 * The cursor builder reads the row's id, date added and duration, looks up a thumbnail path with a
 * second query on the video thumbnails table, stores it in tag, and never touches ItemStore. The
 * item builder resolves URIs through DataPathHelper and computes daysAgo from the date. It appends
 * to ItemStore.videoFiles and marks ItemStore.paths unless the item is root or child or its path
 * is already in ScanGroups.paths.
 */
package app.file.info;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import app.scan.model2.FileEntry;
import app.scan.model2.ScanGroups;
import gallery.scan.BaseMediaScanner;
import app.scan3.ScanItem;
import app.storage2.DataPathHelper;
import app.storage2.DateFormatter;
import app.storage2.PathHelper;
import app.fileindex.ItemStore;
import kotlin.jvm.internal.Intrinsics;
import app.scan.model.FileType;

/**
 * Builds VIDEO entries with code 16. checked is always false here, so these entries are not
 * preselected.
 */
public final class VideoFetcher extends BaseMediaScanner {

    @Override
    public FileEntry createFromCursor(Context context, Cursor cursor, String filePath) {
        Intrinsics.checkNotNullParameter(cursor, "cursor");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        FileEntry fileEntry = new FileEntry();
        // Get the video ID from the cursor
        int videoIdColumn = cursor.getColumnIndex(MediaStore.Video.Media._ID);
        // A missing _ID column gives -1, which is still passed as the thumbnail query's VIDEO_ID
        // argument.
        int videoId = videoIdColumn >= 0 ? cursor.getInt(videoIdColumn) : -1;
        // Query for video thumbnail path
        String[] thumbProjection = {
                MediaStore.Video.Thumbnails.DATA,
                MediaStore.Video.Thumbnails.VIDEO_ID
        };
        // With a null context the thumbnail lookup is skipped and tag stays unset.
        if (context != null) {
            Cursor thumbCursor = null;
            // Any exception from the query or read is swallowed and leaves tag unset, so a failing
            // thumbnail lookup never stops the entry from being built.
            try {
                thumbCursor = context.getContentResolver().query(
                        MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
                        thumbProjection,
                        MediaStore.Video.Thumbnails.VIDEO_ID + "=?",
                        new String[]{String.valueOf(videoId)},
                        null
                );
                // Only the first matching thumbnail row is read; an empty result or a missing DATA
                // column leaves tag unset.
                if (thumbCursor != null && thumbCursor.moveToFirst()) {
                    int dataColumn = thumbCursor.getColumnIndex(MediaStore.Video.Thumbnails.DATA);
                    if (dataColumn >= 0) {
                        fileEntry.tag = thumbCursor.getString(dataColumn);
                    }
                }
            } catch (Exception ignored) {
            } finally {
                // Closing in finally releases the thumbnail cursor even when the query or read
                // throws; errors from close are swallowed too.
                try {
                    if (thumbCursor != null) thumbCursor.close();
                } catch (Throwable ignored) {
                }
            }
        }
        int dateAddedColumn = cursor.getColumnIndex(MediaStore.Video.Media.DATE_ADDED);
        long dateAdded = dateAddedColumn >= 0 ? cursor.getLong(dateAddedColumn) : 0;
        // date_added is read as seconds; the raw value is kept when its millisecond form lies in the future
        long dateModified = dateAdded * 1000;
        dateModified = (dateModified > System.currentTimeMillis()) ? dateAdded : dateModified;
        int durationColumn = cursor.getColumnIndex(MediaStore.Video.Media.DURATION);
        // A missing DURATION column gives 0.
        long duration = durationColumn >= 0 ? cursor.getLong(durationColumn) : 0;
        fileEntry.code = 16;
        fileEntry.category = FileType.VIDEO;
        // Cursor entries are neither preselected nor selectable, and nothing from this builder is
        // added to ItemStore.
        fileEntry.checked = false;
        fileEntry.selectable = false;
        // extension holds the dropFirstSegment result for the path, with null becoming an empty
        // string.
        String extension = PathHelper.utils.dropFirstSegment(filePath);
        if (extension == null) {
            extension = "";
        }
        fileEntry.extension = extension;
        fileEntry.path = filePath;
        fileEntry.enabled = true;
        // Size comes from the inherited fileSize member, not from the cursor.
        fileEntry.size = fileSize;
        fileEntry.modified = dateModified;
        fileEntry.duration = duration;
        return fileEntry;
    }


    /**
     * selectable is never set here, and no location is recorded for URI items.
     */
    @Override
    public FileEntry buildEntry(Context context, ScanItem leveledDir, long size, long dateModified) {
        Intrinsics.checkNotNullParameter(leveledDir, "leveledDir");
        FileEntry fileEntry = new FileEntry();
        fileEntry.code = 16;
        fileEntry.category = FileType.VIDEO;
        fileEntry.checked = false;
        fileEntry.enabled = true;
        if (leveledDir.uri != null) {
            DataPathHelper.PathResolver pathResolver = DataPathHelper.INSTANCE;
            Uri fileUri = leveledDir.uri;
            Intrinsics.checkNotNull(fileUri);
            String string = fileUri.toString();
            Intrinsics.checkNotNullExpressionValue(string, "leveledDir.fileUri!!.toString()");
            fileEntry.path = pathResolver.resolveDataPath(context, string);
            fileEntry.parentPath = String.valueOf(leveledDir.uri);
        } else {
            String s = leveledDir.path;
            if (s == null) {
                s = "";
            }
            fileEntry.path = s;
        }
        fileEntry.modified = dateModified;
        // daysAgo is computed from the same dateModified parameter stored in modified.
        fileEntry.daysAgo = DateFormatter.INSTANCE.daysSince(dateModified);
        fileEntry.size = size;
        // Items flagged root or child, or whose path is already in ScanGroups.paths, are returned
        // but not stored; ItemStore.paths is written here but not read.
        if (!leveledDir.root && !leveledDir.child && !ScanGroups.paths.containsKey(fileEntry.path)) {
            ItemStore.videoFiles.add(fileEntry);
            ItemStore.paths.put(fileEntry.path, 1);
        }
        return fileEntry;
    }

    /**
     * Returns VIDEO, matching the category both builders write.
     */
    @Override
    public FileType mediaType() {
        return FileType.VIDEO;
    }

}
