/*
 * Turns a flat list of junk groups into a tree whose top level is the configured first-level
 * types, using a map from child type to parent type. The constructor copies a FileGroup's settings
 * once. group() can first run the camera album merge. It then folds each mapped group into a
 * parent of its mapped type, creating that parent when needed, in rounds until no new parents
 * appear. Finally it emits the first-level groups in the configured order. Groups whose type is
 * neither first-level nor mapped are dropped.
 */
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

public final class GroupMerger implements Grouper {
    public final boolean mergeCamera;
    public final ArrayList<Integer> firstLevelDisplayType;
    public final TreeMap<Integer, Integer> displayTypeMap;
    public final boolean noMerge;
    @Override // app.scan.grouping.Grouper
    public ArrayList<JunkItem> group(ArrayList<JunkItem> list) {
        boolean hasList = true;
        ArrayList arrayList = null;
        // noMerge comes from the config's priority flag; when it is set, the input is handed back
        // as it is, or an empty list replaces null.
        if (this.noMerge) {
            if (list == null) {
                hasList = false;
            }
            return hasList ? list : new ArrayList();
        }
        // The camera album merge runs before the null check on list, so it gets the list exactly
        // as passed in.
        if (this.mergeCamera) {
            AlbumMerger.instance.mergeCameraAlbums(list);
        }
        AlbumMerger.Merger merger = AlbumMerger.instance;
        Intrinsics.checkNotNullParameter(firstLevelDisplayType, "firstLevelDisplayType");
        Intrinsics.checkNotNullParameter(displayTypeMap, "displayTypeMap");
        ArrayList result = new ArrayList();
        if (list != null) {
            // groupsByType keeps one group per type, either a first-level input group or a parent
            // created here; pending is this round's work; newParents gathers the parents created
            // during the round.
            HashMap groupsByType = new HashMap();
            ArrayList pending = new ArrayList(list);
            ArrayList newParents = new ArrayList();
            // Mapped groups are folded into parent groups; new parents are processed in the next round
            while (!pending.isEmpty()) {
                Iterator it = pending.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    JunkItem group = (JunkItem) next;
                    // A group whose type is neither first-level nor a map key is skipped here and
                    // never reaches the result.
                    if (firstLevelDisplayType.contains(group.getType()) || displayTypeMap.containsKey(group.getType())) {
                        if (displayTypeMap.containsKey(group.getType())) {
                            Object mappedType = displayTypeMap.get(group.getType());
                            Intrinsics.checkNotNull(mappedType);
                            int parentType = ((Number) mappedType).intValue();
                            JunkItem parentGroup = (JunkItem) groupsByType.get(Integer.valueOf(parentType));
                            // A parent is created only when no group of its type is stored yet,
                            // and nothing is ever removed from groupsByType, so each type gets at
                            // most one created parent and the rounds end even when the map chains
                            // or loops.
                            if (parentGroup == null) {
                                parentGroup = new JunkItem();
                                parentGroup.setType(parentType);
                                parentGroup.setItems(new ArrayList<>());
                                parentGroup.setSelectedSize(0);
                                parentGroup.setCount(0);
                                parentGroup.setTitle(StringKeys.lookup.getStringKey(parentGroup.getType()));
                                parentGroup.setDescription(StringKeys.lookup.getStringKey(parentGroup.getType()));
                                groupsByType.put(Integer.valueOf(parentType), parentGroup);
                                newParents.add(parentGroup);
                            }
                            Intrinsics.checkNotNullExpressionValue(group, "originGroup");
                            Intrinsics.checkNotNullParameter(parentGroup, "parentGroup");
                            Intrinsics.checkNotNullParameter(group, "subGroup");
                            if (parentGroup.getItems() == null) {
                                parentGroup.setItems(new ArrayList<>());
                            }
                            Intrinsics.checkNotNullParameter(group, "group");
                            // The child group is wrapped in a CleanItem that carries its title,
                            // type, sizes, selection, count and expanded state, with the group's
                            // own items as children, so the parent lists one entry per folded
                            // group.
                            CleanItem cleanItem = new CleanItem();
                            cleanItem.setChildren(new ArrayList<>());
                            int[] categories = CleanItem.Companion.getIdsFor(group.getType());
                            // 1000 is the category used when the type has none
                            int category = 1000;
                            if (categories != null && categories.length != 0) {
                                category = categories[0];
                            }
                            cleanItem.setCategory(category);
                            cleanItem.setTitle(group.getTitle());
                            cleanItem.setType(group.getType());
                            cleanItem.setSelectedSize(group.getSelectedSize());
                            cleanItem.setTotalSize(group.getSize());
                            cleanItem.setChecked(group.isAllSelected());
                            cleanItem.setCount(group.getCount());
                            cleanItem.setExpanded(group.isExpanded());
                            ArrayList<CleanItem> subItems = group.getItems();
                            if (subItems != null) {
                                ArrayList<CleanItem> children = cleanItem.getChildren();
                                Intrinsics.checkNotNull(children);
                                children.addAll(subItems);
                            }
                            ArrayList<CleanItem> parentItems = parentGroup.getItems();
                            Intrinsics.checkNotNull(parentItems);
                            parentItems.add(cleanItem);
                            // Only the selected size and count add up into the parent; for
                            // example, folding children with counts 3 and 2 gives a count of 5.
                            parentGroup.setSelectedSize(parentGroup.getSelectedSize() + cleanItem.getSelectedSize());
                            parentGroup.setCount(parentGroup.getCount() + cleanItem.getCount());
                        } else {
                            Integer type = Integer.valueOf(group.getType());
                            Intrinsics.checkNotNullExpressionValue(group, "originGroup");
                            // A later group of the same type replaces an earlier one. A parent
                            // created this round for earlier children hands them to this group.
                            JunkItem createdParent = (JunkItem) groupsByType.get(type);
                            // Example: with map {10→1} and first-level [1], input [type 10 count
                            // 3, type 1 count 2] makes type 10 create parent 1 with count 3, then
                            // type 1 takes that child, ends with count 5 and replaces the parent.
                            // If type 1 came first, type 10 would attach to it directly.
                            if (createdParent != null && newParents.contains(createdParent)) {
                                newParents.remove(createdParent);
                                if (group.getItems() == null) {
                                    group.setItems(new ArrayList<>());
                                }
                                group.getItems().addAll(createdParent.getItems());
                                group.setSelectedSize(group.getSelectedSize() + createdParent.getSelectedSize());
                                group.setCount(group.getCount() + createdParent.getCount());
                            }
                            groupsByType.put(type, group);
                        }
                    }
                }
                // The next round uses the new parents as input, so a parent whose type is itself
                // mapped is folded one level higher, and one whose type is first-level is stored
                // again unchanged.
                pending.clear();
                pending.addAll(newParents);
                newParents.clear();
            }
            // Output follows the order of firstLevelDisplayType and skips types with no group; a
            // type listed twice is emitted twice.
            Iterator typeIterator = firstLevelDisplayType.iterator();
            while (typeIterator.hasNext()) {
                Integer firstLevelType = (Integer) typeIterator.next();
                if (groupsByType.containsKey(firstLevelType)) {
                    Object firstLevelGroup = groupsByType.get(firstLevelType);
                    Intrinsics.checkNotNull(firstLevelGroup);
                    result.add(firstLevelGroup);
                }
            }
        }
        return result;
    }
    public GroupMerger(FileGroup fileGroup) {
        Intrinsics.checkNotNullParameter(fileGroup, "dataWrapperConfig");
        this.noMerge = fileGroup.getPriority();
        // The list and map are copied, so later changes to the FileGroup's collections do not
        // reach this merger.
        this.firstLevelDisplayType = new ArrayList(fileGroup.getFirstLevelDisplayType());
        this.displayTypeMap = new TreeMap(fileGroup.getDisplayTypeMap());
        this.mergeCamera = fileGroup.getMergeCamera();
    }
}
