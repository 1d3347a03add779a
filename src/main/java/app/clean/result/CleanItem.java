/*
 * Holds one entry of a cleaning scan result as a mutable tree node, and turns scanner entries into
 * such nodes. Companion.build takes a FileEntry and skips it if DeleteTracker reports its path.
 * Otherwise it copies the shared fields, then fills the rest by the entry's code; for group codes
 * it recurses into child entries and adds their byte counts to the parent. Each node carries two
 * byte counts: size, the part counted as selected, and timestamp, the full amount. build's closing
 * steps set hidden when the two match, assign a group through groupOf, and sort children by
 * timestamp, largest first. Many accessors are alternate names over the same fields, so writing
 * through one changes what the others return.
 */
package app.clean.result;

import android.text.TextUtils;
import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import app.clean.AppContextHolder;
import app.scan.model.FileType;
import app.storage2.PackageSizeHelper;
import app.storage2.PathHelper;
import app.scan.model2.FileEntry;
import scan.group.ItemGrouper;
import app.cleanup.DeleteTracker;

/**
 * Implementing Comparator lets an item serve as the sort order for its own children list. compare
 * reads only its two arguments and never the item it is called on.
 */
public final class CleanItem implements Comparator<CleanItem>, Cloneable {
    /**
     * Icon id to group id map shared by all items. It stays null until the first groupOf call,
     * which fills it inside its synchronized body.
     */
    public static SparseIntArray sparseArray;
    /**
     * Shared instance through which build and the id lookups are called, including build's own
     * recursive calls for child entries.
     */
    public static final Companion Companion = new Companion();
    /**
     * One-element id lists, one per group, that getIdsFor hands to groupOf; each holds a single
     * icon id.
     */
    public static final int[] IDS_102 = {102};
    public static final int[] IDS_107 = {107};
    public static final int[] IDS_106 = {106};
    public static final int[] IDS_105 = {105};
    public static final int[] IDS_104 = {104};
    public static final int[] IDS_101 = {101};
    public static final int[] IDS_124 = {124};
    public static final int[] IDS_108 = {108};
    public static final int[] IDS_111 = {111};
    public static final int[] IDS_112 = {112};
    public static final int[] IDS_113 = {113};
    public static final int[] IDS_115 = {115};
    public static final int[] IDS_116 = {116};
    public static final int[] IDS_117 = {117};
    public static final int[] IDS_120 = {120};
    public static final int[] IDS_121 = {121};
    public static final int[] IDS_118 = {118};
    public static final int[] IDS_119 = {119};
    public static final int[] IDS_122 = {122};
    public static final int[] IDS_127 = {127};
    public static final int[] IDS_123 = {123};
    public static final int[] IDS_110 = {110};
    public static final int[] IDS_125 = {125};
    public static final int[] IDS_103 = {103};
    /**
     * Holds the same icon id as IDS_104, but getIdsFor lists it under group 1027 instead of 1005.
     */
    public static final int[] IDS_104_ALT = {104};
    public static final int[] IDS_126 = {126};
    public static final int[] IDS_109 = {109};
    public static final int[] IDS_128 = {128};
    public static final int[] IDS_129 = {129};
    public static final int[] IDS_130 = {130};
    public static final int[] IDS_131 = {131};
    public static final int[] IDS_132 = {132};
    public static final int[] IDS_136 = {136};
    public static final int[] IDS_133 = {133};
    public static final int[] IDS_134 = {134};
    public static final int[] IDS_135 = {135};
    /**
     * build sets these from the entry's cache keys for expandable items of codes 2 and 48, and for
     * code 44 items without locations. getPackageNames and getCacheKeys return this same set.
     */
    public Set<String> cacheKeys;
    /** Left out of the JSON the preview pages pass items on as (a child's parent lists the child). */
    public transient CleanItem parent;
    public String packageName;
    /**
     * Bytes counted as selected. build sets it to the entry's bytes when the entry is selectable
     * and 0 otherwise, and some group codes add their children's sizes to it.
     */
    public long size;
    public int depth;
    /**
     * Shown title: an app name, a path with its first segment dropped, or a key string like those
     * build sets. getTitle falls back to it when label is empty.
     */
    public String path;
    public String label;
    public boolean broken;
    public String subtitle;
    public boolean selected;
    public boolean group;
    public String apkDetail;
    /**
     * Holds the full byte total, whatever its name says: getTotalSize, getCount and getFullSize
     * all read it, and compare orders by it.
     */
    public long timestamp;
    public String tooltip;
    /**
     * Fully selected flag. build recomputes it at the end as size == timestamp.
     */
    public boolean hidden;
    public int type;
    public boolean expandable;
    public String action;
    /**
     * Places found for the item, copied by build for codes 2, 48, 14 and 44 when the entry has
     * any; getAttributions returns the same set.
     */
    public Set<FileEntry.Location2> locations;
    /**
     * Child items, null on a new item. build creates or replaces this list in its group cases and
     * sets each added child's parent to this item.
     */
    public ArrayList<CleanItem> children;
    /**
     * The entry's code as copied by build, the same value that picked the build case; getCode,
     * setItemType and setGroupId share this field.
     */
    public int groupId;
    public String extra;
    public FileType mediaType;
    /**
     * Full scanned path for file-like entries. getFilePath, getDirPath, isDirectory and isFile
     * test it against the disk.
     */
    public String alias;
    public boolean installed;
    public int level;
    public long cacheSize;
    public long totalBytes;
    public String key;
    public long extraSize;
    /**
     * Holds the entry's cache keys for non-expandable items of codes 2 and 48, and for code 14
     * items without locations; getFilePaths returns it.
     */
    public Set<String> excludes;
    public String keyword;
    public boolean expanded;
    public boolean visible;
    /**
     * -1 means no build case has assigned an icon. build returns null for a fresh item that keeps
     * this value.
     */
    public int iconId = -1;
    public FileType fileType = FileType.UN_KNOW;
    /**
     * Group id that build takes from groupOf; 1000 is also groupOf's answer for unmapped icons.
     */
    public int limit = 1000;
    public String hint = "";
    public int order = -1;
    /**
     * build copies action into this field after setting it, turning a null action into an empty
     * string.
     */
    public String extraInfo = "";
    /**
     * build sets this false for file leaves and APK rows, and true for codes 2, 48, 14 and 44.
     */
    public boolean enabled = true;
    /**
     * -1 until build copies the entry's modified time; getDate returns the same value.
     */
    public long modified = -1L;
    public String searchText = "";

    /**
     * Process-wide counter. incrementAndGet is atomic, so items created on different threads still
     * get distinct ids, starting at 1.
     */
    private static final java.util.concurrent.atomic.AtomicLong ids = new java.util.concurrent.atomic.AtomicLong();
    /** Distinct per item within the process; the delete step keys the paths it records by it. */
    public long id = ids.incrementAndGet();
    /** Content uri of an item reached through the storage access framework (Android/data). */
    public String uri;
    /** Content hash of the file, when a scan computed one (null otherwise). */
    public String hash;

    public final String getHash() {
        return hash;
    }

    /** Picture and origin the preview pages clear before passing an item on as JSON; kept out of it. */
    public transient Object thumbnail;
    public transient String source;

    public final void setThumbnail(Object v) {
        thumbnail = v;
    }

    public final void setSource(String v) {
        source = v;
    }
    /** Folder the delete step works below; handed on from parent to children. */
    public String parentPath;
    public boolean scanSubDirs;
    public long duration;
    public int flags;
    public int kind;
    public int score;

    public final long getId() {
        return id;
    }

    public final void setId(long v) {
        id = v;
    }

    public final String getUri() {
        return uri;
    }

    public final String getUriString() {
        return uri;
    }

    public final void setUri(String v) {
        uri = v;
    }

    /** Sizes: size is what is selected, timestamp what the item holds in all. */
    public final long getSelectedSize() {
        return size;
    }

    public final void setSelectedSize(long v) {
        size = v;
    }

    /**
     * Same field as getCount and getFullSize: timestamp carries the total bytes.
     */
    public final long getTotalSize() {
        return timestamp;
    }

    public final void setTotalSize(long v) {
        timestamp = v;
    }

    /**
     * Returns the byte total, not a number of entries, since it reads the same timestamp field as
     * getTotalSize.
     */
    public final long getCount() {
        return timestamp;
    }

    public final void setCount(long v) {
        timestamp = v;
    }

    public final long getFullSize() {
        return timestamp;
    }

    /** Fully selected: hidden is set exactly when the selected size is the whole size. */
    public final boolean isFullySelected() {
        return hidden;
    }

    public final boolean isChecked() {
        return hidden;
    }

    /**
     * Sets hidden and selected together. setHidden can only raise selected, never clear it.
     */
    public final void setChecked(boolean v) {
        hidden = v;
        selected = v;
    }

    public final ArrayList<CleanItem> getItems() {
        return children;
    }

    public final void setItems(ArrayList<CleanItem> v) {
        children = v;
    }

    /**
     * Falls back to path when label is null or empty, since TextUtils.isEmpty covers both. When
     * both are empty it returns path as it is, which may be null.
     */
    public final String getTitle() {
        return TextUtils.isEmpty(label) ? path : label;
    }

    public final String getName() {
        return getTitle();
    }

    public final String getDisplayName() {
        return getTitle();
    }

    public final long getDate() {
        return modified;
    }

    public final long getDuration() {
        return duration;
    }

    /** The result group the item shows under (its icon id, 101..136). */
    public final int getCategory() {
        return iconId;
    }

    public final void setCategory(int v) {
        iconId = v;
    }

    /** The kind of scan entry the item was built from (the case of build). */
    public final int getCode() {
        return groupId;
    }

    /**
     * Writes groupId, the same field that setGroupId writes and getCode reads.
     */
    public final void setItemType(int v) {
        groupId = v;
    }

    public final int getFlags() {
        return flags;
    }

    public final void setFlags(int v) {
        flags = v;
    }

    public final int getKind() {
        return kind;
    }

    public final void setKind(int v) {
        kind = v;
    }

    public final int getScore() {
        return score;
    }

    public final void setScore(int v) {
        score = v;
    }

    public final String getParentPath() {
        return parentPath;
    }

    public final void setParentPath(String v) {
        parentPath = v;
    }

    public final boolean isScanSubDirs() {
        return scanSubDirs;
    }

    public final void setScanSubDirs(boolean v) {
        scanSubDirs = v;
    }

    /** The place on disk: alias holds the scanned path (build sets it from the entry's path). */
    public final String getFilePath() {
        return isDirectory() ? null : alias;
    }

    /**
     * Each call checks the disk again through isDirectory. A missing path is neither file nor
     * directory, so then getFilePath returns the alias and getDirPath returns null.
     */
    public final String getDirPath() {
        return isDirectory() ? alias : null;
    }

    /**
     * java.io.File.isDirectory gives false when the path does not exist or cannot be read, so only
     * an existing folder counts.
     */
    public final boolean isDirectory() {
        return alias != null && new java.io.File(alias).isDirectory();
    }

    public final boolean isFile() {
        return alias != null && new java.io.File(alias).isFile();
    }

    /**
     * Same value as getId.
     */
    public final long getFileId() {
        return id;
    }

    /** The places a cache rule found for the item (its locations), turned into children by populateItem. */
    public final Set<FileEntry.Location2> getAttributions() {
        return locations;
    }

    public final void setAttributions(Set<FileEntry.Location2> v) {
        locations = v;
    }

    /**
     * Reads cacheKeys, the same set that getCacheKeys returns.
     */
    public final Set<String> getPackageNames() {
        return cacheKeys;
    }

    public final void setPackageNames(Set<String> v) {
        cacheKeys = v;
    }

    /**
     * Reads excludes, the field build fills with cache keys in the non-expandable and no-locations
     * cases.
     */
    public final Set<String> getFilePaths() {
        return excludes;
    }

    public final void setFilePaths(Set<String> v) {
        excludes = v;
    }

    /**
     * Writes alias, the on-disk path field, not label or path.
     */
    public final void setFileName(String v) {
        alias = v;
    }

    /**
     * Writes label, which getTitle prefers over path.
     */
    public final void setTitle(String v) {
        label = v;
    }

    public final String getDescription() {
        return subtitle;
    }

    public final void setDescription(String v) {
        subtitle = v;
    }

    /**
     * Writes key, the same field as setKey.
     */
    public final void setPathId(String v) {
        key = v;
    }

    public final String getAdvice() {
        return action;
    }

    public final void setAdvice(String v) {
        action = v;
    }

    public final long getSubtotal() {
        return extraSize;
    }

    public final void setSubtotal(long v) {
        extraSize = v;
    }

    /**
     * Writes path, the same field as setPath; 372 writes hint in the same way.
     */
    public final void setTitleRes(String v) {
        path = v;
    }

    public final void setDescRes(String v) {
        hint = v;
    }

    public final int getRank() {
        return order;
    }

    public int cleanAdv;
    public int cleanType;
    public int resultCode;

    public final void setCleanAdv(int v) {
        cleanAdv = v;
    }

    public final int getCleanType() {
        return cleanType;
    }

    public final void setCleanType(int v) {
        cleanType = v;
    }

    public final int getResultCode() {
        return resultCode;
    }

    public final void setResultCode(int v) {
        resultCode = v;
    }

    /**
     * Object.clone copies fields shallowly. The copy keeps the same id and shares the children
     * list, the sets and the parent with the original, so changes to those show through both.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final String getSearchText() {
        return searchText;
    }

    public final void setTooltip(String v) {
        tooltip = v;
    }

    public final Set<String> getCacheKeys() {
        return cacheKeys;
    }

    public final Set<String> getExcludes() {
        return excludes;
    }

    public final Set<FileEntry.Location2> getLocations() {
        return locations;
    }

    public final void setCacheKeys(Set<String> v) {
        cacheKeys = v;
    }

    public final String getApkDetail() {
        return apkDetail;
    }

    public final String getHint() {
        return hint;
    }

    public final int getOrder() {
        return order;
    }

    public final void setChildren(ArrayList<CleanItem> v) {
        children = v;
    }

    public final void setSearchText(String v) {
        searchText = v;
    }

    public final void setExpanded(boolean v) {
        expanded = v;
    }

    public final void setAction(String v) {
        action = v;
    }

    public final boolean isInstalled() {
        return installed;
    }

    public final void setPackageName(String v) {
        packageName = v;
    }

    public final void setExtraInfo(String v) {
        extraInfo = v;
    }

    public final String getKeyword() {
        return keyword;
    }

    public final void setSelected(boolean v) {
        selected = v;
    }

    public final void setTotalBytes(long v) {
        totalBytes = v;
    }

    public final void setExtraSize(long v) {
        extraSize = v;
    }

    public final CleanItem getParent() {
        return parent;
    }

    public final void setBroken(boolean v) {
        broken = v;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final boolean isBroken() {
        return broken;
    }

    public final void setPath(String v) {
        path = v;
    }

    public final int getGroupId() {
        return groupId;
    }

    public final boolean isSelected() {
        return selected;
    }

    public final void setLevel(int v) {
        level = v;
    }

    public final long getModified() {
        return modified;
    }

    public final void setFileType(FileType v) {
        fileType = v;
    }

    public final void setOrder(int v) {
        order = v;
    }

    public final boolean isVisible() {
        return visible;
    }

    public final FileType getMediaType() {
        return mediaType;
    }

    public final int getDepth() {
        return depth;
    }

    public final void setIconId(int v) {
        iconId = v;
    }

    public final String getLabel() {
        return label;
    }

    public final String getSubtitle() {
        return subtitle;
    }

    public final String getPath() {
        return path;
    }

    public final void setLimit(int v) {
        limit = v;
    }

    public final long getCacheSize() {
        return cacheSize;
    }

    public final String getExtraInfo() {
        return extraInfo;
    }

    public final void setEnabled(boolean v) {
        enabled = v;
    }

    public final long getTotalBytes() {
        return totalBytes;
    }

    public final void setExpandable(boolean v) {
        expandable = v;
    }

    public final boolean isExpandable() {
        return expandable;
    }

    public final void setApkDetail(String v) {
        apkDetail = v;
    }

    public final FileType getFileType() {
        return fileType;
    }

    /**
     * Prefers alias over label. For codes 7 and 40, build uses this value, minus its first path
     * segment, as a fallback title.
     */
    public final String getDisplayLabel() {
        return TextUtils.isEmpty(alias) ? label : alias;
    }

    public final void setKey(String v) {
        key = v;
    }

    public final void setModified(long v) {
        modified = v;
    }

    public final int getLimit() {
        return limit;
    }

    public final void setType(int v) {
        type = v;
    }

    public final String getPackageName() {
        return packageName;
    }

    public final String getTooltip() {
        return tooltip;
    }

    public final String getAction() {
        return action;
    }

    public final void setGroup(boolean v) {
        group = v;
    }

    public final boolean isExpanded() {
        return expanded;
    }

    /**
     * Two overloads: this one sets the tree parent, the JunkItem one sets junkGroup. A null
     * argument needs a cast to choose between them.
     */
    public final void setParent(CleanItem v) {
        parent = v;
    }

    /** The group a category adapter (app.scan2.ScanManager) lists this item under. */
    public transient JunkItem junkGroup;

    public final void setParent(JunkItem v) {
        junkGroup = v;
    }

    public final void setExcludes(Set<String> v) {
        excludes = v;
    }

    public final void setLocations(Set<FileEntry.Location2> v) {
        locations = v;
    }

    public final void setCacheSize(long v) {
        cacheSize = v;
    }

    public final String getKey() {
        return key;
    }

    public final boolean isGroup() {
        return group;
    }

    public final String getExtra() {
        return extra;
    }

    public final void setDepth(int v) {
        depth = v;
    }

    /** True if this item or any of its descendants is selected or has a selected size. */
    public final boolean isAnySelected() {
        if (selected) {
            return true;
        }
        // A non-zero selected size counts even when the selected flag is false: a node with
        // selected false and size 512 returns true here.
        if (size > 0L) {
            return true;
        }
        // Walks the subtree depth first and stops at the first hit. Null or empty children end the
        // walk for that node.
        ArrayList<CleanItem> list = children;
        if (list != null && !list.isEmpty()) {
            for (CleanItem child : children) {
                if (child.isAnySelected()) {
                    return true;
                }
            }
        }
        return false;
    }

    public final long getExtraSize() {
        return extraSize;
    }

    public final boolean isHidden() {
        return hidden;
    }

    public final void setMediaType(FileType v) {
        mediaType = v;
    }

    public final void setLabel(String v) {
        label = v;
    }

    public final void setGroupId(int v) {
        groupId = v;
    }

    public final int getLevel() {
        return level;
    }

    public final int getType() {
        return type;
    }

    public final long getSize() {
        return size;
    }

    public final void setHint(String v) {
        hint = v;
    }

    public final int getIconId() {
        return iconId;
    }

    public final void setTimestamp(long v) {
        timestamp = v;
    }

    public final void setSubtitle(String v) {
        subtitle = v;
    }

    public final void setAlias(String v) {
        alias = v;
    }

    /**
     * Raising hidden also raises selected. Clearing it leaves selected as it was, so the node
     * stays selected until setSelected or setChecked clears it.
     */
    public final void setHidden(boolean v) {
        if (v) {
            selected = true;
        }
        hidden = v;
    }

    /**
     * Orders by timestamp, largest first: a at 5000 and b at 300 give -1, so the 5000-byte item
     * sorts ahead. It compares with == and > instead of subtracting, so large long values cannot
     * overflow into a wrong sign; a null argument yields 0.
     */
    @Override
    public int compare(CleanItem objA, CleanItem objB) {
        if (objA != null && objB != null) {
            long a = objA.timestamp;
            long b = objB.timestamp;
            if (a == b) {
                return 0;
            }
            if (a > b) {
                return -1;
            }
            return 1;
        }
        return 0;
    }

    public final void setVisible(boolean v) {
        visible = v;
    }

    public final void setExtra(String v) {
        extra = v;
    }

    public final void setSize(long v) {
        size = v;
    }

    public final void setInstalled(boolean v) {
        installed = v;
    }

    public final ArrayList<CleanItem> getChildren() {
        return children;
    }

    public final void setKeyword(String v) {
        keyword = v;
    }

    /**
     * Holds the factory and the id lookups. groupOf keeps its cache in the static sparseArray, and
     * its synchronized modifier locks this Companion instance.
     */
    public static final class Companion {
        public Companion() {}

        /**
         * The id getters return the shared static arrays themselves, not copies, so writing into
         * one alters the table groupOf builds from if it has not been built yet.
         */
        public final int[] getIds106() {
            return IDS_106;
        }

        public final int[] getIds123() {
            return IDS_123;
        }

        public final int[] getIds133() {
            return IDS_133;
        }

        public final int[] getIds120() {
            return IDS_120;
        }

        public final int[] getIds119() {
            return IDS_119;
        }

        /** Returns the group (1000..1038) that an icon id belongs to, 1000 if none. */
        public final synchronized int groupOf(int iconId) {
            // Default group for icon ids that no group lists.
            int group = 1000;
            // The null check and the fill both run under the method's lock, so concurrent first
            // calls build the map once.
            if (sparseArray == null) {
                // built once from the id lists of every group
                sparseArray = new SparseIntArray();
                // Group ids with no list, namely 1000, 1022 and 1029, get null from getIdsFor and
                // add nothing.
                for (int groupId = 1000; groupId <= 1038; groupId++) {
                    int[] ids = getIdsFor(groupId);
                    if (ids != null) {
                        for (int i = 0; i < ids.length; i++) {
                            // An icon id listed by two groups keeps the later, higher group id,
                            // because put overwrites. Icon 104 appears under 1005 and 1027, so it
                            // maps to 1027.
                            sparseArray.put(ids[i], groupId);
                        }
                    }
                }
            }
            // SparseIntArray.get returns 0 for a missing key, and no group id is 0, so 0 can only
            // mean unmapped. For example, groupOf(123) finds 1020, while groupOf(114) finds
            // nothing and returns 1000.
            if (sparseArray.get(iconId) != 0) {
                group = sparseArray.get(iconId);
            }
            return group;
        }

        public final int[] getIds125() {
            return IDS_125;
        }

        public final int[] getIds131() {
            return IDS_131;
        }

        public final int[] getIds134() {
            return IDS_134;
        }

        public final int[] getIds136() {
            return IDS_136;
        }

        public final int[] getIds130() {
            return IDS_130;
        }

        public final int[] getIds109() {
            return IDS_109;
        }

        public final int[] getIds113() {
            return IDS_113;
        }

        public final int[] getIds121() {
            return IDS_121;
        }

        public final int[] getIds126() {
            return IDS_126;
        }

        public final int[] getIds111() {
            return IDS_111;
        }

        /**
         * Maps group ids 1001 to 1038 to their id lists. The pairing does not follow rising icon
         * ids (1001 gets 102, 1003 gets 101), so read the table rather than infer it.
         */
        public final int[] getIdsFor(int groupId) {
            switch (groupId) {
                case 1001:
                    return getIds102();
                case 1002:
                    return getIds107();
                case 1003:
                    return getIds101();
                case 1004:
                    return getIds106();
                case 1005:
                    return getIds104();
                case 1006:
                    return getIds105();
                case 1007:
                    return getIds108();
                case 1008:
                    return getIds111();
                case 1009:
                    return getIds112();
                case 1010:
                    return getIds113();
                case 1011:
                    return getIds115();
                case 1012:
                    return getIds116();
                case 1013:
                    return getIds117();
                case 1014:
                    return getIds118();
                case 1015:
                    return getIds119();
                case 1016:
                    return getIds120();
                case 1017:
                    return getIds121();
                case 1018:
                    return getIds122();
                case 1019:
                    return getIds127();
                case 1020:
                    return getIds123();
                case 1021:
                    return getIds109();
                case 1023:
                    return getIds124();
                case 1024:
                    return getIds110();
                case 1025:
                    return getIds125();
                case 1026:
                    return getIds103();
                case 1027:
                    return getIds104Alt();
                case 1028:
                    return getIds126();
                case 1030:
                    return getIds128();
                case 1031:
                    return getIds129();
                case 1032:
                    return getIds130();
                case 1033:
                    return getIds131();
                case 1034:
                    return getIds132();
                case 1035:
                    return getIds133();
                case 1036:
                    return getIds134();
                case 1037:
                    return getIds135();
                case 1038:
                    return getIds136();
                default:
                    return null;
            }
        }

        public final int[] getIds116() {
            return IDS_116;
        }

        public final int[] getIds127() {
            return IDS_127;
        }

        public final int[] getIds115() {
            return IDS_115;
        }

        public final int[] getIds105() {
            return IDS_105;
        }

        public final int[] getIds104Alt() {
            return IDS_104_ALT;
        }

        public final int[] getIds118() {
            return IDS_118;
        }

        public final int[] getIds128() {
            return IDS_128;
        }

        public final int[] getIds101() {
            return IDS_101;
        }

        public final int[] getIds132() {
            return IDS_132;
        }

        public final int[] getIds103() {
            return IDS_103;
        }

        public final int[] getIds135() {
            return IDS_135;
        }

        public final int[] getIds110() {
            return IDS_110;
        }

        public final int[] getIds108() {
            return IDS_108;
        }

        /**
         * Converts a scanned entry into a result item, reusing {@code parent} when given.
         * Returns null for ignored, hidden or empty entries.
         */
        public final CleanItem build(FileEntry item, CleanItem parent) {
            AppContextHolder.INSTANCE.getContext();
            // An entry is skipped when DeleteTracker reports its path as deleted or as already
            // scanned. A parent passed in is then left untouched, since null comes back before any
            // write.
            if (DeleteTracker.instance.isDeleted(item.path)) {
                return null;
            }
            if (DeleteTracker.instance.isScanned(item.path)) {
                return null;
            }
            // With a non-null parent, every write below lands on that object and it is the object
            // returned. The caller's reference and the result are then the same item.
            CleanItem fileItem = parent == null ? new CleanItem() : parent;
            fileItem.setFileType(item.category);
            fileItem.setTotalBytes(item.getBytes());
            // level takes the entry's child count, which the codes 2 and 48 case reads again from
            // the entry.
            fileItem.setLevel(item.childCount);
            fileItem.setGroupId(item.code);
            fileItem.setExpandable(item.expandable);
            fileItem.setExtra(item.extra);
            fileItem.setModified(item.modified);
            fileItem.setSubtitle(item.subtitle);
            // When checked is true, setHidden also sets selected. hidden itself is recomputed from
            // the sizes at the end.
            fileItem.setHidden(item.checked);
            fileItem.setVisible(item.flag);
            fileItem.setKeyword(item.keyword);
            // The entry's hidden flag lands in expanded, and the same flag makes the method return
            // null a few steps below.
            fileItem.setExpanded(item.hidden);
            fileItem.setDepth(item.depth);
            // Default action: the entry's extraInfo if it has one, else the recycle-bin advice key
            // for a depth above 2, else an empty string. Depth 3 with empty extraInfo gives the
            // advice key. Many cases below overwrite the action.
            if (TextUtils.isEmpty(item.extraInfo)) {
                if (fileItem.getDepth() > 2) {
                    fileItem.setAction("str_res_alis_recycle_bin_advice");
                } else {
                    fileItem.setAction("");
                }
            } else {
                fileItem.setAction(item.extraInfo);
            }
            String tag = fileItem.getAction();
            fileItem.setExtraInfo(tag == null ? "" : tag);
            // Hidden entries are dropped only after the shared fields were copied, so a reused
            // parent already holds them when null comes back.
            if (item.hidden) {
                return null;
            }
            // Each case sets iconId and the title fields, path and hint. Most set size to the
            // entry's bytes when selectable and 0 otherwise, and timestamp to the full bytes.
            int itemType = item.code;
            switch (itemType) {
                // Single header row titled by the entry's action text: icon 109, type 1, no
                // children.
                case 1: {
                    fileItem.setIconId(109);
                    fileItem.setPath(item.action);
                    fileItem.setHint(item.action);
                    if (item.selectable) {
                        fileItem.setSize(item.size);
                    } else {
                        fileItem.setSize(0L);
                    }
                    fileItem.setTimestamp(item.size);
                    fileItem.setType(1);
                    break;
                }
                // Codes 2 and 48 share one path and differ only in icon: 48 gets 123, 2 gets 102.
                case 2:
                case 48: {
                    fileItem.setIconId(itemType == 48 ? 123 : 102);
                    fileItem.setPath(item.name);
                    fileItem.setHint(item.name == null ? "" : item.name);
                    int childCount = item.childCount;
                    // A child count from 1 to 65534 gives the item the expired key as its action
                    // and mirrors it into extraInfo. Path and hint are rewritten with the same
                    // values as just above.
                    if (1 <= childCount && childCount <= 65534) {
                        fileItem.setPath(item.name);
                        String path = fileItem.getPath();
                        fileItem.setHint(path == null ? "" : path);
                        fileItem.setAction("str_res_alis_expired");
                        String action = fileItem.getAction();
                        fileItem.setExtraInfo(action == null ? "" : action);
                    }
                    fileItem.setType(1);
                    if (item.selectable) {
                        fileItem.setSize(item.size);
                    } else {
                        fileItem.setSize(0L);
                    }
                    fileItem.setTimestamp(item.size);
                    fileItem.setEnabled(true);
                    // Expandable items keep the entry's cache keys as cacheKeys, others keep them
                    // as excludes. Locations are copied either way, and a null set leaves the
                    // field's earlier value.
                    if (fileItem.isExpandable()) {
                        Set<FileEntry.Location2> locations = item.locations;
                        if (locations != null) {
                            fileItem.setLocations(locations);
                        }
                        Set<String> cacheKeys = item.cacheKeys;
                        if (cacheKeys != null) {
                            fileItem.setCacheKeys(cacheKeys);
                        }
                    } else {
                        Set<FileEntry.Location2> locations = item.locations;
                        if (locations != null) {
                            fileItem.setLocations(locations);
                        }
                        Set<String> cacheKeys = item.cacheKeys;
                        if (cacheKeys != null) {
                            fileItem.setExcludes(cacheKeys);
                        }
                    }
                    // ItemGrouper.processItem runs on the filled item. If the item then has no
                    // children, it is dropped as empty.
                    ItemGrouper.processItem(fileItem);
                    ArrayList<CleanItem> children = fileItem.getChildren();
                    if (children == null || children.isEmpty()) {
                        return null;
                    }
                    break;
                }
                // System cache group: icon 109, type 0. Children are added to any list the item
                // already has. Only the children's totals are summed into timestamp; size is not
                // summed here.
                case 3: {
                    fileItem.setIconId(109);
                    fileItem.setPath("str_res_alis_system_cache");
                    fileItem.setHint("str_res_alis_system_cache");
                    fileItem.setType(0);
                    if (item.children != null) {
                        ArrayList<CleanItem> current = fileItem.getChildren();
                        fileItem.setChildren(current == null ? new ArrayList<>() : current);
                        List<FileEntry> entries = item.children;
                        // Holds the child list's monitor for the whole loop, so code that locks
                        // the same list cannot change it meanwhile. The recursive build calls run
                        // inside this lock.
                        synchronized (entries) {
                            for (FileEntry subItem : entries) {
                                CleanItem child = CleanItem.Companion.build(subItem, null);
                                if (child != null) {
                                    fileItem.getChildren().add(child);
                                    child.setParent(fileItem);
                                    // On a fresh item, two children of 1000 and 3000 bytes give
                                    // timestamp 4000 while size stays 0. The closing check then
                                    // sets hidden to false.
                                    fileItem.setTimestamp(fileItem.getTimestamp() + child.getTimestamp());
                                }
                            }
                        }
                    }
                    break;
                }
                // App group: icon 102, type 0. The title is the entry's action when that is
                // non-empty; else the app label PackageSizeHelper looks up for the package name in
                // extra; with both empty, the empty action is used.
                case 4: {
                    fileItem.setIconId(102);
                    String hint;
                    if (TextUtils.isEmpty(item.action)) {
                        CharSequence extra = item.extra;
                        if (extra != null && extra.length() > 0) {
                            fileItem.setPath(PackageSizeHelper.INSTANCE.getAppLabel(
                                    AppContextHolder.INSTANCE.getContext(), item.extra));
                            hint = fileItem.getPath();
                            if (hint == null) {
                                hint = "";
                            }
                        } else {
                            fileItem.setPath(item.action);
                            hint = item.action;
                        }
                    } else {
                        fileItem.setPath(item.action);
                        hint = item.action;
                    }
                    fileItem.setHint(hint);
                    fileItem.setType(0);
                    if (item.selectable) {
                        fileItem.setSize(item.size);
                    } else {
                        fileItem.setSize(0L);
                    }
                    fileItem.setTimestamp(item.size);
                    // Same rule as the common step, which prefers extraInfo as the action.
                    // extraInfo already matches it from that step.
                    if (!TextUtils.isEmpty(item.extraInfo)) {
                        fileItem.setAction(item.extraInfo);
                    }
                    if (item.children != null) {
                        ArrayList<CleanItem> current = fileItem.getChildren();
                        fileItem.setChildren(current == null ? new ArrayList<>() : current);
                        // Adds both the children's totals and their selected sizes to the item's
                        // own values. Own 500/500 plus a child of 200/0 gives timestamp 700 and
                        // size 500, so hidden ends false.
                        for (FileEntry subItem : item.children) {
                            CleanItem child = build(subItem, null);
                            if (child != null) {
                                fileItem.getChildren().add(child);
                                child.setParent(fileItem);
                                fileItem.setTimestamp(fileItem.getTimestamp() + child.getTimestamp());
                                fileItem.setSize(fileItem.getSize() + child.getSize());
                            }
                        }
                    }
                    break;
                }
                // Icon 107. The action is the subLabel in parentheses, or empty when there is
                // none, and the subLabel itself goes into label.
                case 5: {
                    fileItem.setIconId(107);
                    String action = TextUtils.isEmpty(item.subLabel) ? "" : "(" + item.subLabel + ")";
                    fileItem.setPath(item.name);
                    fileItem.setHint(item.name == null ? "" : item.name);
                    fileItem.setAction(action);
                    String newAction = fileItem.getAction();
                    fileItem.setExtraInfo(newAction == null ? "" : newAction);
                    fileItem.setLabel(item.subLabel);
                    fileItem.setEnabled(false);
                    fileItem.setTimestamp(item.size);
                    if (item.selectable) {
                        fileItem.setSize(item.size);
                    } else {
                        fileItem.setSize(0L);
                    }
                    // Size ends equal to the total whatever selectable was, so the closing check
                    // marks the item fully selected.
                    fileItem.setSize(fileItem.getTimestamp());
                    break;
                }
                // Disabled leaf of type 1, with the full path in alias and the package name,
                // subLabel and extra size copied. timestamp is written twice with the same value.
                case 6: {
                    fileItem.setIconId(103);
                    if (item.selectable) {
                        fileItem.setSize(item.size);
                    } else {
                        fileItem.setSize(0L);
                    }
                    fileItem.setTimestamp(item.size);
                    fileItem.setType(1);
                    fileItem.setEnabled(false);
                    fileItem.setAlias(item.path);
                    fileItem.setPackageName(item.packageName);
                    fileItem.setLabel(item.subLabel);
                    fileItem.setExtraSize(item.extraSize);
                    fileItem.setTimestamp(item.size);
                    break;
                }
                // APK entries: code 7 gets icon 124, code 40 gets 101. Size is fixed at 0, so a
                // non-empty APK never ends fully selected on build.
                case 7:
                case 40: {
                    fileItem.setIconId(itemType == 7 ? 124 : 101);
                    fileItem.setPath(item.getAppName());
                    fileItem.setHint(item.getAppName());
                    fileItem.setAlias(item.path);
                    fileItem.setEnabled(false);
                    fileItem.setTimestamp(item.size);
                    fileItem.setBroken(item.isBroken());
                    fileItem.setSize(0L);
                    // Without an app name, the title becomes the entry path minus its first
                    // segment. It goes through getDisplayLabel, which returns the alias just set.
                    if (TextUtils.isEmpty(fileItem.getPath())) {
                        fileItem.setPath(PathHelper.PathUtils.dropFirstSegment(fileItem.getDisplayLabel()));
                        String path = fileItem.getPath();
                        fileItem.setHint(path == null ? "" : path);
                    }
                    String installState = item.isInstalled()
                            ? "str_res_alis_apk_installed"
                            : "str_res_alis_apk_not_installed";
                    // A broken APK shows the broken key. Otherwise the installed state picks
                    // between the installed and not-installed keys.
                    String action = item.isBroken() ? "str_res_alis_apk_broken" : installState;
                    fileItem.setApkDetail(item.getApkDetail());
                    fileItem.setInstalled(item.isInstalled());
                    fileItem.setExtraSize(item.extraSize);
                    fileItem.setAction(action);
                    String newAction = fileItem.getAction();
                    fileItem.setExtraInfo(newAction == null ? "" : newAction);
                    fileItem.setPackageName(item.packageName);
                    break;
                }
                // Icon 106. The memory junk key becomes the title only when extra is empty;
                // otherwise path and hint keep what they held, which on a fresh item is null and
                // "".
                case 9: {
                    fileItem.setIconId(106);
                    if (TextUtils.isEmpty(item.extra)) {
                        fileItem.setPath("str_res_alis_memory_junk");
                        fileItem.setHint("str_res_alis_memory_junk");
                    }
                    if (item.selectable) {
                        fileItem.setSize(item.size);
                    } else {
                        fileItem.setSize(0L);
                    }
                    fileItem.setTimestamp(item.size);
                    break;
                }
                // Same shape as code 6, but with icon 110 and titled by the entry's action.
                case 10: {
                    fileItem.setIconId(110);
                    if (item.selectable) {
                        fileItem.setSize(item.size);
                    } else {
                        fileItem.setSize(0L);
                    }
                    fileItem.setTimestamp(item.size);
                    fileItem.setType(1);
                    fileItem.setEnabled(false);
                    fileItem.setAlias(item.path);
                    fileItem.setPackageName(item.packageName);
                    fileItem.setLabel(item.subLabel);
                    fileItem.setExtraSize(item.extraSize);
                    fileItem.setTimestamp(item.size);
                    fileItem.setPath(item.action);
                    fileItem.setHint(item.action);
                    break;
                }
                // Empty-folder group, icon 110. setChildren replaces any existing list before the
                // loop, even on a reused item, and null child entries are skipped.
                case 11: {
                    fileItem.setIconId(110);
                    fileItem.setPath("str_res_alis_empty_folder");
                    fileItem.setHint("str_res_alis_empty_folder");
                    if (item.selectable) {
                        fileItem.setSize(item.size);
                    } else {
                        fileItem.setSize(0L);
                    }
                    fileItem.setType(0);
                    fileItem.setTimestamp(item.size);
                    fileItem.setChildren(new ArrayList<>());
                    ArrayList<FileEntry> entries = item.children;
                    if (entries != null) {
                        for (FileEntry subItem : entries) {
                            if (subItem != null) {
                                CleanItem child = build(subItem, null);
                                if (child != null) {
                                    fileItem.getChildren().add(child);
                                    child.setParent(fileItem);
                                    fileItem.setTimestamp(fileItem.getTimestamp() + child.getTimestamp());
                                    fileItem.setSize(fileItem.getSize() + child.getSize());
                                }
                            }
                        }
                    }
                    break;
                }
                // Temp-files group: same child pattern as code 11, with icon 103.
                case 12: {
                    fileItem.setIconId(103);
                    fileItem.setPath("str_res_alis_temp_files");
                    fileItem.setHint("str_res_alis_temp_files");
                    if (item.selectable) {
                        fileItem.setSize(item.size);
                    } else {
                        fileItem.setSize(0L);
                    }
                    fileItem.setType(0);
                    fileItem.setTimestamp(item.size);
                    fileItem.setChildren(new ArrayList<>());
                    ArrayList<FileEntry> entries = item.children;
                    if (entries != null) {
                        for (FileEntry subItem : entries) {
                            CleanItem child = build(subItem, null);
                            if (child != null) {
                                fileItem.getChildren().add(child);
                                child.setParent(fileItem);
                                fileItem.setTimestamp(fileItem.getTimestamp() + child.getTimestamp());
                                fileItem.setSize(fileItem.getSize() + child.getSize());
                            }
                        }
                    }
                    break;
                }
                // File leaf, icon 105. The title is the path minus its first segment, alias holds
                // the full path, and the action is the entry's extraInfo; when that is null,
                // extraInfo becomes empty.
                case 13: {
                    fileItem.setIconId(105);
                    fileItem.setPath(PathHelper.PathUtils.dropFirstSegment(item.path));
                    String path = fileItem.getPath();
                    fileItem.setHint(path == null ? "" : path);
                    fileItem.setEnabled(false);
                    fileItem.setTimestamp(item.size);
                    if (item.selectable) {
                        fileItem.setSize(item.size);
                    } else {
                        fileItem.setSize(0L);
                    }
                    fileItem.setAlias(item.path);
                    fileItem.setExtraSize(item.extraSize);
                    fileItem.setAction(item.extraInfo);
                    String action = fileItem.getAction();
                    fileItem.setExtraInfo(action == null ? "" : action);
                    fileItem.setInstalled(item.isInstalled());
                    fileItem.setPackageName(item.packageName);
                    break;
                }
                // Icon 108. Locations are copied when present, otherwise the cache keys go into
                // excludes. Size is forced to the total as in code 5; then ItemGrouper.processItem
                // runs, and an item left without children is dropped.
                case 14: {
                    fileItem.setIconId(108);
                    fileItem.setPath(item.name);
                    fileItem.setHint(item.name == null ? "" : item.name);
                    fileItem.setLabel(item.subLabel);
                    Set<FileEntry.Location2> locations = item.locations;
                    if (locations != null) {
                        fileItem.setLocations(locations);
                    } else {
                        fileItem.setExcludes(item.cacheKeys);
                    }
                    fileItem.setEnabled(true);
                    fileItem.setTimestamp(item.size);
                    if (item.selectable) {
                        fileItem.setSize(item.size);
                    } else {
                        fileItem.setSize(0L);
                    }
                    fileItem.setSize(fileItem.getTimestamp());
                    ItemGrouper.processItem(fileItem);
                    ArrayList<CleanItem> children = fileItem.getChildren();
                    if (children == null || children.isEmpty()) {
                        return null;
                    }
                    break;
                }
                // Leaf, icon 111, with the entry's tag as tooltip and its cache size copied. Code
                // 17 matches it with icon 112 and no tooltip.
                case 16: {
                    fileItem.setIconId(111);
                    fileItem.setTooltip(item.tag);
                    fileItem.setPath(PathHelper.PathUtils.dropFirstSegment(item.path));
                    String path = fileItem.getPath();
                    fileItem.setHint(path == null ? "" : path);
                    fileItem.setEnabled(false);
                    fileItem.setTimestamp(item.size);
                    if (item.selectable) {
                        fileItem.setSize(item.size);
                    } else {
                        fileItem.setSize(0L);
                    }
                    fileItem.setAlias(item.path);
                    fileItem.setAction(item.extraInfo);
                    String action = fileItem.getAction();
                    fileItem.setExtraInfo(action == null ? "" : action);
                    fileItem.setExtraSize(item.extraSize);
                    fileItem.setCacheSize(item.cacheSize);
                    fileItem.setPackageName(item.packageName);
                    break;
                }
                case 17: {
                    fileItem.setIconId(112);
                    fileItem.setPath(PathHelper.PathUtils.dropFirstSegment(item.path));
                    String path = fileItem.getPath();
                    fileItem.setHint(path == null ? "" : path);
                    fileItem.setEnabled(false);
                    fileItem.setTimestamp(item.size);
                    if (item.selectable) {
                        fileItem.setSize(item.size);
                    } else {
                        fileItem.setSize(0L);
                    }
                    fileItem.setAlias(item.path);
                    fileItem.setAction(item.extraInfo);
                    String action = fileItem.getAction();
                    fileItem.setExtraInfo(action == null ? "" : action);
                    fileItem.setExtraSize(item.extraSize);
                    fileItem.setCacheSize(item.cacheSize);
                    fileItem.setPackageName(item.packageName);
                    break;
                }
                // Leaf, icon 113, which also copies the installed state. Code 30 is the same with
                // icon 122.
                case 18: {
                    fileItem.setIconId(113);
                    fileItem.setPath(PathHelper.PathUtils.dropFirstSegment(item.path));
                    String path = fileItem.getPath();
                    fileItem.setHint(path == null ? "" : path);
                    fileItem.setEnabled(false);
                    fileItem.setTimestamp(item.size);
                    if (item.selectable) {
                        fileItem.setSize(item.size);
                    } else {
                        fileItem.setSize(0L);
                    }
                    fileItem.setExtraSize(item.extraSize);
                    fileItem.setAlias(item.path);
                    fileItem.setInstalled(item.isInstalled());
                    fileItem.setPackageName(item.packageName);
                    break;
                }
                // Leaf, icon 115, carrying extra. Codes 21 (icon 118), 22 (icon 119, no extra), 35
                // (icon 134), 36 (icon 133) and 47 (icon 127, no extra) follow the same shape.
                case 20: {
                    fileItem.setIconId(115);
                    fileItem.setPath(PathHelper.PathUtils.dropFirstSegment(item.path));
                    String path = fileItem.getPath();
                    fileItem.setHint(path == null ? "" : path);
                    fileItem.setEnabled(false);
                    fileItem.setExtra(item.extra);
                    fileItem.setTimestamp(item.size);
                    if (item.selectable) {
                        fileItem.setSize(item.size);
                    } else {
                        fileItem.setSize(0L);
                    }
                    fileItem.setExtraSize(item.extraSize);
                    fileItem.setAlias(item.path);
                    fileItem.setPackageName(item.packageName);
                    break;
                }
                case 21: {
                    fileItem.setIconId(118);
                    fileItem.setPath(PathHelper.PathUtils.dropFirstSegment(item.path));
                    String path = fileItem.getPath();
                    fileItem.setHint(path == null ? "" : path);
                    fileItem.setEnabled(false);
                    fileItem.setExtra(item.extra);
                    fileItem.setTimestamp(item.size);
                    if (item.selectable) {
                        fileItem.setSize(item.size);
                    } else {
                        fileItem.setSize(0L);
                    }
                    fileItem.setExtraSize(item.extraSize);
                    fileItem.setAlias(item.path);
                    fileItem.setPackageName(item.packageName);
                    break;
                }
                case 22: {
                    fileItem.setIconId(119);
                    fileItem.setPath(PathHelper.PathUtils.dropFirstSegment(item.path));
                    String path = fileItem.getPath();
                    fileItem.setHint(path == null ? "" : path);
                    fileItem.setEnabled(false);
                    fileItem.setTimestamp(item.size);
                    if (item.selectable) {
                        fileItem.setSize(item.size);
                    } else {
                        fileItem.setSize(0L);
                    }
                    fileItem.setExtraSize(item.extraSize);
                    fileItem.setAlias(item.path);
                    fileItem.setPackageName(item.packageName);
                    break;
                }
                case 30: {
                    fileItem.setIconId(122);
                    fileItem.setPath(PathHelper.PathUtils.dropFirstSegment(item.path));
                    String path = fileItem.getPath();
                    fileItem.setHint(path == null ? "" : path);
                    fileItem.setEnabled(false);
                    fileItem.setTimestamp(item.size);
                    if (item.selectable) {
                        fileItem.setSize(item.size);
                    } else {
                        fileItem.setSize(0L);
                    }
                    fileItem.setExtraSize(item.extraSize);
                    fileItem.setAlias(item.path);
                    fileItem.setInstalled(item.isInstalled());
                    fileItem.setPackageName(item.packageName);
                    break;
                }
                // Large-file group, icon 105. The entries are copied into a new list and split
                // into two new subgroups, album and other, each with limit 1006 and this item as
                // parent. The subgroups never pass through build's closing steps, so their limit
                // stays 1006 and their hidden stays false.
                case 33: {
                    fileItem.setIconId(105);
                    if (item.children != null) {
                        ArrayList<FileEntry> entries = new ArrayList<>(item.children);
                        ArrayList<FileEntry> albumEntries = new ArrayList<>();
                        ArrayList<FileEntry> otherEntries = new ArrayList<>();
                        CleanItem album = new CleanItem();
                        album.setPath("str_res_alis_bigfile_album");
                        album.setHint("str_res_alis_bigfile_album");
                        album.setSearchText("str_res_alis_bigfile_album");
                        album.setAction("str_res_alis_bigfile_from_album");
                        String albumAction = album.getAction();
                        album.setExtraInfo(albumAction == null ? "" : albumAction);
                        album.setLimit(1006);
                        album.setParent(fileItem);
                        CleanItem other = new CleanItem();
                        other.setPath("str_res_alis_bigfile_other");
                        other.setHint("str_res_alis_bigfile_other");
                        other.setLimit(1006);
                        other.setParent(fileItem);
                        // camera files go to the album group, everything else to the other group
                        for (FileEntry entry : entries) {
                            // The match ignores case. "/storage/emulated/0/DCIM/Camera/a.jpg"
                            // lowercases to contain "/dcim/camera" and goes to album, while
                            // "/sdcard/Download/b.zip" goes to other. Each entry needs a non-null
                            // path here.
                            String entryPath = entry.path.toLowerCase(Locale.ROOT);
                            String cameraPath = "/DCIM/Camera".toLowerCase(Locale.ROOT);
                            if (entryPath.contains(cameraPath)) {
                                albumEntries.add(entry);
                            } else {
                                otherEntries.add(entry);
                            }
                        }
                        ArrayList<CleanItem> albumChildren = album.getChildren();
                        album.setChildren(albumChildren == null ? new ArrayList<>() : albumChildren);
                        for (FileEntry entry : albumEntries) {
                            CleanItem child = CleanItem.Companion.build(entry, null);
                            if (child != null) {
                                album.getChildren().add(child);
                                // Each built child is forced to type 1, whatever its own case set.
                                // Its total rolls up into both its subgroup and this item, and its
                                // selected size into the subgroup only.
                                child.setType(1);
                                child.setParent(album);
                                album.setTimestamp(album.getTimestamp() + child.getTimestamp());
                                album.setSize(album.getSize() + child.getSize());
                                fileItem.setTimestamp(fileItem.getTimestamp() + child.getTimestamp());
                            }
                        }
                        ArrayList<CleanItem> otherChildren = other.getChildren();
                        other.setChildren(otherChildren == null ? new ArrayList<>() : otherChildren);
                        for (FileEntry entry : otherEntries) {
                            CleanItem child = CleanItem.Companion.build(entry, null);
                            if (child != null) {
                                other.getChildren().add(child);
                                child.setType(1);
                                child.setParent(other);
                                other.setTimestamp(other.getTimestamp() + child.getTimestamp());
                                other.setSize(other.getSize() + child.getSize());
                                fileItem.setTimestamp(fileItem.getTimestamp() + child.getTimestamp());
                            }
                        }
                        // Existing children are cleared, so only the two subgroups remain. Both
                        // are added even when empty, and the closing sort puts the one with the
                        // larger total first.
                        ArrayList<CleanItem> current = fileItem.getChildren();
                        fileItem.setChildren(current == null ? new ArrayList<>() : current);
                        fileItem.getChildren().clear();
                        fileItem.getChildren().add(other);
                        fileItem.getChildren().add(album);
                    }
                    break;
                }
                // Codes 34, 37, 38, 39 and 49 build header rows titled by the action. The limit
                // set in each equals what groupOf later gives its icon: 134 gives 1036, 133 gives
                // 1035, 111 gives 1008, 135 gives 1037.
                case 34: {
                    fileItem.setIconId(134);
                    fileItem.setLimit(1036);
                    fileItem.setPath(item.action);
                    fileItem.setHint(item.action);
                    if (item.selectable) {
                        fileItem.setSize(item.size);
                    } else {
                        fileItem.setSize(0L);
                    }
                    fileItem.setTimestamp(item.size);
                    fileItem.setType(0);
                    break;
                }
                case 35: {
                    fileItem.setIconId(134);
                    fileItem.setPath(PathHelper.PathUtils.dropFirstSegment(item.path));
                    String path = fileItem.getPath();
                    fileItem.setHint(path == null ? "" : path);
                    fileItem.setEnabled(false);
                    fileItem.setExtra(item.extra);
                    fileItem.setTimestamp(item.size);
                    if (item.selectable) {
                        fileItem.setSize(item.size);
                    } else {
                        fileItem.setSize(0L);
                    }
                    fileItem.setExtraSize(item.extraSize);
                    fileItem.setAlias(item.path);
                    fileItem.setPackageName(item.packageName);
                    break;
                }
                case 36: {
                    fileItem.setIconId(133);
                    fileItem.setPath(PathHelper.PathUtils.dropFirstSegment(item.path));
                    String path = fileItem.getPath();
                    fileItem.setHint(path == null ? "" : path);
                    fileItem.setEnabled(false);
                    fileItem.setExtra(item.extra);
                    fileItem.setTimestamp(item.size);
                    if (item.selectable) {
                        fileItem.setSize(item.size);
                    } else {
                        fileItem.setSize(0L);
                    }
                    fileItem.setExtraSize(item.extraSize);
                    fileItem.setAlias(item.path);
                    fileItem.setPackageName(item.packageName);
                    break;
                }
                case 37: {
                    fileItem.setIconId(134);
                    fileItem.setLimit(1036);
                    fileItem.setPath(item.action);
                    fileItem.setHint(item.action);
                    if (item.selectable) {
                        fileItem.setSize(item.size);
                    } else {
                        fileItem.setSize(0L);
                    }
                    fileItem.setTimestamp(item.size);
                    fileItem.setType(1);
                    break;
                }
                case 38: {
                    fileItem.setIconId(133);
                    fileItem.setLimit(1035);
                    fileItem.setPath(item.action);
                    fileItem.setHint(item.action);
                    if (item.selectable) {
                        fileItem.setSize(item.size);
                    } else {
                        fileItem.setSize(0L);
                    }
                    fileItem.setTimestamp(item.size);
                    fileItem.setType(0);
                    break;
                }
                case 39: {
                    fileItem.setIconId(111);
                    fileItem.setLimit(1008);
                    fileItem.setPath(item.action);
                    fileItem.setHint(item.action);
                    if (item.selectable) {
                        fileItem.setSize(item.size);
                    } else {
                        fileItem.setSize(0L);
                    }
                    fileItem.setTimestamp(item.size);
                    fileItem.setType(0);
                    break;
                }
                // Leaf shaped like code 6, with icon 125. Code 45 is the same with icon 126.
                case 42: {
                    fileItem.setIconId(125);
                    if (item.selectable) {
                        fileItem.setSize(item.size);
                    } else {
                        fileItem.setSize(0L);
                    }
                    fileItem.setTimestamp(item.size);
                    fileItem.setType(1);
                    fileItem.setEnabled(false);
                    fileItem.setAlias(item.path);
                    fileItem.setPackageName(item.packageName);
                    fileItem.setLabel(item.subLabel);
                    fileItem.setExtraSize(item.extraSize);
                    fileItem.setTimestamp(item.size);
                    break;
                }
                // Log group, icon 125, with the same child pattern as code 11.
                case 43: {
                    fileItem.setIconId(125);
                    fileItem.setPath("str_res_alis_log");
                    fileItem.setHint("str_res_alis_log");
                    if (item.selectable) {
                        fileItem.setSize(item.size);
                    } else {
                        fileItem.setSize(0L);
                    }
                    fileItem.setType(0);
                    fileItem.setTimestamp(item.size);
                    fileItem.setChildren(new ArrayList<>());
                    ArrayList<FileEntry> entries = item.children;
                    if (entries != null) {
                        for (FileEntry subItem : entries) {
                            if (subItem != null) {
                                CleanItem child = build(subItem, null);
                                if (child != null) {
                                    fileItem.getChildren().add(child);
                                    child.setParent(fileItem);
                                    fileItem.setTimestamp(fileItem.getTimestamp() + child.getTimestamp());
                                    fileItem.setSize(fileItem.getSize() + child.getSize());
                                }
                            }
                        }
                    }
                    break;
                }
                // Icon 104, enabled. Locations are copied when present, else the cache keys go
                // into cacheKeys. The item is then processed by ItemGrouper and dropped if it has
                // no children.
                case 44: {
                    fileItem.setIconId(104);
                    fileItem.setPath(item.action);
                    fileItem.setHint(item.action);
                    fileItem.setEnabled(true);
                    fileItem.setTimestamp(item.size);
                    if (!TextUtils.isEmpty(item.extraInfo)) {
                        fileItem.setAction(item.extraInfo);
                        String action = fileItem.getAction();
                        fileItem.setExtraInfo(action == null ? "" : action);
                    }
                    if (!item.selectable) {
                        fileItem.setSize(0L);
                    } else {
                        fileItem.setSize(item.size);
                    }
                    Set<FileEntry.Location2> locations = item.locations;
                    if (locations != null) {
                        fileItem.setLocations(locations);
                    } else {
                        fileItem.setCacheKeys(item.cacheKeys);
                    }
                    fileItem.setPackageName(item.packageName);
                    ItemGrouper.processItem(fileItem);
                    ArrayList<CleanItem> children = fileItem.getChildren();
                    if (children == null || children.isEmpty()) {
                        return null;
                    }
                    break;
                }
                case 45: {
                    fileItem.setIconId(126);
                    if (item.selectable) {
                        fileItem.setSize(item.size);
                    } else {
                        fileItem.setSize(0L);
                    }
                    fileItem.setTimestamp(item.size);
                    fileItem.setType(1);
                    fileItem.setEnabled(false);
                    fileItem.setAlias(item.path);
                    fileItem.setPackageName(item.packageName);
                    fileItem.setLabel(item.subLabel);
                    fileItem.setExtraSize(item.extraSize);
                    fileItem.setTimestamp(item.size);
                    break;
                }
                // Cache-file group, icon 126, with the same child pattern as code 11.
                case 46: {
                    fileItem.setIconId(126);
                    fileItem.setPath("str_res_alis_cache_file");
                    fileItem.setHint("str_res_alis_cache_file");
                    if (item.selectable) {
                        fileItem.setSize(item.size);
                    } else {
                        fileItem.setSize(0L);
                    }
                    fileItem.setType(0);
                    fileItem.setTimestamp(item.size);
                    fileItem.setChildren(new ArrayList<>());
                    ArrayList<FileEntry> entries = item.children;
                    if (entries != null) {
                        for (FileEntry subItem : entries) {
                            if (subItem != null) {
                                CleanItem child = build(subItem, null);
                                if (child != null) {
                                    fileItem.getChildren().add(child);
                                    child.setParent(fileItem);
                                    fileItem.setTimestamp(fileItem.getTimestamp() + child.getTimestamp());
                                    fileItem.setSize(fileItem.getSize() + child.getSize());
                                }
                            }
                        }
                    }
                    break;
                }
                case 47: {
                    fileItem.setIconId(127);
                    fileItem.setPath(PathHelper.PathUtils.dropFirstSegment(item.path));
                    String path = fileItem.getPath();
                    fileItem.setHint(path == null ? "" : path);
                    fileItem.setEnabled(false);
                    fileItem.setTimestamp(item.size);
                    if (item.selectable) {
                        fileItem.setSize(item.size);
                    } else {
                        fileItem.setSize(0L);
                    }
                    fileItem.setExtraSize(item.extraSize);
                    fileItem.setAlias(item.path);
                    fileItem.setPackageName(item.packageName);
                    break;
                }
                case 49: {
                    fileItem.setIconId(135);
                    fileItem.setLimit(1037);
                    fileItem.setPath(item.action);
                    fileItem.setHint(item.action);
                    if (item.selectable) {
                        fileItem.setSize(item.size);
                    } else {
                        fileItem.setSize(0L);
                    }
                    fileItem.setTimestamp(item.size);
                    fileItem.setType(0);
                    break;
                }
                // Unknown codes set nothing here. A fresh item keeps iconId -1 and is dropped just
                // below, while a reused one keeps its earlier icon.
                default:
                    break;
            }
            if (fileItem.getIconId() == -1) {
                return null;
            }
            // Overwrites any limit set in a case with the group for the final icon; for example,
            // icon 109 gives 1021.
            fileItem.setLimit(groupOf(fileItem.getIconId()));
            // Fully selected when the selected bytes equal the total. 4096 of 4096 gives true and,
            // through setHidden, sets selected; 0 of 4096 gives false and leaves selected as set
            // earlier. An empty item, 0 of 0, counts as fully selected.
            fileItem.setHidden(fileItem.getSize() == fileItem.getTimestamp());
            if (fileItem.getChildren() != null && !fileItem.getChildren().isEmpty()) {
                // The item itself serves as the comparator. compare ignores it and orders the
                // children by total, largest first.
                Collections.sort(fileItem.getChildren(), fileItem);
            }
            return fileItem;
        }

        public final int[] getIds117() {
            return IDS_117;
        }

        public final int[] getIds112() {
            return IDS_112;
        }

        public final int[] getIds104() {
            return IDS_104;
        }

        public final int[] getIds129() {
            return IDS_129;
        }

        public final int[] getIds124() {
            return IDS_124;
        }

        public final int[] getIds107() {
            return IDS_107;
        }

        public final int[] getIds122() {
            return IDS_122;
        }

        public final int[] getIds102() {
            return IDS_102;
        }
    }
}
