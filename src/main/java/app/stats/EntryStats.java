/*
 * Adds up the sizes of file entries into a long total.
 */
package app.stats;

import java.util.List;

import app.scan.model2.FileEntry;

/** Sums of scanned entries. */
public final class EntryStats {
    /**
     * An empty list gives 0, and a null list throws.
     */
    public static long sum(List<FileEntry> entries) {
        long total = 0L;
        for (FileEntry entry : entries) {
            total += entry.size;
        }
        return total;
    }
}
