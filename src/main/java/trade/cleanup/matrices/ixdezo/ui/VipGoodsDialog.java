/*
 * Shows a confirmation dialog for one VipGoods item and reports the user's choice through two
 * callbacks. onCreate logs an event, fills the price and name texts, sizes and shows or hides the
 * agreement views from AppPrefs, and wires click handlers to the static methods. In this class,
 * dismiss is called only by confirm and payClick. confirm logs, runs onConfirm and dismisses; the
 * agree icon reaches it directly when the checkbox is selected, or through a ConfirmDialog
 * otherwise. payClick logs, runs onCancel and dismisses. Back press and outside touches are
 * disabled.
 */
package trade.cleanup.matrices.ixdezo.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import defPackage.WebPageActivity;
import defPackage.WebPageActivity.Launcher;

import trade.cleanup.matrices.ixdezo.api.VipGoods;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.common.StringDecoder;
import app.init.DrawableIds;
import app.init.LayoutIds;
import app.init.LocalStrings;
import app.prefs.AppPrefs;
import app.params.AppParams;
import app.params.RequestParams;
import app.ui.dialog3.ConfirmDialog;
import app.ui.dialog4.FixedSizeDialog;

public final class VipGoodsDialog extends FixedSizeDialog {
    public final VipGoods goods;
    public final Function0<Unit> onConfirm;
    public final Function0<Unit> onCancel;
    public final Context context;

    public VipGoodsDialog(Context context, VipGoods goods, Function0<Unit> onConfirm, Function0<Unit> onCancel) {
        // inflate with a non-null root attaches the layout to that new FrameLayout and returns the
        // FrameLayout, so the wrapper is what the dialog receives.
        super(context, LayoutInflater.from(context).inflate(LayoutIds.DIALOG_VIP, new FrameLayout(context)),
                -1, -1, 0, 0.0F, 48, null);
        // These Kotlin null checks run only after super has already used context to inflate.
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(goods, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(onConfirm, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(onCancel, StringDecoder.decode(""));
        this.context = context;
        this.goods = goods;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
    }

    /**
     * Opens the policy page from LocalStrings in the web page activity, using the dialog's own
     * context.
     */
    public static final void openPolicy(VipGoodsDialog dialog, View view1) {
        Intrinsics.checkNotNullParameter(dialog, StringDecoder.decode(""));
        String url = LocalStrings.INSTANCE.getText10();
        Launcher launcher = WebPageActivity.LAUNCHER;
        Context ctx = dialog.getContext();
        Intrinsics.checkNotNullExpressionValue(ctx, StringDecoder.decode(""));
        Launcher.startDefault(launcher, ctx, url, false, 4, null);
    }

    /**
     * With the checkbox unselected, a ConfirmDialog is shown, and confirm runs only if that dialog
     * invokes the callback, which first selects the box. With the box selected, confirm runs at
     * once. This method never sets the box back to unselected.
     */
    public static final void toggleAgree(ImageView checkBox, VipGoodsDialog dialog, View view1) {
        Intrinsics.checkNotNullParameter(dialog, StringDecoder.decode(""));
        if (!((ImageView) checkBox).isSelected()) {
            Function0<Unit> onSelect = new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    onSelect();
                    return Unit.INSTANCE;
                }

                public final void onSelect() {
                    checkBox.setSelected(true);
                    VipGoodsDialog.confirmDialog(dialog);
                }
            };
            new ConfirmDialog(dialog.getHostContext(), onSelect).show();
            return;
        }
        dialog.confirm();
    }

    /**
     * Logs an event, then invokes onCancel before dismissing, so the callback runs while the
     * dialog is still showing.
     */
    public static final void payClick(VipGoodsDialog dialog, View view1) {
        Intrinsics.checkNotNullParameter(dialog, StringDecoder.decode(""));
        AppParams builder = new AppParams();
        builder.setName(StringDecoder.decode(""));
        builder.setLabel(StringDecoder.decode(""));
        builder.setOwner(StringDecoder.decode(""));
        builder.toAction().log();
        dialog.onCancel.invoke();
        dialog.dismiss();
    }

    /**
     * Only flips the selection; toggleAgree reads it on the next click of the agree icon.
     */
    public static final void toggleSelected(ImageView checkBox, View view1) {
        checkBox.setSelected(!checkBox.isSelected());
    }

    /**
     * Wrapper that the ConfirmDialog callback uses to reach confirm.
     */
    public static final void confirmDialog(VipGoodsDialog dialog) {
        dialog.confirm();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RequestParams builder = new RequestParams();
        builder.setCampaign(StringDecoder.decode(""));
        builder.toAction().log();
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        View totalPriceView = findViewById(DrawableIds.PRICE_TOTAL_TEXT);
        ((TextView) totalPriceView).setText(StringDecoder.decode("") + goods.getPrice() + StringDecoder.decode(""));

        View priceView = findViewById(DrawableIds.PRICE_TEXT);
        ((TextView) priceView).setText(String.valueOf(goods.getPrice()));

        View goodsNameView = findViewById(DrawableIds.GOODS_NAME_TEXT);
        ((TextView) goodsNameView).setText(String.valueOf(goods.getGoodsName()));

        View agreeCheckView = findViewById(DrawableIds.AGREE_CHECK);
        ImageView checkBox = (ImageView) agreeCheckView;
        boolean agreeSelected = AppPrefs.instance.isFlagTwo();
        checkBox.setSelected(agreeSelected);

        checkBox.setSelected(true);
        checkBox.setOnClickListener(v -> toggleSelected(checkBox, v));

        View payButtonView = findViewById(DrawableIds.PAY_BUTTON);
        ((ImageView) payButtonView).setOnClickListener(v -> payClick(this, v));

        View agreeIconView = findViewById(DrawableIds.AGREE_ICON);
        ((ImageView) agreeIconView).setOnClickListener(v -> toggleAgree(checkBox, this, v));

        View agreementTextView = findViewById(DrawableIds.AGREEMENT_TEXT);
        ((TextView) agreementTextView).setOnClickListener(v -> openPolicy(this, v));

        // A size from AppPrefs, read as sp, is applied to both the original price text and the
        // agreement text.
        int textSize = AppPrefs.instance.getCount();
        View originalPriceView = findViewById(DrawableIds.ORIGINAL_PRICE_TEXT);
        TextView originalPriceText = (TextView) originalPriceView;
        originalPriceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

        agreementTextView = findViewById(DrawableIds.AGREEMENT_TEXT);
        ((TextView) agreementTextView).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

        originalPriceText.setText(AppPrefs.instance.getName());
        // When flag one is off, the checkbox, original price and agreement text are hidden; the
        // agree icon still reads the hidden checkbox's state.
        if (!AppPrefs.instance.isFlagOne()) {
            checkBox.setVisibility(View.GONE);
            originalPriceText.setVisibility(View.GONE);
            agreementTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the context passed to the constructor; toggleAgree builds the ConfirmDialog on it.
     */
    public final Context getHostContext() {
        return context;
    }

    /**
     * Shared end of both agree paths: log the event, run onConfirm, then dismiss.
     */
    public final void confirm() {
        AppParams builder = new AppParams();
        builder.setName(StringDecoder.decode(""));
        builder.setLabel(StringDecoder.decode(""));
        builder.setOwner(StringDecoder.decode(""));
        builder.toAction().log();
        onConfirm.invoke();
        dismiss();
    }
}
