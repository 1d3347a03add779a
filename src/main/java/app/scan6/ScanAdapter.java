package app.scan6;

import android.util.Log;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import base.core.common.storage3.ChildSectionAdapter;
import base.core.common.storage3.localization.FileItem;
import app.localization.FileItemProvider;
import base.core.common.storage3.localization.NodeProvider;
import app.localization.NodeWrapper;

import widget.adapter.core.base.multi.MultiProviderAdapter;
import widget.adapter.core.base.multi.entity.node.AttributionContext;

public final class ScanAdapter extends MultiProviderAdapter {
    public ScanAdapter() {
        super(null, 1, null);
        addItemType(new NodeProvider());
        addItemType(new FileItemProvider());
        setDefaultItemType(ChildSectionAdapter.TYPE_HEADER);
    }

    @Override
    public int getItemType(List<? extends AttributionContext> data, int position) {
        Intrinsics.checkNotNullParameter(data, "data");
        AttributionContext item = data.get(position);
        if (item instanceof NodeWrapper) return 0;
        if (item instanceof FileItem) {
            return 1;
        }
        Log.d("ScanDataNodeRvAdapter", "getItemType  -1");
        return -1;
    }
}
