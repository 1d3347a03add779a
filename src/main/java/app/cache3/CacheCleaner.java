/*
 * Base for cleaners that turn a list of cache entries into a result tree. It holds the cancel flag
 * that subclasses clear at the start of processing and set from cancel, plus two helpers: ordering
 * entries by timestamp and testing a path against the configured camera path keywords.
 */
package app.cache3;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.callback2.CameraPathConfig;
import app.processing.ImageProcessor;
import app.scan.model2.FileEntry;

public abstract class CacheCleaner implements ImageProcessor {

    public boolean cancelled;

    /**
     * Sorts the list in place, oldest timestamp first; a null element compares as equal to
     * anything. Null or empty lists are left untouched.
     */
    public final void sortItems(ArrayList<FileEntry> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        CollectionsKt.sortWith(items, new Comparator() {
            @Override
            public int compare(Object first, Object second) {
                FileEntry fileEntry = (FileEntry) first;
                FileEntry otherEntry = (FileEntry) second;
                if (fileEntry == null || otherEntry == null) {
                    return 0;
                }
                return Long.compare(fileEntry.timestamp, otherEntry.timestamp);
            }
        });
    }

    /**
     * Returns true when any configured keyword occurs in the path as a case-sensitive substring.
     * Every keyword is checked even after a match, and a null or empty path is never a match.
     */
    public final boolean matchesKeyword(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        CameraPathConfig.Holder holder = CameraPathConfig.holder;
        Iterator<String> iterator = CameraPathConfig.cameraPaths.getValue().iterator();
        boolean matched = false;
        while (iterator.hasNext()) {
            String keyword = iterator.next();
            Intrinsics.checkNotNull(path);
            if (StringsKt.contains(path, keyword, false)) {
                matched = true;
            }
        }
        return matched;
    }

}
