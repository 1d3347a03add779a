/*
 * Describes cache locations as rule-driven items and turns them into sized FileEntry results.
 * presetItems builds a package's items, each CacheRule holding a path relative to a CleanRoot,
 * optional regex segments in subPath and an optional DocumentFile manager. scanItem dispatches on
 * the item's id (101 to 104) to collect a directory, walk pattern segments or size one path,
 * through java.io.File or, with a manager, the document tree. Walks report to a ScanListener, stop
 * once ActiveCheck reports true, and file-system walks requeue levels with over 50 directory
 * matches. labelOf resolves display text via a content provider and a static cache.
 */
package app.cache4;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.clean.result.ScanBundles;
import app.scan.model.ScanType;
import androidx.documentfile.provider.DocumentFile;
import app.scan.model2.CleanRoot;
import app.scan.model2.FileEntry;
import app.callback2.DocumentHelper;
import app.callback2.ScanListener;
import app.callback2.JunkCategory;
import app.fileindex.DocumentInfo;
import app.prefetch.ActiveCheck;
import app.prefetch.CacheScanEngine;
import androidx.tabmanagers.cores.CacheRuleProvider;
import app.storage2.LanguageUtils;
import app.storage2.PackageSizeHelper;
import app.storage2.DataPathHelper;
import app.storage2.PathHelper;
import app.storage2.FilePermissions;

/**
 * A mutable record with public fields; presetItems and the split logic in scanItem fill them
 * directly, and scanItem reads id, itemType, rule, bundleId, scanRoot and childCount.
 */
public class CacheItem {

    /**
     * Selects the scanItem case: 101 whole directory, 102 pattern-matched directories, 103 one
     * path's size, 104 pattern-matched files. It is copied into FileEntry.kind, and any other
     * value gives back an entry with no paths or sizes.
     */
    public int id = -1;
    /**
     * equals compares key and rootPath together with itemType, so two freshly created items, both
     * with key "-1" and a null rootPath, are equal.
     */
    public String key = "-1";
    public String rootPath = null;
    public int kind;
    /**
     * scanItem proceeds only for 1 or 2; the default 0 makes it return null, and every preset and
     * split item sets 1.
     */
    public int itemType = 0;
    /**
     * Copied unchanged into FileEntry.childCount by scanItem.
     */
    public int childCount = 0;
    public long size = 0;
    public int flags = 0;
    /**
     * Passed to ScanBundles.createBundle with each progress report; values above 2 also force
     * entry.excluded to false. Split items inherit it from their parent.
     */
    public int bundleId = 0;
    /**
     * When non-empty, labelOf returns it verbatim and skips the provider lookup; presets store
     * strings such as "str_res_alis_app_junk" here.
     */
    public String labelRes = null;
    /**
     * Becomes FileEntry.key; presets set it to the package name and split items copy it from the
     * item they came from.
     */
    public String scanRoot = null;
    /**
     * Lookup key for labelOf's provider query and cache; a null or empty value yields the default
     * label string.
     */
    public String descId = null;
    public CacheRule rule = null;
    /**
     * Here it is only copied into split items; the scanned entry's own excluded flag is driven by
     * bundleId instead.
     */
    public boolean excluded = false;
    /**
     * Shared by all items and threads; keys are descId followed by the locale tag, so "d7" with
     * "en" is stored as "d7en" and texts for different locales coexist.
     */
    public static ConcurrentHashMap<String, String> descCache = new ConcurrentHashMap();

    /**
     * Copies into an ArrayList because Arrays.asList is fixed-size; the returned list can grow or
     * shrink.
     */
    public static List<Pair<String, String>> toPairList(Pair<String, String>... pairs) {
        return new ArrayList(Arrays.asList(pairs));
    }

    /**
     * presetItems uses these three flags: item8 for packages[2] is added just when wechatEnabled
     * is true and either scanned is false or fullScan is true.
     */
    public static boolean wechatEnabled = false;
    public static boolean scanned = false;
    public static boolean fullScan = false;
    /**
     * presetItems compares the package against indexes 0, 1, 2, 3, 5, 7, 8 and 9, so inserting or
     * reordering entries changes which branch a package reaches.
     */
    public static final String[] packages = new String[]{"com.autonavi.xmgd.navigator"
            , "com.autonavi.xmgd.navigator.keyboard"
            , "com.tencent.mm"
            , "com.miui.userbook"
            , "com.android.updater"
            , "com.kugou.android"
            , "com.miui.player"
            , "vStudio.Android.Camera360"
            , "com.android.facelock"
            , "com.ss.android.ugc.aweme"
            , "com.ss.android.article.news"
            , "com.ss.android.article.lite"
            , "com.ss.android.ugc.live"
            , "com.smile.gifmaker"
    };

    /**
     * A path under a CleanRoot built from pathPrefix, middle and cachePath, plus slash-separated
     * regex segments in subPath; a non-null manager switches scanItem to the document tree.
     */
    public static class CacheRule {
        /**
         * Required: scanItem and buildPath both return null when it is empty. Split items store a
         * matched path with the clean root's text removed.
         */
        public String pathPrefix = null;
        public String middle = null;
        /**
         * Also the token list for resolveCachePath when a manager is set, e.g. "p/cache" becomes
         * ["p", "cache"]; in that mode an empty cachePath makes every scanItem case return null.
         */
        public String cachePath = null;
        /**
         * Each "/"-separated piece is one regex. The file-system walk appends pieces to one regex
         * over the absolute path, the document walk matches each piece against a child's last name
         * segment; both lowercase the name first.
         */
        public String subPath = null;
        /**
         * Set by presetItems only when DocumentHelper.getManager returns non-null; split items
         * never get one, so requeued work always goes through java.io.File.
         */
        public DocumentFile manager = null;
        /**
         * scanItem returns null unless this is true; parse leaves it false, so a parsed rule must
         * be enabled before scanning.
         */
        public boolean enabled = false;

        /**
         * Reads "prefix+middle+cachePath//subPath". For example "Android/data+p+cache//.*\.log"
         * gives pathPrefix "Android/data", middle "p", cachePath "cache" and subPath ".*\.log".
         */
        public static CacheRule parse(String value){
            try {
                // Any exception from this re-decoding, including the NullPointerException for a
                // null value, ends parse with null.
                value = new String(value.getBytes(),"utf-8");
            } catch (Exception e) {
                return null;
            }
            CacheRule result = null;
            // Only the first two "//" pieces are used: "a+b//x//y" keeps subPath "x" and drops
            // "y". split never returns null, so a rule is always built once decoding succeeds.
            String[] rules = value.split("//");
            if(rules!=null) {
                result = new CacheRule();
                String ruleMain = rules[0];
                String[] ruleParts = new String[]{null, null, null};
                int firstIdx = ruleMain.indexOf('+');
                // Without '+', the trimmed main part is the whole prefix and middle and cachePath
                // stay null.
                if(firstIdx == -1) {
                    ruleParts[0] = ruleMain.trim();
                } else {
                    // The prefix is taken untrimmed while the middle is trimmed: " a + b" gives
                    // prefix " a " and middle "b".
                    ruleParts[0] = ruleMain.substring(0, firstIdx);
                    int secondIdx = ruleMain.indexOf('+', firstIdx + 1);
                    if(secondIdx == -1) {
                        ruleParts[1] = ruleMain.substring(firstIdx + 1).trim();
                    } else {
                        ruleParts[1] = ruleMain.substring(firstIdx + 1, secondIdx).trim();
                        // Everything after the second '+' becomes cachePath untrimmed, further '+'
                        // characters included: "a+b+c+d" gives cachePath "c+d".
                        ruleParts[2] = ruleMain.substring(secondIdx + 1);
                    }
                }
                result.pathPrefix = ruleParts[0];
                result.middle = ruleParts[1];
                result.cachePath = ruleParts[2];
                if(rules.length>=2){
                    result.subPath = rules[1];
                }
            }
            return result;
        }

        /**
         * Builds root.path + pathPrefix, then adds "/middle" and "/cachePath" only while each is
         * non-empty. cachePath is ignored when middle is empty.
         */
        public static String buildPath(CacheRule rule, CleanRoot root){
            if(rule==null)
                return null;
            StringBuilder builder = new StringBuilder();
            if(TextUtils.isEmpty(rule.pathPrefix))
                return null;
            // No separator is inserted here, so root.path must end with one. For example "/sdcard/"
            // + "Android/data/p/cache" gives "/sdcard/Android/data/p/cache". A null root gives a
            // relative path.
            if(root!=null)
                builder.append(root.path);
            builder.append(rule.pathPrefix);
            if(!TextUtils.isEmpty(rule.middle)){
                builder.append(File.separatorChar);
                builder.append(rule.middle);
                if(!TextUtils.isEmpty(rule.cachePath)){
                    builder.append(File.separatorChar);
                    builder.append(rule.cachePath);
                }
            }
            return builder.toString();
        }
    }

    /**
     * Equality uses key, itemType and rootPath only; id, rule and size are ignored. A non-null
     * argument is cast without a type check, so an object of another class throws
     * ClassCastException.
     */
    @Override
    public boolean equals(Object object) {
        if(object == null)
            return false;
        CacheItem other = (CacheItem)object;
        if(!TextUtils.equals(other.key, this.key) )
            return false;
        if(other.itemType != this.itemType )
            return false;
        if(!TextUtils.equals(other.rootPath, this.rootPath) )
            return false;
        return true;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    /**
     * Picks a label in this order: labelRes, cached text for descId plus locale tag, a provider
     * row in the current locale, an "xx" row, then the fixed default key. For descId "d7" and tag
     * "en", an "en" row wins and is cached as "d7en"; with only an "xx" row, that text is cached
     * as "d7en" too. The default is never cached, so later calls query again.
     */
    public String labelOf(Context context) {
        if(!TextUtils.isEmpty(this.labelRes))
            return this.labelRes;
        String localeTag;
        String result = "str_res_alis_default_cache_alias";
        if(TextUtils.isEmpty(this.descId))
            return result;
        localeTag = LanguageUtils.getLocaleTag();
        // Without a locale tag no cache key can be formed, so the default is returned without any
        // query.
        if(TextUtils.isEmpty(localeTag))
            return result;
        String key = this.descId + localeTag;
        result = descCache.get(key);
        if(!TextUtils.isEmpty(result))
            return result;
        Cursor cursor = null;
        Uri descUri = CacheRuleProvider.buildUri(context, CacheRuleProvider.URI_TABLE_QUERY_DESC);
        String whereClause = "(desc_id = '" + this.descId + "')";
        // If it is still empty after the loop, because no "xx" row came or its text was empty, the
        // default key is returned.
        String fallback = "";
        try {
            cursor = context.getContentResolver().query(descUri, null, whereClause, null, null);
            if(cursor!=null && cursor.moveToFirst()) {
                do {
                    // A missing column gives null, which equals neither the non-empty localeTag
                    // nor "xx", so such rows are skipped.
                    int colIndex = cursor.getColumnIndex("desc_lang");
                    String lang = colIndex>-1 ? cursor.getString(colIndex) : null;
                    colIndex = cursor.getColumnIndex("desc_text");
                    String text = colIndex>-1 ? cursor.getString(colIndex) : null;
                    // The first row in the exact locale wins, even when an "xx" row was seen
                    // earlier.
                    if(localeTag.equals(lang)) {
                        String saveKey = this.descId + lang;
                        // ConcurrentHashMap rejects null values, so a row with null text throws
                        // here; the catch absorbs it and the result then comes from the fallback
                        // path.
                        descCache.put(saveKey, text);
                        return text;
                    }
                    // "xx" rows hold the language-neutral text
                    if("xx".equals(lang))
                        fallback = text;
                } while (cursor.moveToNext());
            }
        } catch (Throwable e) {
        } finally {
            // Runs on every path, including the early return from inside the loop; failures while
            // closing are ignored.
            if(cursor!=null)
                try {
                    cursor.close();
                } catch (Throwable ex){}
        }
        if(!TextUtils.isEmpty(fallback)) {
            result = fallback;
            // Cached under the locale key, so later calls for this locale get the "xx" text from
            // the cache without a query.
            String saveKey = this.descId + localeTag;
            descCache.put(saveKey, result);
        } else {
            result = "str_res_alis_default_cache_alias";
        }
        return result;
    }

    /** Scans the location described by the item's rule; null when the rule does not apply. */
    public static FileEntry scanItem(Context context, CacheItem item, CleanRoot cleanRoot, ScanListener listener, BlockingQueue<CacheItem> queue, ScanType type, ActiveCheck active) {
        // Requires an enabled rule with a prefix and itemType 1 or 2; split items queued below use
        // itemType 1 and an enabled rule, so they pass this check when scanned.
        if(item.rule==null || item.rule.enabled == false || TextUtils.isEmpty(item.rule.pathPrefix)
                || (item.itemType!=1 && item.itemType!=2))
            return null;
        // entry.key comes from scanRoot, the package name for presets, and entry.kind from id,
        // which the switch dispatches on.
        FileEntry entry = new FileEntry();
        entry.key = item.scanRoot;
        entry.kind = item.id;
        entry.childCount = item.childCount;
        // Only bundleId above 2 forces excluded to false; the default 0 leaves FileEntry's own
        // value.
        if(item.bundleId > 2) {
            entry.excluded = false;
        }
        // Starts as the clean root's path, but each case replaces it before use.
        String cacheRoot = cleanRoot.path;
        switch(entry.kind) {
            // Whole directory: with a manager, resolves cachePath in the document tree and hands
            // the document to collectItems; otherwise gives the built path to collectFiles and
            // sums the lengths of the paths it returns.
            case 101:
            {
                entry.scanned = true;
                if(item.rule.manager != null) {
                    if(TextUtils.isEmpty(item.rule.cachePath))
                        return null;
                    // For the generic preset, cachePath "com.example/cache" gives tokens
                    // ["com.example", "cache"], resolved from index 0 under the manager.
                    String[] tokens = item.rule.cachePath.split("/");
                    DocumentFile target = CacheScanEngine.resolveCachePath(item.rule.manager, tokens, 0);
                    // An unresolvable path returns null and the entry is dropped.
                    if (target == null)
                        return null;
                    String rootPath = target.getUri().toString();
                    cacheRoot = DataPathHelper.INSTANCE.resolveDataPath(context, rootPath);
                    // mimeType holds the scanned location's path, not a MIME type; each of the
                    // four cases fills it this way.
                    entry.mimeType = cacheRoot;
                    entry.locations = new HashSet<FileEntry.Location2>();
                    entry.totalSize = 0;
                    SystemClock.elapsedRealtime();
                    DocumentInfo docInfo = DocumentHelper.instance.getDocument(target.getUri());
                    FilePermissions.cleaner.collectItems(entry, docInfo, entry.locations, 0, listener, item, type, active);
                } else {
                    cacheRoot = CacheRule.buildPath(item.rule, cleanRoot);
                    if(TextUtils.isEmpty(cacheRoot))
                        return null;
                    entry.mimeType = cacheRoot;
                    // Normalized after mimeType was set, so mimeType keeps the raw built path
                    // while entry.path gets the normalized one.
                    cacheRoot = PathHelper.INSTANCE.normalizeDirPath(cacheRoot);
                    entry.path = cacheRoot;
                    entry.paths = new HashSet<>();
                    // Paths land in a HashSet, so a path reported twice is counted once in the
                    // size sum below.
                    FilePermissions.cleaner.collectFiles(entry.path, entry.paths, 0);
                    ArrayList<String> roots = new ArrayList<>();
                    entry.totalSize = 0;
                    for(String p : entry.paths) {
                        roots.add(p);
                        // File.length returns 0 for a path that no longer exists, so vanished
                        // files add nothing to the total.
                        long fileSize = new File(p).length();
                        entry.totalSize += fileSize;
                        if(listener != null) {
                            // One progress call per file with its own size, tagged SDCARD_CACHE
                            // and the item's bundle.
                            listener.onProgress(type, JunkCategory.SDCARD_CACHE, 0, p, fileSize, ScanBundles.createBundle(item.bundleId));
                        }
                    }
                }
                break;
            }
            // Pattern-matched directories: subPath segments are matched level by level from the
            // rule's root, and the contents of each directory that survives the last segment are
            // collected.
            case 102: {
                entry.scanned = true;
                // Document-tree variant: it walks the same segments but never splits a level into
                // queued items.
                if(item.rule.manager != null) {
                    if(TextUtils.isEmpty(item.rule.cachePath))
                        return null;
                    String[] tokens = item.rule.cachePath.split("/");
                    DocumentFile target = CacheScanEngine.resolveCachePath(item.rule.manager, tokens, 0);
                    if(target == null)
                        return null;
                    String rootPath = target.getUri().toString();
                    String subPattern = item.rule.subPath;
                    // Each segment is compiled as written while names are lowercased, so literal
                    // uppercase letters in a segment can never match.
                    tokens = subPattern.split("/");
                    if(tokens == null || tokens.length == 0) return null;
                    cacheRoot = DataPathHelper.INSTANCE.resolveDataPath(context, rootPath);
                    // Root and pattern are joined with "//" only to form the mimeType text.
                    cacheRoot = cacheRoot + "//" + subPattern;
                    entry.mimeType = cacheRoot;
                    entry.locations = new HashSet<FileEntry.Location2>();
                    entry.totalSize = 0;
                    ArrayList<Uri> roots = new ArrayList<Uri>();
                    roots.add(target.getUri());
                    // walk the document tree one pattern segment at a time
                    ArrayList<Uri> next = new ArrayList<Uri>();
                    // Runs while ActiveCheck reports false; roots is replaced by the next level's
                    // matches after each segment, so an empty level leaves nothing to collect.
                    for(int i = 0; i < tokens.length && !active.isActive(); i++) {
                        Pattern tokenPattern = Pattern.compile(tokens[i]);
                        next.clear();
                        for(Uri u : roots) {
                            if(active.isActive())
                                break;
                            // Only the last path segment of each child URI is tested, so here a
                            // segment pattern never spans directories.
                            ArrayList<DocumentInfo> children = (ArrayList) DocumentHelper.listChildDocuments(u);
                            if(children.size() <= 0)
                                continue;
                            if(active.isActive())
                                break;
                            for(DocumentInfo child : children) {
                                String childPath = child.uri.toString();
                                if(tokenPattern.matcher(DataPathHelper.INSTANCE.lastSegment(childPath)
                                        .toLowerCase(Locale.US)).matches())
                                    next.add(child.uri);
                            }
                        }
                        roots.clear();
                        roots.addAll(next);
                    }
                    SystemClock.elapsedRealtime();
                    // Each final match, file or directory alike, goes to collectItems together
                    // with the entry, listener and item.
                    for(Uri u : roots) {
                        if(active.isActive())
                            break;
                        DocumentInfo d = DocumentHelper.instance.getDocument(u);
                        FilePermissions.cleaner.collectItems(entry, d, entry.locations, 0, listener, item, type, active);
                    }
                } else {
                    // Unlike case 101, a missing root directory or an empty subPath returns null
                    // before any walk starts.
                    String root = CacheRule.buildPath(item.rule, cleanRoot);
                    if (TextUtils.isEmpty(root))
                        return null;
                    String subPattern = item.rule.subPath;
                    File rootFile = new File(root);
                    if (!rootFile.exists())
                        return null;
                    if (TextUtils.isEmpty(subPattern))
                        return null;
                    // The "//" join serves only as mimeType text; the walk below uses root and the
                    // split segments.
                    cacheRoot = (root + "//" + subPattern);
                    entry.mimeType = cacheRoot;
                    String[] tokens = subPattern.split("/");
                    if (tokens == null || tokens.length == 0) return null;
                    ArrayList<String> roots = new ArrayList<>();
                    try {
                        roots.add(root);
                        ArrayList<String> next = new ArrayList<>();
                        Pattern tokenPattern = null;
                        // Removed from split paths so each queued item's pathPrefix is again
                        // relative to the clean root.
                        String rootDir = cleanRoot.path;
                        String label = root;
                        for (int i = 0; i < tokens.length; i++) {
                            if (active.isActive())
                                break;
                            label += File.separatorChar;
                            label += tokens[i];
                            tokenPattern = Pattern.compile(label.toLowerCase(Locale.US));
                            // Only inner levels may be split; on the last level every match goes
                            // to next.
                            boolean isLast = i == (tokens.length - 1);
                            next.clear();
                            for (String r : roots) {
                                if (active.isActive())
                                    break;
                                if (listener != null) {
                                    // Reports each directory about to be listed with size 0,
                                    // before any sizes exist.
                                    listener.onProgress(type, JunkCategory.SDCARD_CACHE, 0, r, 0, ScanBundles.createBundle(item.bundleId));
                                }
                                File f = new File(r);
                                if (f.exists() && f.isDirectory()) {
                                    // CacheFilter keeps only directories, so in this case every
                                    // level, the last included, matches directories.
                                    String[] files = f.list(new CacheFilter(false, label.toLowerCase(Locale.US), tokenPattern));
                                    if (files != null && files.length != 0) {
                                        // too many matches: each directory becomes its own queued item
                                        boolean splitByName = isLast == false && files.length > 50;
                                        String subPath = "";
                                        if (splitByName) {
                                            // Joins the segments not yet matched: splitting at
                                            // level 0 of ["a.*", "b", "c.*"] gives subPath
                                            // "b/c.*".
                                            for (int m = i + 1; m < tokens.length; m++) {
                                                subPath += tokens[m];
                                                if (m != tokens.length - 1)
                                                    subPath += "/";
                                            }
                                        }
                                        String dirPath = PathHelper.INSTANCE.normalizeDirPath(r);
                                        for (int j = 0; j < files.length; j++) {
                                            if (active.isActive())
                                                break;
                                            String name = dirPath + files[j];
                                            if (listener != null) {
                                                listener.onProgress(type, JunkCategory.SDCARD_CACHE, 0, files[j], 0, ScanBundles.createBundle(item.bundleId));
                                            }
                                            if (splitByName) {
                                                // The queued item resumes this scan from the matched
                                                // directory with the remaining segments. It has no
                                                // manager, middle or cachePath, so it always takes
                                                // the file-system branch and buildPath yields the
                                                // clean root plus its prefix.
                                                CacheItem splitItem = new CacheItem();
                                                splitItem.itemType = 1;
                                                splitItem.bundleId = item.bundleId;
                                                splitItem.rule = new CacheRule();
                                                splitItem.rule.enabled = true;
                                                // With rootDir "/sdcard/" and name "/sdcard/x/d1"
                                                // the prefix becomes "x/d1"; String.replace removes
                                                // every occurrence, not only the leading one.
                                                splitItem.rule.pathPrefix = name.replace(rootDir, "");
                                                splitItem.rule.subPath = subPath;
                                                splitItem.flags = 0xff;
                                                splitItem.scanRoot = item.scanRoot;
                                                splitItem.id = 102;
                                                splitItem.descId = item.descId;
                                                splitItem.excluded = item.excluded;
                                                // With a null queue the split directories are
                                                // neither queued nor added to next, so they are not
                                                // scanned at all.
                                                if (queue != null)
                                                    queue.add(splitItem);
                                            } else {
                                                next.add(name);
                                            }
                                        }
                                    }
                                }
                            }
                            roots.clear();
                            // When every match at this level was split, or none matched, roots
                            // stays empty and the entry ends with no paths and zero size.
                            if (next.isEmpty())
                                break;
                            roots.addAll(next);
                        }
                    } catch (Exception e) {
                        // Any exception, such as a PatternSyntaxException from a bad segment,
                        // empties roots, so an empty entry is returned rather than null.
                        roots.clear();
                    }
                    entry.paths = new HashSet<String>();
                    entry.totalSize = 0;
                    for (String r : roots) {
                        if (active.isActive())
                            break;
                        // collectFiles adds into one shared set, so directories reached twice
                        // contribute their files once.
                        FilePermissions.cleaner.collectFiles(r, entry.paths, 0);
                    }
                    for (String p : entry.paths) {
                        if (active.isActive())
                            break;
                        long fileSize = new File(p).length();
                        entry.totalSize += fileSize;
                        if (listener != null) {
                            listener.onProgress(type, JunkCategory.SDCARD_CACHE, 0, p, fileSize, ScanBundles.createBundle(item.bundleId));
                        }
                    }
                }
                break;
            }
            // Single path: sizes one location as a whole and reports it to the listener once.
            case 103:{
                if(item.rule.manager != null) {
                    if(TextUtils.isEmpty(item.rule.cachePath))
                        return null;
                    String[] tokens = item.rule.cachePath.split("/");
                    DocumentFile target = CacheScanEngine.resolveCachePath(item.rule.manager, tokens, 0);
                    if(target == null)
                        return null;
                    String rootPath = target.getUri().toString();
                    cacheRoot = DataPathHelper.INSTANCE.resolveDataPath(context, rootPath);
                    // entry.path holds the resolved data path, not the document URI; the URI goes
                    // into the Location2 below.
                    entry.path = cacheRoot;
                    DocumentInfo d = DocumentHelper.instance.getDocument(target.getUri());
                    entry.totalSize = FilePermissions.cleaner.computeSize(d, 0, entry);
                    entry.locations = new HashSet<FileEntry.Location2>();
                    SystemClock.elapsedRealtime();
                    // Indexes 0 to 2 of the parts array are read, so resolveDataPathParts must
                    // return at least three entries.
                    tokens = DataPathHelper.INSTANCE.resolveDataPathParts(context, rootPath);
                    entry.locations.add(new FileEntry.Location2(rootPath ,tokens[0], entry.totalSize, entry.dataSize, tokens[2], tokens[1]));
                    entry.scanned = true;
                    entry.mimeType = cacheRoot;
                    if(listener != null) {
                        listener.onProgress(type, JunkCategory.SDCARD_CACHE, 0, cacheRoot, entry.totalSize, ScanBundles.createBundle(item.bundleId));
                    }
                } else {
                    // File-system variant: sizes the built path with sizeOfPath and records it as
                    // the single entry in paths.
                    String path = CacheRule.buildPath(item.rule, cleanRoot);
                    if(TextUtils.isEmpty(path))
                        return null;
                    File f = new File(path);
                    entry.path = path;
                    entry.paths = new HashSet<String>();
                    entry.paths.add(f.getAbsolutePath());
                    entry.totalSize = FilePermissions.cleaner.sizeOfPath(path);
                    entry.scanned = true;
                    entry.mimeType = path;
                    // A missing path returns null even though the fields above were already
                    // filled; the entry is discarded.
                    if (!f.exists())
                        return null;
                    if(listener != null) {
                        listener.onProgress(type, JunkCategory.SDCARD_CACHE, 0, path, entry.totalSize, ScanBundles.createBundle(item.bundleId));
                    }
                }
                break;
            }
            // Pattern-matched files: like case 102, but the last segment matches files, and each
            // match is sized and reported individually instead of being collected from a
            // directory.
            case 104:{
                entry.scanned = true;
                if(item.rule.manager != null) {
                    String subPattern = item.rule.subPath;
                    if(TextUtils.isEmpty(item.rule.cachePath))
                        return null;
                    String[] tokens = item.rule.cachePath.split("/");
                    DocumentFile target = CacheScanEngine.resolveCachePath(item.rule.manager, tokens, 0);
                    if(target == null)
                        return null;
                    String rootPath = target.getUri().toString();
                    if(TextUtils.isEmpty(subPattern))
                        return null;
                    tokens = subPattern.split("/");
                    if(tokens == null || tokens.length == 0) return null;
                    cacheRoot = DataPathHelper.INSTANCE.resolveDataPath(context, rootPath);
                    cacheRoot = cacheRoot + "//" + subPattern;
                    entry.mimeType = cacheRoot;
                    entry.locations = new HashSet<FileEntry.Location2>();
                    entry.totalSize = 0;
                    ArrayList<Uri> roots = new ArrayList<Uri>();
                    roots.add(target.getUri());
                    // walk the document tree one pattern segment at a time
                    ArrayList<Uri> next = new ArrayList<Uri>();
                    for(int i = 0; i < tokens.length && !active.isActive(); i++) {
                        Pattern tokenPattern = Pattern.compile(tokens[i]);
                        next.clear();
                        for(Uri u : roots) {
                            if(active.isActive())
                                break;
                            ArrayList<DocumentInfo> children = (ArrayList) DocumentHelper.listChildDocuments(u);
                            // The active check sits inside the child loop here, so a long listing
                            // can stop partway through.
                            if(children.size() > 0) {
                                for(DocumentInfo child : children) {
                                    if(active.isActive())
                                        break;
                                    String childPath = child.uri.toString();
                                    if(tokenPattern.matcher(DataPathHelper.INSTANCE.lastSegment(childPath)
                                            .toLowerCase(Locale.US)).matches())
                                        next.add(child.uri);
                                }
                            }
                        }
                        roots.clear();
                        roots.addAll(next);
                    }
                    SystemClock.elapsedRealtime();
                    // Each final match gets its own Location2 with its computed size, and
                    // totalSize is the sum over all matches.
                    for(Uri u : roots){
                        if(active.isActive())
                            break;
                        rootPath = u.toString();
                        DocumentInfo d = DocumentHelper.instance.getDocument(u);
                        long fileSize = FilePermissions.cleaner.computeSize(d, 0, entry);
                        cacheRoot = DataPathHelper.INSTANCE.resolveDataPath(context, rootPath);
                        tokens = DataPathHelper.INSTANCE.resolveDataPathParts(context, rootPath);
                        entry.locations.add(new FileEntry.Location2(rootPath ,tokens[0], fileSize, entry.dataSize, tokens[2], tokens[1]));
                        if(listener != null){
                            // The listener gets part 0 of the resolved path rather than the
                            // document URI.
                            listener.onProgress(type, JunkCategory.SDCARD_CACHE, 0, tokens[0], fileSize, ScanBundles.createBundle(item.bundleId));
                        }
                        entry.totalSize += fileSize;
                    }
                } else {
                    // Unlike case 103, a missing root or an empty subPath returns null before the
                    // walk.
                    String path = CacheRule.buildPath(item.rule, cleanRoot);
                    if(TextUtils.isEmpty(path))
                        return null;
                    String subPattern = item.rule.subPath;
                    File f = new File(path);
                    if (!f.exists())
                        return null;
                    if(TextUtils.isEmpty(subPattern))
                        return null;
                    cacheRoot = (path + "//" + subPattern);
                    entry.mimeType = cacheRoot;
                    String[] tokens = subPattern.split("/");
                    if(tokens == null || tokens.length == 0) return null;
                    ArrayList<String> roots = new ArrayList<String>();
                    try{
                        roots.add(path);
                        ArrayList<String> next = new ArrayList<String>();
                        Pattern tokenPattern = null;
                        String rootDir = cleanRoot.path;
                        // label is the accumulated path regex, grown and lowercased exactly as in
                        // case 102.
                        String label = path;
                        for(int i = 0; i < tokens.length; i++) {
                            if(active.isActive())
                                break;
                            label += File.separatorChar;
                            label += tokens[i];
                            tokenPattern = Pattern.compile(label.toLowerCase(Locale.US));
                            final boolean isLast = i==(tokens.length-1);
                            next.clear();
                            for(String p : roots){
                                if(active.isActive())
                                    break;
                                if(listener != null) {
                                    listener.onProgress(type, JunkCategory.SDCARD_CACHE, 0, p, 0, ScanBundles.createBundle(item.bundleId));
                                }
                                f = new File(p);
                                if(f.exists() && f.isDirectory()) {
                                    // tokenPattern is reassigned every level, so a final copy is
                                    // needed for the anonymous filter to capture it.
                                    final boolean lastSegFinal = isLast;
                                    final Pattern curPattern = tokenPattern;
                                    // directories on inner segments, files on the last one
                                    String[] names = f.list(new FilenameFilter() {
                                        @Override
                                        public boolean accept(File dir, String name) {
                                            File fsub = new File(dir, name);
                                            if(lastSegFinal == false && fsub.isDirectory() == false)
                                                return false;
                                            if(lastSegFinal == true && fsub.isFile() == false)
                                                return false;
                                            String subPath = fsub.getAbsolutePath();
                                            subPath = subPath.toLowerCase(Locale.US);
                                            Matcher matcher = curPattern.matcher(subPath);
                                            return matcher!=null && matcher.matches();
                                        }
                                    });
                                    // No match under this directory just skips it; other roots at
                                    // the same level continue.
                                    if(names==null || names.length==0) continue;
                                    // too many matches: each directory becomes its own queued item
                                    boolean splitByName = isLast==false && names.length > 50;
                                    String subPath = "";
                                    if(splitByName) {
                                        // Joins the unmatched segments: splitting at level 1 of
                                        // ["a", "b.*", "c.*.jpg"] gives subPath "c.*.jpg".
                                        for(int m = i + 1; m<tokens.length; m++) {
                                            subPath += tokens[m];
                                            if(m!=tokens.length-1)
                                                subPath += "/";
                                        }
                                    }
                                    String dirPath = PathHelper.INSTANCE.normalizeDirPath(p);
                                    for(int j=0; j<names.length; j++) {
                                        if(active.isActive())
                                            break;
                                        String name = dirPath + names[j];
                                        if(listener != null) {
                                            listener.onProgress(type, JunkCategory.SDCARD_CACHE, 0, names[j], 0, ScanBundles.createBundle(item.bundleId));
                                        }
                                        if(splitByName) {
                                            // Built like the split items of case 102 but with id
                                            // 104, so the requeued scan still ends by matching
                                            // files.
                                            CacheItem splitItem = new CacheItem();
                                            splitItem.itemType = 1;
                                            splitItem.bundleId = item.bundleId;
                                            splitItem.rule = new CacheRule();
                                            splitItem.rule.enabled = true;
                                            splitItem.rule.pathPrefix = name.replace(rootDir, "");
                                            splitItem.rule.subPath = subPath;
                                            splitItem.flags = 0xff;
                                            splitItem.scanRoot = item.scanRoot;
                                            splitItem.id = 104;
                                            splitItem.descId = item.descId;
                                            splitItem.excluded = item.excluded;
                                            if(queue!=null)
                                                queue.add(splitItem);
                                        } else {
                                            // On inner levels these are directories to descend
                                            // into; on the last level they are the matched files.
                                            next.add(name);
                                        }
                                    }
                                }
                            }
                            roots.clear();
                            if(next.isEmpty())
                                break;
                            roots.addAll(next);
                        }
                    } catch (Exception e){
                        // A failure anywhere in the walk leaves no roots, so the entry comes back
                        // with zero size.
                        roots.clear();
                    }
                    entry.paths = new HashSet<String>();
                    entry.totalSize = 0;
                    // After a full walk roots holds the matched files; each is added to paths,
                    // sized with sizeOfPath and reported once.
                    for(String p : roots){
                        if(active.isActive())
                            break;
                        entry.paths.add(p);
                        long fileSize = FilePermissions.cleaner.sizeOfPath(p);
                        if(listener != null){
                            listener.onProgress(type, JunkCategory.SDCARD_CACHE, 0, p, fileSize, ScanBundles.createBundle(item.bundleId));
                        }
                        entry.totalSize += fileSize;
                    }
                }
                break;
            }
            default:
                break;
        }
        return entry;
    }

    /**
     * Every call starts with a 101 item for Android/data/<pkg>/cache, adds labelled 101 items from
     * the table below, then package-specific items picked by index into packages. It returns null
     * for packages[0] and [1] when their check fails, discarding everything built so far, so null
     * is distinct from an empty list.
     */
    public static List<CacheItem> presetItems(Context context, String pkg)
    {
        // When this is null, items get no manager and scanItem uses java.io.File for them.
        DocumentFile manager = DocumentHelper.getManager(context);
        ArrayList<CacheItem> result = new ArrayList<>();
        CacheItem item = new CacheItem();
        item.itemType = 1;
        item.rule = new CacheRule();
        item.rule.enabled = true;
        // For pkg "com.example", cachePath is "com.example/cache" and pathPrefix
        // "Android/data/com.example/cache"; the manager branch resolves the former, the file
        // branch builds the latter.
        item.rule.cachePath = pkg + "/cache";
        item.rule.pathPrefix = "Android/data/" + item.rule.cachePath;
        if(manager != null) {
            item.rule.manager = manager;
        }
        item.flags = 0xff;
        item.scanRoot = pkg;
        item.id = 101;
        result.add(item);
        // Maps a package to (relative path, label) pairs; each pair becomes a 101 item with that
        // path as pathPrefix and the label as labelRes. These items never get a manager, so they
        // are always scanned through java.io.File.
        HashMap<String, List<Pair<String, String>>> lable2 = new HashMap<String, List<Pair<String, String>>>();
        lable2.put("com.tencent.mtt",
                toPairList(
                        Pair.create("qqbrowser/.readertemp", (String) "str_res_alis_data_cache")
                ));
        lable2.put("com.baidu.searchbox",
                toPairList(
                        Pair.create("baidu/ime/.emoji", (String) "str_res_alis_emoji_junk")
                ));
        lable2.put("com.autonavi.minimap",
                toPairList(
                        Pair.create("autonavi/afpsplash", (String) "str_res_alis_splash_image")
                        , Pair.create("autonavi/cache/gif", (String) "str_res_alis_dynamic_icon")
                        , Pair.create("autonavi/routecommute/userguide", (String) "str_res_alis_title_intro_image_cache")
                        , Pair.create("autonavi/data/crosscache", (String) "str_res_alis_default_cache_alias")
                        , Pair.create("autonavi/alc", (String) "str_res_alis_default_cache_alias")
                ));
        lable2.put("com.youku.phone",
                toPairList(
                        Pair.create("youku/fonts", (String) "str_res_alis_title_fast_cache")
                        , Pair.create("android/data/com.youku.phone/files/1234_ad_assets_display", (String) "str_res_alis_ad_cache")
                        , Pair.create("android/data/com.youku.phone/files/youku/cachedata", (String) "str_res_alis_default_cache_alias")
                        , Pair.create("android/data/com.youku.phone/files/youku/hotstartad", (String) "str_res_alis_splash_image")
                ));
        lable2.put("com.jingdong.app.mall",
                toPairList(
                        Pair.create("android/data/com.jingdong.app.mall/files/tencent", (String) "str_res_alis_account_cache")
                ));
        lable2.put("com.tencent.news",
                toPairList(
                        Pair.create("android/data/com.tencent.news/files/online", (String) "str_res_alis_log_file")
                        , Pair.create("android/data/com.tencent.news/files/news_lottie", (String) "str_res_alis_news_file")
                        , Pair.create("android/data/com.tencent.news/files/gol4gol", (String) "str_res_alis_log_file")
                        , Pair.create("android/data/com.tencent.news/files/logo", (String) "str_res_alis_image_cache")
                ));
        lable2.put("com.kmxs.reader",
                toPairList(
                        Pair.create("kmxsreader/cache", (String) "str_res_alis_default_cache_alias")
                        , Pair.create("android/data/com.kmxs.reader/files/awcn_strategy", (String) "str_res_alis_plugin_cache")
                        , Pair.create("android/data/com.kmxs.reader/files/tbslog", (String) "str_res_alis_log_file")
                ));
        lable2.put("com.qukandian.video",
                toPairList(
                        Pair.create("android/data/com.qukandian.video/files/awcn_strategy", (String) "str_res_alis_title_fast_cache")
                ));
        lable2.put("com.tencent.karaoke",
                toPairList(
                        Pair.create("android/data/com.tencent.karaoke/files/hippy", (String) "str_res_alis_icon_image")
                        , Pair.create("android/data/com.tencent.karaoke/files/chorus_config", (String) "str_res_alis_audio_cache")
                ));
        lable2.put("com.duokan.reader",
                toPairList(
                        Pair.create("duokan/plugins", (String) "str_res_alis_plugin_cache")
                ));
        lable2.put("com.tencent.now",
                toPairList(
                        Pair.create("tencent/now/image", (String) "str_res_alis_image_cache")
                        , Pair.create("tencent/now/video", (String) "str_res_alis_video_cache")
                        , Pair.create("tencent/now/splash", (String) "str_res_alis_splash_image")
                        , Pair.create("tencent/now/offline/html5", (String) "str_res_alis_web_cache")
                        , Pair.create("tencent/now/offline", (String) "str_res_alis_temp_files")
                ));
        // A package missing from the table adds nothing here and keeps only the generic item.
        List<Pair<String, String>> list = lable2.get(pkg);
        if(list != null){
            for(Pair<String, String> pair : list) {
                item = new CacheItem();
                item.itemType = 1;
                item.rule = new CacheRule();
                item.rule.enabled = true;
                item.rule.pathPrefix = pair.first;
                item.flags = 0xff;
                item.scanRoot = pkg;
                item.id = 101;
                item.labelRes = pair.second;
                result.add(item);
            }
        }
        // These two packages continue only when the package is installed and Build.MANUFACTURER
        // equals the checked string, ignoring case; otherwise null replaces the whole result,
        // items above included.
        if(packages[0].equals(pkg) || packages[1].equals(pkg))
        {
            //AutoNavi navigator
            if (PackageSizeHelper.getInstalledPackageNames(context).contains(pkg) && Build.MANUFACTURER.equalsIgnoreCase("samsung"))
            {
                item = new CacheItem();
                item.itemType = 1;
                item.rule = new CacheRule();
                item.rule.enabled = true;
                item.rule.pathPrefix = "autonavidata50/mapdata/res";
                item.flags = 0xff;
                item.scanRoot = pkg;
                item.id = 101;
            } else {
                return null;
            }
        } else if(packages[2].equals(pkg))
        {
            //WeChat
            CacheItem item4 = new CacheItem();
            item4.itemType = 1;
            item4.bundleId = 140;
            item4.rule = new CacheRule();
            item4.rule.enabled = true;
            item4.rule.pathPrefix = "tencent/MicroMsg/weixin";
            item4.rule.subPath = "wx_camera.*.mp4";
            item4.flags = 0xff;
            item4.scanRoot = pkg;
            item4.id = 104;
            item = new CacheItem();
            item.itemType = 1;
            item.bundleId = 139;
            item.rule = new CacheRule();
            item.rule.enabled = true;
            item.rule.pathPrefix = "tencent/MicroMsg/weixin";
            item.rule.subPath = "(?!wx_camera).*.mp4";
            item.flags = 0xff;
            item.scanRoot = pkg;
            item.id = 104;
            CacheItem item2 = new CacheItem();
            item2.itemType = 1;
            item2.bundleId = 141;
            item2.rule = new CacheRule();
            item2.rule.enabled = true;
            item2.rule.pathPrefix = "tencent/MicroMsg/weixin";
            item2.rule.subPath = "(?!wx_camera).*.jpg";
            item2.flags = 0xff;
            item2.scanRoot = pkg;
            item2.id = 104;
            CacheItem item5 = new CacheItem();
            item5.itemType = 1;
            item5.bundleId = 142;
            item5.rule = new CacheRule();
            item5.rule.enabled = true;
            item5.rule.pathPrefix = "tencent/MicroMsg/weixin";
            item5.rule.subPath = "wx_camera.*.jpg";
            item5.flags = 0xff;
            item5.scanRoot = pkg;
            item5.id = 104;
            CacheItem item3 = new CacheItem();
            item3.itemType = 1;
            item3.bundleId = 144;
            item3.rule = new CacheRule();
            item3.rule.enabled = true;
            // item3 and item8 carry both a pathPrefix and a cachePath for the same folder, so they
            // scan through the document tree when a manager exists and through the file path
            // otherwise.
            item3.rule.pathPrefix = "Android/data/com.tencent.mm/MicroMsg";
            item3.rule.cachePath = "com.tencent.mm/MicroMsg";
            // Segments: a 32-character name of digits and lowercase letters, then "voice2", two
            // two-character directories, then names ending in amr; names are lowercased before
            // matching, so lowercase ranges suffice.
            item3.rule.subPath = "[0-9a-za-z]{32}/voice2/\\w{2}/\\w{2}/.*.amr";
            item3.flags = 0xff;
            item3.scanRoot = pkg;
            item3.id = 104;
            if(manager != null) {
                item3.rule.manager = manager;
            }
            CacheItem item6 = new CacheItem();
            item6.itemType = 1;
            item6.rule = new CacheRule();
            item6.rule.enabled = true;
            item6.rule.pathPrefix = "tencent/tassistant/apk";
            item6.flags = 0xff;
            item6.scanRoot = pkg;
            item6.id = 101;
            // A fixed labelRes means labelOf returns this text without a provider query.
            item6.labelRes = "str_res_alis_app_junk";
            CacheItem item7 = new CacheItem();
            item7.itemType = 1;
            item7.rule = new CacheRule();
            item7.rule.enabled = true;
            item7.rule.pathPrefix = "tencent/micromsg/recovery";
            item7.flags = 0xff;
            item7.scanRoot = pkg;
            item7.id = 101;
            item7.labelRes = "str_res_alis_version_info";
            CacheItem item8 = new CacheItem();
            item8.itemType = 1;
            item8.bundleId = 131;
            item8.rule = new CacheRule();
            item8.rule.enabled = true;
            item8.rule.pathPrefix = "Android/data/com.tencent.mm/MicroMsg";
            item8.rule.cachePath = "com.tencent.mm/MicroMsg";
            if(manager != null) {
                item8.rule.manager = manager;
            }
            // Same layout as item3 but under "image2", and the last segment accepts any file name.
            item8.rule.subPath = "[0-9a-za-z]{32}/image2/\\w{2}/\\w{2}/.*.*";
            item8.flags = 0xff;
            item8.scanRoot = pkg;
            item8.id = 104;
            result.add(item4);
            result.add(item);
            result.add(item2);
            result.add(item5);
            result.add(item3);
            result.add(item6);
            result.add(item7);
            // item8 is included only when wechatEnabled is true and scanned is false or fullScan
            // is true.
            if(wechatEnabled && (!scanned || fullScan) )
                result.add(item8);
            return result;
        } else if(packages[3].equals(pkg)) {
            //MIUI user book
            item = new CacheItem();
            item.itemType = 1;
            item.rule = new CacheRule();
            item.rule.enabled = true;
            item.rule.pathPrefix = "miui/userbook";
        } else if(packages[5].equals(pkg)) {
            //Kugou
            item = new CacheItem();
            item.itemType = 1;
            item.rule = new CacheRule();
            item.rule.enabled = true;
            item.rule.pathPrefix = "kugou/cache/default";
        } else if(packages[7].equals(pkg)) {
            //Camera360
            item = new CacheItem();
            item.itemType = 1;
            item.rule = new CacheRule();
            item.rule.enabled = true;
            item.rule.pathPrefix = "Camera360/TempData/.sandbox";
        } else if(packages[8].equals(pkg)) {
            //facelock
            item = new CacheItem();
            item.itemType = 1;
            item.rule = new CacheRule();
            item.rule.enabled = true;
            item.rule.pathPrefix = ".face";
        } else if(packages[9].equals(pkg)) {
            //TikTok
            CacheItem item3 = new CacheItem();
            item3.itemType = 1;
            item3.rule = new CacheRule();
            item3.rule.enabled = true;
            item3.rule.cachePath = pkg + "/awemesplashcache";
            item3.rule.pathPrefix = "Android/data/" + item3.rule.cachePath;
            if(manager != null) {
                item3.rule.manager = manager;
            }
            item3.flags = 0xff;
            item3.scanRoot = pkg;
            item3.id = 101;
            item3.labelRes = "str_res_alis_ad_video";
            CacheItem item4 = new CacheItem();
            item4.itemType = 1;
            item4.rule = new CacheRule();
            item4.rule.enabled = true;
            item4.rule.cachePath = pkg + "/splashcache";
            item4.rule.pathPrefix = "Android/data/" + item4.rule.cachePath;
            if(manager != null) {
                item4.rule.manager = manager;
            }
            item4.flags = 0xff;
            item4.scanRoot = pkg;
            item4.id = 101;
            item4.labelRes = "str_res_alis_splash_cache";
            result.add(item3);
            result.add(item4);
            return result;
        } else {
            // Any other package gets only the generic item plus its table entries.
            return result;
        }
        // Shared tail for the branches that fall through (packages[0], [1], [3], [5], [7] and
        // [8]): it completes the single item they built and adds it; branches that return early
        // never reach it.
        item.flags = 0xff;
        item.scanRoot = pkg;
        item.id = 101;
        result.add(item);
        return result;
    }
}
