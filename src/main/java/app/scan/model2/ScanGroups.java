package app.scan.model2;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Entries the media scanners collect outside the MEDIA and FULL_SCAN runs (the file handlers'
 * copies and large-file entries), with the path maps that keep a path from being queued twice.
 * All state is static, as in app.queue.CacheQueues and app.fileindex.ItemStore.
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
}
