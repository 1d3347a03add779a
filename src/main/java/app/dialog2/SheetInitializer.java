package app.dialog2;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.core.content.ContextCompat;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.selmelor.bjgjercts.R;

import app.common.StringDecoder;
import app.ui.anim.bottomsheet.AttributionContext;
import app.ui.click.ClickListener;
import app.ui.click.FileItem;
import app.util.TextStyler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SheetInitializer extends ClickListener {
    public final TextView title;
    public final TextView message;
    public final Context context;
    public final ComponentActivity activity;
    public final QMUIRoundButton confirmButton;
    public final TextView cancelView;
    public final ChildSectionAdapter adapter;
    public final AttributionContext dialog;
    public final Function0<Unit> onCancel;
    public SheetInitializer(TextView tvTitle, TextView tvSubtitle, Context context, ComponentActivity componentActivity,QMUIRoundButton btnConfirm_V, TextView btnDisagree_V, ChildSectionAdapter onLinkClick, AttributionContext dialog, Function0<Unit> onCancel)
    {
        this.title = tvTitle;
        this.message = tvSubtitle;
        this.context = context;
        this.activity = componentActivity;
        this.confirmButton = btnConfirm_V;
        this.cancelView = btnDisagree_V;
        this.adapter = onLinkClick;
        this.dialog = dialog;
        this.onCancel = onCancel;
    }

    @Override
    public void onClick(View view) {

        TextView tvTitle = title;
        if (tvTitle != null) tvTitle.setText(R.string.a1u);

        TextStyler textStyler2 = TextStyler.of(message);
        textStyler2.append(StringDecoder.decode("") + FileItem.getLabel() + StringDecoder.decode(""));
        textStyler2.color(ContextCompat.getColor(context, R.color.az));
        textStyler2.size(13, true);
        textStyler2.append(StringDecoder.decode(""));
        textStyler2.clickable(ContextCompat.getColor(context, R.color.mj), false, (view2) -> openPrivacy(adapter, context, view2));
        textStyler2.size(13, true);
        textStyler2.append(StringDecoder.decode(""));
        textStyler2.color(ContextCompat.getColor(context, R.color.az));
        textStyler2.size(13, true);
        textStyler2.append(StringDecoder.decode(""));
        textStyler2.clickable(ContextCompat.getColor(context, R.color.mj), false, (view2) -> openAgreement(adapter, context, view2));
        textStyler2.size(13, true);
        textStyler2.bold();
        textStyler2.bold();
        textStyler2.append(StringDecoder.decode("") + activity.getString(R.string.a6) + StringDecoder.decode(""));
        textStyler2.color(ContextCompat.getColor(context, R.color.az));
        textStyler2.size(13, true);
        textStyler2.build();

        Button button = confirmButton;
        if (button != null) button.setText(R.string.a6);

        cancelView.setText(R.string.p3);
        cancelView.setOnClickListener(new CancelClick(dialog, onCancel));
    }


    public static final void openPrivacy(ChildSectionAdapter onLinkClick, Context context, View v) {
        Intrinsics.checkNotNullParameter(onLinkClick, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        onLinkClick.launchUrl(context, PolicyText.provider.getPrimaryText(context));
    }

    public static final void openAgreement(ChildSectionAdapter onLinkClick, Context context, View v) {
        Intrinsics.checkNotNullParameter(onLinkClick, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        onLinkClick.launchUrl(context, PolicyText.provider.getSecondaryText(context));
    }
}
