/*
 * Shows a dialog whose message is built around the size passed at construction, with cancel and
 * confirm buttons. onCreate inflates the layout, sets it as content, fills in the message and
 * wires both buttons, so the binding can only be used once onCreate has run. Cancel dismisses the
 * dialog. Confirm only calls the subclass's onConfirm and leaves any dismissal to it.
 */
package com.galtavel.cleaner.app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import lib.ui.anim.dialog.base.AttributionContext;

import kotlin.jvm.internal.Intrinsics;

import app.common.StringDecoder;
import app.ui.databinding.TextItemBinding;
import app.attribution.shim.StringResIds;

public abstract class AppContextHolder extends AttributionContext {


    /**
     * Fixed at construction and read only in onCreate, where it is concatenated into the message
     * text.
     */
    public final int size;
    /**
     * Stays null until onCreate assigns it, which is why every later read checks for null and
     * throws.
     */
    private TextItemBinding binding;

    public AppContextHolder(Context context, int size) {
        super(context, StringResIds.STRING_1);
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        this.size = size;
    }


    /**
     * Cancel handler: closes the dialog and does nothing else.
     */
    public static final void onCancelClick(AppContextHolder appContextHolder, View view) {

        Intrinsics.checkNotNullParameter(appContextHolder, StringDecoder.decode(""));
        appContextHolder.dismiss();
    }

    /**
     * Unlike cancel, this handler does not dismiss the dialog.
     */
    public static final void onConfirmClick(AppContextHolder appContextHolder, View view) {
        Intrinsics.checkNotNullParameter(appContextHolder, StringDecoder.decode(""));

        appContextHolder.onConfirm();
    }
    /**
     * Subclass hook run on confirm; it must dismiss the dialog itself if the dialog should close.
     */
    public abstract void onConfirm();

    @Override
    public void onCreate(Bundle bundle) {
        // The base dialog setup has to run before setContentView installs the inflated layout.
        super.onCreate(bundle);
        TextItemBinding inflatedBinding = TextItemBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflatedBinding, StringDecoder.decode(""));
        this.binding = inflatedBinding;
        if (inflatedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            throw null;
        }
        setContentView(inflatedBinding.getRoot());
        TextItemBinding textItemBinding = this.binding;
        if (textItemBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            throw null;
        }
        // The number is placed between two decoded text fragments, so the visible wording comes
        // from those strings and not from this class.
        textItemBinding.message.setText(StringDecoder.decode("") + this.size + StringDecoder.decode(""));
        TextItemBinding textItemBinding2 = this.binding;
        if (textItemBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            throw null;
        }
        textItemBinding2.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                AppContextHolder.onCancelClick(AppContextHolder.this, v);
            }
        });
        TextItemBinding textItemBinding3 = this.binding;
        if (textItemBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            throw null;
        }
        textItemBinding3.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                AppContextHolder.onConfirmClick(AppContextHolder.this, v);
            }
        });
    }
}
