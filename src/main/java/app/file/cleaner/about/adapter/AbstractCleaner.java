/*
 * Binds each CleanItem of a scan result into a row showing its name, formatted modification date,
 * path, size, an icon and a check mark. Tapping a row toggles the item's selection. The selection
 * state is kept in each item's own selected field, and the Companion callback tells the owner
 * after every toggle so it can re-read that state. The scan type fixed at construction decides how
 * each row's icon is picked.
 */
package app.file.cleaner.about.adapter;

import android.annotation.SuppressLint;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

import app.clean.result.CleanItem;
import app.scan.model.ScanType;
import app.files.opener.DateHelper;

import app.about.ResourceIds;
import app.about.ResIds;
import app.common.StringDecoder;

public final class AbstractCleaner extends BaseQuickAdapter<CleanItem, BaseViewHolder> {
    public final ScanType scanType;
    public final Companion callback;

    public interface Companion {
        void onChanged();
    }

    public AbstractCleaner(int i, ScanType scanType, List<CleanItem> items, Companion companion) {
        // The int argument goes straight to BaseQuickAdapter as the row layout resource, together
        // with the items.
        super(i, TypeIntrinsics.asMutableList(items));
        Intrinsics.checkNotNullParameter(scanType, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(items, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(companion, StringDecoder.decode(""));
        this.scanType = scanType;
        this.callback = companion;
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void convert(final BaseViewHolder holder, final CleanItem item) {
        Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(item, StringDecoder.decode(""));

        holder.setText(ResourceIds.nameText, item.getName());
        String format = DateHelper.formatDate(item.modified);
        holder.setText(ResourceIds.dateText, format);
        holder.setText(ResourceIds.pathText, item.path);
        holder.setText(ResourceIds.sizeText, app.files.opener.FileSizeKt.formatSize(item.size));

        // APK, document and audio items get their icon from fileType. Any other scan type matches
        // an icon from the file name, and a null name leaves the icon view unchanged.
        if (this.scanType != ScanType.APK && this.scanType != ScanType.DOCUMENT && this.scanType != ScanType.AUDIO) {
            String name = item.getName();
            if (name != null) {
                holder.setImageResource(ResourceIds.iconImage, app.about.CodeMatcher.instance.matchIcon(name));
            }
        } else {
            holder.setImageResource(ResourceIds.iconImage, app.about.CodeMatcher.instance.iconFor(item.fileType));
        }

        holder.itemView.setOnClickListener(t -> {
            item.selected = !item.selected;
            // Redraws every row so that this row's check image, which is set from selected at the
            // end of convert, shows the new state. The owner is told only after that.
            notifyDataSetChanged();
            callback.onChanged();
        });

        holder.setImageResource(ResourceIds.checkImage, item.selected ? ResIds.iconOn : ResIds.iconOff);
    }
}
