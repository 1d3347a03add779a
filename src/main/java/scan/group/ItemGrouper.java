package scan.group;

import java.io.File;
import java.util.ArrayList;
import java.util.Set;

import app.clean.result.CleanItem;
import app.scan.model2.FileEntry;

/**
 * Fills a cache-type result item with one child per place its entry was found: the entry's
 * locations (path, size, time), or else the paths of its cache keys. The children take the
 * item's icon and selection, and the item's sizes become their sums.
 */
public final class ItemGrouper {
    private ItemGrouper() {
    }

    public static void processItem(CleanItem item) {
        ArrayList<CleanItem> children = new ArrayList<>();
        Set<FileEntry.Location2> locations = item.getLocations();
        if (locations != null) {
            for (FileEntry.Location2 location : locations) {
                children.add(child(item, location.path, location.uri, location.offset, location.length));
            }
        } else {
            Set<String> keys = item.isExpandable() ? item.getCacheKeys() : item.getExcludes();
            if (keys != null) {
                for (String path : keys) {
                    File file = new File(path);
                    if (file.exists()) {
                        children.add(child(item, path, null, file.length(), file.lastModified()));
                    }
                }
            }
        }
        long total = 0L;
        long selected = 0L;
        for (CleanItem c : children) {
            total += c.getTimestamp();
            selected += c.getSize();
        }
        item.setChildren(children);
        if (!children.isEmpty()) {
            item.setTimestamp(total);
            item.setSize(selected);
        }
    }

    private static CleanItem child(CleanItem parent, String path, String uri, long size, long time) {
        CleanItem c = new CleanItem();
        c.setParent(parent);
        c.setIconId(parent.getIconId());
        c.setGroupId(parent.getGroupId());
        c.setType(1);
        c.setPath(path);
        c.setHint(path == null ? "" : path);
        c.setAlias(path);
        c.setUri(uri);
        c.setModified(time);
        c.setTimestamp(size);
        c.setSize(parent.getSize() > 0L ? size : 0L);
        c.setHidden(c.getSize() == c.getTimestamp());
        return c;
    }
}
