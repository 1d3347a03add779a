/*
 * Gathers the paths found and the bytes counted during a scan. addPath locks the path list, while
 * bytes and finished are plain fields with no lock.
 */
package app.scan.model2;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ScanAccumulator {
    
    public final ArrayList<String> paths = new ArrayList<>();
    public boolean finished;

    public long bytes;

    public final void addBytes(long bytesToAdd) {
        // Adds to the running total. A negative argument lowers it.
        bytes += bytesToAdd;
    }

    public final void addPath(String path) {
        Intrinsics.checkNotNullParameter(path, "path");

        synchronized (this.paths) {
            this.paths.add(path);
        }
    }
}
