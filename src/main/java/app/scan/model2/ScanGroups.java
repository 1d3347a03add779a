package app.scan.model2;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Entries the scans have handed over: the media scanners' copies and large-file entries outside
 * the MEDIA and FULL_SCAN runs, SdCardScanner's copy of app.fileindex.ItemStore (same list and map
 * names) and ScanCallback's MEDIA queues, with the path maps that keep a path from being queued
 * twice. The coordinators merge the lists by group id. All state is static, as in
 * app.queue.CacheQueues and app.fileindex.ItemStore.
 */
public final class ScanGroups {
    public static final ScanGroups INSTANCE = new ScanGroups();
    public static final ConcurrentLinkedQueue<FileEntry> copyQueue = new ConcurrentLinkedQueue<>();
    public static final ConcurrentLinkedQueue<FileEntry> largeQueue = new ConcurrentLinkedQueue<>();
    public static final ConcurrentHashMap<String, Integer> largeQueued = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, Integer> pathCounts = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, Integer> imagePaths = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, Integer> seenPaths = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, Integer> paths = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, Integer> knownPaths = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, Integer> scannedPaths = new ConcurrentHashMap<>();
    public static final ConcurrentLinkedQueue<FileEntry> fileItems = new ConcurrentLinkedQueue<>();
    public static final ConcurrentLinkedQueue<FileEntry> imageEntries = new ConcurrentLinkedQueue<>();
    public static final ConcurrentLinkedQueue<FileEntry> largeImages = new ConcurrentLinkedQueue<>();
    public static final ConcurrentLinkedQueue<FileEntry> videoFiles = new ConcurrentLinkedQueue<>();
    public static final ConcurrentLinkedQueue<FileEntry> audioItems = new ConcurrentLinkedQueue<>();
    public static final ConcurrentLinkedQueue<FileEntry> emptyFiles = new ConcurrentLinkedQueue<>();
    public static final ConcurrentLinkedQueue<FileEntry> logFiles = new ConcurrentLinkedQueue<>();
    public static final ConcurrentLinkedQueue<FileEntry> docEntries = new ConcurrentLinkedQueue<>();
    public static final ConcurrentLinkedQueue<FileEntry> entries = new ConcurrentLinkedQueue<>();
    public static final ConcurrentLinkedQueue<FileEntry> tempEntries = new ConcurrentLinkedQueue<>();
    public static final ConcurrentLinkedQueue<FileEntry> extraEntries = new ConcurrentLinkedQueue<>();
    public static final ConcurrentLinkedQueue<FileEntry> items = new ConcurrentLinkedQueue<>();
    /** Size groups of the last walk (duplicate candidates), each a copy of ItemStore's. */
    public static final ConcurrentHashMap<Long, ArrayList<FileEntry>> groups = new ConcurrentHashMap<>();

    public static void clear() {
        for (ConcurrentLinkedQueue<FileEntry> list : java.util.Arrays.asList(copyQueue, largeQueue, fileItems,
                imageEntries, largeImages, videoFiles, audioItems, emptyFiles, logFiles, docEntries, entries, tempEntries,
                extraEntries, items)) {
            list.clear();
        }
        for (ConcurrentHashMap<String, Integer> map : java.util.Arrays.asList(largeQueued, pathCounts, imagePaths,
                seenPaths, paths, knownPaths, scannedPaths)) {
            map.clear();
        }
        groups.clear();
    }
}
