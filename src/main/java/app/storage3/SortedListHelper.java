/*
 * Passes items to AppContextHolder.sortList and reports back through onSorted, which runs once for
 * each onProgress call with both its arguments ignored. onPathsFound only checks that its list is
 * non-null.
 */
package app.storage3;

import java.util.ArrayList;
import java.util.List;

import app.common.StringDecoder;
import app.clean.AppContextHolder;
import app.clean.result.CleanItem;
import app.scan.model.ScanCallback;
import kotlin.jvm.internal.Intrinsics;

public abstract class SortedListHelper {

    public SortedListHelper(ArrayList<CleanItem> items) {
        Intrinsics.checkNotNullParameter(items, StringDecoder.decode(""));
        AppContextHolder.INSTANCE.sortList(items, new ScanCallback() {
            @Override
            public void onPathsFound(List<String> list, long j) {
                Intrinsics.checkNotNullParameter(list, StringDecoder.decode(""));
            }

            @Override
            public void onProgress(long j, boolean z) {
                onSorted();
            }
        });
    }

    public abstract void onSorted();
}
