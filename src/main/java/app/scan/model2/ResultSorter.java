/*
 * Sorts a CleanItem list in place with a caller-supplied comparator. For grouped lists it sorts
 * only the innermost leaf lists and leaves the order of the groups unchanged.
 */
package app.scan.model2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import app.clean.result.CleanItem;

public final class ResultSorter {
    public static final Sorter instance = new Sorter();

    public static final class Sorter {
        // Sorts the leaf lists; when the first item has children, each item's children are sorted instead.
        public final void sort(ArrayList<CleanItem> list, Comparator<CleanItem> comparator) {
            // Null or empty lists end the recursion. This also covers children lists that are
            // null.
            if (list == null || list.isEmpty()) return;
            
            Collection children = list.get(0).getChildren();
            // Only the first item is checked. Its children decide whether the whole list is
            // treated as groups or as leaves.
            boolean hasChildren = (children != null && !children.isEmpty()) ? true : false;

            if (hasChildren) {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    // For example, groups A and B stay in that order while each group's children
                    // are sorted on their own.
                    sort(((CleanItem) next).getChildren(), comparator);
                }
            } else {
                CollectionsKt.sortWith(list, comparator);
            }
        }
    }
}
