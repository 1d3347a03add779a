/*
 * Tree-style RecyclerView adapter for scan results. It maps NodeWrapper nodes to item type 0 and
 * FileItem nodes to item type 1. The constructor registers the two node providers and enables
 * child clicks on the check-size view.
 */
package app.scan6;

import android.util.Log;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.clean.core.storage3.ChildSectionAdapter;
import app.feature.clean.storage.item.FileItem;
import app.localization.FileItemProvider;
import app.feature.clean.storage.item.FileType;
import app.localization.NodeWrapper;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;

public final class ScanAdapter extends BaseNodeAdapter {
    public ScanAdapter() {
        super();
        addNodeProvider(new FileType());
        addNodeProvider(new FileItemProvider());
        addChildClickViewIds(ChildSectionAdapter.check_size_view);
    }

    @Override
    public int getItemType(List<? extends BaseNode> data, int position) {
        Intrinsics.checkNotNullParameter(data, "data");
        BaseNode item = data.get(position);
        // NodeWrapper is tested first, so a node that is both kinds gets type 0.
        if (item instanceof NodeWrapper) return 0;
        if (item instanceof FileItem) {
            return 1;
        }
        Log.d("ScanDataNodeRvAdapter", "getItemType  -1");
        // Any other node type gets -1 after a debug log entry.
        return -1;
    }
}
