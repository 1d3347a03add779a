/*
 * Holds process-wide static state for file entries: thirteen FileEntry queues, a map from a long
 * key to its own queue, six string-keyed integer counters and a last-key string, all shared by
 * every thread through concurrent collections. The instance method themeAttrs resets that state by
 * emptying every collection in turn. The singleton instance exists so callers can reach that
 * reset.
 */
package app.fileindex;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import app.scan.model2.FileEntry;

public final class ChildSectionAdapter {

    /**
     * The shared instance and the reset method have the same name, which Java allows because
     * fields and methods sit in separate namespaces.
     */
    public static final ChildSectionAdapter themeAttrs = new ChildSectionAdapter();

    public static final ConcurrentLinkedQueue<FileEntry> pending = new ConcurrentLinkedQueue<>();
    public static final ConcurrentLinkedQueue<FileEntry> active = new ConcurrentLinkedQueue<>();
    public static final ConcurrentLinkedQueue<FileEntry> finished = new ConcurrentLinkedQueue<>();
    public static final ConcurrentLinkedQueue<FileEntry> failed = new ConcurrentLinkedQueue<>();
    public static final ConcurrentLinkedQueue<FileEntry> retry = new ConcurrentLinkedQueue<>();
    public static final ConcurrentLinkedQueue<FileEntry> suspended = new ConcurrentLinkedQueue<>();
    public static final ConcurrentLinkedQueue<FileEntry> resumed = new ConcurrentLinkedQueue<>();
    public static final ConcurrentLinkedQueue<FileEntry> aborted = new ConcurrentLinkedQueue<>();
    public static final ConcurrentLinkedQueue<FileEntry> scheduled = new ConcurrentLinkedQueue<>();
    public static final ConcurrentLinkedQueue<FileEntry> staging = new ConcurrentLinkedQueue<>();
    public static final ConcurrentLinkedQueue<FileEntry> ready = new ConcurrentLinkedQueue<>();
    public static final ConcurrentLinkedQueue<FileEntry> drained = new ConcurrentLinkedQueue<>();
    public static final ConcurrentLinkedQueue<FileEntry> leftovers = new ConcurrentLinkedQueue<>();
    /**
     * Each value is a queue of its own; clearing the map drops those inner queues as a whole,
     * without emptying them one by one.
     */
    public static final ConcurrentHashMap<Long, ConcurrentLinkedQueue<FileEntry>> byParent = new ConcurrentHashMap<>();
    public static final ConcurrentLinkedQueue<FileEntry> archived = new ConcurrentLinkedQueue<>();
    public static final ConcurrentHashMap<String, Integer> keyCounts = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, Integer> sizeCounts = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, Integer> typeCounts = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, Integer> nameCounts = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, Integer> extCounts = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, Integer> mimeCounts = new ConcurrentHashMap<>();
    public static String lastKey;

    /**
     * Clears the collections one after another rather than as a single atomic step, so an entry
     * another thread adds to a queue after that queue was cleared stays there; lastKey keeps its
     * value.
     */
    public void themeAttrs() {
        pending.clear();
        active.clear();
        finished.clear();
        failed.clear();
        retry.clear();
        suspended.clear();
        resumed.clear();
        aborted.clear();
        scheduled.clear();
        staging.clear();
        ready.clear();
        drained.clear();
        leftovers.clear();
        byParent.clear();
        archived.clear();
        keyCounts.clear();
        sizeCounts.clear();
        typeCounts.clear();
        nameCounts.clear();
        extCounts.clear();
        mimeCounts.clear();
    }
}
