/*
 * Binds ParticleScene rows, each wrapping a JunkItem from getParticle(), into rows with a name, a
 * formatted size and a selection icon. The name's source depends on the fileType given at
 * construction: WECHAT uses the item's key, DOCUMENT uses StringDecoder, and every other type
 * looks up a code from priority and title. The select icon toggles the scene's running flag,
 * refreshes the list and calls toggleListener. Tapping the row reports the item to
 * FileSelectActivity.reporter, by key for WECHAT and QQ and by priority otherwise.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import defPackage.FileSelectActivity;

import java.util.List;

import kotlin.jvm.internal.TypeIntrinsics;

import app.scan.model.ScanType;
import app.clean.result.JunkItem;
import com.chad.library.adapter.base.BaseQuickAdapter;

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
        BaseQuickAdapter<ParticleScene, BaseViewHolder> {

    public final ScanType fileType;
    public final ToggleListener toggleListener;

    public interface ToggleListener {
        void onToggle();
    }

    public MediaAdapter(int layoutId, ScanType ft, List<ParticleScene> items, ToggleListener tl) {
        super(layoutId, TypeIntrinsics.asMutableList(items));

        fileType = ft;
        toggleListener = tl;

    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void convert(BaseViewHolder helper,
                        ParticleScene item) {
        JunkItem mediaType = item.getParticle();

        String data;

        int measureId = ResourceIds.nameId;
        // The AUDIO branch and the final fallback are identical, so QQ also gets a lookup name
        // here even though its row click reports by key.
        if (fileType == ScanType.WECHAT) {
            data = (mediaType == null) ? null : mediaType.key;
        } else if (fileType == ScanType.AUDIO) {
            data = SegmentUtils.lookupCode((mediaType == null) ? null : mediaType.priority,
                    (mediaType != null) ? mediaType.title : null);
        } else if (fileType == ScanType.DOCUMENT) {
            data = StringDecoder.decode("");
        } else {
            data = SegmentUtils.lookupCode((mediaType == null) ? null : mediaType.priority,
                    (mediaType != null) ? mediaType.title : null);
        }
        helper.setText(measureId, data);

        // When the scene holds no JunkItem, the size cell is set to null.
        helper.setText(
                ResourceIds.sizeId,
                (mediaType == null) ? null : FileSizeKt.formatSize(mediaType.size)
        );

        // Selection icon
        helper.setImageResource(
                ResourceIds.selectId,
                item.isRunning() ? ResIds.iconChecked : ResIds.iconUnchecked
        );

        // The running flag serves as the selection state; the refresh re-binds the icon before the
        // listener is notified.
        helper.getView(ResourceIds.selectId).setOnClickListener(v -> {
            item.setRunning(!item.isRunning());
            notifyDataSetChanged();
            toggleListener.onToggle();
        });

        helper.itemView.setOnClickListener(v -> {
            if (fileType == ScanType.WECHAT || fileType == ScanType.QQ) {
                // Rows without a key report nothing; the name passed along is the text already
                // bound into the name view, not recomputed.
                if (mediaType != null && mediaType.key != null) {

                    FileSelectActivity.reporter.reportPath(getContext(), fileType,
                            mediaType.key, item.isRunning(),
                            ((TextView) helper.getView(ResourceIds.nameId)).getText().toString()
                    );
                }

            } else if (mediaType != null) {
                FileSelectActivity.reporter.reportCode(
                        getContext(),
                        fileType,
                        mediaType.priority,
                        item.isRunning(),
                        ((TextView) helper.getView(ResourceIds.nameId)).getText().toString()
                );
            }
        });
    }
}
