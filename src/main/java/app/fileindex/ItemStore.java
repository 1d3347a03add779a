package app.fileindex;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import app.scan.model2.FileEntry;

/**
 * Entries the media scanners collect during a FULL_SCAN run, with the path maps that keep a path
 * from being stored twice. All state is static, as in ChildSectionAdapter.
 */
public final class ItemStore {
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
}
