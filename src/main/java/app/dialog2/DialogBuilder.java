/*
 * Fills in the consent dialog's custom layout instead of letting the builder create its own title
 * or button bar. onAfterCreate sets the title and builds a styled notice with two tappable links
 * that call ChildSectionAdapter.launchUrl. It wires the confirm button to ConfirmClick and gives
 * the decline control a SheetInitializer, which rewrites these same views on its first tap. The
 * adapter, the callbacks and the activity held here are handed on to those listeners.
 */
package app.dialog2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.core.content.ContextCompat;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.selmelor.bjgjercts.R;

import app.common.StringDecoder;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogRootLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogView;
import com.blankj.utilcode.util.SpanUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DialogBuilder extends QMUIDialog.CustomDialogBuilder {
    public final ChildSectionAdapter adapter;
    public final Function0<Unit> onConfirm;
    public final ComponentActivity activity;
    public final Function0<Unit> onCancel;

    public DialogBuilder(ChildSectionAdapter adapter, Function0<Unit> onConfirm, ComponentActivity componentActivity, Function0<Unit> onCancel) {
        super(componentActivity);
        this.adapter = adapter;
        this.onConfirm = onConfirm;
        this.activity = componentActivity;
        this.onCancel = onCancel;
    }

    /**
     * Returns null so the builder adds no separate title view; the title text lives in the custom
     * layout and is set in onAfterCreate.
     */
    @Override
    public View onCreateTitle(QMUIDialog dialog, QMUIDialogView section, Context context) {
        Intrinsics.checkNotNullParameter(dialog, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(section, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        View view = null;
        return view;
    }

    /**
     * Also returns null, so no stock operator bar is added; the buttons come from the layout.
     */
    @Override
    public View onCreateOperatorLayout(QMUIDialog dialog, QMUIDialogView section, Context context) {
        Intrinsics.checkNotNullParameter(dialog, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(section, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        View view = null;
        return view;
    }

    /**
     * Click target for the first link in the notice: it passes the string from
     * PolicyText.getPrimaryText to the adapter as the URL to open, and ignores the tapped view.
     */
    public static final void openPrivacy$lambda$0(ChildSectionAdapter onLinkClick, Context context, View v) {
        Intrinsics.checkNotNullParameter(onLinkClick, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        onLinkClick.launchUrl(context, PolicyText.INSTANCE.getPrimaryText(context));
    }

    /**
     * Same as the helper above for the second link, using PolicyText.getSecondaryText.
     */
    public static final void openAgreement$lambda$1(ChildSectionAdapter onLinkClick, Context context, View v) {
        Intrinsics.checkNotNullParameter(onLinkClick, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        onLinkClick.launchUrl(context, PolicyText.INSTANCE.getSecondaryText(context));
    }

    @Override
    public void onAfterCreate(QMUIDialog dialog, QMUIDialogRootLayout item, Context context) {
        Intrinsics.checkNotNullParameter(dialog, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(item, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));

        // findViewById returns null if the layout lacks the id, so the title and button accesses
        // below are guarded.
        TextView tvTitle = (TextView) dialog.findViewById(R.id.yt);
        if (tvTitle != null) tvTitle.setText(R.string.a1t);

        TextView tvSubtitle = (TextView) dialog.findViewById(R.id.ws);
        // SpanUtils builds the notice one segment at a time: each append starts a segment, and the
        // setters after it style only that segment, so their order matters. Eight segments result.
        // The first three are bold; the fifth and seventh are the privacy and agreement links, in
        // the link color with no underline; the rest use the body color. All are 13dp, and
        // create() writes the result into the subtitle view.
        SpanUtils textStyler = SpanUtils.with(tvSubtitle);
        textStyler.append(StringDecoder.decode(""));
        textStyler.setForegroundColor(ContextCompat.getColor(context, R.color.az));
        textStyler.setFontSize(13, true);
        textStyler.setBold();
        textStyler.append(StringDecoder.decode(""));
        textStyler.setForegroundColor(ContextCompat.getColor(context, R.color.az));
        textStyler.setFontSize(13, true);
        textStyler.setBold();
        textStyler.append(StringDecoder.decode(""));
        textStyler.setForegroundColor(ContextCompat.getColor(context, R.color.az));
        textStyler.setFontSize(13, true);
        textStyler.setBold();
        textStyler.append(StringDecoder.decode(""));
        textStyler.setForegroundColor(ContextCompat.getColor(context, R.color.az));
        textStyler.setFontSize(13, true);
        textStyler.append(StringDecoder.decode(""));
        textStyler.setClickSpan(ContextCompat.getColor(context, R.color.mj), false, (view) -> openPrivacy$lambda$0(adapter, context, view));
        textStyler.setFontSize(13, true);
        textStyler.append(StringDecoder.decode(""));
        textStyler.setForegroundColor(ContextCompat.getColor(context, R.color.az));
        textStyler.setFontSize(13, true);
        textStyler.append(StringDecoder.decode(""));
        textStyler.setClickSpan(ContextCompat.getColor(context, R.color.mj), false, (view) -> openAgreement$lambda$1(adapter, context, view));
        textStyler.setFontSize(13, true);
        textStyler.append(StringDecoder.decode(""));
        textStyler.setForegroundColor(ContextCompat.getColor(context, R.color.az));
        textStyler.setFontSize(13, true);
        textStyler.create();

        // SheetInitializer does not replace this listener, so after the decline rewrite, confirm
        // still dismisses the dialog and runs onConfirm.
        QMUIRoundButton btnConfirm_V = (QMUIRoundButton) dialog.findViewById(R.id.cn);
        if (btnConfirm_V != null) btnConfirm_V.setText(R.string.a5);
        if (btnConfirm_V != null) btnConfirm_V.setOnClickListener(new ConfirmClick(dialog, this.onConfirm));

        // Declining first swaps in a second notice instead of closing the dialog.
        TextView btnDisagree_V = (TextView) dialog.findViewById(R.id.wv);
        if (btnDisagree_V != null) btnDisagree_V.setText(R.string.p2);
        // SheetInitializer receives the views found above, including any that were null, and swaps
        // this listener for CancelClick when it runs.
        if (btnDisagree_V != null) btnDisagree_V.setOnClickListener(new SheetInitializer(tvTitle, tvSubtitle, context, activity, btnConfirm_V, btnDisagree_V, adapter, dialog, onCancel));
    }
}
