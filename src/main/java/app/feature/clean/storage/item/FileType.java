/*
 * Renders the group rows of the cleaning tree for nodes with item type 0, using the fileTypeLayout
 * layout. A click tells the owning BaseNodeAdapter to expand or collapse that row. A full bind
 * sets the title and the size check view, and a partial bind with the matching payload refreshes
 * only the check view. Every node passed in is cast to NodeWrapper, so any other node type
 * reaching this provider throws ClassCastException.
 */
package app.feature.clean.storage.item;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import defPackage.CheckSizeView;

import java.util.List;

import app.common.StringDecoder;
import app.feature.clean.storage.ChildSectionAdapter;
import app.storage3.ViewResIds;
import app.localization.NodeWrapper;

public final class FileType extends com.chad.library.adapter.base.provider.BaseNodeProvider {
    @Override
    public void onClick(BaseViewHolder helper, View view,
                       com.chad.library.adapter.base.entity.node.BaseNode entry,
                       int index) {

        com.chad.library.adapter.base.BaseNodeAdapter adapter = getAdapter();
        // getAdapter() can return null when the provider is not attached, and then the click does
        // nothing. Otherwise the row toggles with animation and adapter notification.
        if (adapter != null)
            adapter.expandOrCollapse(index, true, true, null);

        ImageView icon = helper.getView(ChildSectionAdapter.iconView);
    }

    @Override
    public int getLayoutId() {
        return ViewResIds.fileTypeLayout;
    }

    @Override
    public void convert(BaseViewHolder helper,
                   com.chad.library.adapter.base.entity.node.BaseNode entry) {
        NodeWrapper tempEntry = (NodeWrapper) entry;
        helper.setText(ChildSectionAdapter.titleView, tempEntry.getLabel());

        bindCheckView(helper, entry);
    }

    @Override
    public int getItemViewType() {
        // The adapter sends to this provider the nodes whose item type it reports as 0.
        return 0;
    }

    @Override
    public void convert(BaseViewHolder helper,
                      com.chad.library.adapter.base.entity.node.BaseNode item,
                      List<?> payloads) {
        // Any payload list without the decoded key, an empty one included, falls back to a full
        // rebind.
        if (payloads.contains(StringDecoder.decode(""))) {
            //带有该 payload 时只重新绑定勾选视图
            NodeWrapper tempEntry = (NodeWrapper) item;
            bindCheckView(helper, item);
        } else {
            convert(helper, item);
        }
    }

    public final void bindCheckView(BaseViewHolder helper,
                                    com.chad.library.adapter.base.entity.node.BaseNode entry) {
        NodeWrapper tempEntry = (NodeWrapper) entry;
        CheckSizeView checkSizeView = helper.getView(ChildSectionAdapter.checkView);

        // Passes the wrapped junk item's total size and selected size, so the view reflects how
        // much of the group is selected.
        checkSizeView.updateSize(
                true,
                tempEntry.getJunkItem().getSize(),
                tempEntry.getJunkItem().getSelectedSize()
        );
        // The check icon is turned off for group rows, so only the size display shows.
        checkSizeView.setShowCheckIcon(false);
    }
}
