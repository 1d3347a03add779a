package app.attribution.shim;

import java.util.ArrayList;
import java.util.List;

import app.common.StringDecoder;
import cleaner.engine.AppContextHolder;
import app.clean.result.CleanItem;
import app.scan.model.ScanCallback;
import kotlin.jvm.internal.Intrinsics;

public abstract class ListenerBase {
    public abstract void refresh();

    public ListenerBase(ArrayList<CleanItem> setItems) {
        Intrinsics.checkNotNullParameter(setItems, StringDecoder.decode(""));
        AppContextHolder.INSTANCE.registerCallback(setItems, new ScanCallback() {
            @Override // app.scan.model.ScanCallback
            public void onProgress(List<String> nodes, long nodeSize) {
                Intrinsics.checkNotNullParameter(nodes, StringDecoder.decode(""));
            }

            @Override // app.scan.model.ScanCallback
            public void onDone(long itemsFound, boolean success) {
                ListenerBase.this.refresh();
            }
        });
    }
}
