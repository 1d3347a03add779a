/*
 * Builds FileEntry records for APK files, either from a media cursor row or from a scanned item,
 * and fills in app metadata loaded through AppInfoCache.loader. createFromCursor always uses code
 * 40 and takes size and time from the inherited fileSize and dateModified fields. buildEntry takes
 * size and time from its arguments and picks code 7 or 40 from the item's child and root flags. It
 * then records each new path in ItemStore's shared lists and map, unless ScanGroups.seenPaths or
 * ItemStore.seenPaths already holds that path.
 */
package app.file.info;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import app.storage2.DataPathHelper;
import app.storage2.PackageSizeHelper;

import appinfo.AppInfo;
import appinfo.AppInfoCache;
import app.scan.model2.FileEntry;
import app.scan.model2.ScanGroups;
import app.scan3.ScanItem;
import app.fileindex.ItemStore;
import gallery.scan.BaseMediaScanner;
import app.scan.model.FileType;

/**
 * Provides application metadata for APK files
 */
public final class ApkInfoProvider extends BaseMediaScanner {
    @Override
    public FileEntry createFromCursor(Context context, Cursor cursor, String filePath) {
        FileEntry entry = new FileEntry();
        entry.code = 40;
        entry.category = FileType.APK;
        entry.selectable = true;
        entry.selected = false;
        entry.hidden = false;
        entry.lastModified = dateModified;
        entry.size = fileSize;
        entry.path = filePath;
        // When no app info loads, broken is true, packageName is null, and apkDetail and label
        // are empty strings.
        AppInfo appInfo = AppInfoCache.loader.load(filePath);
        entry.broken = appInfo == null;
        entry.packageName = appInfo != null ? appInfo.packageName : null;
        String label = "";
        String appLabel;
        // versionName feeds apkDetail and name feeds label, and each falls back to "" when it is
        // null.
        if (appInfo == null || (appLabel = appInfo.versionName) == null) {
            appLabel = "";
        }
        entry.apkDetail = appLabel;
        if (appInfo != null) {
            String appName = appInfo.name;
            if (appName != null) {
                label = appName;
            }
        }
        entry.label = label;
        // appName is resolved from the package name, separately from label. When no app info
        // loaded, null is what gets passed in.
        entry.appName = PackageSizeHelper.getAppLabel(context, appInfo != null ? appInfo.packageName : null);
        return entry;
    }

    @Override
    public FileEntry buildEntry(Context context, ScanItem leveledDir, long size, long lastModified) {
        FileEntry entry = new FileEntry();
        entry.category = FileType.APK;
        entry.selectable = true;
        // A URI-backed item gets a path resolved through DataPathHelper and keeps the raw URI
        // string as parentPath. A plain item uses its own path, or "" when that is null, and
        // leaves parentPath unset.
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
        entry.lastModified = lastModified;
        entry.size = size;
        entry.selected = false;
        entry.hidden = false;
        // Items inside Android/data or Android/obb (root/child) get type 40 and skip the app info
        // lookup. Only other items are loaded as APKs and get type 7.
        if (leveledDir.child || leveledDir.root) {
            entry.code = 40;
        } else {
            String path = entry.path;
            AppInfo appInfo = AppInfoCache.loader.load(path);
            entry.code = 7;
            entry.broken = appInfo == null;
            entry.packageName = appInfo != null ? appInfo.packageName : null;
            String appLabel;
            if (appInfo == null || (appLabel = appInfo.versionName) == null) {
                appLabel = "";
            }
            entry.apkDetail = appLabel;
            String label = "";
            if (appInfo != null) {
                String appName = appInfo.name;
                if (appName != null) {
                    label = appName;
                }
            }
            entry.label = label;
            entry.appName = PackageSizeHelper.getAppLabel(context, appInfo != null ? appInfo.packageName : null);
        }
        // A path is stored once across both maps. For example, building the same path twice
        // returns a fresh entry each time, but only the first is added to ItemStore.entries. Code
        // 7 entries also go to extraEntries, and the entry is returned whether or not it was
        // stored.
        if (!ScanGroups.seenPaths.containsKey(entry.path)) {
            if (!ItemStore.seenPaths.containsKey(entry.path)) {
                ItemStore.entries.add(entry);
                if (entry.code == 7) {
                    ItemStore.extraEntries.add(entry);
                }
                ItemStore.seenPaths.put(entry.path, 1);
            }
        }
        return entry;
    }

    @Override
    public FileType mediaType() {
        return FileType.APK;
    }
}
