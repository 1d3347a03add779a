package app.ui.adapter2;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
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

public final class CardViewHolder extends BaseViewHolder2 {
    /**
     * May be null; both handlers check it before calling.
     */
    public final BaseViewHolder2.ItemActionListener listener;

    public CardViewHolder(View view, BaseViewHolder2.ItemActionListener itemActionListener) {
        super(view);
        this.listener = itemActionListener;
    }

    public final BaseViewHolder2.ItemActionListener getListener() {
        return this.listener;
    }

    @Override
    public void bind(CleanItem cleanItem) {
        RelativeLayout relativeLayout = (RelativeLayout) this.itemView.findViewById(DrawableResources.CARD_LAYOUT);
        RoundedImageView roundedImageView = (RoundedImageView) this.itemView.findViewById(DrawableResources.CARD_IMAGE);
        View findViewById = this.itemView.findViewById(DrawableResources.CARD_OVERLAY);
        FrameLayout frameLayout = (FrameLayout) this.itemView.findViewById(DrawableResources.CARD_FRAME);
        ImageView imageView = (ImageView) this.itemView.findViewById(DrawableResources.CARD_ICON);
        TextView textView = (TextView) this.itemView.findViewById(DrawableResources.CARD_TEXT);
        DensityConverter densityConverter = DensityConverter.INSTANCE;
        Context context = this.itemView.getContext();
        // 4 dp is converted to pixels for the current screen on every bind.
        roundedImageView.setCornerRadius(densityConverter.dpToPx(context, 4.0f));
        // A non-empty URI string is used before the item's Uri; any Throwable from the load is
        // swallowed so the rest of the row still binds.
        try {
            Glide.with(this.itemView.getContext()).load(!TextUtils.isEmpty(cleanItem.getUriString()) ? Uri.parse(cleanItem.getUriString()) : cleanItem.getUri()).placeholder(DimenResources.PLACEHOLDER_IMAGE).error(DimenResources.ERROR_IMAGE).centerCrop().into(roundedImageView);
        } catch (Throwable unused) {
        }
        String string = this.itemView.getContext().getString(IdResources.COUNT_FORMAT);
        // The size, passed through FileSizeFormatter.toMegabytes and turned into a string, is the
        // only argument given to the COUNT_FORMAT string.
        String format = String.format(string, Arrays.copyOf(new Object[]{String.valueOf(FileSizeFormatter.toMegabytes(cleanItem.getSize()))}, 1));
        textView.setText(format);
        imageView.setSelected(cleanItem.isSelected());
        // The overlay is VISIBLE (0) when the item is selected and GONE (8) otherwise.
        if (imageView.isSelected()) {
            findViewById.setVisibility(0);
        } else {
            findViewById.setVisibility(8);
        }
        relativeLayout.setOnClickListener(view -> handleClick(this, cleanItem, view));
        imageView.setOnClickListener(view -> handleSelection(cleanItem, findViewById, this, view));
    }

    public static final void handleClick(CardViewHolder cardViewHolder, CleanItem cleanItem, View view) {
        BaseViewHolder2.ItemActionListener listener = cardViewHolder.getListener();
        if (listener == null) {
            return;
        }
        listener.onItemClick(cleanItem);
    }

    public static final void handleSelection(CleanItem cleanItem, View view, CardViewHolder cardViewHolder, View view2) {
        // The icon's new state decides the rest: the item copies it before the overlay and the
        // listener react.
        view2.setSelected(!view2.isSelected());
        cleanItem.setSelected(view2.isSelected());
        view.setVisibility(cleanItem.isSelected() ? 0 : 8);
        BaseViewHolder2.ItemActionListener listener = cardViewHolder.getListener();
        if (listener == null) {
            return;
        }
        listener.onSelectionChanged(cleanItem);
    }
}
