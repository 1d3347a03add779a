/*
 * Group node of the expandable list, one per JunkItem. It keeps the junk item, a label formatted
 * from its title with the application context, and the child list that getChildNode hands to the
 * node adapter. Groups start collapsed; NodeFlattener.wrapNodes may expand them and fills their
 * children through addChildren.
 */
package app.localization;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.common.StringDecoder;
import app.clean.result.JunkItem;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import app.core.SdkFacade;
import app.feature.clean.storage.item.FileItem;
import app.feature.clean.storage.item.ItemTextFormatter;

public final class NodeWrapper extends BaseExpandNode {
    public String label;
    public JunkItem junkItem;
    /**
     * Returned directly by getChildNode rather than copied, so children added later are visible to
     * the adapter.
     */
    public List<BaseNode> children;

    public NodeWrapper(JunkItem junkItem) {
        Intrinsics.checkNotNullParameter(junkItem, StringDecoder.decode(""));
        this.junkItem = junkItem;
        this.label = "";
        this.children = new ArrayList<>();
        setExpanded(false);
        // The label is computed once here, so later changes to the junk item's title are not
        // reflected.
        this.label = ItemTextFormatter.Companion.formatLabel(SdkFacade.getContext(), junkItem.getTitle());
        if (junkItem.getSelectedSize() > 0L) {
            long selectedSize = junkItem.getSelectedSize();
            long count = junkItem.getCount();
            int comparison = selectedSize < count ? -1 : selectedSize == count ? 0 : 1;
        }
    }

    @Override
    public List<BaseNode> getChildNode() {
        return this.children;
    }

    public final void setChecked(boolean checked) {
    }

    public final String getLabel() {
        return this.label;
    }

    public final JunkItem getJunkItem() {
        return this.junkItem;
    }

    public final void addChild(BaseNode context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        // Appends at the end with no duplicate check.
        this.children.add(context);
        // Stops at the first file child that is not checked.
        Iterator<BaseNode> iterator = this.children.iterator();
        while (iterator.hasNext()) {
            BaseNode child = iterator.next();
            if (child instanceof FileItem && !((FileItem)child).isChecked()) {
                break;
            }
        }
    }

    /**
     * Appends in list order, each element through addChild.
     */
    public final void addChildren(ArrayList<FileItem> list) {
        Intrinsics.checkNotNullParameter(list, StringDecoder.decode(""));
        Iterator<FileItem> iterator = list.iterator();
        while (iterator.hasNext()) {
            this.addChild((FileItem)iterator.next());
        }
    }
}
