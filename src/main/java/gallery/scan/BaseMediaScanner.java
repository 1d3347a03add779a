/*
 * Turns files found on disk, or MediaStore cursor rows, into FileEntry records, drops the ones
 * that fail the directory and size checks, labels each with an album name, and adds extra copies
 * of recent and large files to queues picked by scan category. Subclasses supply mediaType and
 * buildEntry and may override createFromCursor. Both scan methods follow the same order: directory
 * check, shouldScan, build the entry, set rootPath from the primary root, then setAlbumName,
 * queueCopy and queueLarge, which are skipped for some entry codes. The fileSize and dateModified
 * fields keep the last cursor row's values between calls.
 */
package gallery.scan;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.Locale;
import java.util.concurrent.ConcurrentLinkedQueue;

import kotlin.text.StringsKt;

import app.clean.AppContextHolder;
import app.scan.model.FileType;

import app.callback2.JunkCategory;
import app.scan.model2.CleanRoot;
import app.scan.model2.FileEntry;
import app.scan.model2.FileInfoLoader;
import app.scan.model2.ScanGroups;
import app.scan3.ScanItem;
import app.fileindex.ItemStore;
import app.queue.CacheQueues;
import app.scan5.FileScanner;
import app.storage2.AppLabelCache;
import app.storage2.DataPathHelper;
import app.storage2.PathHelper;

/** Base for file scanners. */
public abstract class BaseMediaScanner implements FileScanner {

    /**
     * Drives the directory check, shouldScan's size filter, the category of large-file copies and
     * the camera album key in setAlbumName.
     */
    public abstract FileType mediaType();

    /**
     * A null result makes the scan method return null, and every helper it then calls returns at
     * once on null.
     */
    @Nullable
    public abstract FileEntry buildEntry(@NonNull Context ctx, @NonNull ScanItem leveledDir, long size, long lastModified);

    @Override
    public FileEntry scanFile(@NonNull ScanItem leveledDir, long size, long lastModified, @NonNull JunkCategory scanType) {
            Context context = AppContextHolder.INSTANCE.getContext();
        // URI items are resolved through DataPathHelper so the directory check sees a file path;
        // plain items use their path as given.
        String path = leveledDir.uri != null ? DataPathHelper.INSTANCE.resolveDataPath(context, leveledDir.uri.toString()) : leveledDir.path;
        // Existing directories are rejected for every media type except EMPTY_FILE.
        if (mediaType() != FileType.EMPTY_FILE && isExistingDir(path)) return null;
        if (!shouldScan(size, scanType)) {
            return null;
        }
        FileEntry entry = buildEntry(context, leveledDir, size, lastModified);
        if (entry != null) {
            CleanRoot root = FileInfoLoader.activity.getPrimaryRoot(context);
            // An empty string rather than null is needed because setAlbumName calls
            // rootPath.length().
            entry.rootPath = root != null && root.path != null ? root.path : "";
        }
        if (entry == null || (entry.code != 20 && entry.code != 47)) {
            setAlbumName(context, entry);
            queueCopy(context, entry, scanType);
        }
        if (entry == null || entry.code != 47) {
            queueLarge(context, entry, scanType);
        }
        return entry;
    }

    @Override
    public FileEntry scanCursor(@NonNull Cursor cursor, @NonNull String path, @NonNull JunkCategory scanType) {
        Context context = AppContextHolder.INSTANCE.getContext();
        if (mediaType() != FileType.EMPTY_FILE && isExistingDir(path)) return null;
        int sizeIdx = cursor.getColumnIndex(MediaStore.MediaColumns.SIZE);
        // When a column is absent, the field keeps the value left by the previous call.
        if (sizeIdx >= 0) fileSize = cursor.getLong(sizeIdx);
        if (!shouldScan(this.fileSize, scanType)) return null;
        int mimeIdx = cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE);
        if (mimeIdx >= 0) cursor.getString(mimeIdx);
        int dateIdx = cursor.getColumnIndex(MediaStore.MediaColumns.DATE_MODIFIED);
        // A seconds value times 1000 lands near the current time and is scaled; a millisecond
        // value times 1000 lands far in the future and is kept.
        if (dateIdx >= 0) this.dateModified = cursor.getLong(dateIdx);
        // Values that are still plausible after scaling are taken as seconds and converted to milliseconds
        if (this.dateModified * 1000 <= System.currentTimeMillis()) this.dateModified *= 1000;

        FileEntry entry = createFromCursor(context, cursor, path);
        if (entry != null) {
            CleanRoot root = FileInfoLoader.activity.getPrimaryRoot(context);
            entry.rootPath = root != null && root.path != null ? root.path : "";
        }
        if (entry == null || entry.code != 47) {
            setAlbumName(context, entry);
            queueCopy(context, entry, scanType);
            queueLarge(context, entry, scanType);
        }
        return entry;
    }

    @Nullable
    public FileEntry createFromCursor(Context context, @NonNull Cursor cursor, @NonNull String path) {
        return null;
    }

    public long fileSize;
    public long dateModified;

    /**
     * Only entries whose modified time falls within the configured recent window are copied. For
     * example, with a window of 86,400,000 ms, a file modified two hours ago is queued and one
     * modified two days ago is not. The copy gets code 30 and category UN_KNOW before its album
     * name is recomputed.
     */
    public final void queueCopy(Context context, FileEntry entry, JunkCategory scanType) {
            if (entry == null) {
                return;
            }
            long now = System.currentTimeMillis();
            long fileTime = entry.modified;
            if (fileTime < now - (AppContextHolder.INSTANCE.getConfig().getRecentFileMs())) {
                return;
            }
            FileEntry cached = new FileEntry();
            cached.selected = false;
            cached.checked = false;
            cached.path = entry.path;
            cached.parentPath = entry.parentPath;
            cached.fileName = entry.fileName;
            cached.displayName = entry.displayName;
            cached.mimeType = entry.mimeType;
            cached.action = entry.action;
            cached.artist = entry.artist;
            cached.volume = entry.volume;
            cached.childCount = entry.childCount;
            cached.name = entry.name;
            cached.accessTime = entry.accessTime;
            cached.rootId = entry.rootId;
            cached.ownerName = entry.ownerName;
            cached.extraInfo = entry.extraInfo;
            cached.cached = true;
            cached.size = entry.size;
            cached.duration = entry.duration;
            cached.modified = fileTime;
            cached.code = 30;
            cached.category = FileType.UN_KNOW;
            cached.rootPath = entry.rootPath;
            cached.id = entry.id;
            setAlbumName(context, cached);
            ConcurrentLinkedQueue<FileEntry> copy;
            // MEDIA scans use CacheQueues.failedItems, FULL_SCAN uses ItemStore.copyQueue, and any
            // other category uses ScanGroups.copyQueue.
            switch (scanType) {
                case MEDIA:
                    copy = CacheQueues.failedItems;
                    break;
                case FULL_SCAN:
                    copy = ItemStore.copyQueue;
                    break;
                default:
                    copy = ScanGroups.copyQueue;
                    break;
            }
            copy.add(cached);
    }

    /**
     * Scans of type AUDIO, IMAGE or VIDEO always pass. Otherwise only IMAGE, VIDEO, AUDIO and
     * DOCUMENT scanners must be strictly larger than the invalid-size threshold, so with a
     * threshold of 0 an empty image is rejected. Scanners of any other type always pass.
     */
    public final boolean shouldScan(long fileSize, JunkCategory scanType) {
            if (scanType != JunkCategory.AUDIO && scanType != JunkCategory.IMAGE && scanType != JunkCategory.VIDEO) {
                FileType mediaType = mediaType();
                if (!(mediaType == FileType.IMAGE || mediaType == FileType.VIDEO || mediaType == FileType.AUDIO || mediaType == FileType.DOCUMENT)) {
                    return true;
                }
                return fileSize > AppContextHolder.INSTANCE.getConfig().getInvalidMediaFileSize();
            }
            return true;
    }

    public final void queueLarge(Context context, FileEntry entry, JunkCategory scanType) {
            if (entry == null) return;
            // Integer division floors the size to whole MiB, so 150.9 MiB counts as 150 and 99.9
            // MiB counts as 99 against a threshold of 100.
            if ((entry.size / (1024 * 1024)) < AppContextHolder.INSTANCE.getConfig().getLargeFileSize()) return;
            FileEntry cached = new FileEntry();
            cached.selected = false;
            cached.checked = false;
            cached.path = entry.path;
            cached.parentPath = entry.parentPath;
            cached.fileName = entry.fileName;
            cached.displayName = entry.displayName;
            cached.mimeType = entry.mimeType;
            cached.action = entry.action;
            cached.artist = entry.artist;
            cached.volume = entry.volume;
            cached.childCount = entry.childCount;
            cached.name = entry.name;
            cached.accessTime = entry.accessTime;
            cached.rootId = entry.rootId;
            cached.ownerName = entry.ownerName;
            cached.extraInfo = entry.extraInfo;
            cached.cached = true;
            cached.size = entry.size;
            cached.duration = entry.duration;
            cached.modified = entry.modified;
            cached.code = 13;
            cached.category = mediaType();
            cached.rootPath = entry.rootPath;
            cached.id = entry.id;
            // Because code 13 is checked first in setAlbumName, every large-file copy gets the
            // fixed album key.
            setAlbumName(context, cached);
            // A single path map covers all three large queues, so each path is queued at most once
            // across every scan category.
            if (!ScanGroups.largeQueued.containsKey(cached.path)) {
                ConcurrentLinkedQueue<FileEntry> large;
                switch (scanType) {
                    case MEDIA:
                        large = CacheQueues.largeQueue;
                        break;
                    case FULL_SCAN:
                        large = ItemStore.largeQueue;
                        break;
                    default:
                        large = ScanGroups.largeQueue;
                        break;
                }
                large.add(cached);
                ScanGroups.largeQueued.put(cached.path, 1);
            }
    }

    /**
     * Missing paths, plain files and construction failures such as a null path all return false.
     */
    public final boolean isExistingDir(String path) {
        try {
            File f = new File(path);
            return f.exists() && f.isDirectory();
        } catch (Exception e) {
            return false;
        }
    }

    public final void setAlbumName(Context context, FileEntry entry) {
        if (entry == null) return;
        String lowerCasePath = entry.path.toLowerCase(Locale.US);
        // Tests whether "dcim" starts right after the root prefix, ignoring case.
        boolean startsWithDcim = StringsKt.startsWith(lowerCasePath, "dcim", entry.rootPath.length(), true);
        // Since && binds tighter than ||, this reads as (DCIM and code 30) or code 13.
        if (startsWithDcim && entry.code == 30 || entry.code == 13) {
            entry.albumName = "str_res_alis_album";
            return;
        }
        if (entry.category == FileType.VIDEO || entry.category == FileType.IMAGE) {
            int position = 0;
            if (startsWithDcim) {
                // Skips the folder name plus one separator, so 4+1 for "dcim" and 8+1 for
                // "pictures". For rootPath "/sdcard/" (length 8) and path
                // "/sdcard/dcim/camera/a.jpg", position is 13, which is where "camera" starts.
                position = entry.rootPath.length() + 5;
            } else if (StringsKt.startsWith(lowerCasePath, "pictures", entry.rootPath.length(), true)) {
                position = entry.rootPath.length() + 9;
            }
            if (position > 0) {
                if (StringsKt.startsWith(lowerCasePath, "camera", position, false)) {
                    // The key is chosen by the scanner's mediaType, not by the entry's category.
                    entry.albumName = (mediaType() == FileType.IMAGE) ? "str_res_alis_camera_image" : "str_res_alis_camera_video";
                } else if (StringsKt.startsWith(lowerCasePath, "screenshots", position, false)) {
                    entry.albumName = "str_res_alis_screenshots";
                } else {
                    String albumFromFolder = PathHelper.INSTANCE.getParentFolderName(lowerCasePath)
                    ;
                    entry.albumName = albumFromFolder != null ? albumFromFolder : "";
                }
                return;
            }
        }
        // Entries not labelled above and found under an app data folder take the app's label as
        // albumName and the package name as albumKey.
        String packageName = PathHelper.INSTANCE.getAndroidDataAppName(entry.rootPath, lowerCasePath);
        if (packageName != null && !packageName.isEmpty()) {
            String label = AppLabelCache.labels.getLabel(context, packageName);
            entry.albumName = label != null ? label : "";
            entry.albumKey = packageName;
        } else {
            // Otherwise the album is the top folder under the root, or an empty string if none is
            // found.
            String fallbackAlbum = PathHelper.INSTANCE.getRootFolderName(entry.rootPath, lowerCasePath)
            ;
            entry.albumName = fallbackAlbum != null ? fallbackAlbum : "";
        }
        // An audio entry whose album matches this exact lowercase folder name is given a fixed key
        // instead.
        if (entry.category == FileType.AUDIO && "qqmusic".equals(entry.albumName)) {
            entry.albumName = "str_res_alis_qq_music";
        }
    }
}
