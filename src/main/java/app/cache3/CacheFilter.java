/*
 * Picks out cache entries whose path passes the inherited keyword match and then the
 * isMostlyUniform image check, and builds a two-level tree from them. The tree has one root entry
 * whose children are per-albumName group entries, each holding its matching items. Sizes are
 * summed at both levels, and the cancelled flag set by cancel stops further items from being
 * grouped.
 */
package app.cache3;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;

import app.image.ImageUtils;
import app.scan.model2.FileEntry;
import app.clean.AppContextHolder;
import kotlin.jvm.internal.Intrinsics;

public final class CacheFilter extends CacheCleaner {
    @Override // app.cache3.CacheCleaner
    public void cancel() {
        // Read inside the grouping loop of process. process resets it to false on entry, so a
        // cancel only affects a run already in progress.
        cancelled = true;
    }

    @Override // app.cache3.CacheCleaner
    public FileEntry process(ArrayList<FileEntry> cacheItems) {
        Intrinsics.checkNotNullParameter(cacheItems, "cacheItems");
        cancelled = false;
        // With no context, no tree is built and the caller gets null instead of an empty root.
        if (AppContextHolder.INSTANCE.getContext() == null) {
            return null;
        }
        ArrayList filterItems = new ArrayList();
        Iterator<FileEntry> it = cacheItems.iterator();
        while (it.hasNext()) {
            FileEntry item = it.next();
            FileEntry fileEntry = item;
            if (matchesKeyword(fileEntry.path)) {
                filterItems.add(fileEntry);
            }
        }
        FileEntry result = new FileEntry();
        result.selected = false;
        result.isSystem = false;
        result.size = 0L;
        result.label = "str_res_alis_dim_image";
        result.code = 49;
        result.selectable = false;
        result.children = new ArrayList<>();
        // Image entries grouped by their group key, one group entry per key
        TreeMap grouped = new TreeMap();
        // The TreeMap orders groups by albumName, so the root's children come out sorted by that
        // key. Any throwable inside this block ends grouping early, and the root keeps the groups
        // and sizes gathered so far.
        try {
            Iterator it2 = filterItems.iterator();
            while (it2.hasNext()) {
                FileEntry item2 = (FileEntry) it2.next();
                // Once cancelled, the remaining items are skipped, but iteration still runs to the
                // end of the list.
                if (cancelled) {
                    continue;
                }
                FileEntry fileEntry2 = item2;
                if (ImageUtils.isMostlyUniform(fileEntry2.path)) {
                    FileEntry groupEntry = (FileEntry) grouped.get(item2.albumName);
                    if (groupEntry == null) {
                        groupEntry = new FileEntry();
                        groupEntry.selected = false;
                        groupEntry.isSystem = false;
                        groupEntry.size = 0L;
                        groupEntry.label = item2.albumName;
                        groupEntry.code = 49;
                        groupEntry.selectable = false;
                        groupEntry.children = new ArrayList<>();
                        grouped.put(item2.albumName, groupEntry);
                    }
                    // Example: items of 100 and 50 bytes in album A and 30 bytes in album B give
                    // group sizes A=150 and B=30 and a root size of 180.
                    groupEntry.size += item2.size;
                    ArrayList<FileEntry> arrayList = groupEntry.children;
                    if (arrayList != null) {
                        arrayList.add(fileEntry2);
                    }
                    result.size += item2.size;
                }
            }
        } catch (Throwable th) {
        }
        ArrayList<FileEntry> arrayList2 = result.children;
        if (arrayList2 != null) {
            arrayList2.addAll(grouped.values());
        }
        return result;
    }
}
