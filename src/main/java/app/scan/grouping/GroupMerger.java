package app.scan.grouping;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.TreeMap;

import app.clean.result.CleanItem;
import app.clean.result.JunkItem;
import app.clean.strings.StringKeys;
import kotlin.jvm.internal.Intrinsics;
import app.album.AlbumMerger;

/**
 * Folds scan groups into the first-level groups named by the config. Output order follows
 * firstLevelDisplayType.
 */
public final class GroupMerger implements Grouper {
    public final boolean mergeCamera;
    public final ArrayList<Integer> firstLevelDisplayType;
    public final TreeMap<Integer, Integer> displayTypeMap;
    public final boolean noMerge;
    @Override // app.scan.grouping.Grouper
    public ArrayList<JunkItem> group(ArrayList<JunkItem> list) {
        boolean z = true;
        ArrayList arrayList = null;
        // Returns the input list itself, not a copy. A null input becomes a new empty list.
        if (this.noMerge) {
            if (list == null) {
                z = false;
            }
            return z ? list : new ArrayList();
        }
        boolean z2 = this.mergeCamera;
        if (z2) {
            AlbumMerger.instance.mergeCameraAlbums(list);
        }
        AlbumMerger.Merger merger = AlbumMerger.instance;
        ArrayList<Integer> arrayList2 = this.firstLevelDisplayType;
        TreeMap treeMap = this.displayTypeMap;
        Intrinsics.checkNotNullParameter(arrayList2, "firstLevelDisplayType");
        Intrinsics.checkNotNullParameter(treeMap, "displayTypeMap");
        ArrayList arrayList3 = new ArrayList();
        if (list != null) {
            HashMap hashMap = new HashMap();
            // Copied because this list is cleared after every round; clearing the caller's list
            // instead would empty it.
            ArrayList arrayList4 = new ArrayList(list);
            ArrayList arrayList5 = new ArrayList();
            // Mapped groups are folded into parent groups; new parents are processed in the next round
            while (!arrayList4.isEmpty()) {
                Iterator it = arrayList4.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    JunkItem junkItem = (JunkItem) next;
                    // Groups whose type is neither first-level nor mapped are dropped here.
                    if (arrayList2.contains(junkItem.getType()) || treeMap.containsKey(junkItem.getType())) {
                        if (treeMap.containsKey(junkItem.getType())) {
                            Object obj = treeMap.get(junkItem.getType());
                            Intrinsics.checkNotNull(obj);
                            int intValue = ((Number) obj).intValue();
                            JunkItem junkItem2 = (JunkItem) hashMap.get(Integer.valueOf(intValue));
                            // Each parent type is created once and then kept in the map, so later
                            // children join it and the rounds end once no new parent appears.
                            if (junkItem2 == null) {
                                junkItem2 = new JunkItem();
                                junkItem2.setType(intValue);
                                junkItem2.setItems(new ArrayList<>());
                                junkItem2.setSelectedSize(0);
                                junkItem2.setCount(0);
                                junkItem2.setTitle(StringKeys.lookup.getStringKey(junkItem2.getType()));
                                junkItem2.setDescription(StringKeys.lookup.getStringKey(junkItem2.getType()));
                                hashMap.put(Integer.valueOf(intValue), junkItem2);
                                // A new parent is processed in the next round. If it is mapped
                                // again it is folded further up; otherwise it is kept only if it
                                // is first-level.
                                arrayList5.add(junkItem2);
                            }
                            Intrinsics.checkNotNullExpressionValue(junkItem, "originGroup");
                            Intrinsics.checkNotNullParameter(junkItem2, "parentGroup");
                            Intrinsics.checkNotNullParameter(junkItem, "subGroup");
                            if (junkItem2.getItems() == null) {
                                junkItem2.setItems(new ArrayList<>());
                            }
                            Intrinsics.checkNotNullParameter(junkItem, "group");
                            CleanItem cleanItem = new CleanItem();
                            cleanItem.setChildren(new ArrayList<>());
                            int[] categories = CleanItem.Companion.getIdsFor(junkItem.getType());
                            // 1000 is the category used when the type has none
                            int category = 1000;
                            if (categories != null && categories.length != 0) {
                                category = categories[0];
                            }
                            cleanItem.setCategory(category);
                            cleanItem.setTitle(junkItem.getTitle());
                            cleanItem.setType(junkItem.getType());
                            cleanItem.setSelectedSize(junkItem.getSelectedSize());
                            cleanItem.setTotalSize(junkItem.getSize());
                            cleanItem.setChecked(junkItem.isAllSelected());
                            cleanItem.setCount(junkItem.getCount());
                            cleanItem.setExpanded(junkItem.isExpanded());
                            ArrayList<CleanItem> subItems = junkItem.getItems();
                            if (subItems != null) {
                                ArrayList<CleanItem> children = cleanItem.getChildren();
                                Intrinsics.checkNotNull(children);
                                children.addAll(subItems);
                            }
                            ArrayList<CleanItem> parentItems = junkItem2.getItems();
                            Intrinsics.checkNotNull(parentItems);
                            parentItems.add(cleanItem);
                            // Parent totals are sums of their children. For example, children with
                            // selected sizes 300 and 200 give 500. Counts add up the same way.
                            junkItem2.setSelectedSize(junkItem2.getSelectedSize() + cleanItem.getSelectedSize());
                            junkItem2.setCount(junkItem2.getCount() + cleanItem.getCount());
                        } else {
                            Integer valueOf = Integer.valueOf(junkItem.getType());
                            Intrinsics.checkNotNullExpressionValue(junkItem, "originGroup");
                            // A later group of the same type replaces an earlier one. A parent
                            // created this round for earlier children hands them to this group.
                            JunkItem createdParent = (JunkItem) hashMap.get(valueOf);
                            if (createdParent != null && arrayList5.contains(createdParent)) {
                                arrayList5.remove(createdParent);
                                if (junkItem.getItems() == null) {
                                    junkItem.setItems(new ArrayList<>());
                                }
                                junkItem.getItems().addAll(createdParent.getItems());
                                junkItem.setSelectedSize(junkItem.getSelectedSize() + createdParent.getSelectedSize());
                                junkItem.setCount(junkItem.getCount() + createdParent.getCount());
                            }
                            hashMap.put(valueOf, junkItem);
                        }
                    }
                }
                arrayList4.clear();
                arrayList4.addAll(arrayList5);
                arrayList5.clear();
            }
            // Only first-level types are returned, in list order. A type listed twice yields the
            // same group twice, and a first-level type with no groups is skipped.
            Iterator it2 = arrayList2.iterator();
            while (it2.hasNext()) {
                Integer num = (Integer) it2.next();
                if (hashMap.containsKey(num)) {
                    Object obj2 = hashMap.get(num);
                    Intrinsics.checkNotNull(obj2);
                    arrayList3.add(obj2);
                }
            }
        }
        return arrayList3;
    }
    /**
     * The config collections are copied, so later changes to the FileGroup don't affect this
     * merger. A priority of true turns merging off entirely.
     */
    public GroupMerger(FileGroup fileGroup) {
        Intrinsics.checkNotNullParameter(fileGroup, "dataWrapperConfig");
        this.noMerge = fileGroup.getPriority();
        this.firstLevelDisplayType = new ArrayList(fileGroup.getFirstLevelDisplayType());
        this.displayTypeMap = new TreeMap(fileGroup.getDisplayTypeMap());
        this.mergeCamera = fileGroup.getMergeCamera();
    }
}
