/*
 * Reacts to a sort of the given items: constructing it calls AppContextHolder.sortList with a
 * callback whose progress events trigger the subclass's refresh.
 */
package app.attribution.shim;

import java.util.ArrayList;
import java.util.List;

import app.common.StringDecoder;
import app.clean.AppContextHolder;
import app.clean.result.CleanItem;
import app.scan.model.ScanCallback;
import kotlin.jvm.internal.Intrinsics;

public abstract class ListenerBase {
    public abstract void refresh();

    public ListenerBase(ArrayList<CleanItem> setItems) {
        Intrinsics.checkNotNullParameter(setItems, StringDecoder.decode(""));
        AppContextHolder.sortList(setItems, new ScanCallback() {
            @Override // app.scan.model.ScanCallback
            public void onPathsFound(List<String> nodes, long nodeSize) {
                Intrinsics.checkNotNullParameter(nodes, StringDecoder.decode(""));
            }

            @Override // app.scan.model.ScanCallback
            public void onProgress(long itemsFound, boolean success) {
                // Both arguments are ignored, so every progress event asks the subclass to
                // refresh, whatever the success flag.
                ListenerBase.this.refresh();
            }
        });
    }
}
