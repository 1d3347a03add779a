package app.scan.model2;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.jvm.internal.Intrinsics;
import app.scan.model.FileType;

public final class  FileEntry {

    /**
     * Shared by FileEntry and Location2, so their ids come from one sequence and never repeat
     * within a process.
     */
    public static final IdGenerator idGenerator = new IdGenerator();
    /**
     * Starts at 0 and is incremented before it is read, so the first id handed out is 1.
     */
    public static AtomicLong idCounter = new AtomicLong(0);

    /**
     * Assigned at construction, so every new entry, even one built as a copy, gets a fresh id.
     */
    public long id = FileEntry.idGenerator.nextId();
    public String name;
    public String fullPath = "";
    public String key = "";
    public String note = "";
    public int depth;
    public FileType category = FileType.UN_KNOW;
    public boolean visible = true;
    public boolean isReadable;
    public boolean isSystem;
    public boolean selected;
    public boolean enabled = true;
    public String subtitle = "";
    public String displayPath;
    public String iconName = "";
    public String tag = "";
    /**
     * Defaults to -1, which a real value never takes.
     */
    public long lastModified = -1;
    /**
     * Defaults to -1, which a real value never takes.
     */
    public int rank = -1;
    public String mimeType;
    public String rawName = "";
    public String label = "";
    public String summary = "";
    public String extension;

    public int childCount;
    public long totalSize;
    public String parentPath;
    public ArrayList<FileEntry> children;
    public long sizeBytes;
    public boolean directory;
    public Set<String> extensions;
    public long timestamp;
    public boolean hidden;
    public int level;
    public Set<Location2> locations;

    /** Kind of entry (the result item's switch in CleanItem.Companion.build). */
    public int code;
    /** Full path of the file or folder. */
    public String path = "";
    public long size;
    public boolean selectable;
    public boolean checked;
    public boolean flag;
    public boolean expandable;
    public String action;
    public String extra;
    public String extraInfo;
    public String subLabel;
    public String keyword;
    public String packageName;
    public String appName;
    public String apkDetail;
    public boolean installed;
    public boolean broken;
    public long extraSize;
    public long cacheSize;
    /** Space the last document counted for the entry takes (FilePermissions.computeSize). */
    public long dataSize;
    public long modified;
    public Set<String> cacheKeys;
    /** Set by the media file handlers (gallery.scan.BaseMediaScanner): the storage root, the album. */
    public String rootPath = "";
    public String albumName = "";
    public String albumKey;
    public String fileName;
    public String displayName;
    public String artist;
    public String volume;
    public long accessTime;
    public String rootId;
    public String ownerName;
    public boolean cached;
    public long duration;
    public boolean leaf;
    /** Whole days since the entry's modified time (UnknownInfoProvider). */
    public long daysAgo;
    /** Set by the cache-rule scan (app.cache4.CacheItem.scanItem): its scan mode, the files found, done/excluded. */
    public int kind;
    public Set<String> paths;
    public boolean scanned;
    public boolean excluded;
    /** Package entries of the rule scan (app.prefetch.CacheScanEngine): advice key, the entries found for the package. */
    public String adviceKey;
    public ArrayList<FileEntry> subItems;
    /** Set by the prefetch/preload managers: the entry's rule level is 2 or lower (primary bucket). */
    public boolean primary;

    public static final class Location2 {
        public long id;
        public String uri;
        public String path;
        public long offset;
        public long length;
        public String title;
        public String parent;
        /** Rule data of a location found by a cache rule (kind of place, cleaning advice and type). */
        public int kind;
        public int cleanAdv;
        public int cleanType;
        public String pathId;

        /**
         * uri, path, title and parent must be non-null; offset and length are not checked.
         */
        public Location2(String fileUri, String filePath, long offset, long length,
                         String title, String parent) {
            Intrinsics.checkNotNullParameter(fileUri, "fileUri");
            Intrinsics.checkNotNullParameter(filePath, "filePath");
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(parent, "parent");

            this.uri = fileUri;
            this.path = filePath;
            this.offset = offset;
            this.length = length;
            this.title = title;
            this.parent = parent;
            this.id = FileEntry.idGenerator.nextId();
        }
    }


    public static final class IdGenerator {
        public final long nextId() {
            return FileEntry.idCounter.incrementAndGet();
        }

    }

    public String getLabel() {return label;}
    public String getSummary() {return summary;}

    public long getId() { return id;}

    public boolean isReadable() { return isReadable;}

    public boolean isSystem() {return isSystem;}

    public long getBytes() { return size; }

    public String getAppName() { return appName; }

    public String getApkDetail() { return apkDetail; }

    public boolean isInstalled() { return installed; }

    public boolean isBroken() { return broken; }
}
