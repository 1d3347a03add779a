/*
 * Collapses duplicate children inside each top-level item of a scan result. Children are keyed by
 * name and kind group, and the first child seen for a key becomes the survivor while later ones
 * are folded into it. Each item's child list is then replaced by the survivors in key order.
 * Survivors are mutated in place, so any other holder of those objects sees the summed values.
 */
package app.storage2;

import app.scan.model2.FileEntry;
import app.scan.model2.TypedScanResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.TreeMap;

public final class ResultMerger {
    /**
     * Merges the children of every result item that share the same name and kind group.
     */
    public static final void merge(TypedScanResult result) {
        if (result == null) {
            return;
        }
        for (FileEntry fileEntry : result.items) {
            ArrayList<FileEntry> children = fileEntry.subItems;
            if (children == null) {
                continue;
            }
            TreeMap<String, FileEntry> treeMap = new TreeMap<>();
            for (FileEntry subItem : children) {
                // A null name is keyed as an empty string, so it merges with children whose name
                // is empty.
                String abbrev = subItem.name;
                if (abbrev == null) {
                    abbrev = "";
                }
                int kind = subItem.kind;
                // kinds 0, 1 and 2 fall into one group
                if (kind == 0 || kind == 1 || kind == 2) {
                    kind = 0;
                }
                // The key is name, underscore, group: a child named cache of kind 1 and one of
                // kind 2 both map to cache_0, while kind 3 maps to cache_3.
                StringBuilder sb = new StringBuilder();
                sb.append(abbrev);
                sb.append('_');
                sb.append(kind);
                FileEntry fileEntry2Merge = treeMap.get(sb.toString());
                if (fileEntry2Merge == null) {
                    treeMap.put(sb.toString(), subItem);
                } else {
                    // Sizes add up, so children of size 10 and 5 under one key leave a survivor of
                    // size 15.
                    fileEntry2Merge.size += subItem.size;

                    Collection<String> tags = subItem.paths;
                    if (tags != null && !tags.isEmpty()) {
                        if (fileEntry2Merge.paths == null) {
                            // Paths and locations are gathered into insertion-ordered sets, so
                            // duplicates across merged children appear once.
                            fileEntry2Merge.paths = new LinkedHashSet<>();
                        }
                        Set<String> mergedTags = fileEntry2Merge.paths;
                        mergedTags.addAll(subItem.paths);
                    }

                    Collection<FileEntry.Location2> locations = subItem.locations;
                    if (locations != null && !locations.isEmpty()) {
                        if (fileEntry2Merge.locations == null) {
                            fileEntry2Merge.locations = new LinkedHashSet<>();
                        }
                        Set<FileEntry.Location2> mergedLocations = fileEntry2Merge.locations;
                        mergedLocations.addAll(subItem.locations);
                    }
                    Collection<FileEntry> subChildren = subItem.subItems;
                    if (subChildren != null && !subChildren.isEmpty()) {
                        if (fileEntry2Merge.subItems == null) {
                            fileEntry2Merge.subItems = new ArrayList<>();
                        }
                        ArrayList<FileEntry> mergedChildren = fileEntry2Merge.subItems;
                        // Grandchildren are appended as they are, without being merged further.
                        mergedChildren.addAll(subItem.subItems);
                    }
                }
            }
            // The TreeMap orders survivors by key string, not by their original position.
            fileEntry.subItems = new ArrayList<>(treeMap.values());
        }

    }
}
