/*
 * Extends ScanCallback with events for each processed item, each deleted file path with a long
 * code, and completion.
 */
package app.cleanup;

import app.clean2.DeleteType;
import app.scan.model.ScanCallback;

/**
 * Callback interface for cleanup operation events.
 */
public interface CleanupListener extends ScanCallback {

    void onItemProcessed(DeleteType type, long size, boolean skip);

    void onFileDeleted(String path, long errno);

    void onComplete();
}
