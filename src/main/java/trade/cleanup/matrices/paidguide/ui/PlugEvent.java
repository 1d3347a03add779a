/*
 * A dialog that cannot be dismissed by back or outside touches, built from an inflated layout.
 * onCreate logs a request action, fills the content TextView with four styled segments (two of
 * them clickable links that both call launchTarget), and wires the cancel and confirm buttons.
 * Cancel only dismisses. Confirm dismisses and then runs the onConfirm callback given to the
 * constructor, read back through getOnConfirm.
 */
package trade.cleanup.matrices.paidguide.ui;

import defPackage.WebPageActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SpanUtils;
import com.qmuiteam.qmui.kotlin.ViewKtKt;

import app.core.SdkFacade;

import app.common.StringDecoder;
import trade.cleanup.matrices.paidguide.ColorIds;
import app.init.DrawableIds;
import app.init.LayoutIds;
import app.init.LocalStrings;
import app.params.RequestParams;
import app.ui.dialog4.FixedSizeDialog;

public final class PlugEvent extends FixedSizeDialog {
    /**
     * Callback run after the dialog is dismissed by the confirm button; the constructor rejects
     * null.
     */
    public final Function0<Unit> onConfirm;

    public PlugEvent(android.content.Context context, Function0<Unit> onConfirm) {
        // inflate with a non-null root attaches the layout to the new FrameLayout and returns that
        // FrameLayout, so the wrapper is what reaches the superclass.
        super(context, android.view.LayoutInflater.from(context).inflate(LayoutIds.plugEvent, new android.widget.FrameLayout(context)), -1, -1, 0, 0.0F, 48, null);
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(onConfirm, StringDecoder.decode(""));
        this.onConfirm = onConfirm;
    }

    /**
     * The view argument is ignored; this and onSecondClick do the same thing, so both links open
     * the same page.
     */
    public static final void onFirstClick(PlugEvent plugEvent, android.view.View view) {
        Intrinsics.checkNotNullParameter(plugEvent, StringDecoder.decode(""));
        plugEvent.launchTarget();
    }

    public static final void onSecondClick(PlugEvent plugEvent, android.view.View view) {
        Intrinsics.checkNotNullParameter(plugEvent, StringDecoder.decode(""));
        plugEvent.launchTarget();
    }

    /**
     * Static accessor that ConfirmAction uses to reach the callback.
     */
    public static final Function0 getOnConfirm(PlugEvent plugEvent) {
        return plugEvent.onConfirm;
    }

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RequestParams requestParams = new RequestParams();
        requestParams.setSource(StringDecoder.decode(""));
        // Runs on every creation of the dialog, so each time it is shown a log action is recorded.
        requestParams.toAction().log();
        // With both outside-touch and back cancelling disabled, the cancel and confirm buttons are
        // the only ways out.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // SpanUtils applies each style call to the segment appended just before it. The order
        // builds plain, link, plain, link, and each segment is sized 16.
        SpanUtils textStyler = SpanUtils.with((android.widget.TextView) findViewById(DrawableIds.content));
        textStyler.append(StringDecoder.decode(""));
        textStyler.setForegroundColor(ContextCompat.getColor(getContext(), ColorIds.textColor));
        textStyler.setFontSize(16, true);
        textStyler.append(StringDecoder.decode(""));
        // Dismisses without invoking onConfirm.
        final class CancelAction extends Lambda implements Function1 {
            public CancelAction() {
                super(1);
            }

            @Override
            public Object invoke(Object view) {
                onClick((android.view.View) view);
                return Unit.INSTANCE;
            }

            public final void onClick(android.view.View view) {
                Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
                PlugEvent.this.dismiss();
            }
        }
        // Link-coloured, not underlined, and routed to launchTarget.
        textStyler.setClickSpan(ContextCompat.getColor(getContext(), ColorIds.linkColor), false, view -> onFirstClick(this, view));
        textStyler.setFontSize(16, true);
        textStyler.append(StringDecoder.decode(""));
        textStyler.setForegroundColor(ContextCompat.getColor(getContext(), ColorIds.textColor));
        textStyler.setFontSize(16, true);
        textStyler.append(StringDecoder.decode(""));
        textStyler.setClickSpan(ContextCompat.getColor(getContext(), ColorIds.linkColor), false, view -> onSecondClick(this, view));
        textStyler.setFontSize(16, true);
        // Builds the spanned text and sets it on the TextView.
        textStyler.create();
        android.view.View cancelView = findViewById(DrawableIds.cancel);
        // Throws if the layout has no cancel view, before any click handler is attached.
        Intrinsics.checkNotNullExpressionValue(cancelView, StringDecoder.decode(""));
        // Passes 200 ms as the wait interval to QMUI's click helper.
        ViewKtKt.onClick(cancelView, 200L, new CancelAction());
        android.view.View confirmView = findViewById(DrawableIds.confirm);
        Intrinsics.checkNotNullExpressionValue(confirmView, StringDecoder.decode(""));
        final class ConfirmAction extends Lambda implements Function1 {
            public ConfirmAction() {
                super(1);
            }

            @Override
            public Object invoke(Object view) {
                onClick((android.view.View) view);
                return Unit.INSTANCE;
            }

            public final void onClick(android.view.View view) {
                Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
                // Dismisses first, so the callback runs once the dialog is already closing.
                PlugEvent.this.dismiss();
                getOnConfirm(PlugEvent.this).invoke();
            }
        }
        ViewKtKt.onClick(confirmView, 200L, new ConfirmAction());
    }

    /**
     * Opens the page with the application context from SdkFacade rather than the dialog's context.
     */
    public final void launchTarget() {
        String target = LocalStrings.INSTANCE.getText10();
        WebPageActivity.Launcher launcher = WebPageActivity.LAUNCHER;
        android.content.Context context = SdkFacade.getAppContext();
        Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
        WebPageActivity.Launcher.startDefault(launcher, context, target, false, 4, null);
    }
}
