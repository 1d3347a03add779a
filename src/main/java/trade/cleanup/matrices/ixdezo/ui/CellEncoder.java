/*
 * Binds a list of VipGoods to rows of the ITEM_VIP layout for a RecyclerView through
 * BaseQuickAdapter. Two fields shared by every row drive the binding: the selected position
 * decides which row gets the selected background, and check mode swaps in the checked backgrounds
 * plus a different tag, price and name color scheme. Each bind fills the texts from the item and
 * its optional extra, then lays the row out one way for trial goods and another way for the rest.
 * Both setters redraw every row after changing state.
 */
package trade.cleanup.matrices.ixdezo.ui;

import android.content.Context;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import trade.cleanup.matrices.ixdezo.api.GoodsExtra;
import trade.cleanup.matrices.ixdezo.api.VipGoods;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.common.StringDecoder;
import app.init.DimenIds;
import app.init.DrawableIds;
import app.init.LayoutIds;
import app.init.ResourceIds;

public final class CellEncoder extends BaseQuickAdapter<VipGoods, BaseViewHolder> {
    /**
     * Compared with each holder's adapter position in convert; only the row at this index gets a
     * selected background.
     */
    public int selectedPosition;
    /**
     * When true, rows use the checked backgrounds and convert also restyles the tag, price and
     * name colors.
     */
    public boolean checkMode;

    /**
     * Equivalent to CellEncoder(0): the bridge below receives mask 1 and so ignores the index
     * passed to it.
     */
    public CellEncoder() {
        this(0, 1, null);
    }

    public CellEncoder(int index) {
        super(LayoutIds.ITEM_VIP, null);
        this.selectedPosition = index;
    }

    /**
     * Kotlin default-argument bridge: bit 0 of depth marks index as omitted, so it becomes 0; e.g.
     * (5, 1, null) gives position 0 and (5, 0, null) gives 5. The marker is not read.
     */
    public CellEncoder(int index, int depth, DefaultConstructorMarker nav) {
        this((depth & 1) != 0 ? 0 : index);
    }

    @Override
    public void convert(BaseViewHolder holder, VipGoods item) {
        Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(item, StringDecoder.decode(""));

        // Two tests pick one of four backgrounds; e.g. selectedPosition 2, a holder at position 2
        // and checkMode true give BG_SELECTED_CHECKED, while a holder at position 3 gets
        // BG_NORMAL_CHECKED. A holder with no adapter position reports -1, so it matches only when
        // selectedPosition is -1.
        int bgRes = selectedPosition == holder.getAdapterPosition()
                ? (this.checkMode ? DimenIds.BG_SELECTED_CHECKED : DimenIds.BG_SELECTED)
                : (this.checkMode ? DimenIds.BG_NORMAL_CHECKED : DimenIds.BG_NORMAL);
        ((ConstraintLayout) holder.getView(DrawableIds.ITEM_LAYOUT)).setBackgroundResource(bgRes);

        // These colors and backgrounds are set only in check mode; with it off, this block leaves
        // whatever styling the views already have.
        if (this.checkMode) {
            View tagView = holder.getView(DrawableIds.EXTRA_TAG_TEXT);
            TextView tagTextView = (TextView) tagView;
            tagTextView.setBackgroundResource(DimenIds.BG_TAG);
            Context context = tagTextView.getContext();
            tagTextView.setTextColor(ContextCompat.getColor(context, ResourceIds.TEXT_COLOR_SELECTED));

            View originalPriceView = holder.getView(DrawableIds.ORI_PRICE_TEXT);
            TextView originalPriceTextView = (TextView) originalPriceView;
            Context originalPriceContext = originalPriceTextView.getContext();
            originalPriceTextView.setTextColor(ContextCompat.getColor(originalPriceContext, ResourceIds.TEXT_COLOR_SECOND));

            View pricePerItemView = holder.getView(DrawableIds.EVERY_PRICE_TEXT);
            TextView pricePerItemTextView = (TextView) pricePerItemView;
            Context priceContext = pricePerItemTextView.getContext();
            pricePerItemTextView.setTextColor(ContextCompat.getColor(priceContext, ResourceIds.TEXT_COLOR_DEFAULT));
            pricePerItemTextView.setBackgroundResource(DimenIds.BG_ORIGINAL);

            View nameTextView = holder.getView(DrawableIds.NAME_TEXT);
            TextView nameTextViewStyled = (TextView) nameTextView;
            Context nameContext = nameTextViewStyled.getContext();
            nameTextViewStyled.setTextColor(ContextCompat.getColor(nameContext, ResourceIds.TEXT_COLOR_DEFAULT));
        }

        View nameTextViewItem = holder.getView(DrawableIds.NAME_TEXT);
        ((TextView) nameTextViewItem).setText(item.getGoodsName());

        View priceTextView = holder.getView(DrawableIds.PRICE_TEXT);
        ((TextView) priceTextView).setText(item.getPrice());

        View originalPriceTextView = holder.getView(DrawableIds.ORI_PRICE_TEXT);
        ((TextView) originalPriceTextView).setText(item.getOriPrice());
        // A missing extra or a null per-item price both yield an empty string, so a recycled row
        // never keeps the previous item's text.
        View pricePerItemTextView = holder.getView(DrawableIds.EVERY_PRICE_TEXT);
        GoodsExtra extra = item.getExtra();
        String everyPrice = extra != null ? extra.getEveryPrice() : null;
        ((TextView) pricePerItemTextView).setText(everyPrice != null ? everyPrice : "");

        View tagTextViewItem = holder.getView(DrawableIds.EXTRA_TAG_TEXT);
        TextView tagTextViewStyled = (TextView) tagTextViewItem;
        GoodsExtra extraItem = item.getExtra();
        String tagText;
        // Same fallback for the tag: no extra or no tag shows blank text.
        if (extraItem != null && extraItem.getTag() != null) {
            tagText = extraItem.getTag();
        } else {
            tagText = "";
        }
        tagTextViewStyled.setText(tagText);

        // setFlags replaces the whole flag set of the original price paint, so afterwards it holds
        // either only the strike-through bit or no flags at all. The bit is set only when the
        // extra's underline value equals the decoded constant; a missing extra never matches.
        TextPaint paint = ((TextView) holder.getView(DrawableIds.ORI_PRICE_TEXT)).getPaint();
        if (paint != null) {
            GoodsExtra extraItemTwo = item.getExtra();
            // 16 is Paint.STRIKE_THRU_TEXT_FLAG
            paint.setFlags(Intrinsics.areEqual(extraItemTwo == null ? null : extraItemTwo.getUnderLine(),
                    StringDecoder.decode("")) ? 16 : 0);
        }

        // Trial goods (isTrial 1) show only name and price. The price is pinned to all four sides
        // of its parent (0 is the parent id) with vertical bias 0.7, which puts it below center.
        // The tag, original price and per-item price are set to GONE (8).
        if (item.isTrial() == 1) {
            ViewGroup.LayoutParams layoutParams = ((TextView) holder.getView(DrawableIds.PRICE_TEXT)).getLayoutParams();
            // If the price view's params are not ConstraintLayout params, this is null and every
            // constraint edit below is skipped.
            ConstraintLayout.LayoutParams constraintParams = layoutParams instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams) layoutParams : null;
            if (constraintParams != null) {
                constraintParams.topToTop = 0;
            }
            if (constraintParams != null) {
                constraintParams.bottomToBottom = 0;
            }
            if (constraintParams != null) {
                constraintParams.startToStart = 0;
            }
            if (constraintParams != null) {
                constraintParams.endToEnd = 0;
            }
            if (constraintParams != null) {
                constraintParams.verticalBias = 0.7F;
            }
            ((TextView) holder.getView(DrawableIds.EXTRA_TAG_TEXT)).setVisibility(8);
            ((TextView) holder.getView(DrawableIds.ORI_PRICE_TEXT)).setVisibility(8);
            ((TextView) holder.getView(DrawableIds.EVERY_PRICE_TEXT)).setVisibility(8);
        } else {
            ((TextView) holder.getView(DrawableIds.EXTRA_TAG_TEXT)).setVisibility(0);
            ((TextView) holder.getView(DrawableIds.ORI_PRICE_TEXT)).setVisibility(0);
            ((TextView) holder.getView(DrawableIds.EVERY_PRICE_TEXT)).setVisibility(0);
            // Non-trial goods make the three views VISIBLE (0) again and hang the price below the
            // name view by its id.
            ViewGroup.LayoutParams priceParams = ((TextView) holder.getView(DrawableIds.PRICE_TEXT)).getLayoutParams();
            ConstraintLayout.LayoutParams priceConstraintParams = priceParams instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams) priceParams : null;
            if (priceConstraintParams != null) {
                priceConstraintParams.topToBottom = DrawableIds.NAME_TEXT;
            }
        }
    }

    /**
     * notifyDataSetChanged rebinds every row, because the mode changes the backgrounds and colors
     * of all of them.
     */
    public final void setCheckMode(boolean checkMode) {
        this.checkMode = checkMode;
        notifyDataSetChanged();
    }

    /**
     * Rebinding all rows is what clears the selected background from the previously selected row.
     */
    public final void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }
}
