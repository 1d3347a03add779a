package trade.cleanup.matrices.paidguide.ui;

import defPackage.Launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.core.content.ContextCompat;

import app.ui.anim.attribution.AttributionContext;
import app.util.TextStyler;

import app.core.SdkFacade;

import app.common.StringDecoder;
import trade.cleanup.matrices.paidguide.ColorIds;
import app.init.DrawableIds;
import app.init.LayoutIds;
import app.init.LocalStrings;
import app.params.RequestParams;
import trade.cleanup.matrices.widget.dialog.FileType;

public final class PlugEvent extends FileType {
    public final Function0<Unit> onConfirm;

    public PlugEvent(android.content.Context context, Function0<Unit> onConfirm) {
        super(context, android.view.LayoutInflater.from(context).inflate(LayoutIds.plugEvent, new android.widget.FrameLayout(context)), -1, -1, 0, 0.0F, 48, null);
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(onConfirm, StringDecoder.decode(""));
        this.onConfirm = onConfirm;
    }

    public static final void onFirstClick(PlugEvent plugEvent, android.view.View view) {
        Intrinsics.checkNotNullParameter(plugEvent, StringDecoder.decode(""));
        plugEvent.launchTarget();
    }

    public static final void onSecondClick(PlugEvent plugEvent, android.view.View view) {
        Intrinsics.checkNotNullParameter(plugEvent, StringDecoder.decode(""));
        plugEvent.launchTarget();
    }

    public static final Function0 getOnConfirm(PlugEvent plugEvent) {
        return plugEvent.onConfirm;
    }

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RequestParams requestParams = new RequestParams();
        requestParams.setSource(StringDecoder.decode(""));
        requestParams.getRequest().send();
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        TextStyler textStyler = TextStyler.from((android.widget.TextView) findViewById(DrawableIds.content));
        textStyler.setText(StringDecoder.decode(""));
        textStyler.setMessage(ContextCompat.getColor(getContext(), ColorIds.textColor));
        textStyler.setTextSize(16, true);
        textStyler.setText(StringDecoder.decode(""));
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
        textStyler.addAction(ContextCompat.getColor(getContext(), ColorIds.linkColor), false, view -> onFirstClick(this, view));
        textStyler.setTextSize(16, true);
        textStyler.setText(StringDecoder.decode(""));
        textStyler.setMessage(ContextCompat.getColor(getContext(), ColorIds.textColor));
        textStyler.setTextSize(16, true);
        textStyler.setText(StringDecoder.decode(""));
        textStyler.addAction(ContextCompat.getColor(getContext(), ColorIds.linkColor), false, view -> onSecondClick(this, view));
        textStyler.setTextSize(16, true);
        textStyler.show();
        android.view.View cancelView = findViewById(DrawableIds.cancel);
        Intrinsics.checkNotNullExpressionValue(cancelView, StringDecoder.decode(""));
        AttributionContext.attach$default(cancelView, 0L, new CancelAction(), 1, null);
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
                PlugEvent.this.dismiss();
                getOnConfirm(PlugEvent.this).invoke();
            }
        }
        AttributionContext.attach$default(confirmView, 0L, new ConfirmAction(), 1, null);
    }

    public final void launchTarget() {
        String target = LocalStrings.INSTANCE.getTarget();
        Launcher.Companion launcher = Launcher.DEFAULT_LAUNCHER;
        android.content.Context context = SdkFacade.getAppContext();
        Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
        Launcher.Companion.launch$default(launcher, context, target, false, 4, null);
    }
}
