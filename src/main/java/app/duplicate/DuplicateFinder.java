/*
 * Finds files with identical content, wraps each set of copies in an item titled by file category,
 * and caches that result for a configured time. findDuplicates takes FileEntry groups keyed by a
 * Long and skips groups of one. It digests each file's content, regroups the entries by hex digest
 * across all groups, and builds a level-0 item with level-1 copies for each digest shared by at
 * least two entries. buildResult then wraps and sorts these items. The result lives in the static
 * cachedResult and cacheTime pair shared through INSTANCE, and pruneSingletons drops groups left
 * with fewer than two copies, both on cache hits and after trim removes copies whose files are
 * gone.
 */
package app.duplicate;

import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.clean.AppContextHolder;
import app.clean.result.CleanItem;
import app.clean.result.ScanSnapshot;
import app.callback2.FileExtensions;
import app.scan.model2.FileEntry;
import app.scan.model2.TypedScanResult;
import app.storage2.AbstractCleaner;
import app.storage2.DigestUtils;
import app.storage2.MimeUtils;
import app.storage2.PathHelper;

// ==================== 重复查找器 ====================
public final class DuplicateFinder {
    /**
     * Last built result, returned by getCachedResult until it expires; both fields are static, so
     * every user of INSTANCE shares them.
     */
    public static ScanSnapshot cachedResult;
    /**
     * Wall-clock milliseconds when a non-null result was last stored; it starts at 0, so the first
     * getCachedResult call finds the cache expired unless the configured limit is at least the
     * current epoch time.
     */
    public static long cacheTime;

    public static final DuplicateFinder INSTANCE = new DuplicateFinder();

    /**
     * Returns the cached result while no more than the configured data cache time has passed since
     * it was stored; otherwise it clears the cache and returns null. With a limit of 60000 and a
     * result stored at 1000000, a call at 1060000 still returns it, but a call at 1060001 clears
     * it.
     */
    public final ScanSnapshot getCachedResult() {
        AppContextHolder settings = AppContextHolder.INSTANCE;
        long cacheTimeLimit = settings.getConfig().getDataCacheTime();
        if (System.currentTimeMillis() - cacheTime > cacheTimeLimit) {
            setCachedResult(null);
            return null;
        }
        return cachedResult;
    }

    /**
     * Storing null clears the cache without touching cacheTime; only a non-null snapshot restarts
     * the expiry clock.
     */
    public final void setCachedResult(ScanSnapshot snapshot) {
        if (snapshot != null) {
            cacheTime = System.currentTimeMillis();
        }
        cachedResult = snapshot;
    }

    /**
     * Applies only to snapshots of type 1019 and removes every group that does not hold at least
     * two children. For a group with exactly one child, that child's size and count are also taken
     * off the snapshot totals; groups with null or empty children are removed with the totals
     * unchanged. For example, totals of 300 bytes and count 3 with a one-child group of 100 bytes
     * and count 1 become 200 and 2.
     */
    public final void pruneSingletons(ScanSnapshot result) {
        if (result == null) return;
        if (result.getType() != 1019) return;

        Iterator<CleanItem> iterator = result.getItems().iterator();
        Intrinsics.checkNotNullExpressionValue(iterator, "result.iterator()");
        while (iterator.hasNext()) {
            CleanItem item = iterator.next();
            Intrinsics.checkNotNullExpressionValue(item, "iterator.next()");
            // Groups with two or more children are kept unchanged; every other group falls through
            // to removal below.
            if (item.getChildren() != null) {
                ArrayList<CleanItem> children = item.getChildren();
                Intrinsics.checkNotNull(children);
                if (children.size() > 1) {
                    continue;
                }
            }
            ArrayList<CleanItem> childs = item.getChildren();
            if (childs != null && childs.size() == 1) {
                result.setTotalSize((result.getTotalSize() - childs.get(0).getSize()));
                result.setCount((result.getCount() - childs.get(0).getCount()));
            }
            iterator.remove();
        }
    }

    /**
     * Drops from each group of a kept result the copies whose file is gone since (deleted from the
     * group page), then the groups left with fewer than two copies; returns the same snapshot.
     */
    public final ScanSnapshot trim(ScanSnapshot snapshot) {
        // Only the copy lists are edited here; group and snapshot sizes are left to
        // pruneSingletons, which adjusts totals only for groups that end with exactly one copy.
        for (CleanItem group : snapshot.getItems()) {
            ArrayList<CleanItem> copies = group.getChildren();
            if (copies == null) continue;
            Iterator<CleanItem> iterator = copies.iterator();
            while (iterator.hasNext()) {
                String path = iterator.next().getFilePath();
                // Copies with no file path are kept, because there is nothing to check on disk.
                if (path != null && !new java.io.File(path).exists()) {
                    iterator.remove();
                }
            }
        }
        pruneSingletons(snapshot);
        return snapshot;
    }

    /**
     * Wraps each group of the scanned snapshot in a new level-0 item whose titles depend on the
     * file category of the group's own path. This gives one output item per input group, not one
     * per category. The group's children are moved under the new item with their type set to 1019,
     * and their sizes and counts are summed into it; the group item itself is not kept.
     */
    public final ScanSnapshot buildResult(ScanSnapshot scanned) {
        ScanSnapshot out = new ScanSnapshot();
        out.setType(1019);
        out.setItems(new ArrayList<>());
        // Totals are carried over from the scanned snapshot rather than recomputed from the
        // wrapped groups.
        out.setTotalSize(scanned.getTotalSize());
        out.setCount(scanned.getTotalSize());

        for (CleanItem item : scanned.getItems()) {
            String extension = null;
            String path = item.getPath();
            // A group with no path is treated as an empty path, which yields no extension.
            if (path == null) path = "";
            path = path.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(path, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            // The extension runs from the last dot of the file name to the end, so "a.tar.gz"
            // gives ".gz". A dot at the start of the name, as in ".nomedia", yields no extension.
            // The path is lower-cased first, so the match ignores case.
            int index = path.lastIndexOf('.');
            if (index > path.lastIndexOf('/') + 1) {
                extension = path.substring(index);
                Intrinsics.checkNotNullExpressionValue(extension, "this as java.lang.String).substring(startIndex)");
            }

            CleanItem content;
            // Categories are tried in a fixed order: the video, APK, audio and document extension
            // lists, then an image MIME type, then the generic file category. The first match
            // decides the titles, and every branch builds the same kind of item with only the
            // title and description resource names differing.
            if (CollectionsKt.contains(FileExtensions.VIDEO_EXTENSIONS, extension)) {
                content = new CleanItem();
                content.setChildren(new ArrayList<>());
                content.setTitleRes("str_res_alis_duplicate_video");
                content.setDescRes("str_res_alis_duplicate_video");
                content.setType(1019);
                content.setLevel(0);
                content.setFlags(127);
                Iterable<CleanItem> children = item.getChildren();
                if (children != null) {
                    for (CleanItem child : children) {
                        child.setType(1019);
                        // The wrapper's size is the sum of its children's sizes, so two 5 MB
                        // copies give 10 MB; its count is likewise the sum of their counts.
                        content.setSize(content.getSize() + child.getSize());
                        content.setCount(content.getCount() + child.getCount());
                        ArrayList<CleanItem> subChildren = content.getChildren();
                        if (subChildren != null) subChildren.add(child);
                    }
                }
            } else if (CollectionsKt.contains(FileExtensions.APK_EXTENSIONS, extension)) {
                content = new CleanItem();
                content.setChildren(new ArrayList<>());
                content.setTitleRes("str_res_alis_duplicate_apk");
                content.setDescRes("str_res_alis_duplicate_apk");
                content.setType(1019);
                content.setLevel(0);
                content.setFlags(127);
                Iterable<CleanItem> children = item.getChildren();
                if (children != null) {
                    for (CleanItem child : children) {
                        child.setType(1019);
                        content.setSize(content.getSize() + child.getSize());
                        content.setCount(content.getCount() + child.getCount());
                        ArrayList<CleanItem> subChildren = content.getChildren();
                        if (subChildren != null) subChildren.add(child);
                    }
                }
            } else if (CollectionsKt.contains(FileExtensions.AUDIO_EXTENSIONS, extension)) {
                content = new CleanItem();
                content.setChildren(new ArrayList<>());
                content.setTitleRes("str_res_alis_duplicate_audio");
                content.setDescRes("str_res_alis_duplicate_audio");
                content.setType(1019);
                content.setLevel(0);
                content.setFlags(127);
                Iterable<CleanItem> children = item.getChildren();
                if (children != null) {
                    for (CleanItem child : children) {
                        child.setType(1019);
                        content.setSize(content.getSize() + child.getSize());
                        content.setCount(content.getCount() + child.getCount());
                        ArrayList<CleanItem> subChildren = content.getChildren();
                        if (subChildren != null) subChildren.add(child);
                    }
                }
            } else if (CollectionsKt.contains(FileExtensions.DOCUMENT_EXTENSIONS, extension)) {
                content = new CleanItem();
                content.setChildren(new ArrayList<>());
                content.setTitleRes("str_res_alis_duplicate_document");
                content.setDescRes("str_res_alis_duplicate_document");
                content.setType(1019);
                content.setLevel(0);
                content.setFlags(127);
                Iterable<CleanItem> children = item.getChildren();
                if (children != null) {
                    for (CleanItem child : children) {
                        child.setType(1019);
                        content.setSize(content.getSize() + child.getSize());
                        content.setCount(content.getCount() + child.getCount());
                        ArrayList<CleanItem> subChildren = content.getChildren();
                        if (subChildren != null) subChildren.add(child);
                    }
                }
            } else {
                String extForMime = null;
                if (extension != null) {
                    // The leading dot is cut off before the MIME lookup, so ".jpg" is looked up as
                    // "jpg".
                    extForMime = extension.substring(1);
                    Intrinsics.checkNotNullExpressionValue(extForMime, "this as java.lang.String).substring(startIndex)");
                }
                String mimeType = MimeUtils.types.getMimeType(extForMime);
                if (MimeUtils.types.isImage(mimeType)) {
                    content = new CleanItem();
                    content.setTitleRes("str_res_alis_duplicate_picture");
                    content.setDescRes("str_res_alis_duplicate_picture");
                    content.setChildren(new ArrayList<>());
                    content.setType(1019);
                    content.setLevel(0);
                    content.setFlags(127);
                    Iterable<CleanItem> children = item.getChildren();
                    if (children != null) {
                        for (CleanItem child : children) {
                            child.setType(1019);
                            content.setSize(content.getSize() + child.getSize());
                            content.setCount(content.getCount() + child.getCount());
                            ArrayList<CleanItem> subChildren = content.getChildren();
                            if (subChildren != null) subChildren.add(child);
                        }
                    }
                } else {
                    content = new CleanItem();
                    content.setTitleRes("str_res_alis_duplicate_file");
                    content.setDescRes("str_res_alis_duplicate_file");
                    content.setChildren(new ArrayList<>());
                    content.setType(1019);
                    content.setLevel(0);
                    content.setFlags(127);
                    Iterable<CleanItem> children = item.getChildren();
                    if (children != null) {
                        for (CleanItem child : children) {
                            child.setType(1019);
                            content.setSize(content.getSize() + child.getSize());
                            content.setCount(content.getCount() + child.getCount());
                            ArrayList<CleanItem> subChildren = content.getChildren();
                            if (subChildren != null) subChildren.add(child);
                        }
                    }
                }
            }
            out.getItems().add(content);
        }

        List<CleanItem> items = out.getItems();
        // Items are ordered by rank; the Kotlin sort is stable, so items of equal rank keep the
        // order in which the digest map yielded them.
        if (items.size() > 1) {
            CollectionsKt.sortWith(items, new Comparator() {
                @Override
                public final int compare(Object o1, Object o2) {
                    CleanItem first = (CleanItem) o1;
                    CleanItem second = (CleanItem) o2;
                    return ComparisonsKt.compareValues(first.getRank(), second.getRank());
                }
            });
        }
        return out;
    }

    /**
     * Synchronized on INSTANCE, so only one build runs at a time. A live cached result is pruned
     * and returned whatever duplicateTypedResult holds; files are read and a new result is built
     * and cached only on a cache miss. An empty groups map returns an empty snapshot, which is not
     * cached.
     */
    public final synchronized ScanSnapshot findDuplicates(Context context, TypedScanResult duplicateTypedResult) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(duplicateTypedResult, "duplicateTypedResult");
        ScanSnapshot cached = getCachedResult();
        if (cached != null) {
            pruneSingletons(cached);
            return cached;
        }
        ScanSnapshot parent = new ScanSnapshot();
        parent.setType(1019);
        parent.setItems(new ArrayList<>());
        parent.setTotalSize(0L);
        if (duplicateTypedResult.groups.isEmpty()) return parent;
        SystemClock.elapsedRealtime();
        // Works on a shallow copy of the group map, so dropping one-entry groups below leaves the
        // caller's map intact; the lists inside are still shared with it.
        Map<Long, ArrayList<FileEntry>> snapshot = new HashMap<>(duplicateTypedResult.groups);
        // Keyed by hex digest and shared across all Long groups, so equal content found under
        // different keys ends up in one list.
        Map<String, ArrayList<FileEntry>> result = new HashMap<>();

        for (Iterator<Map.Entry<Long, ArrayList<FileEntry>>> iter = snapshot.entrySet().iterator(); iter.hasNext();) {
            Map.Entry<Long, ArrayList<FileEntry>> item = iter.next();
            // A group of one entry cannot hold a duplicate, so its file is never read.
            if (item.getValue().size() < 2) {
                iter.remove();
                continue;
            }
            for (FileEntry metrics : item.getValue()) {
                InputStream input;
                String md5 = "";
                try {
                    // An entry with a parent path is read through the content resolver, with that
                    // value parsed as a Uri; otherwise its path is opened directly as a file.
                    if (!TextUtils.isEmpty(metrics.parentPath)) {
                        input = context.getContentResolver().openInputStream(Uri.parse(metrics.parentPath));
                    } else {
                        input = new FileInputStream(metrics.path);
                    }
                    byte[] rawDigest = DigestUtils.streamDigest(input);
                    md5 = "";
                    if (rawDigest != null) {
                        int byteLength = rawDigest.length;
                        if (byteLength > 0) {
                            // Each byte becomes two characters, high nibble first, so a 16-byte
                            // digest gives 32 characters. A byte of 0x3F looks up HEX_DIGITS[3]
                            // and then HEX_DIGITS[15]; the 0xF masks keep each index in range even
                            // for negative bytes, whose shifted int form carries sign bits.
                            char[] out = new char[byteLength << 1];
                            int index = 0;
                            for (int i = 0; i < byteLength; ++i) {
                                out[index++] = AbstractCleaner.HEX_DIGITS[(rawDigest[i] >>> 4) & 0xF];
                                out[index++] = AbstractCleaner.HEX_DIGITS[rawDigest[i] & 0xF];
                            }
                            md5 = new String(out);
                        }
                    }
                    Intrinsics.checkNotNullExpressionValue(md5, "bytes2HexString(\n       \u2026ryptMD5File(inputStream))");
                } catch (IOException ignore) {
                }

                // A file that failed to open or read, or that gave a null or empty digest, keeps
                // an empty digest and is left out of every group.
                if (!TextUtils.isEmpty(md5)) {
                    ArrayList<FileEntry> list = result.get(md5);
                    if (list == null) list = new ArrayList<>();
                    list.add(metrics);
                    result.put(md5, list);
                }
            }
        }

        for (Iterator<Map.Entry<String, ArrayList<FileEntry>>> iter = result.entrySet().iterator(); iter.hasNext();) {
            Map.Entry<String, ArrayList<FileEntry>> item = iter.next();
            // Digest groups of one entry are dropped, because files that shared an input group but
            // differ in content are not duplicates.
            if (item.getValue().size() < 2) {
                iter.remove();
                continue;
            }
            FileEntry firstEntry = item.getValue().get(0);
            Intrinsics.checkNotNullExpressionValue(firstEntry, "item.value[0]");
            // The group item is built from the first entry and then given an empty child list and
            // zero size, so it can be refilled from all entries. The first entry is included in
            // that refill, so it also appears as a child.
            CleanItem root = CleanItem.Companion.build(firstEntry, null);
            if (root != null) {
                root.setChildren(new ArrayList<>());
                root.setLevel(0);
                root.setSize(0L);
                for (FileEntry metrics2 : item.getValue()) {
                    // Sizes are added before the child is built, so the snapshot total and the
                    // group size count every entry of the digest group.
                    parent.setTotalSize(parent.getTotalSize() + metrics2.size);
                    root.setSize(root.getSize() + metrics2.size);
                    CleanItem child = CleanItem.Companion.build(metrics2, null);
                    if (child != null) {
                        child.setLevel(1);
                        ArrayList<CleanItem> loopChildren = root.getChildren();
                        Intrinsics.checkNotNull(loopChildren);
                        loopChildren.add(child);
                        // Normalized directory paths of every copy and of the group item are
                        // recorded in seenPaths; empty normalized paths are skipped.
                        String normalizedPath2 = PathHelper.PathUtils.normalizeDirPath(child.getPath());
                        if (!TextUtils.isEmpty(normalizedPath2)) {
                            parent.getSeenPaths().add(normalizedPath2);
                        }
                    }
                }
                parent.getItems().add(root);
                String normalizedPath = PathHelper.PathUtils.normalizeDirPath(root.getPath());
                if (!TextUtils.isEmpty(normalizedPath)) {
                    parent.getSeenPaths().add(normalizedPath);
                }
            }
        }

        // Only the categorized result from buildResult is cached, so later cache hits return items
        // in that wrapped shape.
        ScanSnapshot builtResult = buildResult(parent);
        setCachedResult(builtResult);
        return builtResult;
    }
}
