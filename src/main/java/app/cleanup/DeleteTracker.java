package app.cleanup;

import java.util.ArrayList;
import java.util.HashSet;

import kotlin.jvm.internal.Intrinsics;

/**
 * Tracks scanned paths, paths recorded by the deleter and item IDs during a cleanup.
 *
 * This is a singleton shared by all parts of the cleanup operation.
 */
public final class DeleteTracker {

    /**
     * The collections are static, so all instances share them. This is the only instance created
     * here.
     */
    public static final DeleteTracker instance = new DeleteTracker();

    /**
     * Each collection is locked on itself. Code that reads these public fields directly must
     * synchronize on the same object.
     */
    public static final HashSet<String> scannedPaths = new HashSet<>();
    public static final HashSet<String> deletedPaths = new HashSet<>();
    public static final ArrayList<Long> mediaIds = new ArrayList<>();

    /**
     * deletedPaths is not emptied here, so its entries survive clear().
     */
    public final void clear() {
        synchronized (scannedPaths) {
            scannedPaths.clear();
        }
        synchronized (mediaIds) {
            mediaIds.clear();
        }
    }

    /**
     * Checks whether [filePath] has already been scanned.
     */
    public final boolean isScanned(String filePath) {
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        synchronized (scannedPaths) {
            return scannedPaths.contains(filePath);
        }
    }

    /**
     * Records [filePath] in the deleted set.
     */
    public final void markDeleted(String filePath) {
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        synchronized (deletedPaths) {
            if (!deletedPaths.contains(filePath)) {
                deletedPaths.add(filePath);
            }
        }
    }

    /**
     * Checks whether [filePath] is in the deleted set.
     */
    public final boolean isDeleted(String filePath) {
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        synchronized (deletedPaths) {
            return deletedPaths.contains(filePath);
        }
    }

    /**
     * Marks [filePath] as scanned.
     */
    public final void markScanned(String filePath) {
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        synchronized (scannedPaths) {
            if (!scannedPaths.contains(filePath)) {
                scannedPaths.add(filePath);
            }
        }
    }

    /**
     * Adds an item ID to the tracked list.
     *
     * @param id The ID to track.
     */
    public final void markMediaId(long id) {
        synchronized (mediaIds) {
            // An ArrayList allows duplicates, so the contains check keeps each id once; the check
            // costs a linear scan of the list.
            if (!mediaIds.contains(id)) {
                mediaIds.add(id);
            }
        }
    }
}
