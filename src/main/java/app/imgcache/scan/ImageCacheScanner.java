/*
 * Builds a ScanSnapshot tree of CleanItem groups and file items from a typed scan result. resolve
 * takes the shared Locks.lock and hands off to processResults. processResults groups each
 * top-level entry's subentries by name and level. It fills each group through scanLocations when
 * the subentry has locations, or through scanPaths when it has only paths. Both fill methods make
 * one leaf CleanItem per file, attach it to a group, and add its size to the group and to the
 * snapshot totals. A ConcurrentHashMap of compound keys, shared by all three methods for one
 * top-level entry, lets later subentries reuse groups.
 */
package app.imgcache.scan;

import java.io.File;
import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.clean.AppContextHolder;
import app.clean.result.CleanItem;
import app.clean.result.ScanSnapshot;

import app.scan.model2.FileEntry;
import app.scan.model2.TypedScanResult;
import app.callback2.Locks;
import app.storage2.DataPathHelper;
import app.storage2.PathHelper;
import app.storage2.FilePermissions;
import app.cleanup.DeleteTracker;

/**
 * Holds no fields; all grouping state travels in the map and the snapshot passed between the
 * methods.
 */
public final class ImageCacheScanner implements ScanListener {
    @Override
    public ScanSnapshot resolve(TypedScanResult typedScanResult) {
        // The snapshot's type is the group derived from the result type, while each group item
        // later takes the raw subentry level as its type.
        int category = CleanItem.Companion.groupOf(typedScanResult.type);

        ScanSnapshot scanSnapshot = new ScanSnapshot();
        scanSnapshot.setType(category);

        // Filling runs under the shared lock, so a caller that invokes processResults directly
        // gets no locking.
        synchronized (Locks.lock) {
            processResults(typedScanResult, scanSnapshot);
        }
        return scanSnapshot;
    }

    /**
     * Handles a subentry whose files are given as plain paths, reading each file's size and
     * modified time from disk.
     */
    public final void scanPaths(ScanSnapshot scanSnapshot, ConcurrentHashMap<String, CleanItem> hashMap, FileEntry fileEntry, boolean isWeChat, CleanItem groupItem) {
        Set<String> paths = fileEntry.paths;
        for (String str : paths) {
            // Null paths are skipped, and a Throwable from any later step drops just that path
            // while the loop goes on.
            if (str == null) continue;

            try {
                // Paths already deleted or already marked as scanned, and any path ending in
                // .nomedia, get no item.
                if (DeleteTracker.instance.isDeleted(str) || DeleteTracker.instance.isScanned(str)
                        || str.endsWith(".nomedia")) {
                    continue;
                }

                CleanItem cacheItem = new CleanItem();
                cacheItem.setKey(fileEntry.key);
                cacheItem.setIconId(groupItem.getIconId());
                cacheItem.setKind(fileEntry.kind);
                cacheItem.setSelected(fileEntry.scanned);
                cacheItem.setLevel(fileEntry.childCount);
                cacheItem.setItemType(23);
                cacheItem.setExtra(fileEntry.mimeType);
                cacheItem.setVisible(fileEntry.flag);

                // The path field holds the normalized directory form while fileName keeps the raw
                // string; the title falls back to empty when no display name is derived.
                cacheItem.setPath(PathHelper.utils.normalizeDirPath(str));
                String displayName = cacheItem.getDisplayName();
                if (displayName == null) displayName = "";
                cacheItem.setTitle(displayName);
                cacheItem.setEnabled(true);
                cacheItem.setFileName(str);

                File fileObj = new File(str);
                cacheItem.setParentPath(PathHelper.utils.getParentPath(str));

                // File.lastModified returns 0 for a missing file, so a vanished path still gets an
                // item, with modified time 0.
                long fileSize = FilePermissions.cleaner.sizeOfPath(str);
                cacheItem.setModified(fileObj.lastModified());
                cacheItem.setSize(fileSize);

                // Only primary entries carry the file size in the timestamp field; all others get
                // 0.
                if (fileEntry.primary) {
                    cacheItem.setTimestamp(fileSize);
                } else {
                    cacheItem.setTimestamp(0L);
                }

                // With the flag set, any file whose display name lacks the substring .jpg goes to
                // one extra group instead of the parent: a.JPG is diverted, while a.jpg.tmp stays
                // with the parent, because the check is case-sensitive and matches anywhere. A
                // null display name throws here, and the catch skips the path.
                if (isWeChat) {
                    String displayName2 = cacheItem.getDisplayName();
                    if (!displayName2.contains(".jpg")) {
                        String empty = "";
                        int category = 145;
                        // The key works out to "_145", so every diverted file of the current
                        // top-level entry lands in the same group, whatever subentry it came from.
                        String compoundKey = empty + '_' + category;

                        CleanItem wechatGroup = hashMap.get(compoundKey);
                        // The extra group is created once per map, taking its fields from
                        // whichever entry diverts first, and is added to the snapshot items at
                        // once.
                        if (wechatGroup == null) {
                            wechatGroup = new CleanItem();
                            wechatGroup.setKey(fileEntry.key);
                            wechatGroup.setIconId(groupItem.getIconId());
                            wechatGroup.setKind(fileEntry.kind);
                            wechatGroup.setSelected(fileEntry.scanned);
                            wechatGroup.setLevel(fileEntry.childCount);
                            wechatGroup.setItemType(23);
                            wechatGroup.setEnabled(fileEntry.cached);
                            wechatGroup.setExtra(fileEntry.mimeType);
                            wechatGroup.setVisible(fileEntry.flag);
                            // Unlike leaf items, the extra group's timestamp is the entry's
                            // totalSize rather than a single file's size.
                            long storageValue = fileEntry.primary ? fileEntry.totalSize : 0L;
                            wechatGroup.setTimestamp(storageValue);
                            wechatGroup.setType(category);

                            if (wechatGroup.getChildren() == null) {
                                wechatGroup.setChildren(new ArrayList<>());
                            }
                            hashMap.put(compoundKey, wechatGroup);
                            scanSnapshot.getItems().add(wechatGroup);
                        }

                        ArrayList<CleanItem> wechatChildren = wechatGroup.getChildren();
                        wechatChildren.add(cacheItem);
                        cacheItem.setParent(wechatGroup);

                        // A diverted file's size counts toward the extra group and the snapshot
                        // total but not toward the parent group's size.
                        wechatGroup.setSize(wechatGroup.getSize() + fileSize);
                        scanSnapshot.setTotalSize(scanSnapshot.getTotalSize() + fileSize);

                        // For primary entries the parent group's timestamp is still set from its
                        // count plus this file, even though the file went to the extra group.
                        if (fileEntry.primary) {
                            groupItem.setTimestamp(groupItem.getCount() + fileSize);
                            scanSnapshot.setCount(scanSnapshot.getCount() + fileSize);
                        }
                        continue; // Skip adding to parent directly
                    }
                }

                // Add directly to parent group
                ArrayList<CleanItem> children = groupItem.getChildren();
                children.add(cacheItem);
                cacheItem.setParent(groupItem);

                // Sizes accumulate, so a group shared by several subentries ends up with the sum
                // over all their kept files.
                groupItem.setSize(groupItem.getSize() + fileSize);
                scanSnapshot.setTotalSize(scanSnapshot.getTotalSize() + fileSize);

                if (fileEntry.primary) {
                    groupItem.setTimestamp(groupItem.getCount() + fileSize);
                    scanSnapshot.setCount(scanSnapshot.getCount() + fileSize);
                }

            } catch (Throwable ignored) {
                // Ignore exceptions
            }
        }
    }

    /**
     * Adds one child per location, taking size and modified time from the location rather than
     * from disk. The deleted and scanned checks use the path resolved under the data root, but the
     * .nomedia check uses location.title. A null title throws, and the catch then
     * skips that location.
     */
    public final void scanLocations(ScanSnapshot scanSnapshot, ConcurrentHashMap<String, CleanItem> hashMap,
                               FileEntry fileEntry, boolean isWeChat, CleanItem groupItem) {
        // A null location set adds nothing; processResults calls this only when the set is
        // non-null.
        Set<FileEntry.Location2> locations = fileEntry.locations;
        if (locations == null) return;

        for (FileEntry.Location2 location : locations) {
            if (location == null) continue;

            try {
                // The resolved path is used only for the deleted and scanned lookups; the stored
                // path, title and parent come straight from the location.
                String resolvedPath = DataPathHelper.INSTANCE.resolveDataPath(
                        AppContextHolder.INSTANCE.getContext(), location.uri);

                if (DeleteTracker.instance.isDeleted(resolvedPath) || DeleteTracker.instance.isScanned(resolvedPath)
                        || location.title.endsWith(".nomedia")) {
                    continue;
                }

                CleanItem cacheItem = new CleanItem();
                cacheItem.setId(location.id);
                cacheItem.setKey(fileEntry.key);
                cacheItem.setIconId(groupItem.getIconId());
                cacheItem.setKind(fileEntry.kind);
                cacheItem.setSelected(fileEntry.scanned);
                cacheItem.setLevel(fileEntry.childCount);
                cacheItem.setItemType(23);
                cacheItem.setExtra(fileEntry.mimeType);
                cacheItem.setVisible(fileEntry.flag);

                cacheItem.setPath(location.path);
                cacheItem.setTitle(location.path);
                cacheItem.setEnabled(true);
                cacheItem.setUri(location.uri);
                cacheItem.setFileName(location.title);
                cacheItem.setParentPath(location.parent);

                long fileSize = location.offset;
                cacheItem.setModified(location.length);
                cacheItem.setSize(fileSize);

                if (fileEntry.primary) {
                    cacheItem.setTimestamp(fileSize);
                } else {
                    cacheItem.setTimestamp(0L);
                }

                if (isWeChat) {
                    // The same diversion rule as in scanPaths applies here. getDisplayName is not
                    // null-checked, so a null name throws, and that location is skipped.
                    String displayName = cacheItem.getDisplayName();
                    if (!displayName.contains(".jpg")) {
                        String empty = "";
                        int category = 145;
                        String compoundKey = empty + '_' + category;

                        CleanItem wechatGroup = hashMap.get(compoundKey);
                        if (wechatGroup == null) {
                            wechatGroup = new CleanItem();
                            // Here the extra group also takes the id of the first diverted
                            // location.
                            wechatGroup.setId(location.id);
                            wechatGroup.setIconId(groupItem.getIconId());
                            wechatGroup.setKey(fileEntry.key);
                            wechatGroup.setKind(fileEntry.kind);
                            wechatGroup.setSelected(fileEntry.scanned);
                            wechatGroup.setLevel(fileEntry.childCount);
                            wechatGroup.setItemType(23);
                            wechatGroup.setEnabled(fileEntry.cached);
                            wechatGroup.setExtra(fileEntry.mimeType);
                            wechatGroup.setVisible(fileEntry.flag);

                            if (fileEntry.primary) {
                                wechatGroup.setTimestamp(fileEntry.totalSize);
                            } else {
                                wechatGroup.setTimestamp(0L);
                            }
                            wechatGroup.setType(category);

                            if (wechatGroup.getChildren() == null) {
                                wechatGroup.setChildren(new ArrayList<>());
                            }
                            hashMap.put(compoundKey, wechatGroup);
                            scanSnapshot.getItems().add(wechatGroup);
                        }

                        ArrayList<CleanItem> wechatChildren = wechatGroup.getChildren();
                        wechatChildren.add(cacheItem);
                        cacheItem.setParent(wechatGroup);

                        wechatGroup.setSize(wechatGroup.getSize() + fileSize);
                        scanSnapshot.setTotalSize(scanSnapshot.getTotalSize() + fileSize);

                        if (fileEntry.primary) {
                            groupItem.setTimestamp(groupItem.getCount() + fileSize);
                            scanSnapshot.setCount(scanSnapshot.getCount() + fileSize);
                        }
                        continue; // Skip adding to parent directly
                    }
                }

                // Add directly to parent group
                ArrayList<CleanItem> children = groupItem.getChildren();
                children.add(cacheItem);
                cacheItem.setParent(groupItem);

                // Count and timestamp are updated before size here, the reverse of scanPaths; the
                // two updates touch separate fields, so the totals come out the same.
                if (fileEntry.primary) {
                    groupItem.setTimestamp(groupItem.getCount() + fileSize);
                    scanSnapshot.setCount(scanSnapshot.getCount() + fileSize);
                }

                groupItem.setSize(groupItem.getSize() + fileSize);
                scanSnapshot.setTotalSize(scanSnapshot.getTotalSize() + fileSize);

            } catch (Throwable ignored) {
                // Ignore exceptions
            }
        }
    }

    /**
     * Walks each top-level item, skipping those without subentries, and builds groups for its
     * subentries in a map that lives only for that item.
     */
    public final void processResults(TypedScanResult result, ScanSnapshot scanSnapshot) {
        for (FileEntry item : result.items) {
            if (item.subItems == null) continue;
            // A fresh map per top-level item means groups, the extra group included, never merge
            // across items.
            ConcurrentHashMap<String, CleanItem> hashMap = new ConcurrentHashMap<>();

            ArrayList<FileEntry> children = item.subItems;

            for (FileEntry cacheItem : children) {
                String name = cacheItem.name;
                if (name == null) name = "";
                int category = cacheItem.level;
                boolean isWeChat = false;

                // Levels 0, 1 and 2 share one key suffix, so a subentry named Cache at level 2
                // keys as Cache_0 and joins a level 0 Cache group. A null name keys as empty, so
                // level 5 gives _5.
                if (category == 0 || category == 1 || category == 2) {
                    category = 0;
                }
                String compoundKey = name + "_" + category;

                try {
                    // The level is rewritten on the subentry itself after the key is built, so the
                    // key still uses 0 and the group's type later becomes 1.
                    if (cacheItem.level == 0) {
                        cacheItem.level = 1;
                    }

                    // Only entries inside WeChat's image2 cache folder are treated as WeChat images
                    if (cacheItem.level == 131 && cacheItem.mimeType != null) {
                        String mimeType = cacheItem.mimeType;
                        if (mimeType.contains("/image2/")) {
                            String mimeType2 = cacheItem.mimeType;
                            isWeChat = mimeType2.contains("Android/data/com.tencent.mm/MicroMsg/");
                        }
                    }

                    // On the first sight of a key, a new group is filled and only then stored and
                    // added; later subentries with the same key put their files into that existing
                    // group.
                    CleanItem groupItem = hashMap.get(compoundKey);
                    if (groupItem == null) {
                        groupItem = new CleanItem();
                        groupItem.setId(cacheItem.id);
                        groupItem.setKey(cacheItem.key);
                        // The group's icon id is the result type, and each leaf item copies it
                        // from its group.
                        groupItem.setIconId(result.type);
                        groupItem.setPath(cacheItem.name);

                        String itemName = cacheItem.name;
                        if (itemName == null) itemName = "";
                        groupItem.setTitle(itemName);
                        groupItem.setKind(cacheItem.kind);
                        groupItem.setSelected(cacheItem.scanned);
                        groupItem.setLevel(cacheItem.childCount);
                        groupItem.setItemType(23);
                        groupItem.setEnabled(cacheItem.cached);
                        groupItem.setExtra(cacheItem.mimeType);
                        groupItem.setVisible(cacheItem.flag);

                        if (groupItem.getChildren() == null) {
                            groupItem.setChildren(new ArrayList<>());
                        }

                        // Locations take precedence and paths are read only when there are no
                        // locations; an entry with neither still adds an empty group.
                        if (cacheItem.locations != null) {
                            scanLocations(scanSnapshot, hashMap, cacheItem, isWeChat, groupItem);
                        } else if (cacheItem.paths != null) {
                            scanPaths(scanSnapshot, hashMap, cacheItem, isWeChat, groupItem);
                        }

                        // The group is stored and added only after filling, so an extra group
                        // created during filling sits ahead of it in the snapshot items.
                        groupItem.setType(cacheItem.level);
                        hashMap.put(compoundKey, groupItem);
                        scanSnapshot.getItems().add(groupItem);
                        continue;
                    }

                    if (cacheItem.locations != null) {
                        scanLocations(scanSnapshot, hashMap, cacheItem, isWeChat, groupItem);
                    } else if (cacheItem.paths != null) {
                        scanPaths(scanSnapshot, hashMap, cacheItem, isWeChat, groupItem);
                    }

                } catch (Throwable ignored) {
                    // Ignore exceptions
                }
            }
            // The next top-level item builds its own map, so clearing here only drops the
            // references held by this one.
            hashMap.clear();
        }
    }
}
