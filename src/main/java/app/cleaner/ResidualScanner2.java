/*
 * Finds leftover directories under a storage root by matching path rules from the asset database
 * against the real file tree, then expands each matched rule into child rules and named
 * subdirectory entries. scan loads the top-level rules, builds a tree of their '+'-separated
 * segments from PathNode maps, and walks the disk with scanDirectory, which records each matched
 * rule's absolute path. It then queries child rows round by round, by pathid or by dir key,
 * resolves their paths through digest-to-name maps from segmentMap, and drops any whose directory
 * does not exist. Finally indexEntries groups entries and package sets by id, so two batch queries
 * can fill in entry names and package names for all rules at once.
 */
package app.cleaner;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import app.config3.PathEntry;
import app.config3.RuleConfig;
import app.db.QueryHelper;
import app.scan.model2.CleanRoot;
import app.storage2.AssetDbLocator;
import app.storage2.CollectionJoiner;
import app.storage2.DigestUtils;
import app.storage2.FilePermissions;
import app.storage2.PathHelper;
import app.storage2.PathStringsKt;

/**
 * Keeps no fields; each scan call builds its own trees, maps and database helpers.
 */
public class ResidualScanner2 {

  /**
   * Returns null when root is null or no rule was loaded, and an empty list when no rule matched a
   * directory. Otherwise it returns the matched top-level rules, each with relativePath set and
   * its children lists filled by the expansion rounds.
   */
  public List<RuleConfig> scan(Context c, CleanRoot root, String[] dirNames) {
    String dbPath = AssetDbLocator.INSTANCE.getPath(c);
    QueryHelper query = new QueryHelper(c, dbPath);
    HashMap<String, PathNode> patternTree = new HashMap<>();
    List<RuleConfig> rules = new ArrayList<>();
    Cursor cursor = null;
    try {
      // Only rows with contenttype 101 and cleantype 1 become top-level rules; a failing query is
      // swallowed and keeps whatever rows were read before it failed.
      cursor = query.query("select * from pathquery where contenttype=101 and cleantype=1", null);
      if (cursor != null && cursor.moveToFirst()) {
        do {
          RuleConfig pathInfo = readPathInfo(cursor, null);
          rules.add(pathInfo);
        } while (cursor.moveToNext());
      }
    } catch (Exception e) {

    } finally {
      if (cursor != null) {
        try {
          cursor.close();
        } catch (Throwable th) {
        }
      }
    }
    query.close();
    int maxDepth = 0; // 记录最大深度
    // 将所有路径pattern读取出来，和并加入到树状结构中
    for (RuleConfig rule : rules) {
      if (TextUtils.isEmpty(rule.dir)) {
        continue;
      }
      // For example, a dir of 'a+b' becomes the path a then b in the tree; segments are compared
      // with DigestUtils.HASHER.digest of real directory names, not with the names themselves.
      String[] names = rule.dir.split("\\+");
      if (names == null || names.length == 0) {
        continue;
      }
      if (names.length > maxDepth) {
        maxDepth = names.length;
      }
      HashMap<String, PathNode> cur = patternTree;
      for (int i = 0; i < names.length; i++) {
        PathNode temp = cur.get(names[i]);
        boolean pathend = i == names.length - 1;
        // The rule is attached only when this leaf node is newly created, so if an earlier pattern
        // already created a node at the same path, the later rule gets no node and cannot match.
        if (temp == null) {
          temp = new PathNode();
          temp.name = names[i];

          if (pathend) {
            temp.rule = rule;
          }
          cur.put(temp.name, temp);
        }
        cur = temp.children;
        // Children maps are created lazily, so every node on a path, the leaf included, ends with
        // a non-null map.
        if (cur == null) {
          temp.children = cur = new HashMap<String, PathNode>();
        }
      }
    }
    List<RuleConfig> scanned = null;
    if (root != null && !rules.isEmpty()) {
      //遍历下列表里的规则，专门统计所有的文件，挑选满足规则要求的
      scanDirectory(root.path, patternTree, dirNames);
      //收集和文件对应的规则，减少不必要的数据处理
      scanned = new ArrayList<>();

      for (RuleConfig rule : rules) {
        // An empty description means scanDirectory found no directory for this rule.
        if (TextUtils.isEmpty(rule.description)) {
          //未找到文件路径的，跳过
          continue;
        }
        // Assumes description starts with root.path; for example root '/sdcard' and description
        // '/sdcard/abc' give relativePath '/abc', keeping the leading slash.
        rule.relativePath = rule.description.substring(root.path.length());
        scanned.add(rule);
      }
    }
    if (scanned == null || scanned.isEmpty()) {
      return scanned;
    }
    // 再次查询dirs或者subdirs里的数据
    Collection<RuleConfig> subRules = null;
    // ruleTree gathers the rules of every round, and a parent is removed once any child row is
    // found for it, so after the loop it holds the rules for which no child row came back.
    HashSet<RuleConfig> ruleTree = new HashSet<>();
    String sql = null;
    // Both maps list every PathEntry or package set that shares an id, so one langname query and
    // one pkgresidual query can fill all rules at the end.
    HashMap<Long, List<PathEntry>> entryMap = new HashMap<>();
    HashMap<Long, List<TreeSet>> pkgMap = new HashMap<>();
    indexEntries(scanned, entryMap, pkgMap);
    subRules = scanned;
    // Each round expands the rules of the previous one: subdirs ids become unnamed entries, dirs
    // ids become placeholder children, and dirList names become children with a known path. The
    // loop ends when a round finds no child rows or all of its children are dropped.
    while (!subRules.isEmpty()) {
      //pathid 和 dirId 关联
      HashMap<Integer, List<RuleConfig.Entry>> pathids = new HashMap<>();
      //pathid和dirId关联
      HashMap<Integer, List<RuleConfig>> dirs = new HashMap<>();
      //dir和DirId关联
      HashMap<String, RuleConfig> dirrules = new HashMap<>();
      ruleTree.addAll(subRules);
      for (RuleConfig rule : subRules) {
        if (!TextUtils.isEmpty(rule.subdirs)) {
          //存在subdirs
          if (rule.subEntries == null) {
            // subEntries is built only once per rule, so a rule seen again in a later round is not
            // given duplicate entries.
            if (!TextUtils.isEmpty(rule.subdirs)) {
              String[] ids = PathStringsKt.splitPaths(rule.subdirs);
              if (ids != null && ids.length > 0) {
                rule.subEntries = new ArrayList<RuleConfig.Entry>();
                for (int i = 0; i < ids.length; i++) {
                  RuleConfig.Entry entry = new RuleConfig.Entry();
                  // A non-numeric id makes parseInt throw, and nothing in scan catches it.
                  int subId = Integer.parseInt(ids[i]);
                  List<RuleConfig.Entry> entryList = pathids.get(subId);
                  if (entryList == null) {
                    entryList = new ArrayList<RuleConfig.Entry>();
                    pathids.put(subId, entryList);
                  }
                  entryList.add(entry);
                  rule.subEntries.add(entry);
                }
              }
            }
          }
        }
        // dirList is non-empty only when readPathInfo saw resCode 5, so for other rows dirs is
        // read as a list of pathids; the children == null check keeps a rule from being expanded
        // twice.
        if (!TextUtils.isEmpty(rule.dirs) && (rule.dirList == null || rule.dirList.isEmpty())
            && rule.children == null) {
          //对于有dirs并且dirList为空的规则，先取出dirs里的id，重新在数据库中查询出来
          rule.children = new ArrayList<RuleConfig>();
          String[] ids = PathStringsKt.splitPaths(rule.dirs);
          if (ids != null && ids.length > 0) {
            RuleConfig dir = null;
            for (int i = 0; i < ids.length; i++) {
              // This placeholder holds only pathId and parent; the pathid query below fills the
              // remaining columns.
              dir = new RuleConfig();
              dir.pathId = Integer.parseInt(ids[i]);
              dir.parent = rule;
              List<RuleConfig> dirList = dirs.get(dir.pathId);
              if (dirList == null) {
                dirList = new ArrayList<RuleConfig>();
                dirs.put(dir.pathId, dirList);
              }
              dirList.add(dir);
            }
          }

        } else if (!TextUtils.isEmpty(rule.dirs) && rule.dirList != null && !rule.dirList.isEmpty() && rule.children == null) {
          //从规则的dirList生成规则
          rule.children = new ArrayList<RuleConfig>();
          for (String name : rule.dirList) {
            if (".".equals(name) || "..".equals(name)) {
              //排除.和..的情况
              continue;
            }
            RuleConfig dir = new RuleConfig();
            dir.parent = rule;
            // Children from dirList get a path at once, for example parent '/abc' and name 'x'
            // give '/abc/x', and are later looked up by the canonical key of that path.
            dir.relativePath = rule.relativePath + "/" + name;
            dir.description = PathHelper.UTILS.normalize(root.path + dir.relativePath);
            dir.dir = PathHelper.UTILS.canonicalKey(dir.relativePath);
            dirrules.put(dir.dir, dir);
          }
        }
      }
      HashSet<Integer> ids = new HashSet<Integer>();
      ids.addAll(pathids.keySet());
      ids.addAll(dirs.keySet());
      // One query serves both subdirs ids and dirs ids, so a single row may name entries, fill
      // placeholders, or both.
      sql = "select * from pathquery where pathid in (" + CollectionJoiner.join(ids, false) + ")";
      String subDbPath = AssetDbLocator.INSTANCE.getPath(c);
      QueryHelper queryHelper = new QueryHelper(c, subDbPath);
      List<RuleConfig> childrens = new ArrayList<RuleConfig>();

      cursor = null;
      try {
        cursor = queryHelper.query(sql, null);
        if (cursor != null && cursor.moveToFirst()) {
          do {
            int pathid = 0;
            int indx = cursor.getColumnIndex("pathid");
            if (indx > -1) {
              pathid = cursor.getInt(indx);
            }
            List<RuleConfig> placeholders = dirs.get(pathid);
            // Each placeholder keeps its parent while the row's columns overwrite its other fields.
            // A fresh object is read first and used just to name the subdirs entries.
            RuleConfig rule = readPathInfo(cursor, null);
            // Every entry waiting on this pathid gets the same name and cleanType.
            List<RuleConfig.Entry> entries = pathids.get(rule.pathId);
            if (entries != null) {
              for (RuleConfig.Entry entry : entries) {
                entry.name = rule.dir;
                entry.cleanType = rule.cleanType;
              }
            }
            if (placeholders != null) {
              for (RuleConfig dir : placeholders) {
                // relativePath and description are not columns, so they stay empty here and are
                // filled later by resolving dir against the parent's name map.
                readPathInfo(cursor, dir);
                //添加的新的规则
                childrens.add(dir);
                // Removing the parent marks it as having at least one child row.
                ruleTree.remove(dir);
                ruleTree.remove(dir.parent);
              }
            }

          } while (cursor.moveToNext());
        }
      } catch (Exception e) {

      } finally {
        if (cursor != null) {
          try {
            cursor.close();
          } catch (Throwable th) {
          }
        }

      }
      queryHelper.close();
      //按dir查询由dirList生成的规则
      queryHelper = new QueryHelper(c, subDbPath);
      // A row whose dir matches no key is read into a throwaway object and ignored; a dirList
      // child with no row never reaches childrens and is never attached.
      sql = "select * from pathquery where dir in (" + CollectionJoiner.join(dirrules.keySet(), true) + ")";
      cursor = null;
      try {
        cursor = queryHelper.query(sql, null);
        if (cursor != null && cursor.moveToFirst()) {
          do {
            String dirName = null;
            int indx = cursor.getColumnIndex("dir");
            if (indx > -1) {
              dirName = cursor.getString(indx);
            }
            // The stored child is overwritten in place and keeps the relativePath and description
            // built from dirList.
            RuleConfig rule = readPathInfo(cursor, dirrules.get(dirName));
            if (dirrules.get(dirName) != null) {
              childrens.add(rule);
              ruleTree.remove(rule);
              ruleTree.remove(rule.parent);
            }
          } while (cursor.moveToNext());
        }
      } catch (Exception e) {

      } finally {
        if (cursor != null) {
          try {
            cursor.close();
          } catch (Throwable th) {
          }
        }
      }
      queryHelper.close();
      cursor = null;
      if (!childrens.isEmpty()) {
        //如果存在上一级路径不同的节点，需要重建上一次路径
        HashMap<String, String> map = new HashMap<>();
        //上一个父层节点，用来判断是否是同一个
        RuleConfig last = null;
        // childrens is in row order, so children of one parent may be interleaved with others; the
        // name map is rebuilt whenever the parent changes.
        Iterator<RuleConfig> it = childrens.iterator();
        while (it.hasNext()) {
          RuleConfig rule = it.next();
          // A child with no parent could not be attached, so the scan aborts with an exception
          // instead of skipping it.
          if (rule.parent == null) {
            throw new RuntimeException("[parent] = null , " + rule);
          }
          if (last != rule.parent) {
            //父子不相同，重新计算
            segmentMap(rule.parent.relativePath, rule.parent.description, map);
            last = rule.parent;
          }

          // Only placeholders from the pathid query lack a path here; their dir is resolved
          // segment by segment against the parent's digest-to-name map, and an unresolved dir
          // leaves relativePath empty.
          if (TextUtils.isEmpty(rule.relativePath)) {
            PathSegments segments = PathSegments.Parser.fromPath(rule.dir);
            String path = segments.resolve(map);
            if (!TextUtils.isEmpty(path)) {
              //修复缺失的path
              rule.relativePath = path;
              rule.description = PathHelper.UTILS.normalize(root.path + rule.relativePath);
            }
          }

          // Resolves the parent's subdirs entries with the same map; entries already given a dir
          // are skipped, so calling this once per child redoes no resolution.
          fillChildren(root, last, map);
          // Children without a path or whose directory does not exist are dropped from the round
          // and never added to the parent.
          if (TextUtils.isEmpty(rule.relativePath) || !new File(rule.description).exists()) {
            it.remove();
            continue;
          }
          rule.parent.children.add(rule);
        }
        // Indexes this round's parents before their children become the next round's rules.
        indexEntries(subRules, entryMap, pkgMap);
        //更改遍历目标对象
        subRules = childrens;
        continue;
      }
      // Reached when neither query returned a child row.
      break;
    }
    // 没有更多数据了
    attachNames(c, root, ruleTree);
    indexEntries(ruleTree, entryMap, pkgMap);
    attachNames(c, root, subRules);
    indexEntries(subRules, entryMap, pkgMap);
    // 查询 entry 的名称
    sql = "select * from langname where _id in (" + CollectionJoiner.join(entryMap.keySet(), false) + ")";
    QueryHelper queryHelper = new QueryHelper(c, AssetDbLocator.INSTANCE.getPath(c));

    cursor = null;
    try {
      cursor = queryHelper.query(sql, null);
      if (cursor != null && cursor.moveToFirst()) {

        do {
          int entryId = 0;
          int indx = cursor.getColumnIndex("_id");
          if (indx > -1) {
            entryId = cursor.getInt(indx);
          }
          indx = cursor.getColumnIndex("name");
          String name = null;
          if (indx > -1) {
            name = cursor.getString(indx);
          }

          // entryMap uses long keys while the cursor yields an int, hence the cast.
          List<PathEntry> list = entryMap.get((long) entryId);
          if (list != null) {
            for (PathEntry entry : list) {
              entry.name = name;
            }
          }
          // Removing the id means only the first row for each _id sets the names.
          entryMap.remove((long) entryId);

        } while (cursor.moveToNext());
      }

    } catch (Throwable e) {
    } finally {
      if (cursor != null) {
        try {
          cursor.close();
        } catch (Throwable e) {

        }
      }
    }
    queryHelper.close();
    entryMap.isEmpty();

    //package name
    sql = "select * from pkgresidual where pkgid in (" + CollectionJoiner.join(pkgMap.keySet(), false) + ")";

    queryHelper = new QueryHelper(c, AssetDbLocator.INSTANCE.getPath(c));

    cursor = null;
    try {
      cursor = queryHelper.query(sql, null);
      if (cursor != null && cursor.moveToFirst()) {


        do {
          int pkgid = 0;
          String pkg = null;
          int indx = cursor.getColumnIndex("pkgid");
          if (indx > -1) {
            pkgid = cursor.getInt(indx);
          }
          indx = cursor.getColumnIndex("pkg");

          if (indx > -1) {
            pkg = cursor.getString(indx);
          }

          List<TreeSet> pkgs = pkgMap.get((long) pkgid);

          if (pkgs != null) {
            for (TreeSet pkgset : pkgs) {
              // These sets are the rules' own pkgSet objects, so adding here fills each rule
              // directly; TreeSet keeps the names sorted and drops duplicates.
              pkgset.add(pkg);
            }
          }
          // As with entries, only the first row per pkgid is applied.
          pkgMap.remove((long) pkgid);
        } while (cursor.moveToNext());
      }

    } catch (Throwable e) {
    } finally {
      if (cursor != null) {
        try {
          cursor.close();
        } catch (Throwable e) {

        }
      }
    }
    queryHelper.close();
    pkgMap.isEmpty();

    for (RuleConfig rule : scanned) {
    }
    // Deeper results are reached through the children lists of these top-level rules.
    return scanned;
  }

  /**
   * Rebuilds the digest map for each rule from its own path before resolving its subdirs entries,
   * so names from one rule never resolve another's.
   */
  public void attachNames(Context c, CleanRoot root, Collection<RuleConfig> rules) {
    Iterator<RuleConfig> it = rules.iterator();

    HashMap<String, String> map = new HashMap<>();
    while (it.hasNext()) {
      RuleConfig rule = it.next();
      segmentMap(rule.relativePath, rule.description, map);
      fillChildren(root, rule, map);
    }
  }

  /**
   * Resolves each unresolved subdirs entry of rule against map, whose keys are name digests, and
   * removes entries whose path cannot be resolved or does not exist. An entry that still has no
   * name throws, and scan does not catch it.
   */
  public final void fillChildren(CleanRoot root, RuleConfig rule, HashMap map) {

    if (rule.subEntries != null && !rule.subEntries.isEmpty()) {
      // 将未解析的子目录模式按名称映射解析为路径，无法解析或路径不存在的移除
      Iterator<RuleConfig.Entry> iterator = rule.subEntries.iterator();
      while (iterator.hasNext()) {
        RuleConfig.Entry entry = iterator.next();
        // A non-empty dir marks an entry already resolved by an earlier call.
        if (!TextUtils.isEmpty(entry.dir)) {
          continue;
        }
        if (TextUtils.isEmpty(entry.name)) {
          throw new RuntimeException("subdirs for " + rule.dir + " is illegal");
        }
        PathSegments segments = PathSegments.Parser.fromPath(entry.name);
        String path = segments.resolve(map);
        entry.dir = path;
        // relativePath and path both receive root.path joined to the resolved path.
        entry.relativePath = PathHelper.UTILS.normalize(root.path + path);
        if (TextUtils.isEmpty(path)) {
          iterator.remove();
          continue;
        }
        entry.path = PathHelper.UTILS.normalize(root.path + path);
        if (!new File(entry.path).exists()) {
          iterator.remove();
          continue;
        }
      }
    }
  }

  /**
   * Clears and refills map with digest-to-name pairs for each '/'-separated segment of path, and
   * for paths with fewer than two segments also for every name listed in description's directory.
   * Since split keeps a leading empty string, '/abc' gives ['', 'abc'] and returns early, while
   * 'abc' or '' gives one segment and triggers the listing. A null map yields a new one, reachable
   * only through the return value.
   */
  public final HashMap segmentMap(String path, String description, HashMap map) {
    String[] names;
    if (map == null) {
      map = new HashMap<String, String>();
    } else {
      map.clear();
    }

    names = path.split("/");
    //添加名字的摘要值映射
    if (names != null && names.length > 0) {

      String name;
      for (int i = 0; i < names.length; i++) {
        name = names[i];
        map.put(DigestUtils.HASHER.digest(name), names[i]);
      }

    }

    if (names.length >= 2) {
      //路径为两级及以上，不需要遍历添加所有的一级目录
      return map;
    }
    String[] directories;
    File file = new File(description);
    directories = FilePermissions.CLEANER.listNames(file);
    if (directories != null && directories.length > 0) {
      String name;
      for (int i = 0; i < directories.length; i++) {
        name = directories[i];
        map.put(DigestUtils.HASHER.digest(name), directories[i]);
      }
    }
    return map;
  }

  /**
   * 按模式树匹配目录，为匹配到的规则记录路径
   */
  public static void scanDirectory(String path, HashMap<String, PathNode> patternTree, String[] dirNames) {

    String[] files = null;
    //遍历所有的文件，和pattern树匹配查询pattern
    File node = new File(path);
    if (!node.exists()) {
      return;
    }
    // dirNames replaces the listing only at the first level; recursive calls pass null and list
    // the real directory.
    if (dirNames == null) {
      files = FilePermissions.CLEANER.listNames(node);
    } else {
      files = dirNames;
    }
    if (files == null) {
      return;
    }
    String name;
    for (int i = 0; i < files.length; i++) {
      File file = new File(node, files[i]);
      // Only directories are matched against the tree.
      if (file.isFile()) {
        //path为文件时，不同进行算法检测
        continue;
      }
      name = files[i];
      PathNode temp = patternTree.get(DigestUtils.HASHER.digest(name));
      if (temp != null) { // 匹配当前路径下的子树
        file = new File(node, files[i]);
        // A node with a rule records the absolute path and stops, so nodes below it are never
        // searched; otherwise the matching subtree is searched inside this directory.
        if (temp.rule != null) {
          temp.rule.description = PathHelper.UTILS.normalize(file.getAbsolutePath());
        } else if (temp.children != null && !temp.children.isEmpty()) {
          scanDirectory(PathHelper.UTILS.normalize(file.getAbsolutePath()), temp.children, null);
        }
      }
    }
  }

  /**
   * Reads one pathquery row into number, or into a new RuleConfig when number is null; a missing
   * column leaves 0 or null. Only row columns are written, so parent, relativePath, description
   * and children keep their values. Some names differ: cleanadv fills priority, langnamealert
   * fills rawData and unincleantime fills uninstallCleanTime.
   */
  public static RuleConfig readPathInfo(Cursor cursor, RuleConfig number) {
    int fieldIdx = -1;
    int pathid = 0;
    fieldIdx = cursor.getColumnIndex("pathid");
    if (fieldIdx > -1) {
      pathid = cursor.getInt(cursor.getColumnIndex("pathid"));
    }

    String dir = null;
    fieldIdx = cursor.getColumnIndex("dir");
    if (fieldIdx > -1) {
      dir = cursor.getString(cursor.getColumnIndex("dir"));
    }

    int rescode = 0;
    fieldIdx = cursor.getColumnIndex("rescode");
    if (fieldIdx > -1) {
      rescode = cursor.getInt(cursor.getColumnIndex("rescode"));
    }

    int cleantype = 0;
    fieldIdx = cursor.getColumnIndex("cleantype");
    if (fieldIdx > -1) {
      cleantype = cursor.getInt(cursor.getColumnIndex("cleantype"));
    }

    int contenttype = 0;
    fieldIdx = cursor.getColumnIndex("contenttype");
    if (fieldIdx > -1) {
      contenttype = cursor.getInt(cursor.getColumnIndex("contenttype"));
    }

    int priority = 0;
    fieldIdx = cursor.getColumnIndex("cleanadv");
    if (fieldIdx > -1) {
      priority = cursor.getInt(cursor.getColumnIndex("cleanadv"));
    }

    String dirs = null;
    fieldIdx = cursor.getColumnIndex("dirs");
    if (fieldIdx > -1) {
      dirs = cursor.getString(cursor.getColumnIndex("dirs"));
    }

    String pkgs = null;
    fieldIdx = cursor.getColumnIndex("pkgs");
    if (fieldIdx > -1) {
      pkgs = cursor.getString(cursor.getColumnIndex("pkgs"));
    }

    String repkgs = null;
    fieldIdx = cursor.getColumnIndex("repkgs");
    if (fieldIdx > -1) {
      repkgs = cursor.getString(cursor.getColumnIndex("repkgs"));
    }

    String langnamealert = null;
    fieldIdx = cursor.getColumnIndex("langnamealert");
    if (fieldIdx > -1) {
      langnamealert = cursor.getString(cursor.getColumnIndex("langnamealert"));
    }

    String subdirs = null;
    fieldIdx = cursor.getColumnIndex("subdirs");
    if (fieldIdx > -1) {
      subdirs = cursor.getString(cursor.getColumnIndex("subdirs"));
    }

    int cleantime = 0;
    fieldIdx = cursor.getColumnIndex("cleantime");
    if (fieldIdx > -1) {
      cleantime = cursor.getInt(cursor.getColumnIndex("cleantime"));
    }

    String suffixinfo = null;
    fieldIdx = cursor.getColumnIndex("suffixinfo");
    if (fieldIdx > -1) {
      suffixinfo = cursor.getString(cursor.getColumnIndex("suffixinfo"));
    }

    int uninstallccleantime = 0;
    fieldIdx = cursor.getColumnIndex("unincleantime");
    if (fieldIdx > -1) {
      uninstallccleantime = cursor.getInt(cursor.getColumnIndex("unincleantime"));
    }
    if (number == null) {
      //use the new number
      number = new RuleConfig();
    }

    number.pathId = pathid;
    number.dir = dir;
    number.resCode = rescode;
    number.cleanType = cleantype;
    number.contentType = contenttype;
    number.priority = priority;
    number.dirs = dirs;
    // dirList is created for any non-empty dirs but filled only when resCode is 5; for other codes
    // it stays empty and scan treats dirs as pathids.
    if (!TextUtils.isEmpty(dirs)) {
      //存在dirs
      String[] names = PathStringsKt.splitPaths(dirs);
      number.dirList = new ArrayList<String>(names.length);
      for (String name : names) {
        if (TextUtils.isEmpty(name)) {
          continue;
        }
        if (number.resCode == 5) {
          number.dirList.add(name);
        }
      }
    }
    number.pkgs = pkgs;
    // pkgSet starts empty and is filled later through pkgMap by the pkgresidual query.
    if (!TextUtils.isEmpty(pkgs)) {
      //存在pkgs
      number.pkgSet = new TreeSet<String>();
    }
    number.repkgs = repkgs;
    number.rawData = langnamealert;
    number.subdirs = subdirs;
    number.cleanTime = cleantime;
    number.suffixInfo = suffixinfo;
    number.uninstallCleanTime = uninstallccleantime;
    number.parseEntryMap();

    return number;
  }

  /**
   * 索引entry & pkgset
   */
  public static void indexEntries(Collection<RuleConfig> rules, Map<Long, List<PathEntry>> entryMap, Map<Long, List<TreeSet>> pkgMap) {
    if (rules == null || rules.isEmpty()) {
      return;
    }
    for (RuleConfig number : rules) {
      // 收集所有的entry,方便查询entry的name
      if (number.entries != null && !number.entries.isEmpty()) {
        // Entries sharing an id are listed together, so one name from langname reaches all of
        // them.
        for (PathEntry entry : number.entries.values()) {
          List<PathEntry> list = entryMap.get(entry.id);
          if (list == null) {
            list = new ArrayList<PathEntry>();
            entryMap.put(entry.id, list);
          }
          list.add(entry);
        }
      }
      // Rules without pkgs, or whose pkgSet was never created, are not indexed for packages.
      if (number.pkgSet == null || TextUtils.isEmpty(number.pkgs)) {
        //没有关联pkg
        continue;
      }
      String[] pkgs = PathStringsKt.splitPaths(number.pkgs);
      if (pkgs == null) {
        throw new RuntimeException(number.pkgs + " can't be transformed");
      }
      for (int i = 0; i < pkgs.length; i++) {

        // Each id must be numeric; parseLong throws otherwise, and the exception reaches scan's
        // caller.
        long pkgId = Long.parseLong(pkgs[i]);

        List<TreeSet> list = pkgMap.get(pkgId);
        if (list == null) {
          list = new ArrayList<TreeSet>();
          pkgMap.put(pkgId, list);
        }

        // The same pkgSet is registered under every package id of the rule.
        list.add(number.pkgSet);
      }
    }

  }

  /**
   * One segment of the pattern tree; children is keyed by segment and is non-null on every node
   * scan builds, and rule is set only on the node where the creating rule's pattern ends.
   */
  public static class PathNode {

    public HashMap<String, PathNode> children;
    public RuleConfig rule = null;
    public String name;
  }
}
