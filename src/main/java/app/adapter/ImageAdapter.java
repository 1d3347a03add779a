package app.adapter;

import android.annotation.SuppressLint;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import shared.lang.util.ListUtils;

import app.clean.result.CleanItem;
import base.util.image.ImageLoader;
import base.common.ui.list.adapter.BaseListAdapter;

import app.about.ResourceIds;
import app.about.ResIds;

public final class ImageAdapter extends
        BaseListAdapter<CleanItem, BaseViewHolder> {
    public final SelectionListener listener;

    public interface SelectionListener {
        void onSelectionChanged();
    }

    public ImageAdapter(int layoutId, List<CleanItem> data, SelectionListener listener) {
        super(layoutId, ListUtils.copyOf(data));
        this.listener = listener;

    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void convert(BaseViewHolder helper, CleanItem item) {
        helper.itemView.setOnClickListener(v -> {
            item.selected ^= true;
            notifyDataSetChanged();
            listener.onSelectionChanged();
        });

        loadImage(item.path, helper.getView(ResourceIds.imageId));

        int checkId = ResourceIds.checkId;
        int iconId = item.selected ? ResIds.checkedIcon : ResIds.uncheckedIcon;

        helper.setImageResource(checkId, iconId);
    }

    public final void loadImage(String path, ImageView target) {
        ImageLoader.with(target)
                .load(path)
                .into(target);
    }

}
