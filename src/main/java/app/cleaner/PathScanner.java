/*
 * Builds a tree of cleanup rules for one storage root from rows in an asset SQLite database. scan
 * decodes a fixed list of candidate directory names, keeps those present under the root, and looks
 * them up by key in the pathquery table through queryDirs. resolveTree then walks down one level
 * per pass: it turns each rule's dirs and subdirs lists into child rules and entries, fills them
 * from more pathquery rows, maps hashed path segments back to real names with buildSegmentMap and
 * PathSegments, and keeps only children whose files exist. After the walk, indexRules groups
 * entries and package sets by id so fillNames and the pkgresidual query can fill them. Each query
 * opens and closes its own QueryHelper.
 */
package app.cleaner;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Base64;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import app.config3.PathEntry;
import app.config3.RuleConfig;
import app.scan.model2.CleanRoot;
import app.storage2.AssetDbLocator;
import app.storage2.CollectionJoiner;
import app.storage2.DigestUtils;
import app.storage2.FilePermissions;
import app.storage2.PathHelper;
import app.storage2.PathStringsKt;
import app.query.QueryHelper;

public class PathScanner {

    /**
     * Copies one pathquery row into a RuleConfig, reusing the given rule when it is not null, so
     * fields fromCursor never sets, such as the parent link, path and description, survive. A
     * missing column leaves 0 or null. When dirs is not empty, dirList is replaced by a new list
     * that gets names only for rescode 5; otherwise it stays empty, and resolveTree then reads
     * dirs as numeric path ids.
     */
    public static RuleConfig fromCursor(Cursor cursor, RuleConfig rule){
        int columnIndex = cursor.getColumnIndex("pathid");
        int pathid = 0;
        if(columnIndex > -1){
            pathid = cursor.getInt(columnIndex);
        }
        String dir = null;
        columnIndex = cursor.getColumnIndex("dir");
        if(columnIndex > -1){
            dir = cursor.getString(columnIndex);
        }
        int resCode = 0;
        columnIndex = cursor.getColumnIndex("rescode");
        if(columnIndex > -1){
            resCode = cursor.getInt(columnIndex);
        }
        int cleanType = 0;
        columnIndex = cursor.getColumnIndex("cleantype");
        if(columnIndex > -1){
            cleanType = cursor.getInt(columnIndex);
        }
        int contentType = 0;
        columnIndex = cursor.getColumnIndex("contenttype");
        if(columnIndex > -1){
            contentType = cursor.getInt(columnIndex);
        }
        int priority = 0;
        columnIndex = cursor.getColumnIndex("cleanadv");
        if(columnIndex > -1){
            priority = cursor.getInt(columnIndex);
        }
        String dirs = null;
        columnIndex = cursor.getColumnIndex("dirs");
        if(columnIndex > -1){
            dirs = cursor.getString(columnIndex);
        }
        String pkgs = null;
        columnIndex = cursor.getColumnIndex("pkgs");
        if(columnIndex > -1){
            pkgs = cursor.getString(columnIndex);
        }

        String repkgs = null;
        columnIndex = cursor.getColumnIndex("repkgs");
        if(columnIndex > -1){
            repkgs = cursor.getString(columnIndex);
        }

        String langnamealert = null;
        columnIndex = cursor.getColumnIndex("langnamealert");
        if(columnIndex > -1){
            langnamealert = cursor.getString(columnIndex);
        }

        String childs = null;
        columnIndex = cursor.getColumnIndex("subdirs");
        if(columnIndex > -1){
            childs = cursor.getString(columnIndex);
        }

        int cleanTime = 0;
        columnIndex = cursor.getColumnIndex("cleantime");
        if(columnIndex > -1){
            cleanTime = cursor.getInt(columnIndex);
        }
        String suffixInfo = null;
        columnIndex = cursor.getColumnIndex("suffixinfo");
        if(columnIndex > -1){
            suffixInfo = cursor.getString(columnIndex);
        }
        int unincCleanTime = 0;
        columnIndex = cursor.getColumnIndex("unincleantime");
        if(columnIndex > -1){
            unincCleanTime = cursor.getInt(columnIndex);
        }
        if(rule == null){
            rule = new RuleConfig();
        }
        rule.setId(pathid);
        rule.setDir(dir);
        rule.setResCode(resCode);
        rule.setCleanType(cleanType);
        rule.setContentType(contentType);
        rule.setPriority(priority);
        rule.setDirs(dirs);
        // The new list is sized for every split part even when rescode is not 5 and it stays
        // empty.
        if(!TextUtils.isEmpty(dirs)) {
            String[] arr = PathStringsKt.splitPath(dirs);
            rule.setDirList(new ArrayList<String>(arr.length));
            for (String s : arr) {
                if (!TextUtils.isEmpty(s)) {
                    // the dir names are only kept for res code 5
                    if (rule.getResCode() == 5) {
                        rule.getDirList().add(s);
                    }
                }
            }
        }
        rule.setPkgs(pkgs);
        if(!TextUtils.isEmpty(pkgs)) {
            // An empty TreeSet is attached whenever pkgs is not empty; indexRules registers it by
            // package id and resolveTree's pkgresidual query fills it with package names later.
            rule.setPackages(new TreeSet<String>());
        }
        rule.setRepkgs(repkgs);
        rule.setRawData(langnamealert);
        rule.setSubdirs(childs);
        rule.setCleanTime(cleanTime);
        rule.setSuffixInfo(suffixInfo);
        rule.setUnincCleanTime(unincCleanTime);
        // parseEntryMap runs only after every field, including the raw data from langnamealert,
        // has been set.
        rule.parseEntryMap();
        return rule;
    }


    /**
     * Sets the name of every PathEntry whose id matches a langname _id, then removes that id from
     * entryMap, so ids still in the map afterwards got no row. A failing query leaves the
     * remaining entries without names and the method still returns normally.
     */
    public static void fillNames(Context context, Map<Long, List<PathEntry>> entryMap){
        String sql = "select * from langname where _id in ("+CollectionJoiner.join(entryMap.keySet(),false)+")";
        QueryHelper queryHelper = new QueryHelper(context, AssetDbLocator.INSTANCE.path(context));
        Cursor cursor = null;
        try {
            cursor = queryHelper.query(sql, null);
            if(cursor != null && cursor.moveToFirst()){
                do{
                    long id = 0;
                    int index = cursor.getColumnIndex("_id");
                    if(index > -1){
                        // id is declared long so entryMap.get(id) boxes to Long and matches the
                        // map's keys; an int would box to Integer and find nothing.
                        id = cursor.getInt(index);
                    }
                    index = cursor.getColumnIndex("name");
                    String name = null;
                    if(index > -1){
                        name = cursor.getString(index);
                    }
                    List<PathEntry> entryList =entryMap.get(id);
                    if(entryList != null) {
                        for (PathEntry entry : entryList) {
                            entry.setName(name);
                        }
                    }
                    // Removing the id after use means a second row with the same _id finds no list
                    // and changes nothing.
                    entryMap.remove(id);
                }while(cursor.moveToNext());
            }
        }catch (Throwable throwable){

        }finally {
            if(cursor != null) {
                try {
                    cursor.close();
                }catch (Throwable e){

                }
            }
        }
        queryHelper.close();
        if(!entryMap.isEmpty()){
        }
    }


    /**
     * For each entry of the rule that has no dir yet, turns its name, a path of hashed segments,
     * into a real relative dir through PathSegments.resolve and the segment map, and sets its path
     * and file path under the root. Entries that already have a dir are skipped, so repeated calls
     * for the same rule do no repeated work. An entry whose name does not resolve, or whose file
     * does not exist, is removed from the rule; an entry with neither dir nor name makes the
     * method throw.
     */
    public final void resolveEntries(CleanRoot root, RuleConfig rule, HashMap segmentMap){
        Iterator<RuleConfig.Entry> iterator;
        if(rule.getEntries() != null && !rule.getEntries().isEmpty()){
            iterator = rule.getEntries().iterator();
            while(iterator.hasNext()){
                RuleConfig.Entry entry = iterator.next();
                if(!TextUtils.isEmpty(entry.getDir())){
                    continue;
                }
                if (!TextUtils.isEmpty(entry.getName())) {
                    // The name here is the hashed dir that resolveTree copied from the entry's
                    // pathquery row.
                    PathSegments segments = PathSegments.fromPath(entry.getName());
                    String dir = segments.resolve(segmentMap);
                    entry.setDir(dir);

                    entry.setPath(PathHelper.INSTANCE.toFilePath(root.getPath() + dir));
                    if  (!TextUtils.isEmpty(dir)) {
                        entry.setFilePath(PathHelper.INSTANCE.toFilePath(root.getPath() + dir));
                        File file = new File(entry.getFilePath());
                        if (file.exists()) {
                            continue;
                        }
                    }
                    // Reached when the name resolved to an empty or null dir, or when the resolved
                    // file does not exist.
                    iterator.remove();
                }else{
                    throw new RuntimeException("subdirs for "+rule.getDir()+" is illegal");
                }
            }
        }
    }

    /**
     * buildSegmentMap clears the shared map before filling it, so each rule's entries are resolved
     * against that rule's own path segments and directory listing only.
     */
    public void resolveDirs(Context context, final CleanRoot root, Collection<RuleConfig> col){
        Iterator<RuleConfig> iterator = col.iterator();
        RuleConfig rule;
        HashMap segmentMap = new HashMap();
        while(iterator.hasNext()){
            rule = iterator.next();
            buildSegmentMap(rule.getPath(),rule.getDescription(),segmentMap);
            resolveEntries(root,rule,segmentMap);
        }
    }

    /**
     * Decodes each Base64 name from RuleConfig.encodedNames, keeps the names that exist under the
     * root, keys them with PathHelper.toKey and loads and expands their rules. Returns null when
     * no name exists, when no row matches, or when resolveTree returns null.
     */
    public List<RuleConfig> scan(Context context, CleanRoot root){
        List<RuleConfig> rules = null;
        List<String> roots = RuleConfig.encodedNames();
        int size = roots.size();
        List<String> rootList = null;
        if(size > 0){
            rootList = new ArrayList<String>();
            for(int ii = 0;ii<size;ii++){
                String dir = roots.get(ii);
                // The decoded bytes become a String with the platform default charset.
                String decodeDir = new String(Base64.decode(dir.getBytes(), Base64.DEFAULT));
                String path = PathHelper.INSTANCE.toFilePath(root.getPath() + decodeDir);
                File file = new File(path);
                if (file.exists()) {
                    rootList.add(decodeDir);
                }
            }
        }

        if(rootList != null && rootList.size() > 0) {
            String[] subdirs = rootList.toArray(new String[rootList.size()]);
            if (subdirs != null) {
                HashMap map = new HashMap();
                for (int index = 0; index < subdirs.length; index++) {
                    String dir = subdirs[index];

                    // The key is what queryDirs matches against the dir column; each matching row
                    // gets the decoded name back from this map as its path.
                    String key = PathHelper.INSTANCE.toKey(dir);
                    map.put(key, subdirs[index]);
                }

                rules = queryDirs(context,root, map);
            }
            // resolveTree returns null for a null or empty list, so an empty query result makes
            // scan fall through to return null.
            if ((rules = resolveTree(context,root,rules)) != null) {
                return rules;
            }
        }

        return null;
    }

    /**
     * Holds a path split by PathHelper.toSegments, ready to be mapped back to real names.
     */
    public static class PathSegments{
        public String segments[] = null;

        public static PathSegments fromPath(String path){
            String strings[] = PathHelper.INSTANCE.toSegments(path);
            PathSegments segs = new PathSegments();
            segs.segments = strings;
            return segs;
        }

        /**
         * Joins the segments with "/", replacing the first two through dirMap and copying the rest
         * as they are; it stops at the first empty segment. Example: segments [a, b, c] with a
         * mapped to X and b mapped to Y give "X/Y/c"; if b has no mapping the result is null. An
         * empty segments array gives "".
         */
        public String resolve(Map<String,String> dirMap){
            if(segments == null){
                return null;
            }
            StringBuilder stringBuilder = new StringBuilder();
            for(int index = 0; index < segments.length;index++){
                String name = segments[index];
                // An empty segment ends the path, so [a, "", c] resolves to just a's mapped value.
                if(TextUtils.isEmpty(name)){
                    break;
                }
                // The slash goes before every segment but the first, so the result has no leading
                // or trailing slash.
                boolean split = index != 0;
                if(split){
                    stringBuilder.append("/");
                }
                String value;
                // the first two segments are looked up, the rest are taken as they are
                if(index < 2){
                    value = dirMap.get(segments[index]);
                    if(value == null){
                        return null;
                    }
                }else{
                    value = segments[index];
                }
                stringBuilder.append(value);
            }
            return stringBuilder.toString();
        }
    }

    /**
     * Expands the top rules into a tree level by level, then fills entry names and package sets
     * for every rule seen. Returns the same list it was given, now with children attached, or null
     * for a null or empty list.
     */
    public List<RuleConfig> resolveTree(Context context, final CleanRoot root, List<RuleConfig> rules) {
        if(rules != null && !rules.isEmpty()) {
            // Each pass adds the current level here, and each child found removes itself and its
            // parent, so after the walk the set holds rules that got no child from the database,
            // plus the last level.
            Set<RuleConfig> noninceRules = new HashSet<RuleConfig>();
            HashMap<Long,List<PathEntry>> entryMap = new HashMap<Long, List<PathEntry>>();
            HashMap<Long,List<TreeSet>> pkgMap = new HashMap<Long, List<TreeSet>>();
            // Entries and package sets are grouped by id across all rules so one query per table
            // can fill them all.
            indexRules(rules, entryMap, pkgMap);
            // walks the rule tree one level at a time until no more children resolve
            List<RuleConfig> currentRules = rules;
            // One pass per tree level: expand, query, resolve and filter, then the kept children
            // become the next level. The loop ends when neither query yields a child.
            while (!currentRules.isEmpty()) {
                HashMap<Integer, List<RuleConfig.Entry>> entryMap1 = new HashMap<Integer, List<RuleConfig.Entry>>();
                HashMap<Integer,List<RuleConfig>> childRuleMap = new HashMap<Integer, List<RuleConfig>>();
                HashMap<String,RuleConfig> dirRuleMap = new HashMap<String, RuleConfig>();
                noninceRules.addAll(currentRules);
                for (RuleConfig rule : currentRules) {
                    // subdirs is expanded only while entries is still null, so a rule is never
                    // expanded twice. Each id gets a blank entry collected by id in entryMap1, so
                    // the same id under two rules fills both entries from one row.
                    if(!TextUtils.isEmpty(rule.getSubdirs()) && rule.getEntries() == null){
                        String[] ids = PathStringsKt.splitPath(rule.getSubdirs());
                        if (ids != null && ids.length > 0) {
                            if(rule.getEntries() == null){
                                rule.setEntries(new ArrayList<RuleConfig.Entry>());
                            }
                            for (int index = 0; index < ids.length; index++) {
                                RuleConfig.Entry entry = new RuleConfig.Entry();
                                // parseInt throws on a non-numeric id, which ends the whole scan
                                // with an exception.
                                int entryId = Integer.parseInt(ids[index]);
                                if(entryMap1.get(entryId) == null){
                                    entryMap1.put(entryId,new ArrayList<RuleConfig.Entry>());
                                }
                                entryMap1.get(entryId).add(entry);
                                rule.getEntries().add(entry);
                            }
                        }
                   }

                    // With dirList empty, dirs holds numeric pathquery ids, and each id gets a
                    // stub child with that id and a parent link, grouped in childRuleMap. With
                    // names in dirList (rescode 5), each name becomes a child whose path and
                    // description are known at once, keyed by its PathHelper key in dirRuleMap.
                    // The getChildren null checks keep a rule from being expanded twice.
                    if(!TextUtils.isEmpty(rule.getDirs()) && (rule.getDirList() == null || rule.getDirList().isEmpty()) && rule.getChildren() == null) {
                        rule.setChildren(new ArrayList<RuleConfig>());
                        String[] ids = PathStringsKt.splitPath(rule.getDirs());
                        if(ids != null && ids.length > 0){
                            for(int index = 0; index < ids.length; index++) {
                                RuleConfig rule1 = new RuleConfig();
                                int dirid = Integer.parseInt(ids[index]);
                                rule1.setId(dirid);
                                rule1.setParent(rule);
                                if(childRuleMap.get(dirid) == null){
                                    childRuleMap.put(dirid,new ArrayList<RuleConfig>());
                                }
                                childRuleMap.get(dirid).add(rule1);
                            }
                        }
                    }else if(!TextUtils.isEmpty(rule.getDirs()) && rule.getDirList() != null && !rule.getDirList().isEmpty()){
                        if(rule.getChildren() == null){
                            rule.setChildren(new ArrayList<RuleConfig>());
                            for (String dir : rule.getDirList()) {
                                // "." and ".." are skipped so no child points at the parent itself
                                // or above it.
                                if (".".equals(dir) || "..".equals(dir)) {
                                    continue;
                                }
                                RuleConfig rule1 = new RuleConfig();
                                rule1.setParent(rule);
                                // Example: parent path "A/B" with dir name "c" gives child path
                                // "A/B/c".
                                rule1.setPath(rule.getPath() + "/" + dir);
                                rule1.setDescription(PathHelper.INSTANCE.toFilePath(root.getPath() + rule1.getPath()));
                                String key = PathHelper.INSTANCE.toKey(rule1.getPath());
                                rule1.setDir(key);
                                dirRuleMap.put(rule1.getDir(), rule1);
                            }
                        }
                    }
                }
                // Entries and id children both read pathquery rows by pathid, so one in clause
                // serves both.
                Set<Integer> pathids = new HashSet<>();
                pathids.addAll(childRuleMap.keySet());
                pathids.addAll(entryMap1.keySet());
                String sql = "select * from pathquery where pathid in (" + CollectionJoiner.join(pathids, false) + ")";
                String dbPath = AssetDbLocator.INSTANCE.path(context);
                QueryHelper queryHelper = new QueryHelper(context, dbPath);
                List<RuleConfig> children = new ArrayList<>();
                Cursor cursor = null;
                try {
                    cursor = queryHelper.query(sql, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        do {
                            int index = cursor.getColumnIndex("pathid");
                            int id = 0;
                            if (index > -1) {
                                id = cursor.getInt(index);
                            }
                            // A separate rule is built just to read the row and name the
                            // subdirs entries. Each child pre-built in childRuleMap is then filled
                            // by fromCursor in place, so its parent link survives.
                            RuleConfig rule = fromCursor(cursor, null);
                            // The id is cast to int because entryMap1 and childRuleMap use Integer
                            // keys; a wider boxed key would never match.
                            List<RuleConfig.Entry> entries = entryMap1.get((int)rule.getId());
                            if(entries != null) {
                                for (RuleConfig.Entry entry : entries) {
                                    // The entry's name becomes the row's hashed dir, which
                                    // resolveEntries later turns into a real path.
                                    entry.setName(rule.getDir());
                                    entry.setCleanType(rule.getCleanType());
                                }
                            }
                            if (childRuleMap.get((int)rule.getId()) != null) {
                                for (RuleConfig child : childRuleMap.get((int)rule.getId())) {
                                    fromCursor(cursor, child);
                                    children.add(child);
                                    // Removing the parent records that it got at least one child
                                    // from the database.
                                    noninceRules.remove(child);
                                    noninceRules.remove(child.getParent());
                                }
                            }
                        } while (cursor.moveToNext());
                    }
                } catch (Exception e) {
                } finally {
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Throwable ignored) {

                        }
                    }
                }
                queryHelper.close();
                // A new QueryHelper is opened because the previous one was closed after the id
                // query.
                queryHelper = new QueryHelper(context, dbPath);
                sql = "select * from pathquery where dir in ("+(CollectionJoiner.join(dirRuleMap.keySet(),true))+")";
                try{
                    cursor = queryHelper.query(sql,null);
                    if (cursor != null && cursor.moveToFirst()) {
                        do{
                            int index = cursor.getColumnIndex("dir");
                            String dir = null;
                            if(index > -1){
                                dir = cursor.getString(index);
                            }
                            // When the row's dir is not a key of dirRuleMap, fromCursor builds a
                            // new rule that the check below then drops.
                            RuleConfig rule = fromCursor(cursor,dirRuleMap.get(dir));
                            if(dirRuleMap.get(dir) != null) {
                                children.add(rule);
                                noninceRules.remove(rule);
                                noninceRules.remove(rule.getParent());
                            }
                        }while(cursor.moveToNext());
                    }
                } catch (Exception e) {
                } finally {
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Throwable ignored) {

                        }
                    }
                }
                queryHelper.close();
                // When neither query yields a child, currentRules still holds this level, which
                // the steps after the loop resolve.
                if (children.isEmpty()) {
                    break;
                }
                // The map is shared by all children of this pass and rebuilt whenever the parent
                // changes. Any order of children gives the right result; children of the same
                // parent next to each other only save rebuilds.
                HashMap<String, String> segmentMap = new HashMap<String, String>();
                RuleConfig lastParent = null;
                Iterator<RuleConfig> iterator = children.iterator();
                while(iterator.hasNext()){
                    RuleConfig child = iterator.next();
                    if (child.getParent() == null) {
                        throw new RuntimeException("[parent] = null , "+child);
                    }
                    // the segment map is rebuilt only when the parent changes
                    if (lastParent != child.getParent()) {
                        lastParent = child.getParent();
                        buildSegmentMap(lastParent.getPath(), lastParent.getDescription(),segmentMap);
                    }
                    // Children made from names already have a path; id children resolve theirs
                    // here. Example: parent path "Android/data" puts the hashes of "Android" and
                    // "data" in the map, so a child dir of those two hashes plus "x" resolves to
                    // "Android/data/x".
                    if (TextUtils.isEmpty(child.getPath())) {
                        PathSegments segments = PathSegments.fromPath(child.getDir());
                        String dir = segments.resolve(segmentMap);
                        if  (!TextUtils.isEmpty(dir)) {
                            child.setPath(dir);
                            child.setDescription(PathHelper.INSTANCE.toFilePath(root.getPath() + child.getPath()));
                        }
                    }
                    // Called once per child, but entries that already have a dir are skipped, so
                    // the parent's entries are resolved only on the first call.
                    resolveEntries(root,lastParent,segmentMap);
                    // Only children whose full file path exists are attached to the parent and
                    // kept for the next pass; the rest are dropped from children so the walk does
                    // not go below them.
                    if (!TextUtils.isEmpty(child.getPath())) {
                        File file = new File(child.getDescription());
                        if (file.exists()) {
                            lastParent.getChildren().add(child);
                        }else{
                            iterator.remove();
                        }
                    }else{
                        iterator.remove();
                    }
                }
                // This level's entries and package sets are indexed before the walk moves down.
                indexRules(currentRules,entryMap,pkgMap);
                currentRules = children;
            }
            // After the walk, entries are resolved and indexed for rules that got no child and for
            // the last level reached.
            resolveDirs(context, root, noninceRules);
            indexRules(noninceRules,entryMap,pkgMap);
            resolveDirs(context,root, currentRules);
            indexRules(currentRules,entryMap,pkgMap);
            fillNames(context,entryMap);
            // Each pkgresidual row's package name is added to every TreeSet registered under its
            // pkgid, and the id is then removed so it is applied only once.
            String sql = "select * from pkgresidual where pkgid in ("+CollectionJoiner.join(pkgMap.keySet(),false)+")";
            QueryHelper queryHelper = new QueryHelper(context,AssetDbLocator.INSTANCE.path(context));
            Cursor cursor = null;
            try {
                cursor = queryHelper.query(sql,null);
                if(cursor != null && cursor.moveToFirst()){
                    do{
                        String pkg;
                        long pkgid = 0L;
                        int index = cursor.getColumnIndex("pkgid");
                        if(index > -1){
                            // pkgid is declared long so the lookup boxes to Long and matches
                            // pkgMap's keys.
                            pkgid = cursor.getInt(index);
                        }
                        index = cursor.getColumnIndex("pkg");
                        pkg = null;
                        if(index > -1){
                            pkg = cursor.getString(index);
                        }
                        List<TreeSet> treeSet = pkgMap.get(pkgid);
                        if(treeSet != null){
                            for (TreeSet set : treeSet) {
                                set.add(pkg);
                            }
                        }
                        pkgMap.remove(pkgid);
                    }while(cursor.moveToNext());
                }
            }catch (Throwable e){

            }finally{
                if(cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable e) {

                    }
                }
            }
            queryHelper.close();
            if(!pkgMap.isEmpty()){
            }
            for (RuleConfig rule : rules) {
            }
            return rules;
        }
        return null;
    }

    /**
     * Appends each rule's parsed PathEntry objects under their id and its package TreeSet under
     * every package id in pkgs; lists are appended to, never replaced, so repeated calls add to
     * them. A pkgs string that cannot be split makes it throw, and Long.parseLong throws on a
     * non-numeric id.
     */
    public static void indexRules(Collection<RuleConfig> rules, Map<Long,List<PathEntry>> entryMap, Map<Long,List<TreeSet>> pkgMap) {
        if(rules != null && !rules.isEmpty()){
            for(RuleConfig rule : rules){
                if(rule.getEntryMap() != null && !rule.getEntryMap().isEmpty()){
                    for(PathEntry entry : rule.getEntryMap().values()){
                        List<PathEntry> entries = entryMap.get(entry.getId());
                        if(entries == null){
                            entries = new ArrayList<PathEntry>();
                            entryMap.put(entry.getId(), entries);
                        }
                        entries.add(entry);
                    }
                }
                // Packages is non-null only for rules whose pkgs was not empty when fromCursor
                // filled them.
                if(rule.getPackages() != null && !TextUtils.isEmpty(rule.getPkgs())){
                    String[] ids = PathStringsKt.splitPath(rule.getPkgs());
                    if(ids == null){
                        throw new RuntimeException(rule.getPkgs()+" can't be transformed");
                    }
                    for(int index = 0; index < ids.length;index++){
                        long pkgid = Long.parseLong(ids[index]);
                        List<TreeSet> treeSets = pkgMap.get(pkgid);
                        if(treeSets == null){
                            treeSets = new ArrayList<TreeSet>();
                            pkgMap.put(pkgid,treeSets);
                        }
                        treeSets.add(rule.getPackages());
                    }
                }
            }
        }
    }

    /**
     * Loads every pathquery row whose dir is one of dirMap's keys in one query. Each rule's path
     * is the decoded relative name from dirMap under its dir key, and its description is the full
     * file path under the root. A query that finds no rows or fails gives an empty list.
     */
    public List queryDirs(Context context, final CleanRoot root, Map dirMap) {
        final String sql = "select * from pathquery where dir in (" + CollectionJoiner.join(dirMap.keySet(), true) + ")";
        QueryHelper queryHelper = new QueryHelper(context, AssetDbLocator.INSTANCE.path(context));
        ArrayList rules = new ArrayList();
        Cursor cursor = null;
        try {
            cursor = queryHelper.query(sql, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    RuleConfig rule = fromCursor(cursor, null);
                    rule.setPath((String) dirMap.get(rule.getDir()));
                    rule.setDescription(PathHelper.INSTANCE.toFilePath(root.getPath() + rule.getPath()));
                    rules.add(rule);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable ignored) {

                }
            }
        }
        queryHelper.close();
        return rules;
    }


    /**
     * Maps the hash of each "/" separated segment of path back to the segment, after clearing the
     * passed map so one map can be reused. When path has fewer than two segments, the names listed
     * in the directory at description are hashed in too, so a child's second hashed segment can
     * resolve. Example: path "A" with children "x" and "y" maps the hashes of A, x and y, so a dir
     * made of the hashes of A and x resolves to "A/x"; path "A/B" maps only A and B.
     */
    public final HashMap buildSegmentMap(final String path, final String description, HashMap map){
        if(map == null){
            map = new HashMap();
        }else{
            map.clear();
        }
        // path must not be null here, since split would throw.
        String[] segments = path.split("/");
        if(segments != null && segments.length > 0) {
            for (int index = 0; index < segments.length; index++) {
                String segment = segments[index];
                map.put(DigestUtils.INSTANCE.hash(segment), segments[index]);
            }
        }
        // short paths also map the hashed names of the directory's children
        if(segments.length < 2) {
            String[] files = FilePermissions.INSTANCE.listChildren(new File(description));
            if (files != null && files.length > 0) {
                for (int index = 0; index < files.length; index++) {
                    String segment = files[index];
                    map.put(DigestUtils.INSTANCE.hash(segment), files[index]);
                }
            }
        }
        return map;
    }
}
