/*
 * Makes independent copies of clean-result items. copy rebuilds one CleanItem field by field and
 * recurses into its children, so every node of a tree becomes a new object. copyJunkItems builds a
 * new JunkItem for each group and deep-copies that group's children through copy. Both methods run
 * on the single stateless Copier held in instance, so they can be called from any caller without
 * setup.
 */
package app.scan.model2;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import app.clean.result.CleanItem;
import app.clean.result.JunkItem;

public final class EntryCopier {
    /**
     * The recursive calls in both methods go through this shared instance, and Copier keeps no
     * state between calls.
     */
    public static final Copier instance = new Copier();

    public static final class Copier {

        // Deep copy: children are copied recursively.
        public final CleanItem copy(CleanItem source) {
            // Each attribute getter's value is passed straight to the matching setter on the new
            // item. Nested CleanItems get new objects only through the children loop below.
            CleanItem cleanItem = new CleanItem();
            cleanItem.setAttr01(source.getAttr01());
            cleanItem.setAttr02(source.getAttr02());
            cleanItem.setAttr03(source.getAttr03());
            cleanItem.setAttr04(source.getAttr04());
            cleanItem.setAttr05(source.getAttr05());
            cleanItem.setAttr06(source.getAttr06());
            cleanItem.setAttr07(source.getAttr07());
            cleanItem.setAttr08(source.getAttr08());
            cleanItem.setAttr09(source.getAttr09());
            cleanItem.setAttr10(source.getAttr10());
            cleanItem.setAttr11(source.getAttr11());
            cleanItem.setAttr12(source.getAttr12());
            cleanItem.setScore(source.getScore());
            cleanItem.setAttr13(source.getAttr13());
            cleanItem.setAttr14(source.getAttr14());
            cleanItem.setAttr15(source.getAttr15());
            cleanItem.setAttr16(source.getAttr16());

            // When the source's children are null, setChildren is never called, so the copy keeps
            // whatever CleanItem's constructor gives it. An empty source list produces a new empty
            // list.
            if (source.getChildren() != null) {
                ArrayList<CleanItem> arrayList = new ArrayList<>();
                Iterable children = source.getChildren();
                // getChildren is called a second time here, and this throws NullPointerException
                // if that second call returns null.
                Intrinsics.checkNotNull(children);
                Iterator<CleanItem> it = children.iterator();
                while (it.hasNext()) {
                    CleanItem item = it.next();
                    // Recursion depth equals the nesting depth of the tree, so each level of
                    // children adds one stack frame.
                    CleanItem copiedItem = instance.copy(item);
                    arrayList.add(copiedItem);
                }
                // The copied list is always a new ArrayList, so adding or removing children on the
                // copy leaves the source's list unchanged.
                cleanItem.setChildren(arrayList);
            }

            cleanItem.setAttr17(source.getAttr17());
            cleanItem.setAttr18(source.getAttr18());
            cleanItem.setAttr19(source.getAttr19());
            cleanItem.setAttr20(source.getAttr20());
            cleanItem.setAttr21(source.getAttr21());
            cleanItem.setAttr22(source.getAttr22());
            cleanItem.setAttr23(source.getAttr23());
            cleanItem.setAttr24(source.getAttr24());
            cleanItem.setAttr25(source.getAttr25());
            cleanItem.setAttr26(source.getAttr26());
            cleanItem.setAttr27(source.getAttr27());
            cleanItem.setAttr28(source.getAttr28());
            cleanItem.setAttr29(source.getAttr29());
            cleanItem.setAttr30(source.getAttr30());
            cleanItem.setAttr31(source.getAttr31());
            cleanItem.setAttr32(source.getAttr32());
            cleanItem.setAttr33(source.getAttr33());
            cleanItem.setAttr34(source.getAttr34());
            cleanItem.setAttr35(source.getAttr35());
            cleanItem.setAttr36(source.getAttr36());
            cleanItem.setAttr37(source.getAttr37());
            cleanItem.setAttr38(source.getAttr38());
            cleanItem.setAttr39(source.getAttr39());
            cleanItem.setAttr40(source.getAttr40());
            
            return cleanItem;
        }

        /**
         * Returns a new list with one new JunkItem per input element, in the same order. For
         * example, two groups with three children each give two new JunkItems, each holding three
         * freshly copied CleanItems.
         */
        public final ArrayList<JunkItem> copyJunkItems(ArrayList<JunkItem> list) {
            // A null input list gives null rather than an empty list.
            if (list == null) return null;
            
            ArrayList<JunkItem> resultList = new ArrayList<>();
            Iterator<JunkItem> it = list.iterator();
            while (it.hasNext()) {
                JunkItem item = it.next();
                JunkItem copiedJunk = new JunkItem();
                copiedJunk.setKey(item.getKey());
                // The paths value is passed to the setter as the getter returns it. Only the
                // children are rebuilt by this method.
                copiedJunk.setPaths(item.getPaths());
                copiedJunk.setSize(item.getSize());
                copiedJunk.setTag(item.getTag());
                copiedJunk.setSelectedSize(item.getSelectedSize());
                copiedJunk.setCount(item.getCount());
                copiedJunk.setTotal(item.getTotal());
                copiedJunk.setChecked(item.isChecked());
                copiedJunk.setViewType(item.getViewType());
                
                // Unlike copy, this path always sets a list on the copy. A group whose children
                // are null comes out with an empty list.
                ArrayList<CleanItem> childrenList = new ArrayList<>();
                Iterable children = item.getChildren();
                if (children != null) {
                    Iterator<CleanItem> childIt = children.iterator();
                    while (childIt.hasNext()) {
                        CleanItem child = childIt.next();
                        CleanItem copiedChild = instance.copy(child);
                        childrenList.add(copiedChild);
                    }
                }
                copiedJunk.setChildren(childrenList);
                resultList.add(copiedJunk);
            }
            return resultList;
        }
    }
}
