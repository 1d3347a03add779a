/*
 * Static helpers for a scan-and-clean flow. queryPackages hashes package strings and loads
 * cleaning rules from a bundled asset database for hashes that the rule provider does not already
 * hold. queryPaths reads stored rules back from the provider's path table by the same hashes.
 * saveRules writes one result's rules and package versions into the provider. populateItem expands
 * a CleanItem's attribution, package and file-path lists into child items, skipping entries that
 * DeleteTracker.instance reports as deleted or scanned. The rest map ScanType values to strings
 * and codes, and sum sizes.
 */
package app.scan.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import androidx.tabmanagers.cores.CacheRuleProvider;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.Intrinsics;

import app.clean.AppContextHolder;
import app.scan.model.CleanError;
import app.scan.model.ScanCallback;
import app.scan.model.ScanListener;
import app.scan.model.ScanType;
import app.clean.result.CleanItem;
import app.clean.result.JunkItem;
import app.scan.grouping.model.ResultProvider;
import app.cache4.CacheItem;
import app.cache.scan.CacheResult;
import app.cleanup.DeleteTracker;
import app.scan.model2.FileEntry;
import app.query.QueryHelper;
import app.storage2.PackageSizeHelper;
import app.storage2.AssetDbLocator;
import app.storage2.CollectionJoiner;
import app.storage2.DigestUtils;
import app.storage2.PathHelper;

/**
 * The class has no fields, so all state these methods touch lives in the objects passed in or in
 * outside singletons such as DeleteTracker.instance and AssetDbLocator.primary.
 */
public class CacheUtils {

    /**
     * Writes only when the result has sourceType 1 and non-null items and itemsByPkg; otherwise it
     * does nothing. The return value is true on every path, so it cannot signal failure. Each
     * package's rules are written in three steps: delete old rows by path key, bulk insert new
     * rows, then replace that package's version row. The column names written here are the same
     * ones queryPaths reads back, so a change to this mapping must be made in both places.
     */
    public static boolean saveRules(Context context, CacheResult cacheResult) {
        if (cacheResult == null) {
            return true;
        }
        if (cacheResult.sourceType != 1) {
            return true;
        }
        if (cacheResult.items == null) {
            return true;
        }
        if (cacheResult.itemsByPkg == null) {
            return true;
        }
        // The first URI is used below only for pkg_name/pkg_version rows and the second only for
        // rule rows.
        Uri uriPkgVersion = CacheRuleProvider.buildUri(context, 102);
        Uri uriRules = CacheRuleProvider.buildUri(context, 100);
        // The pairs are (package, version) and are matched against each package by their first
        // element. They are copied so the loop works on a set that does not change while it runs.
        Set<Pair<String, String>> pkgVersions = new HashSet<>(cacheResult.dirtyKeys);
        Map<String, List<CacheItem>> caches = new HashMap<>();
        // Takes a snapshot while holding the map's own monitor, so the loop below iterates a
        // private HashMap instead of the shared map. Code that changes itemsByPkg must lock the
        // same object for this to hold.
        synchronized (cacheResult.itemsByPkg) {
            caches.putAll(cacheResult.itemsByPkg);
        }
        Set<String> pkgNames = caches.keySet();
        List<ContentValues> values = new ArrayList<>();
        List<String> pathIds = new ArrayList<>();
        for (String pkg : pkgNames) {
            // Both lists are reused across packages and cleared at the start of each one, so rows
            // from one package never reach another package's delete or insert.
            values.clear();
            List<CacheItem> items = caches.get(pkg);
            if (items != null && !items.isEmpty()) {
                pathIds.clear();
                Iterator<CacheItem> it = items.iterator();
                while (it.hasNext()) {
                    CacheItem item = it.next();
                    // The key is recorded before the kind check, so items of kind 3 still have
                    // their old rows deleted below.
                    pathIds.add(item.key);
                    // Kind 3 items get no new row. After this method runs, their path keys have no
                    // rules in the provider.
                    if (item.kind == 3) {
                        continue;
                    }
                    ContentValues vals = new ContentValues();
                    // The mapping is not one-to-one by name: id goes to pathtype, key to pathid,
                    // size to pkgid, itemType to cleantype, childCount to cleanlevel, flags to
                    // cleanadv and bundleId to cleanpro.
                    vals.put("pathtype", item.id);
                    vals.put("pathid", item.key);
                    vals.put("path", item.rootPath);
                    vals.put("cleantype", item.itemType);
                    vals.put("cleanlevel", item.childCount);
                    vals.put("pkgid", item.size);
                    vals.put("cleanadv",item.flags);
                    vals.put("cleanpro",item.bundleId);
                    // An empty description id is turned into null on the item itself, which
                    // changes the shared result, so langdesc is stored as null instead of an empty
                    // string.
                    if (!TextUtils.isEmpty(item.descId)) {
                    } else {
                        item.descId = null;
                    }
                    vals.put("langdesc",item.descId);
                    values.add(vals);
                }
                // Old rules of these paths are replaced by the new ones.
                if (!pathIds.isEmpty()) {
                    // Every key collected above goes into one IN list. A package with a kind 3
                    // item plus two other items deletes three rows' worth of keys and inserts two
                    // rows.
                    String selection = "(pathid in (" + CollectionJoiner.join(pathIds, true) + "))";
                    context.getContentResolver().delete(uriRules, selection, null);
                }
                // The version row is touched only when at least one new row was built. A package
                // whose items are all kind 3 keeps its old version row.
                if (!values.isEmpty()) {
                    ContentValues[] arr = new ContentValues[values.size()];
                    arr = values.toArray(arr);
                    int retval = context.getContentResolver().bulkInsert(uriRules, arr);
                    // The version is replaced only when bulkInsert does not return a negative
                    // count.
                    if (retval >= 0) {
                        Iterator<Pair<String, String>> it2 = pkgVersions.iterator();
                        while (true) {
                            if (!it2.hasNext()) {
                                break;
                            }
                            Pair<String, String> pair = it2.next();
                            // Only the first pair whose package matches is applied, because the
                            // loop breaks after it. For example, with dirtyKeys {("com.a","5")}
                            // and pkg "com.a", rows with pkg_name "com.a" are deleted and the
                            // single row ("com.a","5") is inserted.
                            if (pkg.equals(pair.first)) {
                                context.getContentResolver().delete(uriPkgVersion, "pkg_name=?", new String[]{pair.first});
                                ContentValues vals2 = new ContentValues();
                                vals2.put("pkg_name", pair.first);
                                vals2.put("pkg_version", pair.second);
                                context.getContentResolver().insert(uriPkgVersion, vals2);
                                break;
                            }
                        }
                    }
                    values.clear();
                }
            }
        }
        return true;
    }

    /**
     * Returns the 16-byte MD5 digest of the input. It returns null only when the platform has no
     * MD5 provider; the exception is printed and not rethrown.
     */
    public static byte[] md5(byte[] bytes) {
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        if (md != null) {
            md.update(bytes);
            return md.digest();
        }
        return null;
    }

    /**
     * Adds each item's selected size, not its total size. A null or empty list gives 0. For
     * example, selected sizes 100 and 250 give 350. The sum is not checked for overflow.
     */
    public static final long sumEntrySize(ArrayList<JunkItem> entries) {
        if (entries == null) {
            return 0L;
        }

        long sum = 0;
        Iterator iterator = entries.iterator();

        while (iterator.hasNext()) {
            JunkItem entry = (JunkItem) iterator.next();
            sum += entry.getSelectedSize();
        }
        return sum;
    }

    /**
     * Turns the three pending source lists on the item into children appended after any existing
     * children. Each non-empty list is set to null once it has been processed, so a second call
     * adds nothing for it; an empty list is left in place. Each child copies grouping, depth,
     * level, flags, subtotal, result code and advice from the parent and is always enabled.
     */
    public static final void populateItem(CleanItem item) {
        if (item.getChildren() == null) {
            item.setChildren(new ArrayList<>());
        }
        String category;
        CleanItem child;
        if (item.getAttributions() != null && !item.getAttributions().isEmpty()) {
            // Attribution children take their path, title, size and clean fields from the entry.
            // The two string lists below take most fields from the parent.
            Iterator attributionIterator = item.getAttributions().iterator();

            while (attributionIterator.hasNext()) {
                FileEntry.Location2 entry =
                        (FileEntry.Location2) attributionIterator.next();
                category = entry.path;
                // An entry gets no child when DeleteTracker reports its key as removed or scanned.
                // For attributions the key is the entry's path. For the other two lists the key is
                // the string itself.
                if (DeleteTracker.instance.isDeleted(category)
                        || DeleteTracker.instance.isScanned(category)) {
                    continue;
                }

                child = new CleanItem();
                child.setCleanAdv(entry.cleanAdv);
                child.setGroupId(item.getGroupId());
                child.setDepth(item.getDepth());
                // This copies the parent's selection, but the flag is recomputed a few lines below
                // and that value is the one kept.
                child.setSelected(item.isSelected());
                child.setPath(entry.path);
                // Both the path and the file name are the full entry path; only the lists below
                // shorten the path with dropFirstSegment.
                child.setFileName(entry.path);
                // The entry's offset field becomes the child's total size.
                child.setTotalSize(entry.offset);
                // The total is copied into the selected size only when the parent has a positive
                // size. With a parent size of 0, the child keeps whatever selected size a new
                // CleanItem starts with.
                if (item.getSize() > 0L) {
                    child.setSelectedSize(child.getTotalSize());
                }

                // The final selection flag is true exactly when getSize equals getTotalSize,
                // whatever the parent's flag was.
                child.setSelected(child.getSize() == child.getTotalSize());
                child.setTitle(entry.title);
                // The entry title is used for both the title and the description.
                child.setDescription(entry.title);
                child.setKind(entry.kind);
                child.setPathId(entry.pathId);
                // Attribution children keep the entry's own clean type. The children built from
                // package names and file paths use the parent's clean type.
                child.setCleanType(entry.cleanType);
                child.setSubtotal(item.getSubtotal());
                child.setLevel(item.getLevel());
                child.setFlags(item.getFlags());
                child.setEnabled(true);
                child.setResultCode(item.getResultCode());
                child.setAdvice(item.getAdvice());
                ArrayList<CleanItem> children = item.getChildren();
                if (children != null) {
                    children.add(child);
                }
            }

            // Clearing the list after processing keeps a later call from building the same
            // children again. Entries skipped above are dropped with the list as well.
            item.setAttributions(null);
        }

        String packageName;
        // Package-name children get no explicit total size, so the selected-size and selection
        // steps compare against a new item's default values.
        if (item.getPackageNames() != null && !item.getPackageNames().isEmpty()) {
            Iterator packageIterator = item.getPackageNames().iterator();

            while (packageIterator.hasNext()) {
                packageName = (String) packageIterator.next();
                category = packageName;
                if (DeleteTracker.instance.isDeleted(category)
                        || DeleteTracker.instance.isScanned(category)) {
                    continue;
                }

                child = new CleanItem();
                child.setGroupId(item.getGroupId());
                child.setSelected(item.isSelected());
                child.setDepth(item.getDepth());
                // The stored path is the package string without its first segment, while pathId
                // below keeps the full string.
                child.setPath(PathHelper.PathUtils.dropFirstSegment(packageName));
                if (item.getSize() > 0L) {
                    child.setSelectedSize(child.getTotalSize());
                }

                child.setSelected(child.getSize() == child.getTotalSize());
                child.setPathId(packageName);
                // The title is the app label found for this string, or an empty string when none
                // is found, so the title is never null.
                String str = PackageSizeHelper.getAppLabel(AppContextHolder.getContext(), packageName);
                if (str == null) {
                    str = "";
                }

                child.setTitle(str);
                // A new child has no description set here, so this reads the default and stores an
                // empty string if it was null. Callers can rely on the description not being null.
                String arr = child.getDescription();
                if (arr == null) {
                    arr = "";
                }

                child.setDescription(arr);
                child.setCleanType(item.getCleanType());
                child.setSubtotal(item.getSubtotal());
                child.setLevel(item.getLevel());
                child.setFlags(item.getFlags());
                child.setEnabled(true);
                child.setResultCode(item.getResultCode());
                child.setAdvice(item.getAdvice());
                ArrayList<CleanItem> children = item.getChildren();
                if (children != null) {
                    children.add(child);
                }
            }

            // Cleared for the same reason as the attribution list: a repeated call must not add
            // the same children again.
            item.setPackageNames(null);
        }

        // File-path children differ from package-name children in two ways: the full string is
        // also stored as the file name, and no pathId is set.
        if (item.getFilePaths() != null && !item.getFilePaths().isEmpty()) {
            Iterator fileIterator = item.getFilePaths().iterator();

            while (fileIterator.hasNext()) {
                packageName = (String) fileIterator.next();
                category = packageName;
                if (DeleteTracker.instance.isDeleted(category)
                        || DeleteTracker.instance.isScanned(category)) {
                    continue;
                }

                child = new CleanItem();
                child.setGroupId(item.getGroupId());
                child.setSelected(item.isSelected());
                child.setDepth(item.getDepth());
                child.setPath(PathHelper.PathUtils.dropFirstSegment(packageName));
                child.setFileName(packageName);
                if (item.getSize() > 0L) {
                    child.setSelectedSize(child.getTotalSize());
                }

                child.setSelected(child.getSize() == child.getTotalSize());
                // The app-label lookup is given the file path string; when it finds nothing, the
                // title becomes an empty string.
                String str = PackageSizeHelper.getAppLabel(AppContextHolder.getContext(), packageName);
                if (str == null) {
                    str = "";
                }

                child.setTitle(str);
                String arr = child.getDescription();
                if (arr == null) {
                    arr = "";
                }

                child.setDescription(arr);
                child.setCleanType(item.getCleanType());
                child.setSubtotal(item.getSubtotal());
                child.setLevel(item.getLevel());
                child.setFlags(item.getFlags());
                child.setEnabled(true);
                child.setResultCode(item.getResultCode());
                child.setAdvice(item.getAdvice());
                ArrayList<CleanItem> children = item.getChildren();
                if (children != null) {
                    children.add(child);
                }
            }

            // Nulling the list ends the expansion; after a call that found non-empty lists, only
            // the children carry this data.
            item.setFilePaths(null);
        }

    }

    /**
     * Gives the scan name for a type: usually a lowercase name with a "_scan" suffix, with "all"
     * for ALL. IMAGE gives "pic_scan" and DUPLICATE_FILE gives "repeat_file_scan". Any type
     * without a case, YOUTUBE and UNKNOW among them, gives "unknow". A null argument fails the
     * Kotlin null check and throws.
     */
    public static final String scanTypeName(ScanType type) {
        Intrinsics.checkNotNullParameter(type, "<this>");
        switch (type) {
            case ALL:
                return "all";
            case APK:
                return "apk_scan";
            case VIDEO:
                return "video_scan";
            case AUDIO:
                return "audio_scan";
            case IMAGE:
                return "pic_scan";
            case DOCUMENT:
                return "doc_scan";
            case DOWNLOAD:
                return "download_scan";
            case FACEBOOK:
                return "facebook_scan";
            case WHATSAPP:
                return "whatsapp_scan";
            case LINE:
                return "line_scan";
            case VIBER:
                return "viber_scan";
            case KAKAO_TALK:
                return "kakao_talk_scan";
            case TIKTOK:
                return "tiktok_scan";
            case BIG_FILE:
                return "big_file_scan";
            case WECHAT:
                return "wechat_scan";
            case RESIDUAL:
                return "residual_scan";
            case TELEGRAM:
                return "telegram_scan";
            case QQ:
                return "qq_scan";
            case FAST_SCAN:
                return "fast_scan";
            case DEEP_CLEAN:
                return "deep_scan";
            case SDCARD_INDEX_SCAN:
                return "sdcard_index_scan";
            case DUPLICATE_FILE:
                return "repeat_file_scan";
            default:
                return "unknow";
        }
    }

    /**
     * Adds the size field of every entry. A null or empty list gives 0. Any exception during the
     * loop, such as a null element, is swallowed and the partial sum is returned. For example,
     * sizes 10 and 20 followed by a null element give 30.
     */
    public static final long sumFileSizes(List<FileEntry> entries) {
        if (entries != null && !entries.isEmpty()) {
            long total = 0L;

            try {
                Iterator iterator = entries.iterator();

                while (iterator.hasNext()) {
                    FileEntry entry = (FileEntry) iterator.next();
                    total += entry.size;
                }
            } catch (Exception e) {
            }

            return total;
        } else {
            return 0L;
        }
    }

    /**
     * Sorts each type into one of four buckets: "all_disk", "media", "other" or "app", or "unknow"
     * for types with no case such as YOUTUBE. APK is placed with the whole-disk scans, and
     * RESIDUAL with the per-app scans.
     */
    public static final String toCategory(ScanType type) {
        Intrinsics.checkNotNullParameter(type, "<this>");
        switch (type) {
            case ALL:
            case FAST_SCAN:
            case DEEP_CLEAN:
            case SDCARD_INDEX_SCAN:
            case APK:
                return "all_disk";
            case VIDEO:
            case IMAGE:
            case AUDIO:
            case DOWNLOAD:
                return "media";
            case DOCUMENT:
            case BIG_FILE:
            case DUPLICATE_FILE:
                return "other";
            case FACEBOOK:
            case WHATSAPP:
            case LINE:
            case VIBER:
            case KAKAO_TALK:
            case TIKTOK:
            case WECHAT:
            case QQ:
            case RESIDUAL:
            case TELEGRAM:
                return "app";
            default:
                return "unknow";
        }
    }

    /**
     * Compares the code with each listed constant's getCode() in order and returns the first
     * match. If two constants shared a code, the one tested earlier would win. A code that matches
     * none of them gives UNKNOW.
     */
    public static final ScanType scanTypeFromCode(int code) {
        if (code == ScanType.ALL.getCode()) {
            return ScanType.ALL;
        } else if (code == ScanType.FAST_SCAN.getCode()) {
            return ScanType.FAST_SCAN;
        } else if (code == ScanType.DEEP_CLEAN.getCode()) {
            return ScanType.DEEP_CLEAN;
        } else if (code == ScanType.WECHAT.getCode()) {
            return ScanType.WECHAT;
        } else if (code == ScanType.QQ.getCode()) {
            return ScanType.QQ;
        } else if (code == ScanType.WHATSAPP.getCode()) {
            return ScanType.WHATSAPP;
        } else if (code == ScanType.RESIDUAL.getCode()) {
            return ScanType.RESIDUAL;
        } else if (code == ScanType.IMAGE.getCode()) {
            return ScanType.IMAGE;
        } else if (code == ScanType.DUPLICATE_FILE.getCode()) {
            return ScanType.DUPLICATE_FILE;
        } else if (code == ScanType.BIG_FILE.getCode()) {
            return ScanType.BIG_FILE;
        } else if (code == ScanType.APK.getCode()) {
            return ScanType.APK;
        } else if (code == ScanType.VIDEO.getCode()) {
            return ScanType.VIDEO;
        } else if (code == ScanType.AUDIO.getCode()) {
            return ScanType.AUDIO;
        } else if (code == ScanType.DOWNLOAD.getCode()) {
            return ScanType.DOWNLOAD;
        } else if (code == ScanType.DOCUMENT.getCode()) {
            return ScanType.DOCUMENT;
        } else if (code == ScanType.FACEBOOK.getCode()) {
            return ScanType.FACEBOOK;
        } else if (code == ScanType.LINE.getCode()) {
            return ScanType.LINE;
        } else if (code == ScanType.KAKAO_TALK.getCode()) {
            return ScanType.KAKAO_TALK;
        } else if (code == ScanType.TELEGRAM.getCode()) {
            return ScanType.TELEGRAM;
        } else if (code == ScanType.VIBER.getCode()) {
            return ScanType.VIBER;
        } else {
            return code == ScanType.TIKTOK.getCode() ? ScanType.TIKTOK : (code == ScanType.YOUTUBE.getCode() ? ScanType.YOUTUBE : ScanType.UNKNOW);
        }
    }

    /**
     * Mirrors scanTypeName but uses a "_clean" suffix, with the same special cases, such as
     * "pic_clean" and "repeat_file_clean", and the same "unknow" default.
     */
    public static final String cleanTypeName(ScanType type) {
        Intrinsics.checkNotNullParameter(type, "<this>");
        switch (type) {
            case ALL:
                return "all";
            case APK:
                return "apk_clean";
            case VIDEO:
                return "video_clean";
            case AUDIO:
                return "audio_clean";
            case IMAGE:
                return "pic_clean";
            case DOCUMENT:
                return "doc_clean";
            case DOWNLOAD:
                return "download_clean";
            case FACEBOOK:
                return "facebook_clean";
            case WHATSAPP:
                return "whatsapp_clean";
            case LINE:
                return "line_clean";
            case VIBER:
                return "viber_clean";
            case KAKAO_TALK:
                return "kakao_talk_clean";
            case TIKTOK:
                return "tiktok_clean";
            case BIG_FILE:
                return "big_file_clean";
            case WECHAT:
                return "wechat_clean";
            case RESIDUAL:
                return "residual_clean";
            case TELEGRAM:
                return "telegram_clean";
            case QQ:
                return "qq_clean";
            case FAST_SCAN:
                return "fast_clean";
            case DEEP_CLEAN:
                return "deep_clean";
            case SDCARD_INDEX_SCAN:
                return "sdcard_index_clean";
            case DUPLICATE_FILE:
                return "repeat_file_clean";
            default:
                return "unknow";
        }
    }

    public static void checkListener(app.scan2.ScanListener listener, ScanCallback callback) {
    }

    public static void checkScanArgs(
            ScanListener observer, ScanType scanType, ResultProvider scanResult) {
    }

    public static void reportError(ScanListener observer, CleanError failInfo) {
        ScanListener.Checks.checkFail(observer, failInfo);
    }

    /**
     * Returns null when the input is null or empty, or when the asset database path cannot be
     * resolved. It returns a sourceType 2 result with no item lists when every hash is already
     * stored in the provider or no asset locator is set. Otherwise it returns asset rules grouped
     * by input string. The result always has sourceType 2, so saveRules, which needs sourceType 1,
     * leaves it alone.
     */
    public static CacheResult queryPackages(Context context, List<String> datas) {
        System.currentTimeMillis();
        Map<String,String> mPackageNanmeMap=new HashMap<>();
        if (datas == null || datas.isEmpty()) {
            return null;
        }
        // Each non-empty string is hashed with packageKey, and a hash of 0 is skipped. The map
        // lets rows found by hash be traced back to the input string. Duplicate strings give one
        // hash. If two strings share a hash, the later string wins in the map.
        List<String> remain = new ArrayList<>(datas);
        Set<Long> filters = new HashSet<>();
        for (String data : remain) {
            if (TextUtils.isEmpty(data)) {
                continue;
            }
            long hash = DigestUtils.HASHER.packageKey(data);
            if (hash == 0L) {
                continue;
            }
            mPackageNanmeMap.put(String.valueOf(hash),data);
            filters.add(hash);
        }
        // The hashes are joined into a numeric IN list. If no hash is left, the list is empty, and
        // the query below may fail; such a failure is swallowed and the known-id set stays empty.
        String filterString = CollectionJoiner.join(filters, false);
        Uri uriPkg = CacheRuleProvider.buildUri(context, CacheRuleProvider.URI_TABLE_PKG);
        // Packages already stored in the provider need no lookup in the asset database.
        Set<Long> blacks = new HashSet<>();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uriPkg, null, "pkg_id in (" + filterString + ')', null, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    int index = cursor.getColumnIndex("pkg_id");
                    if (index <= -1) {
                    } else {
                        long pkgId = cursor.getLong(index);
                        blacks.add(pkgId);
                    }
                } while (cursor.moveToNext());
            }
        } catch (Throwable th) {
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable th) {
                }
            }
        }
        // Removing ids already stored in the provider means the asset database is queried only for
        // hashes not yet stored. For example, with inputs hashing to H1 and H2 and the provider
        // already holding H1, only H2 is looked up.
        filters.removeAll(blacks);
        AssetDbLocator.FileSpec assetFunc = AssetDbLocator.primary;
        if (filters.isEmpty() || assetFunc == null) {
            CacheResult emptyResult = new CacheResult();
            emptyResult.sourceType = 2;
            return emptyResult;
        }
        String assetPath = assetFunc.resolve(context);
        if (TextUtils.isEmpty(assetPath)) {
            return null;
        }
        filterString = CollectionJoiner.join(filters, false);
        QueryHelper qh = new QueryHelper(context, assetPath);
        // Column c of asset table a holds the package hash, and only rows for the remaining hashes
        // are read.
        String sql = "select * from a where c in (" + filterString + ')';
        cursor = null;
        ArrayList<CacheItem> items = new ArrayList<>();
        ConcurrentHashMap<String, List<CacheItem>> groups = new ConcurrentHashMap<>();
        ConcurrentHashMap<String, List<CacheItem>> labels = new ConcurrentHashMap<>();
        try {
            cursor = qh.query(sql, null);
            // A null cursor means the query could not run, so the helper is closed here and null
            // is returned.
            if (cursor == null) {
                qh.close();
                return null;
            }
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    CacheItem item = new CacheItem();
                    int index = cursor.getColumnIndex("b");
                    // A column that is missing falls back to 0 or null instead of failing the row.
                    long pathId = index > -1 ? cursor.getLong(index) : 0L;
                    index = cursor.getColumnIndex("a");
                    int pathType = index > -1 ? cursor.getInt(index) : 0;
                    index = cursor.getColumnIndex("f");
                    String path = index > -1 ? cursor.getString(index) : null;
                    index = cursor.getColumnIndex("j");
                    int cleanType = index > -1 ? cursor.getInt(index) : 0;
                    index = cursor.getColumnIndex("i");
                    int cleanLevel = index > -1 ? cursor.getInt(index) : 0;

                    index = cursor.getColumnIndex("g");
                    int cleanAdv=index > -1 ? cursor.getInt(index) : 0;
                    index = cursor.getColumnIndex("h");
                    int cleanPro=index > -1 ? cursor.getInt(index) : 0;
                    index = cursor.getColumnIndex("k");
                    String langDesc=index > -1 ? cursor.getString(index) : null;
                    index = cursor.getColumnIndex("c");
                    // The package hash from column c is stored in size, matching how saveRules
                    // writes size as pkgid. The same value then finds the original input string,
                    // which becomes scanRoot and the group key.
                    long size = index > -1 ? cursor.getLong(index) : 0L;
                    item.key = String.valueOf(pathId);
                    item.id = pathType;
                    item.rootPath = path;
                    item.itemType = cleanType;
                    item.childCount = cleanLevel;
                    item.flags = cleanAdv;
                    item.bundleId = cleanPro;
                    item.descId = langDesc;
                    item.size = size;
                    item.scanRoot = mPackageNanmeMap.get(String.valueOf(size));
                    item.rule = CacheItem.CacheRule.parse(item.rootPath);
                    // Items without a parsable rule are skipped.
                    if (item.rule != null) {
                        // Only items with a parsed rule are counted. They are grouped by input
                        // string and, when a description id is present, also by that id, so a
                        // decoded text can be given to every item that shares it.
                        remain.remove(item.scanRoot);
                        List<CacheItem> itemGroups = groups.get(item.scanRoot);
                        if (itemGroups == null) {
                            itemGroups = new ArrayList<>();
                            groups.put(item.scanRoot, itemGroups);
                        }
                        itemGroups.add(item);
                        if (langDesc != null) {
                            List<CacheItem> tmp = labels.get(langDesc);
                            if (tmp == null) {
                                tmp = new ArrayList<>();
                                labels.put(langDesc, tmp);
                            }
                            tmp.add(item);
                        }
                        items.add(item);
                    }
                } while (cursor.moveToNext());
            }
        } catch (Throwable th) {
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable th2) {
                }
            }
        }
        Set<String> descs = labels.keySet();
        // A second query on table c fetches description texts for every id collected above. If no
        // id was collected, the list is empty, and a failing query is swallowed.
        String descsString = CollectionJoiner.join(descs, false);
        String langDescSql = "select * from c where a in (" + descsString + ")";
        cursor = null;
        try {
            cursor = qh.query(langDescSql, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    int index = cursor.getColumnIndex("a");
                    String key = index > -1 ? cursor.getString(index) : null;
                    index = cursor.getColumnIndex("b");
                    String value = index > -1 ? cursor.getString(index) : null;
                    // The stored value carries a two-character prefix before the Base64 text.
                    if (!TextUtils.isEmpty(value)) {
                        value = value.substring(2);
                    }
                    if (key != null) {
                        List<CacheItem> itemGroups = labels.get(key);
                        if (itemGroups != null) {
                            // A null or empty value gives an empty label. Otherwise the rest of
                            // the value is decoded as Base64 and read as UTF-8, and the label is
                            // set on every item in that id's group. Invalid Base64 throws, which
                            // the catch below absorbs, and this stops labelling for the remaining
                            // rows.
                            byte[] temps = value != null && value.length() != 0 ? Base64.decode(value, Base64.NO_WRAP) : new byte[0];
                            String decode = new String(temps, StandardCharsets.UTF_8);
                            for (CacheItem item : itemGroups) {
                                item.labelRes = decode;
                            }
                        }
                    }
                } while (cursor.moveToNext());
            }
        } catch (Throwable th) {
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable th3) {
                }
            }
        }
        // The asset helper is closed only after both queries, because the description query reuses
        // it.
        qh.close();
        CacheResult result = new CacheResult();
        result.sourceType = 2;
        result.items = items;
        result.itemsByPkg = groups;
        return result;
    }

    /**
     * Reads rules already stored in the provider for the hashed input strings, using the same
     * hashing as queryPackages. It returns null for null or empty input. Otherwise the result has
     * sourceType 3 and non-null lists, which are empty when the query fails or finds nothing.
     * Unlike queryPackages, items whose rule fails to parse are kept, with a null rule, and no
     * labels are loaded.
     */
    public static CacheResult queryPaths(Context context, List<String> datas) {
        System.currentTimeMillis();
        Map<String,String> mPackageNanmeMap=new HashMap<>();
        if (datas == null || datas.isEmpty()) {
            return null;
        }
        List<String> remain = new ArrayList<>(datas);
        Set<Long> filters = new HashSet<>();
        for (String data : remain) {
            if (TextUtils.isEmpty(data)) {
                continue;
            }
            long hash = DigestUtils.HASHER.packageKey(data);
            if (hash == 0L) {
                continue;
            }
            mPackageNanmeMap.put(String.valueOf(hash),data);
            filters.add(hash);
        }
        String filterString = CollectionJoiner.join(filters, false);
        Uri uriPkg = CacheRuleProvider.buildUri(context, CacheRuleProvider.URI_TABLE_PATH_INFO);
        ArrayList<CacheItem> items=new ArrayList<>();
        ConcurrentHashMap<String, List<CacheItem>> groups = new ConcurrentHashMap<>();
        // The IN list was built before this point, so clearing the set does not change the query.
        // The set is then refilled with each row's pkgid.
        filters.clear();
        Cursor cursor;
        try {
            // The selection uses the pkgid column that saveRules fills from item size, so rows
            // come back by package hash. A query that throws is treated the same as one that
            // returns no cursor.
            cursor = context.getContentResolver().query(uriPkg, null, "pkgid in (" + filterString + ')', null, null);
        } catch (Exception e) {
            cursor = null;
        }
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    do {
                        CacheItem item = new CacheItem();
                        int index = cursor.getColumnIndex("pathid");
                        // Here the path key is read as a string, while queryPackages turns a
                        // numeric id into its string form. Either way, item.key ends up holding
                        // the text written to pathid.
                        String pathId = index > -1 ? cursor.getString(index) : null;
                        index = cursor.getColumnIndex("pathtype");
                        int pathType = index > -1 ? cursor.getInt(index) : 0;
                        index = cursor.getColumnIndex("path");
                        String path=index > -1 ? cursor.getString(index) : null;
                        index = cursor.getColumnIndex("cleantype");
                        int cleanType=index > -1 ? cursor.getInt(index) : 0;
                        index = cursor.getColumnIndex("cleanlevel");
                        int cleanLevel=index > -1 ? cursor.getInt(index) : 0;
                        index = cursor.getColumnIndex("cleanadv");
                        int cleanAdv=index > -1 ? cursor.getInt(index) : 0;
                        index = cursor.getColumnIndex("cleanpro");
                        int cleanPro=index > -1 ? cursor.getInt(index) : 0;
                        index = cursor.getColumnIndex("langdesc");
                        String langDesc=index > -1 ? cursor.getString(index) : null;
                        index = cursor.getColumnIndex("pkgid");
                        long size = index > -1 ? cursor.getLong(index) : 0L;
                        item.key =  pathId;
                        item.id = pathType;
                        item.rootPath = path;
                        item.itemType = cleanType;
                        item.childCount = cleanLevel;
                        item.flags = cleanAdv;
                        item.bundleId = cleanPro;
                        item.descId = langDesc;
                        item.size = size;
                        // The stored pkgid is traced back to the input string through the hash
                        // map. Rows are grouped under that string the same way queryPackages
                        // groups its items.
                        item.scanRoot = mPackageNanmeMap.get(String.valueOf(size));
                        item.rule = CacheItem.CacheRule.parse(item.rootPath);
                        filters.add(item.size);
                        List<CacheItem> itemGroups = groups.get(item.scanRoot);
                        if (itemGroups == null) {
                            itemGroups = new ArrayList<>();
                            groups.put(item.scanRoot, itemGroups);
                        }
                        itemGroups.add(item);
                        items.add(item);
                    } while (cursor.moveToNext());
                }
            } catch (Throwable th) {
            } finally {
                try {
                    cursor.close();
                } catch (Throwable th) {
                }
            }
        }
        CacheResult result = new CacheResult();
        result.items = items;
        result.sourceType = 3;
        result.itemsByPkg = groups;
        System.currentTimeMillis();
        return result;
    }
}
