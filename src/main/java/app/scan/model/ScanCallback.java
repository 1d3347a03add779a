/*
 * Receives scan progress, either the paths found with their size or a size update.
 */
package app.scan.model;

import java.util.List;

public interface ScanCallback {
    void onPathsFound(List<String> paths, long size);
    void onProgress(long size, boolean updateGroup);
}
