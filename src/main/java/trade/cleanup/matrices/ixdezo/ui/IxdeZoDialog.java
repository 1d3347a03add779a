/*
 * Shows a dialog offering one goods item with its original price, current price and saving. The
 * user picks one of two payment methods, then confirms or closes. The view is inflated before the
 * superclass constructor runs. onCreate then logs an event chosen by type, fills the price texts
 * and wires the radio group and two image buttons. The chosen method lives in payType, which the
 * radio listener sets and the confirm handler reads. Confirm and close each log an action, run the
 * matching caller callback, then dismiss.
 */
package trade.cleanup.matrices.ixdezo.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import trade.cleanup.matrices.ixdezo.api.VipGoods;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.common.StringDecoder;
import app.init.DrawableIds;
import app.init.LayoutIds;
import app.params.AppParams;
import app.params.RequestParams;
import app.ui.dialog4.FixedSizeDialog;

public final class IxdeZoDialog extends FixedSizeDialog {

    public final VipGoods goods;
    public final Function1<String, Unit> onSelectCallback;
    public final Function0<Unit> onDismiss;
    /**
     * Picks the logged event names: 0 selects one set and any other value the other.
     */
    public final int type;
    /**
     * Starts at a decoded default and changes only when one of the two known radio ids is checked;
     * any other id leaves it unchanged.
     */
    public String payType;

    public IxdeZoDialog(Context context, VipGoods vipGoods, Function1<? super String, Unit> onSelect, Function0<Unit> onDismiss, int type) {
        // createView is static because the view must exist before super runs, when this object's
        // fields are not yet set.
        super(context, createView(context, vipGoods, onSelect, onDismiss), -1, -1, 0, 0.0f, 48, null);
        this.goods = vipGoods;
        // The cast drops the wildcard; the callback is only ever invoked with payType, a String.
        this.onSelectCallback = (Function1<String, Unit>) onSelect;
        this.onDismiss = onDismiss;
        this.type = type;
        this.payType = StringDecoder.decode("");
    }

    public static final void onPayTypeChanged(IxdeZoDialog dialog, RadioGroup radioGroup, int checkedId) {
        Intrinsics.checkNotNullParameter(dialog, StringDecoder.decode(""));
        // Only two radio ids are recognised; a check on anything else keeps the previous method.
        if (checkedId == DrawableIds.PAY_TYPE_ALI) {
            dialog.payType = StringDecoder.decode("");
        } else if (checkedId == DrawableIds.PAY_TYPE_WECHAT) {
            dialog.payType = StringDecoder.decode("");
        }
    }

    /**
     * Logs the close action, runs the caller's dismiss callback, and only then closes the dialog.
     */
    public static final void onDismissClick(IxdeZoDialog dialog, View v) {
        Intrinsics.checkNotNullParameter(dialog, StringDecoder.decode(""));
        AppParams params = new AppParams();
        params.setName(StringDecoder.decode(dialog.type == 0 ? "" : ""));
        params.setAction(StringDecoder.decode(""));
        params.setLabel(StringDecoder.decode(""));
        params.toAction().log();
        dialog.onDismiss.invoke();
        dialog.dismiss();
    }

    /**
     * The logged label is the code from getPayTypeCode, and the caller receives the raw payType,
     * not that code.
     */
    public static final void onConfirmClick(IxdeZoDialog dialog, View v) {
        Intrinsics.checkNotNullParameter(dialog, StringDecoder.decode(""));
        AppParams params = new AppParams();
        params.setName(StringDecoder.decode(dialog.type == 0 ? "" : ""));
        params.setAction(StringDecoder.decode(""));
        params.setLabel(dialog.getPayTypeCode());
        params.toAction().log();
        dialog.onSelectCallback.invoke(dialog.payType);
        dialog.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With back presses and outside taps disabled, the user can leave only through the close
        // or confirm image, so one of the two callbacks always runs on a user exit.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        RequestParams request = new RequestParams();
        String event;
        if (type == 0) {
            event = StringDecoder.decode("");
        } else {
            event = StringDecoder.decode("");
        }
        request.setAction(event);
        request.toAction().log();
        TextView tvOriPrice = findViewById(DrawableIds.ID_ORI_PRICE);
        TextView tvStrikePrice = findViewById(DrawableIds.ID_STRIKE_PRICE);
        TextView tvSaveAmount = findViewById(DrawableIds.ID_SAVE_AMOUNT);
        TextView tvPrice = findViewById(DrawableIds.ID_PRICE);
        ImageView imgClose = findViewById(DrawableIds.ID_CLOSE);
        ImageView imgConfirm = findViewById(DrawableIds.ID_CONFIRM);
        RadioGroup rgPayType = findViewById(DrawableIds.ID_PAY_GROUP);
        tvOriPrice.setText(goods.getOriPrice());
        // The strike-price view may be absent from the layout, so only it is null-checked.
        if (tvStrikePrice != null) {
            tvStrikePrice.setText(goods.getOriPrice());
        }
        tvPrice.setText(goods.getPrice());
        try {
            // Saving is original minus current price as integers, e.g. "30" and "18" give "12";
            // "29.9" would throw NumberFormatException.
            String saveFormatted = String.valueOf(Integer.parseInt(goods.getOriPrice()) - Integer.parseInt(goods.getPrice()));
            tvSaveAmount.setText(saveFormatted);
        } catch (Throwable th) {
            // prices that are not whole numbers leave the saving text as it is
        }
        // The lambdas pass this dialog to the static handlers so they can update payType and reach
        // the callbacks.
        rgPayType.setOnCheckedChangeListener((radioGroup, checkedId) -> onPayTypeChanged(this, radioGroup, checkedId));
        imgClose.setOnClickListener(v -> onDismissClick(this, v));
        imgConfirm.setOnClickListener(v -> onConfirmClick(this, v));
    }

    private static View createView(Context context, VipGoods vipGoods, Function1<? super String, Unit> onSelect, Function0<Unit> onDismiss) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(vipGoods, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(onSelect, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(onDismiss, StringDecoder.decode(""));
        // Because a non-null parent is given, the layout is attached to the new FrameLayout and
        // inflate returns that FrameLayout, not the layout's own root.
        View inflate = LayoutInflater.from(context).inflate(LayoutIds.DIALOG_PAID_GUIDE, new FrameLayout(context));
        Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder.decode(""));
        return inflate;
    }

    public final String getPayTypeCode() {
        // payType equal to one particular decoded value yields the first code; every other value,
        // including the initial default, yields the second.
        return StringDecoder.decode(Intrinsics.areEqual(payType, StringDecoder.decode("")) ? "" : "");
    }
}
