/*
 * Builds file entries of unknown type (code 18) for a media scanner, either from a query cursor
 * row or from a scanned directory item. Both routes give the entry a label from the root folder
 * name that PathHelper computes against the primary storage root, using an empty root path when
 * none is available. Directory entries share one label cached in ItemStore.browserPackage. Entries
 * built from scan items are also recorded in ItemStore.
 */
package app.file.info;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import app.scan.model2.CleanRoot;
import app.scan.model2.FileEntry;
import app.scan.model2.FileInfoLoader;
import app.scan.model2.ScanGroups;
import app.fileindex.ItemStore;
import app.scan3.ScanItem;
import gallery.scan.BaseMediaScanner;
import app.storage2.AppLabelCache;
import app.storage2.DataPathHelper;
import app.storage2.PathHelper;
import app.scan.model.FileType;
import kotlin.jvm.internal.Intrinsics;

public final class FileItemCreator extends BaseMediaScanner {
   @Override
   public FileEntry createFromCursor(Context context, Cursor cursor, String filePath) {
      Intrinsics.checkNotNullParameter(cursor, "cursor");
      Intrinsics.checkNotNullParameter(filePath, "filePath");
      FileEntry entry = new FileEntry();
      entry.code = 18;
      entry.category = FileType.UN_KNOW;
      entry.selectable = true;
      entry.path = filePath;
      // Modified time and size come from the inherited dateModified and fileSize fields rather
      // than the cursor, so they must already hold this row's values when the method is called.
      entry.modified = this.dateModified;
      entry.size = this.fileSize;
      entry.hidden = false;
      entry.checked = false;
      entry.selected = false;
      PathHelper.PathUtils pathUtils = PathHelper.utils;
      // With no primary root, or a root whose path is null, control falls through to the code
      // below, which computes the label against an empty root path.
      CleanRoot cleanRoot = FileInfoLoader.activity.getPrimaryRoot(context);
      String rootPath;
      if (cleanRoot != null) {
         rootPath = cleanRoot.path;
         if (rootPath != null) {
            String label = pathUtils.getRootFolderName(rootPath, filePath);
            entry.label = label != null ? label : "";
            return entry;
         }
      }

      rootPath = "";
      String label = pathUtils.getRootFolderName(rootPath, filePath);
      entry.label = label != null ? label : "";
      return entry;
   }

   @Override
   public FileEntry buildEntry(Context context, ScanItem leveledDir, long dirSize, long now) {
      Intrinsics.checkNotNullParameter(leveledDir, "leveledDir");
      FileEntry entry = new FileEntry();
      entry.code = 18;
      entry.category = FileType.UN_KNOW;
      entry.selectable = true;
      // For a URI-backed item, path is resolved from the URI string and parentPath keeps the raw
      // URI string. For other items, a null path becomes an empty string.
      if (leveledDir.uri != null) {
         DataPathHelper.PathResolver resolver = DataPathHelper.INSTANCE;
         Uri fileUri = leveledDir.uri;
         Intrinsics.checkNotNull(fileUri);
         String uriString = fileUri.toString();
         Intrinsics.checkNotNullExpressionValue(uriString, "leveledDir.fileUri!!.toString()");
         entry.path = resolver.resolveDataPath(context, uriString);
         Uri parentUri = leveledDir.uri;
         Intrinsics.checkNotNull(parentUri);
         entry.parentPath = parentUri.toString();
      } else {
         String filePath = leveledDir.path;
         String path = filePath;
         if (filePath == null) {
            path = "";
         }

         entry.path = path;
      }

      entry.modified = now;
      entry.size = dirSize;
      entry.hidden = false;
      entry.checked = false;
      entry.selected = false;
      String label = "";
      // The label source depends on whether the resolved path is an existing directory on disk.
      // Paths that are not directories, including an empty path, take the per-path root folder
      // label instead.
      if (new java.io.File(entry.path).isDirectory()) {
         // The directory label is resolved once and cached for all further directories
         if (TextUtils.isEmpty(ItemStore.browserPackage)) {
            String appLabel = AppLabelCache.labels.getLabel(context, "com.UCMobile.intl");
            if (TextUtils.isEmpty(appLabel)) {
               ItemStore.browserPackage = AppLabelCache.labels.getLabel(context, "com.uc.browser.en");
            } else {
               ItemStore.browserPackage = appLabel;
            }

            // If neither package yields a label, the cache falls back to a label resolved from the
            // primary root and the entry's path.
            if (TextUtils.isEmpty(ItemStore.browserPackage)) {
               CleanRoot cleanRoot = FileInfoLoader.activity.getPrimaryRoot(context);
               String rootPath = cleanRoot != null && cleanRoot.path != null ? cleanRoot.path : "";
               ItemStore.browserPackage = PathHelper.utils.getRootFolderName(rootPath, entry.path);
            }
         }

         // A null cache leaves the label as the empty string.
         String cached = ItemStore.browserPackage;
         if (cached != null) {
            label = cached;
         }
      } else {
         PathHelper.PathUtils pathUtils = PathHelper.utils;
         String path = entry.path;
         CleanRoot cleanRoot = FileInfoLoader.activity.getPrimaryRoot(context);
         String rootPath;
         if (cleanRoot == null || (rootPath = cleanRoot.path) == null) {
            rootPath = "";
         }

         String resolved = pathUtils.getRootFolderName(rootPath, path);
         if (resolved != null) {
            label = resolved;
         }
      }

      entry.label = label;
      // The entry is added to ItemStore only when ScanGroups.pathCounts lacks its path, but it is
      // returned in either case.
      if (!ScanGroups.pathCounts.containsKey(entry.path)) {
         ItemStore.fileItems.add(entry);
         ItemStore.pathCounts.put(entry.path, 1);
      }

      return entry;
   }

   @Override
   public FileType mediaType() {
      return FileType.UN_KNOW;
   }
}
