/*
 * Binds ParticleScene entries into selectable rows. Each row shows a label chosen from the type of
 * the scene's CleanItem, that item's formatted size, and a check image driven by the scene's
 * running flag. Tapping the check image flips the flag, redraws the list and calls the callback.
 * Tapping the rest of the row passes the context, scan type, item type, flag and displayed label
 * to FileSelectActivity.reporter. A scene without a CleanItem shows no size and reports nothing on
 * a row tap.
 */
package app.file.cleaner.about.adapter;

import android.annotation.SuppressLint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import defPackage.FileSelectActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

import app.clean.result.CleanItem;
import app.scan.model.ScanType;

import app.about.ResourceIds;
import app.about.ResIds;
import app.particles.scene.ParticleScene;
import app.common.StringDecoder;

public final class AppContextHolder extends BaseQuickAdapter<ParticleScene, BaseViewHolder> {
    public final ScanType scanType;
    public final Callback callback;

    public interface Callback {
        void onChanged();
    }

    public AppContextHolder(int i, ScanType scanType, List<ParticleScene> items, Callback callback) {
        super(i, TypeIntrinsics.asMutableList(items));
        Intrinsics.checkNotNullParameter(scanType, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(items, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(callback, StringDecoder.decode(""));
        this.scanType = scanType;
        this.callback = callback;
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void convert(final BaseViewHolder holder, final ParticleScene scene) {
        Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(scene, StringDecoder.decode(""));

        CleanItem item = scene.getView();
        // The type is boxed so that a missing item yields null, which matches neither comparison
        // below.
        Integer errorCode = item != null ? item.type : null;
        // Only these two type values set the label. For any other type the label view keeps
        // whatever text it already had.
        if (errorCode != null && errorCode == 10031) {
            holder.setText(ResourceIds.labelText, StringDecoder.decode(""));
        } else if (errorCode != null && errorCode == 10032) {
            holder.setText(ResourceIds.labelText, StringDecoder.decode(""));
        }
        holder.setText(ResourceIds.sizeText, item != null ? app.files.opener.FileSizeKt.formatSize(item.size) : null);

        // The running flag serves as this row's selection state.
        holder.setImageResource(ResourceIds.selectImage, scene.isRunning() ? ResIds.iconOn : ResIds.iconOff);
        ((ImageView) holder.getView(ResourceIds.selectImage)).setOnClickListener(t -> {
            scene.setRunning(!scene.isRunning());
            // Redraws all rows so the check image reflects the flipped flag before the owner is
            // notified.
            notifyDataSetChanged();
            callback.onChanged();
        });

        holder.itemView.setOnClickListener(v -> {
            if (item != null) {
                // The label is read from the view at click time, so the report carries whatever
                // text the row shows at that moment.
                FileSelectActivity.reporter.report(getContext(), scanType, item.type, scene.isRunning(),
                    ((TextView) holder.getView(ResourceIds.labelText)).getText().toString());
            }
        });
    }
}
