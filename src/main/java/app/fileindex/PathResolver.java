/*
 * Turns one scanned item, found either by a content Uri or by a filesystem path, into a file entry
 * by picking which registered file scanner records it. resolve derives a lowercased name, a size
 * and a modification time. It sends empty items and finished leaves to the empty-file scanner, and
 * otherwise computes the extension and calls scanByType. scanByType picks at most one primary
 * scanner, whose entry is returned. It may also pass the same item to download, unknown and
 * large-file scanners, whose results are dropped.
 */
package app.fileindex;

import android.net.Uri;

import java.io.File;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import app.callback2.FileExtensions;
import app.callback2.JunkCategory;
import app.callback2.ServiceRegistry;
import app.scan.model2.FileEntry;
import app.scan3.ScanItem;
import app.scan5.FileScanner;
import app.storage2.DataPathHelper;
import app.storage2.MimeUtils;

public final class PathResolver {
    /**
     * Returns the empty-file scanner's entry for items with no size and for finished leaves, null
     * for other leaves, and the scanByType result for everything else. size and last_modified stay
     * 0 when neither a document nor a file is available. name2 stays empty in that case, which
     * yields no extension.
     */
    public final FileEntry resolve(ScanItem scanDirInfo) {
        String name;
        Intrinsics.checkNotNullParameter(scanDirInfo, "scanDirInfo");
        long size = 0;
        long last_modified = 0;
        String name2 = "";
        // For Uri items, the lowercased last segment of the Uri serves as the name, so the extension
        // is taken from that segment.
        if (scanDirInfo.uri != null) {
            Uri uri = scanDirInfo.uri;
            String uri2 = uri.toString();
            uri2 = DataPathHelper.INSTANCE.lastSegment(uri2);
            Locale locale = Locale.US;
            Intrinsics.checkNotNullExpressionValue(locale, "US");
            String lowerCase = uri2.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
            name2 = lowerCase;
            DocumentInfo documentInfo = scanDirInfo.document;
            size = documentInfo == null ? 0L : documentInfo.size;
            DocumentInfo documentInfo2 = scanDirInfo.document;
            last_modified = documentInfo2 == null ? 0L : documentInfo2.time;
        } else {
            File file = null;
            // A null or empty path leaves file null, so size and time stay 0 and the item later
            // counts as empty.
            if (scanDirInfo.path != null && scanDirInfo.path.length() != 0) {
                file = new File(scanDirInfo.path);
            }
            if (file == null) {
                size = 0;
            } else {
                // File.length() returns 0 for a path that does not exist, which also routes the
                // item to the empty-file scanner below.
                size = file.length();
            }
            last_modified = file == null ? 0L : file.lastModified();
            if (file != null && (name = file.getName()) != null) {
                // Lowercasing gives 'IMG.JPG' and 'img.jpg' the same name and extension for the
                // checks in scanByType.
                String lowerCase2 = name.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                name2 = lowerCase2;
            }
        }
        // An item with zero or negative size, or a leaf already marked finished, goes to the
        // empty-file scanner. finished is set before that call, so the item is flagged done
        // whichever case applied.
        if (size <= 0 || (scanDirInfo.leaf && scanDirInfo.finished)) {
            scanDirInfo.finished = true;
            FileScanner scanner = (FileScanner) ServiceRegistry.emptyFileFetcher$delegate.getValue();
            return scanner.scanFile(scanDirInfo, size, last_modified, JunkCategory.FULL_SCAN);
        }
        // A leaf that has a size but is not yet finished gets no entry here.
        if (scanDirInfo.leaf) {
            return null;
        }
        // Searching backwards from the last character finds the final dot. For 'movie.part.mp4'
        // the index is 10 and the extension is '.mp4', with the dot kept.
        int dotIndex = StringsKt.lastIndexOf(name2, ".", StringsKt.getLastIndex(name2), false);
        String extension = null;
        // Index 0 is excluded, so a dot-leading name such as '.nomedia' gets no extension. A name
        // without a dot gives -1 and also none.
        if (dotIndex > 0) {
            extension = name2.substring(dotIndex);
            Intrinsics.checkNotNullExpressionValue(extension, "this as java.lang.String).substring(startIndex)");
        }
        return scanByType(scanDirInfo, size, name2, last_modified, extension);
    }

    // Hands the item to the scanner matching its extension, name or location, then to the follow-up scanners.
    public final FileEntry scanByType(ScanItem scanItem, long size, String name, long lastModified, String extension) {
        // extension still carries its leading dot and may be null. The name comparisons with
        // 'temp' and 'log' match only a whole name, which has no extension.
        boolean isTemp = CollectionsKt.contains(FileExtensions.TEMP_EXTENSIONS, extension);
        FileScanner scanner = null;
        if (isTemp || Intrinsics.areEqual(name, "temp")) {
            scanner = (FileScanner) ServiceRegistry.tempFileHandler$delegate.getValue();
        } else if (CollectionsKt.contains(FileExtensions.LOG_EXTENSIONS, extension) || Intrinsics.areEqual(name, "log")) {
            scanner = ServiceRegistry.getImageFetcher();
        } else if (CollectionsKt.contains(FileExtensions.APK_EXTENSIONS, extension)) {
            scanner = ServiceRegistry.getApkInfoProvider();
        } else if (CollectionsKt.contains(FileExtensions.DOCUMENT_EXTENSIONS, extension)) {
            scanner = (FileScanner) ServiceRegistry.documentFileHandler$delegate.getValue();
        } else if (CollectionsKt.contains(FileExtensions.VIDEO_EXTENSIONS, extension)) {
            scanner = ServiceRegistry.getVideoFetcher();
        } else {
            boolean matchesArchive = false;
            // Besides the extension lookup, a name ending in any entry of VIDEO_EXTENSIONS also
            // selects the video fetcher. Here endsWith is case-sensitive.
            for (String suffix : FileExtensions.VIDEO_EXTENSIONS) {
                if (StringsKt.endsWith(name, suffix, false)) {
                    matchesArchive = true;
                    break;
                }
            }
            if (matchesArchive) {
                scanner = ServiceRegistry.getVideoFetcher();
            } else if (CollectionsKt.contains(FileExtensions.AUDIO_EXTENSIONS, extension)) {
                scanner = ServiceRegistry.getAudioItemCreator();
            } else {
                // '%2fcache%2f' is the percent-encoded form of '/cache/'. A Uri whose text holds a
                // cache directory therefore goes to the cache strategy, just like the path test
                // below.
                if (scanItem.uri != null) {
                    String uri = String.valueOf(scanItem.uri);
                    Locale locale = Locale.US;
                    Intrinsics.checkNotNullExpressionValue(locale, "US");
                    String lowerCase = uri.toLowerCase(locale);
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                    if (StringsKt.contains(lowerCase, "%2fcache%2f", false)) {
                        scanner = (FileScanner) ServiceRegistry.tempCacheStrategy$delegate.getValue();
                    }
                }
                if (scanner == null) {
                    String str3 = scanItem.path;
                    boolean z = false;
                    if (str3 != null) {
                        z = StringsKt.contains(str3, "/cache/", false);
                    }
                    if (z) {
                        scanner = (FileScanner) ServiceRegistry.tempCacheStrategy$delegate.getValue();
                    } else if (!scanItem.android && !scanItem.obb && !scanItem.root && !scanItem.child && !scanItem.dataDir && extension != null && extension.length() > 2) {
                        String substring = extension.substring(1);
                        Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
                        MimeUtils.MimeTypes instance = MimeUtils.types;
                        String mimeType = instance.getMimeType(substring);
                        MimeUtils.MimeTypes instance2 = MimeUtils.types;
                        if (instance2.isImage(mimeType)) {
                            scanner = ServiceRegistry.getImageFileHandler();
                        }
                    }
                }
            }
        }
        // Only the primary scanner's entry is returned. The scanners called below run alongside
        // it, and their results are discarded.
        FileEntry entry = scanner == null ? null : scanner.scanFile(scanItem, size, lastModified, JunkCategory.FULL_SCAN);
        // Download items go to the download handler in addition to any primary scanner.
        if (scanItem.downloads || scanItem.downloadsChild) {
            FileScanner downloadScanner = (FileScanner) ServiceRegistry.fileItemCreator$delegate.getValue();
            downloadScanner.scanFile(scanItem, size, lastModified, JunkCategory.FULL_SCAN);
        }
        // An item that no rule matched goes to the unknown-info scanner, and null is returned for
        // it.
        if (scanner == null) {
            FileScanner otherScanner = (FileScanner) ServiceRegistry.unknownInfoProvider$delegate.getValue();
            otherScanner.scanFile(scanItem, size, lastModified, JunkCategory.FULL_SCAN);
        }
        // 204800 bytes is 200 KiB. For example, a 300000-byte item with none of the android, obb,
        // root, child or dataDir flags is also handed to the large-file strategy, whatever its
        // type.
        if (size > 204800 && !scanItem.android && !scanItem.obb && !scanItem.root && !scanItem.child && !scanItem.dataDir) {
            FileScanner largeFileScanner = (FileScanner) ServiceRegistry.unknownCacheStrategy$delegate.getValue();
            largeFileScanner.scanFile(scanItem, size, lastModified, JunkCategory.FULL_SCAN);
        }
        return entry;
    }
}
