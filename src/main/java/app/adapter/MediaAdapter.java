package app.adapter;

import android.annotation.SuppressLint;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import defPackage.FileSelectActivity;

import java.util.List;

import shared.lang.util.ListUtils;

import app.scan.model.ScanType;
import base.data.model.MediaType;
import base.common.ui.list.adapter.BaseListAdapter;

import app.about.ResourceIds;
import app.about.ResIds;
import app.about.SegmentUtils;
import app.particles.scene.ParticleScene;
import app.files.opener.FileSizeKt;
import app.common.StringDecoder;

/**
 * Adapter for displaying a list of media items with selection capabilities.
 */
public final class MediaAdapter extends
        BaseListAdapter<ParticleScene, BaseViewHolder> {

    public final ScanType fileType;
    public final ToggleListener toggleListener;

    public interface ToggleListener {
        void onToggle();
    }

    public MediaAdapter(int layoutId, ScanType ft, List<ParticleScene> items, ToggleListener tl) {
        super(layoutId, ListUtils.copyOf(items));

        fileType = ft;
        toggleListener = tl;

    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void convert(BaseViewHolder helper,
                        ParticleScene item) {
        MediaType mediaType = item.getItem();

        String data;

        int measureId = ResourceIds.nameId;
        if (fileType == ScanType.WECHAT) {
            data = (mediaType == null) ? null : mediaType.path;
        } else if (fileType == ScanType.AUDIO) {
            data = SegmentUtils.lookupCode((mediaType == null) ? null : mediaType.code,
                    (mediaType != null) ? mediaType.name : null);
        } else if (fileType == ScanType.DOCUMENT) {
            data = StringDecoder.decode("");
        } else {
            data = SegmentUtils.lookupCode((mediaType == null) ? null : mediaType.code,
                    (mediaType != null) ? mediaType.name : null);
        }
        helper.setText(measureId, data);

        helper.setText(
                ResourceIds.sizeId,
                (mediaType == null) ? null : FileSizeKt.splitSize(mediaType.size)
        );

        // Selection icon
        helper.setImageResource(
                ResourceIds.selectId,
                item.isSelected() ? ResIds.checkedIcon : ResIds.uncheckedIcon
        );

        helper.getView(ResourceIds.selectId).setOnClickListener(v -> {
            item.setSelected(!item.isSelected());
            notifyDataSetChanged();
            toggleListener.onToggle();
        });

        helper.itemView.setOnClickListener(v -> {
            if (fileType == ScanType.WECHAT || fileType == ScanType.QQ) {
                if (mediaType != null && mediaType.path != null) {

                    FileSelectActivity.reporter.reportPath(getContext(), fileType,
                            mediaType.path, item.isSelected(),
                            ((TextView) helper.getView(ResourceIds.nameId)).getText().toString()
                    );
                }

            } else if (mediaType != null) {
                FileSelectActivity.reporter.reportCode(
                        getContext(),
                        fileType,
                        mediaType.code,
                        item.isSelected(),
                        ((TextView) helper.getView(ResourceIds.nameId)).getText().toString()
                );
            }
        });
    }
}
