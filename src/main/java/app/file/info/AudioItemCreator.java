package app.file.info;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import app.scan.model2.FileEntry;
import app.scan.model2.ScanGroups;
import app.fileindex.ItemStore;
import app.scan3.ScanItem;
import gallery.scan.BaseMediaScanner;
import app.storage2.DataPathHelper;
import app.storage2.DateFormatter;
import app.clean.AppContextHolder;
import app.scan.model.FileType;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds entries of kind 17 in the AUDIO category from cursor rows and scanned directories.
 */
public final class AudioItemCreator extends BaseMediaScanner {
   @Override
   public FileEntry createFromCursor(Context context, Cursor cursor, String filePath) {
      Intrinsics.checkNotNullParameter(cursor, "cursor");
      Intrinsics.checkNotNullParameter(filePath, "filePath");
      FileEntry entry = new FileEntry();
      // A missing date_added column yields 0, which passes the check below and stays 0.
      int columnIndex = cursor.getColumnIndex("date_added");
      long dateAdded;
      if (columnIndex >= 0) {
         dateAdded = cursor.getLong(columnIndex);
      } else {
         dateAdded = 0L;
      }

      // date_added is in seconds; convert to milliseconds unless that lies in the future
      if (dateAdded * (long)1000 <= System.currentTimeMillis()) {
         // For example, 1,700,000,000 seconds becomes 1,700,000,000,000. A value already in
         // milliseconds would land far in the future and is kept unchanged.
         dateAdded *= (long)1000;
      }

      // A missing duration column yields a duration of 0.
      columnIndex = cursor.getColumnIndex("duration");
      long duration;
      if (columnIndex >= 0) {
         duration = cursor.getLong(columnIndex);
      } else {
         duration = 0L;
      }

      entry.code = 17;
      entry.category = FileType.AUDIO;
      entry.checked = false;
      entry.hidden = false;
      entry.path = filePath;
      entry.selectable = true;
      entry.size = this.fileSize;
      entry.modified = dateAdded;
      entry.duration = duration;
      return entry;
   }

   @Override
   public FileEntry buildEntry(Context context, ScanItem leveledDir, long dirSize, long now) {
      Intrinsics.checkNotNullParameter(leveledDir, "leveledDir");
      // Empty directories (leaf) and items not larger than the threshold produce null, so callers must
      // handle a missing entry. A size exactly equal to the threshold is also rejected.
      if (leveledDir.leaf) {
         return null;
      } else if (dirSize <= AppContextHolder.INSTANCE.getConfig().getInvalidMediaFileSize()) {
         return null;
      } else {
         FileEntry entry = new FileEntry();
         entry.code = 17;
         entry.category = FileType.AUDIO;
         entry.checked = false;
         entry.selectable = true;
         String filePath;
         if (leveledDir.uri != null) {
            DataPathHelper.PathResolver resolver = DataPathHelper.INSTANCE;
            Uri fileUri = leveledDir.uri;
            Intrinsics.checkNotNull(fileUri);
            String uriString = fileUri.toString();
            Intrinsics.checkNotNullExpressionValue(uriString, "leveledDir.fileUri!!.toString()");
            entry.path = resolver.resolveDataPath(context, uriString);
            fileUri = leveledDir.uri;
            Intrinsics.checkNotNull(fileUri);
            entry.parentPath = fileUri.toString();
         } else {
            filePath = leveledDir.path;
            String path = filePath;
            if (filePath == null) {
               path = "";
            }

            entry.path = path;
         }

         entry.modified = now;
         // daysAgo is derived from the same now used for modified, so the two stay consistent.
         entry.daysAgo = DateFormatter.INSTANCE.daysSince(now);
         entry.size = dirSize;
         // Items inside Android/data or Android/obb are still returned but never stored, and a path already
         // counted is not stored twice.
         if (!leveledDir.root && !leveledDir.child) {
            if (!ScanGroups.pathCounts.containsKey(entry.path)) {
               ItemStore.audioItems.add(entry);
               ItemStore.pathCounts.put(entry.path, 1);
            }
         }

         return entry;
      }
   }

   @Override
   public FileType mediaType() {
      return FileType.AUDIO;
   }
}
