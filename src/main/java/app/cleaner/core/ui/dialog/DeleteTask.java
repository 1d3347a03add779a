package app.cleaner.core.ui.dialog;

import java.util.ArrayList;
import java.util.List;

import app.clean.AppContextHolder;
import app.clean.result.CleanItem;
import app.scan.model.ScanCallback;

/**
 * Deletes the given items as soon as it is made (through the clean facade) and reports the bytes
 * freed to onDeleted, on the main thread.
 */
public abstract class DeleteTask {

    public DeleteTask(ArrayList<CleanItem> items) {
        AppContextHolder.sortList(items, new ScanCallback() {
            @Override
            public void onPathsFound(List<String> paths, long size) {
            }

            @Override
            public void onProgress(long size, boolean success) {
                onDeleted(size);
            }
        });
    }

    public abstract void onDeleted(long size);
}
