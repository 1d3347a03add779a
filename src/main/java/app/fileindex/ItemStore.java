package app.fileindex;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import app.scan.model2.FileEntry;

/**
 * Entries the media scanners collect during a FULL_SCAN run, with the path maps that keep a path
 * from being stored twice. All state is static, as in ChildSectionAdapter.
 */
public final class ItemStore {
    public static final ItemStore INSTANCE = new ItemStore();
    /** The download-manager label the download handler resolved once (see FileItemCreator). */
    public static String browserPackage;
    public static final ConcurrentLinkedQueue<FileEntry> copyQueue = new ConcurrentLinkedQueue<>();
    public static final ConcurrentLinkedQueue<FileEntry> largeQueue = new ConcurrentLinkedQueue<>();
    public static final ConcurrentLinkedQueue<FileEntry> fileItems = new ConcurrentLinkedQueue<>();
    public static final ConcurrentHashMap<String, Integer> pathCounts = new ConcurrentHashMap<>();
    public static final ConcurrentLinkedQueue<FileEntry> imageEntries = new ConcurrentLinkedQueue<>();
    public static final ConcurrentLinkedQueue<FileEntry> largeImages = new ConcurrentLinkedQueue<>();
    public static final ConcurrentHashMap<String, Integer> imagePaths = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, Integer> seenPaths = new ConcurrentHashMap<>();
    /** Lists and path maps of the other file handlers (app.file.info), by the handler's own names. */
    public static final ConcurrentLinkedQueue<FileEntry> entries = new ConcurrentLinkedQueue<>();
    public static final ConcurrentLinkedQueue<FileEntry> extraEntries = new ConcurrentLinkedQueue<>();
    public static final ConcurrentLinkedQueue<FileEntry> tempEntries = new ConcurrentLinkedQueue<>();
    public static final ConcurrentLinkedQueue<FileEntry> docEntries = new ConcurrentLinkedQueue<>();
    public static final ConcurrentLinkedQueue<FileEntry> audioItems = new ConcurrentLinkedQueue<>();
    public static final ConcurrentLinkedQueue<FileEntry> emptyFiles = new ConcurrentLinkedQueue<>();
    public static final ConcurrentLinkedQueue<FileEntry> logFiles = new ConcurrentLinkedQueue<>();
    public static final ConcurrentLinkedQueue<FileEntry> videoFiles = new ConcurrentLinkedQueue<>();
    public static final ConcurrentLinkedQueue<FileEntry> items = new ConcurrentLinkedQueue<>();
    public static final ConcurrentHashMap<String, Integer> paths = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, Integer> knownPaths = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, Integer> scannedPaths = new ConcurrentHashMap<>();
    /** Unknown files by size (UnknownCacheStrategy), what SdCardScanner copies into ScanGroups.groups. */
    public static final ConcurrentHashMap<Long, ConcurrentLinkedQueue<FileEntry>> groups = new ConcurrentHashMap<>();
}
