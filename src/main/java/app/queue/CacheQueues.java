/*
 * Holds six process-wide concurrent queues of file entries, one per stage or category, as static
 * fields. Any thread may add or poll without extra locking.
 */
package app.queue;

import app.scan.model2.FileEntry;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class CacheQueues {

    /**
     * Singleton reference; the queues themselves are static and need no instance.
     */
    public static final CacheQueues instance = new CacheQueues();

    public static final ConcurrentLinkedQueue<FileEntry> pendingItems = new ConcurrentLinkedQueue<>();
    public static final ConcurrentLinkedQueue<FileEntry> runningItems = new ConcurrentLinkedQueue<>();

    public static final ConcurrentLinkedQueue<FileEntry> completedItems = new ConcurrentLinkedQueue<>();
    public static final ConcurrentLinkedQueue<FileEntry> scannedItems = new ConcurrentLinkedQueue<>();
    public static final ConcurrentLinkedQueue<FileEntry> failedItems = new ConcurrentLinkedQueue<>();
    public static final ConcurrentLinkedQueue<FileEntry> largeQueue = new ConcurrentLinkedQueue<>();
}
