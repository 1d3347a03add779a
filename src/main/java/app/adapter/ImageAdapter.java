/*
 * Binds CleanItem rows as image tiles: each row loads its picture from item.path through Glide and
 * shows a checked or unchecked icon from item.selected. Tapping a row flips that flag, redraws the
 * whole list and then calls the listener so the host can react to the new selection.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import kotlin.jvm.internal.TypeIntrinsics;

import app.clean.result.CleanItem;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.about.ResourceIds;
import app.about.ResIds;

public final class ImageAdapter extends
        BaseQuickAdapter<CleanItem, BaseViewHolder> {
    public final SelectionListener listener;

    public interface SelectionListener {
        void onSelectionChanged();
    }

    public ImageAdapter(int layoutId, List<CleanItem> data, SelectionListener listener) {
        super(layoutId, TypeIntrinsics.asMutableList(data));
        this.listener = listener;

    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void convert(BaseViewHolder helper, CleanItem item) {
        helper.itemView.setOnClickListener(v -> {
            // XOR with true flips the flag, so false becomes true and true becomes false.
            item.selected ^= true;
            // A full refresh re-binds every row so the icon is redrawn from the new flag, and the
            // listener runs afterwards so it sees the updated state.
            notifyDataSetChanged();
            listener.onSelectionChanged();
        });

        loadImage(item.path, helper.getView(ResourceIds.imageId));

        int checkId = ResourceIds.checkId;
        int iconId = item.selected ? ResIds.iconChecked : ResIds.iconUnchecked;

        helper.setImageResource(checkId, iconId);
    }

    public final void loadImage(String path, ImageView target) {
        Glide.with(target)
                .load(path)
                .into(target);
    }

}
