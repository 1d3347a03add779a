package app.ui.adapter2;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Arrays;

import app.clean.result.CleanItem;

import app.util.format.FileSizeFormatter;
import app.files.opener.DensityConverter;
import app.startup.DimenResources;
import app.startup.DrawableResources;
import app.startup.IdResources;
import app.util.model.misc.FileCopier;

public final class TileViewHolder extends BaseViewHolder2 {
    /**
     * Can be null; the handlers check it before use.
     */
    public final BaseViewHolder2.ItemActionListener listener;

    public TileViewHolder(View view, BaseViewHolder2.ItemActionListener itemActionListener) {
        super(view);
        this.listener = itemActionListener;
    }

    public final BaseViewHolder2.ItemActionListener getListener() {
        return this.listener;
    }

    @Override
    public void bind(CleanItem cleanItem) {
        RelativeLayout relativeLayout = (RelativeLayout) this.itemView.findViewById(DrawableResources.TILE_LAYOUT);
        RoundedImageView roundedImageView = (RoundedImageView) this.itemView.findViewById(DrawableResources.TILE_IMAGE);
        TextView textView = (TextView) this.itemView.findViewById(DrawableResources.TILE_TITLE);
        TextView textView2 = (TextView) this.itemView.findViewById(DrawableResources.TILE_SUBTITLE);
        TextView textView3 = (TextView) this.itemView.findViewById(DrawableResources.TILE_SIZE);
        ImageView imageView = (ImageView) this.itemView.findViewById(DrawableResources.TILE_ICON);
        DensityConverter densityConverter = DensityConverter.INSTANCE;
        Context context = this.itemView.getContext();
        // 4 dp is turned into pixels for this screen on every bind.
        roundedImageView.setCornerRadius(densityConverter.dpToPx(context, 4.0f));
        // The URI string is used when it is non-empty, else the item's Uri; any Throwable is
        // swallowed so the text and click handlers still bind.
        try {
            Glide.with(this.itemView.getContext()).load(!TextUtils.isEmpty(cleanItem.getUriString()) ? Uri.parse(cleanItem.getUriString()) : cleanItem.getUri()).placeholder(DimenResources.PLACEHOLDER_IMAGE).error(DimenResources.ERROR_IMAGE).centerCrop().into(roundedImageView);
        } catch (Throwable unused) {
        }
        textView.setText(cleanItem.getTitle());
        bindSubtitle(cleanItem, textView2);
        String string = this.itemView.getContext().getString(IdResources.COUNT_FORMAT);
        // COUNT_FORMAT gets one argument: the size after FileSizeFormatter.toMegabytes, as a
        // string.
        String format = String.format(string, Arrays.copyOf(new Object[]{String.valueOf(FileSizeFormatter.toMegabytes(cleanItem.getSize()))}, 1));
        textView3.setText(format);
        relativeLayout.setSelected(cleanItem.isSelected());
        imageView.setSelected(cleanItem.isSelected());
        relativeLayout.setOnClickListener(view -> handleClick(this, cleanItem, view));
        imageView.setOnClickListener(view -> handleSelection(cleanItem, relativeLayout, this, view));
    }

    public final void bindSubtitle(CleanItem cleanItem, TextView textView) {
        // If either is null, the subtitle text stays as it was.
        if (textView == null || cleanItem == null) {
            return;
        }
        // The first line is the formatted size and the second is the parent folder name of the
        // item's Uri.
        textView.setText(FileSizeFormatter.formatBytes(cleanItem.getSize()) + "\n" + FileCopier.INSTANCE.getParentFolderName(cleanItem.getUri()));
    }

    public static final void handleClick(TileViewHolder tileViewHolder, CleanItem cleanItem, View view) {
        BaseViewHolder2.ItemActionListener listener = tileViewHolder.getListener();
        if (listener == null) {
            return;
        }
        listener.onItemClick(cleanItem);
    }

    public static final void handleSelection(CleanItem cleanItem, RelativeLayout relativeLayout, TileViewHolder tileViewHolder, View view) {
        // The icon's toggled state is copied into the item, and everything below follows from it.
        view.setSelected(!view.isSelected());
        cleanItem.setSelected(view.isSelected());
        // a selected item counts with its full size, an unselected one with none
        if (cleanItem.isSelected()) {
            // For example, an item with full size 2048 gets size 2048 when selected and 0 when
            // cleared, so a listener that sums sizes counts only selected items.
            cleanItem.setSize(cleanItem.getFullSize());
            relativeLayout.setSelected(true);
        } else {
            cleanItem.setSize(0L);
            relativeLayout.setSelected(false);
        }
        BaseViewHolder2.ItemActionListener listener = tileViewHolder.getListener();
        if (listener != null) {
            listener.onSelectionChanged(cleanItem);
        }
    }
}
