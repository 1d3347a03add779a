/*
 * Shows a dialog whose content is an inflated binding with a message and three buttons. The
 * message comes from a string resource used as a format with one argument. Confirm and cancel each
 * run their own callback and then dismiss the dialog, while close only dismisses it. Each click
 * handler is a static method that receives the callback and the dialog explicitly.
 */
package app.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.functions.Function0;

import android.app.Dialog;

import app.common.StringDecoder;
import app.privacy.StringIds;
import app.core.base.privacy.article.MediaType;

/**
 * Dialog with confirm, cancel and close buttons.
 */
public final class ConfirmDialog extends Dialog {


    public ConfirmDialog(Context context, int i, Function0<Unit> onConfirm,
                         Function0<Unit> onCancel) {
        super(context);
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(onConfirm, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(onCancel, StringDecoder.decode(""));

        MediaType inflate = MediaType.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder.decode(""));
        // The binding root becomes the dialog content, and its messageView and three button fields
        // are wired below.
        this.setContentView(inflate.getRoot());
        TextView messageView = inflate.messageView;
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        String str = context.getString(StringIds.confirmMessage);
        Intrinsics.checkNotNullExpressionValue(str, StringDecoder.decode(""));
        // The resource text is a format pattern taking one argument; if it has no placeholder,
        // String.format ignores the extra argument.
        String format =
                String.format(str, Arrays.copyOf(new Object[]{StringDecoder.decode("")},
                1));
        Intrinsics.checkNotNullExpressionValue(format, StringDecoder.decode(""));
        messageView.setText(format);
        inflate.confirmButton.setOnClickListener((view) -> {
            onConfirmClick(onConfirm, this, view);
        });
        inflate.cancelButton.setOnClickListener((view) ->
        {
            onCancelClick(onCancel, this, view);
        });
        inflate.closeButton.setOnClickListener((view) -> {
           onDismissClick(this, view);
        });
    }

    /**
     * The callback runs before dismiss, so if it throws, dismiss is never reached and the dialog
     * stays open.
     */
    public static final void onConfirmClick(
            Function0<Unit> onConfirm, ConfirmDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(onConfirm, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(dialog, StringDecoder.decode(""));
        onConfirm.invoke();
        dialog.dismiss();
    }

    /**
     * The close button skips both callbacks and only dismisses.
     */
    public static final void onDismissClick(ConfirmDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, StringDecoder.decode(""));
        dialog.dismiss();
    }

    /**
     * Follows the same order as confirm: callback first, then dismiss.
     */
    public static final void onCancelClick(Function0<Unit> onCancel, ConfirmDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(onCancel, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(dialog, StringDecoder.decode(""));
        onCancel.invoke();
        dialog.dismiss();
    }
}
