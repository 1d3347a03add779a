/*
 * Passes a list of clean items to AppContextHolder.sortList and forwards each progress value it
 * reports to the subclass's onItemSelected; the paths it reports are ignored.
 */
package app.ui.dialog3;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.clean.AppContextHolder;
import app.clean.result.CleanItem;
import app.scan.model.ScanCallback;
import app.common.StringDecoder;

public abstract class ItemSelector {
    public abstract void onItemSelected(long size);

    public ItemSelector(ArrayList<CleanItem> items) {
        Intrinsics.checkNotNullParameter(items, StringDecoder.decode(""));
        AppContextHolder.INSTANCE.sortList(items, new ScanCallback() {
            @Override
            public void onPathsFound(List<String> results, long size) {
                Intrinsics.checkNotNullParameter(results, StringDecoder.decode(""));
            }

            @Override
            public void onProgress(long progress, boolean isComplete) {
                // Only the progress number is forwarded; the isComplete flag is dropped, so
                // subclasses cannot tell the final report apart.
                onItemSelected(progress);
            }
        });
    }
}
