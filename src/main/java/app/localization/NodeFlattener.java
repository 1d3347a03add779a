/*
 * Builds the tree that the expandable list shows from scan results. wrapNodes makes one
 * NodeWrapper group per JunkItem and hangs under it the leaves that flatten gathers from each
 * CleanItem. Intermediate CleanItems become FileItem parents of their leaves but are never added
 * to any list, so each group's child list holds only leaves.
 */
package app.localization;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.common.StringDecoder;
import app.clean.result.CleanItem;
import app.clean.result.JunkItem;
import com.chad.library.adapter.base.entity.node.BaseNode;
import app.feature.clean.storage.item.FileItem;

public final class NodeFlattener {
    public static final NodeFlattener INSTANCE;

    static {
        NodeFlattener nodeFlattener = new NodeFlattener();
        INSTANCE = nodeFlattener;
    }

    // Collects the leaf items below cleanItem at the given depth; a nested leaf's parent is the node of the
    // item that holds it, so ScanResultView.updateSelection carries the sizes up to the given parent node.
    public final ArrayList<FileItem> flatten(CleanItem cleanItem, int depth, BaseNode attributionContext) {
        // For example, item A with children B (a leaf) and C (whose child D is a leaf) yields [B,
        // D]. B's parent is A's FileItem, and D's parent is C's FileItem.
        ArrayList<FileItem> fileItems = new ArrayList<>();
        FileItem fileItem = new FileItem(cleanItem, depth, attributionContext);
        Collection collection = cleanItem.getChildren();
        // A null or empty child list makes the item a leaf.
        if (Intrinsics.areEqual(collection == null ? null : Boolean.valueOf(!collection.isEmpty()), Boolean.TRUE)) {
            ArrayList<CleanItem> children = cleanItem.getChildren();
            Intrinsics.checkNotNull(children);
            for (CleanItem clean: children) {
                Intrinsics.checkNotNullExpressionValue(clean, StringDecoder.decode(""));
                // The depth is passed on unchanged, so every leaf gets the depth of the top-level
                // call.
                fileItems.addAll(flatten(clean, depth, fileItem));
            }
        } else {
            fileItems.add(fileItem);
        }
        return fileItems;
    }

    public final List<BaseNode> wrapNodes(List<? extends JunkItem> list) {
        Intrinsics.checkNotNullParameter(list, StringDecoder.decode(""));
        List<BaseNode> attributionContextList = new ArrayList<>();
        for (JunkItem junkItem: list) {
            NodeWrapper wrapper = new NodeWrapper(junkItem);
            // Groups of type 1022 start expanded; all others stay collapsed, as the NodeWrapper
            // constructor leaves them.
            if (junkItem.getType() == 1022) {
                wrapper.setExpanded(true);
            }
            attributionContextList.add(wrapper);
            ArrayList<CleanItem> subItems = junkItem.getItems();
            Boolean notEmpty = subItems == null ? null : Boolean.valueOf(!subItems.isEmpty());
            if (Intrinsics.areEqual(notEmpty, Boolean.TRUE)) {
                for (CleanItem i: subItems) {
                    Intrinsics.checkNotNullExpressionValue(i, StringDecoder.decode(""));
                    // Top-level clean items get depth 1 and the wrapper as their parent.
                    wrapper.addChildren(flatten(i, 1, wrapper));
                }
            }
        }
        // The list holds only wrappers; the leaves are reachable through each wrapper's children.
        return attributionContextList;
    }
}
