package app.fileindex;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import app.scan.model2.FileEntry;

/**
 * Entries the media scanners collect during a FULL_SCAN run, with the path maps that keep a path
 * from being stored twice. All state is static, as in ChildSectionAdapter. One list per handler
 * (named as the handlers name them); SdCardScanner copies each into the ScanGroups list of the
 * same name when the walk ends, then clears this store.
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
    public static final ConcurrentLinkedQueue<FileEntry> videoFiles = new ConcurrentLinkedQueue<>();
    public static final ConcurrentLinkedQueue<FileEntry> audioItems = new ConcurrentLinkedQueue<>();
    public static final ConcurrentLinkedQueue<FileEntry> emptyFiles = new ConcurrentLinkedQueue<>();
    public static final ConcurrentLinkedQueue<FileEntry> logFiles = new ConcurrentLinkedQueue<>();
    public static final ConcurrentLinkedQueue<FileEntry> docEntries = new ConcurrentLinkedQueue<>();
    public static final ConcurrentLinkedQueue<FileEntry> entries = new ConcurrentLinkedQueue<>();
    public static final ConcurrentLinkedQueue<FileEntry> tempEntries = new ConcurrentLinkedQueue<>();
    public static final ConcurrentLinkedQueue<FileEntry> extraEntries = new ConcurrentLinkedQueue<>();
    public static final ConcurrentLinkedQueue<FileEntry> items = new ConcurrentLinkedQueue<>();
    public static final ConcurrentHashMap<String, Integer> paths = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, Integer> knownPaths = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, Integer> scannedPaths = new ConcurrentHashMap<>();
    /** Files over 200 KiB grouped by size (UnknownCacheStrategy), the duplicate candidates. */
    public static final ConcurrentHashMap<Long, ConcurrentLinkedQueue<FileEntry>> groups = new ConcurrentHashMap<>();

    public final void clear() {
        for (ConcurrentLinkedQueue<FileEntry> list : java.util.Arrays.asList(copyQueue, largeQueue, fileItems,
                imageEntries, largeImages, videoFiles, audioItems, emptyFiles, logFiles, docEntries, entries, tempEntries,
                extraEntries, items)) {
            list.clear();
        }
        for (ConcurrentHashMap<String, Integer> map : java.util.Arrays.asList(pathCounts, imagePaths, seenPaths,
                paths, knownPaths, scannedPaths)) {
            map.clear();
        }
        groups.clear();
    }
}
