/*
 * Decline handler that turns the consent dialog into a second, firmer notice instead of closing
 * it. On click it rewrites the title and rebuilds the message with the app name and the same two
 * policy links. It also relabels both buttons and swaps its own listener for CancelClick, so a
 * further decline tap dismisses the dialog and runs onCancel. The views and callbacks come from
 * DialogBuilder.onAfterCreate.
 */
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
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import app.ui.click.ClickListener;
import app.core.SdkFacade;
import com.blankj.utilcode.util.SpanUtils;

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
    public final QMUIDialog dialog;
    public final Function0<Unit> onCancel;
    public SheetInitializer(TextView tvTitle, TextView tvSubtitle, Context context, ComponentActivity componentActivity,QMUIRoundButton btnConfirm_V, TextView btnDisagree_V, ChildSectionAdapter onLinkClick, QMUIDialog dialog, Function0<Unit> onCancel)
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

        // The title and confirm button are null-checked because DialogBuilder passes in whatever
        // findViewById returned.
        TextView tvTitle = title;
        if (tvTitle != null) tvTitle.setText(R.string.a1u);

        // The whole message is replaced with five segments. The first frames
        // SdkFacade.getAppName(). The second and fourth are clickable links that run openPrivacy
        // and openAgreement, and the fourth is also bold. The last embeds string a6, the same text
        // the confirm button gets below.
        SpanUtils textStyler2 = SpanUtils.with(message);
        textStyler2.append(StringDecoder.decode("") + SdkFacade.getAppName() + StringDecoder.decode(""));
        textStyler2.setForegroundColor(ContextCompat.getColor(context, R.color.az));
        textStyler2.setFontSize(13, true);
        textStyler2.append(StringDecoder.decode(""));
        textStyler2.setClickSpan(ContextCompat.getColor(context, R.color.mj), false, (view2) -> openPrivacy(adapter, context, view2));
        textStyler2.setFontSize(13, true);
        textStyler2.append(StringDecoder.decode(""));
        textStyler2.setForegroundColor(ContextCompat.getColor(context, R.color.az));
        textStyler2.setFontSize(13, true);
        textStyler2.append(StringDecoder.decode(""));
        textStyler2.setClickSpan(ContextCompat.getColor(context, R.color.mj), false, (view2) -> openAgreement(adapter, context, view2));
        textStyler2.setFontSize(13, true);
        textStyler2.setBold();
        textStyler2.setBold();
        textStyler2.append(StringDecoder.decode("") + activity.getString(R.string.a6) + StringDecoder.decode(""));
        textStyler2.setForegroundColor(ContextCompat.getColor(context, R.color.az));
        textStyler2.setFontSize(13, true);
        textStyler2.create();

        Button button = confirmButton;
        // The button keeps its ConfirmClick listener; only its label changes, to match the text
        // quoted in the message.
        if (button != null) button.setText(R.string.a6);

        cancelView.setText(R.string.p3);
        // Replacing the listener means this handler runs only for the first decline tap; the next
        // decline tap goes to CancelClick.
        cancelView.setOnClickListener(new CancelClick(dialog, onCancel));
    }


    /**
     * Link actions for the rebuilt message, matching the helpers in DialogBuilder: each passes a
     * PolicyText string as the URL to ChildSectionAdapter.launchUrl and ignores the tapped view.
     */
    public static final void openPrivacy(ChildSectionAdapter onLinkClick, Context context, View v) {
        Intrinsics.checkNotNullParameter(onLinkClick, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        onLinkClick.launchUrl(context, PolicyText.INSTANCE.getPrimaryText(context));
    }

    public static final void openAgreement(ChildSectionAdapter onLinkClick, Context context, View v) {
        Intrinsics.checkNotNullParameter(onLinkClick, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        onLinkClick.launchUrl(context, PolicyText.INSTANCE.getSecondaryText(context));
    }
}
