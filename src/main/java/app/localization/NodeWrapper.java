package app.localization;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.clean.core.CleanCallback.StringDecoder;
import app.clean.result.JunkItem;
import common.widget.recycler.adapter.base.entity.node.AttributionContext;
import common.widget.recycler.adapter.base.entity.node.ExpandableNode;
import app.core.SdkFacade;

public final class NodeWrapper extends ExpandableNode {
    public String label;
    public JunkItem junkItem;
    public List<AttributionContext> children;

    public NodeWrapper(JunkItem junkItem) {
        Intrinsics.checkNotNullParameter(junkItem, StringDecoder.decode(""));
        this.junkItem = junkItem;
        this.label = "";
        this.children = new ArrayList<>();
        setExpanded(false);
        this.label = PathFormatter.INSTANCE.formatPath(SdkFacade.getRootPath(), junkItem.getName());
        if (junkItem.getSelectedSize() > 0L) {
            long selectedSize = junkItem.getSelectedSize();
            long count = junkItem.getCount();
            int comparison = selectedSize < count ? -1 : selectedSize == count ? 0 : 1;
        }
    }

    @Override
    public List<AttributionContext> getChildNode() {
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

    public final void addChild(AttributionContext context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        this.children.add(context);
        // Stops at the first file child that is not checked.
        Iterator<AttributionContext> iterator = this.children.iterator();
        while (iterator.hasNext()) {
            AttributionContext child = iterator.next();
            if (child instanceof FileItem && !((FileItem)child).isChecked()) {
                break;
            }
        }
    }

    public final void addChildren(ArrayList<FileItem> list) {
        Intrinsics.checkNotNullParameter(list, StringDecoder.decode(""));
        Iterator<FileItem> iterator = list.iterator();
        while (iterator.hasNext()) {
            this.addChild((FileItem)iterator.next());
        }
    }
}
