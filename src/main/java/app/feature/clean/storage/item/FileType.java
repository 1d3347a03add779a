package app.feature.clean.storage.item;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import defPackage.CheckSizeView;

import java.util.List;

import app.common.StringDecoder;
import app.feature.clean.storage.ChildSectionAdapter;
import app.storage3.ViewResIds;

public final class FileType extends u91fu93fu942u94d.u932u94du902u930u91fu938u94du93f.u915u932.u915u932.u915u932.u930u932u932u902u917u932u932.u938u906u93fu938u902 {
    @Override
    public void गक्िकर(BaseViewHolder helper, View view,
                       u91fu93fu942u94d.u932u94du902u930u91fu938u94du93f.u915u932.u915u932.u915u932.u932u94du902u930u91fu938u94du93f.u915u932.u938u906u93fu938u902 entry,
                       int index) {

        u91fu93fu942u94d.u932u94du902u930u91fu938u94du93f.u915u932.u915u932.u915u932.u915u932 adapter = ब्िरकटस्();
        if (adapter != null)
            u91fu93fu942u94d.u932u94du902u930u91fu938u94du93f.u915u932.u915u932.u915u932.u915u932.रगटट(adapter, index, false, false, null, 14, null);

        ImageView icon = helper.getView(ChildSectionAdapter.iconView);
    }

    @Override
    public int रललंगलल() {
        return ViewResIds.fileTypeLayout;
    }

    @Override
    public void कल(BaseViewHolder helper,
                   u91fu93fu942u94d.u932u94du902u930u91fu938u94du93f.u915u932.u915u932.u915u932.u932u94du902u930u91fu938u94du93f.u915u932.u938u906u93fu938u902 entry) {
        NodeWrapper tempEntry = (NodeWrapper) entry;
        helper.setText(ChildSectionAdapter.titleView, tempEntry.getLabel());

        bindCheckView(helper, entry);
    }

    @Override
    public int गर्ल्इरकल() {
        return 0;
    }

    @Override
    public void सआिसं(BaseViewHolder helper,
                      u91fu93fu942u94d.u932u94du902u930u91fu938u94du93f.u915u932.u915u932.u915u932.u932u94du902u930u91fu938u94du93f.u915u932.u938u906u93fu938u902 item,
                      List<?> payloads) {
        if (payloads.contains(StringDecoder.decode(""))) {
            //带有该 payload 时只重新绑定勾选视图
            NodeWrapper tempEntry = (NodeWrapper) item;
            bindCheckView(helper, item);
        } else {
            कल(helper, item);
        }
    }

    public final void bindCheckView(BaseViewHolder helper,
                                    u91fu93fu942u94d.u932u94du902u930u91fu938u94du93f.u915u932.u915u932.u915u932.u932u94du902u930u91fu938u94du93f.u915u932.u938u906u93fu938u902 entry) {
        NodeWrapper tempEntry = (NodeWrapper) entry;
        CheckSizeView checkSizeView = helper.getView(ChildSectionAdapter.checkView);

        checkSizeView.setData(
                true,
                tempEntry.getEntry().getSizeText(),
                tempEntry.getEntry().getPath()
        );
        checkSizeView.setShowCheckIcon(false);
    }
}
