/*
 * Groups scanned cache entries by album name into a two-level tree: a root node with one child
 * node per album, each album node holding its own entries. process builds the tree in one pass,
 * adding each entry's size to both its album node and the root. cancel raises the shared flag,
 * which process clears when it starts.
 */
package app.cache3;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.TreeMap;

import kotlin.jvm.internal.Intrinsics;

import app.scan.model2.FileEntry;

public final class AlbumCleaner extends CacheCleaner {

    @Override
    public void cancel() {
        this.cancelled = true;
    }

    @Override
    public FileEntry process(ArrayList<FileEntry> cacheItems) {
        Intrinsics.checkNotNullParameter(cacheItems, "cacheItems");
        this.cancelled = false;
        FileEntry root = new FileEntry();
        root.selected = false;
        root.expandable = false;
        root.children = new ArrayList();
        root.size = 0L;
        root.action = "str_res_alis_album";
        root.code = 38;
        root.leaf = false;
        root.children = new ArrayList();
        // TreeMap keys album nodes by name, so the root's children come out in ascending name
        // order; e.g. entries in albums "b", "a", "b" yield two nodes, "a" then "b".
        TreeMap albums = new TreeMap();
        for (FileEntry item : cacheItems) {
            // Entries with a null or empty album name count toward no total. After cancel, every
            // remaining entry is skipped, so the tree holds only what was added before.
            if (TextUtils.isEmpty(item.albumName) || this.cancelled) {
                // no-op
            } else {
                FileEntry album = (FileEntry) albums.get(item.albumName);
                if (album == null) {
                    album = new FileEntry();
                    album.selected = false;
                    album.expandable = false;
                    album.size = 0L;
                    album.action = item.albumName;
                    album.code = 38;
                    album.leaf = false;
                    album.children = new ArrayList();
                    albums.put(item.albumName, album);
                }
                album.size += item.size;
                ArrayList albumChildren = album.children;
                if (albumChildren != null) {
                    albumChildren.add(item);
                }
                root.size += item.size;
            }
        }
        ArrayList rootChildren = root.children;
        if (rootChildren != null) {
            rootChildren.addAll(albums.values());
        }
        return root;
    }
}
