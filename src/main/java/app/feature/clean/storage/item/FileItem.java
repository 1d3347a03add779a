/*
 * Wraps a CleanItem as an expandable node for a BaseNodeAdapter tree list. The constructor starts
 * the node collapsed and builds its size text and label through ItemTextFormatter using the
 * application context. It also sets the first check state from the item's sizes. setChecked writes
 * through to the CleanItem, so the node's checked field and the item's selected flag stay the same
 * after every change made through it. The CleanItem must not be null, because the constructor
 * dereferences it right away.
 */
package app.feature.clean.storage.item;

import java.util.ArrayList;
import java.util.List;

import app.core.SdkFacade;
import app.clean.result.CleanItem;

/**
 * 单个列表项实体类
 */
public final class FileItem extends com.chad.library.adapter.base.entity.node.BaseExpandNode {

    public CleanItem cleanItem;
    /**
     * This is the same list getChildNode returns, so adding to it changes what the adapter shows
     * when the node expands.
     */
    public List<com.chad.library.adapter.base.entity.node.BaseNode> children;

    public int position;
    /**
     * MainItem 文件大小
     */
    public String formattedSize;
    public boolean checked;
    public com.chad.library.adapter.base.entity.node.BaseNode entry;


    public String label = "";

    /**
     * MainItem 文件名字
     */
    public final String getLabel() {
        return label;
    }


    public FileItem(CleanItem cleanItem, int position,
                    com.chad.library.adapter.base.entity.node.BaseNode entry) {
        this.cleanItem = cleanItem;
        this.position = position;
        this.entry = entry;
        formattedSize = "";
        children = new ArrayList<>();

        //子级默认不显示
        setExpanded(false);

        formattedSize = ItemTextFormatter.Companion.formatSize(SdkFacade.getContext(), cleanItem.getPath());

        // A null display name becomes an empty string before formatting, so the label is never
        // built from null.
        label = ItemTextFormatter.Companion.formatLabel(SdkFacade.getContext(), cleanItem.getDisplayName() != null ? cleanItem.getDisplayName():"");


        boolean isSelected = false;

        // Rule: a size of 0 keeps the CleanItem's own selected flag, a size equal to the total
        // size means checked, and anything else starts unchecked. For example, size 500 of a total
        // of 800 gives false.
        if (cleanItem.getSize() == 0) {//初始size大小为零
            isSelected = cleanItem.isSelected();//MainItem默认勾选状态
        } else if (cleanItem.getSize() == cleanItem.getTotalSize()) {
            isSelected = true;
        }

        // Goes through setChecked rather than the field, so the CleanItem's flag is overwritten
        // too, including resetting a partly sized item to unselected.
        setChecked(isSelected);



    }


    @Override
    public List<com.chad.library.adapter.base.entity.node.BaseNode> getChildNode() {
        return children;
    }


    public final String getFormattedSize() {
        return formattedSize;
    }

    public final com.chad.library.adapter.base.entity.node.BaseNode getEntry() {
        return entry;
    }



    public final boolean isChecked() {
        return checked;
    }

    /**
     * 同步 CleanItem 的勾选状态
     *
     * @param isSelected
     */
    public final void setChecked(boolean isSelected) {
        CleanItem cleanItem = getCleanItem();
        cleanItem.setSelected(isSelected);

        checked = isSelected;
    }

    public final CleanItem getCleanItem() {
        return cleanItem;
    }

    public final int getPosition() {
        return position;
    }
}
