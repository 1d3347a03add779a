/*
 * Shows a two-button confirmation dialog whose title, subtitle and button labels can replace the
 * layout's defaults. The cancel button dismisses the dialog. The confirm button only runs callback
 * and leaves the dialog open, so closing it after confirming is left to the callback or the
 * caller. Listeners are bound once in onCreate, on the first show, but the texts are applied again
 * on each show that starts from a hidden dialog, so new field values take effect on the next show.
 */
package app.ui.dialog4;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.common.StringDecoder;
import app.ui.base.LayoutIds;
import app.ui.base.ViewIds;

public final class FileItem extends FixedSizeDialog implements DialogInterface.OnDismissListener {

    public final Function0<Unit> callback;

    public String buttonText;

    public String content;

    public String subtitle;

    public String title;

    public FileItem(Context context, String title, String subtitle, String content, String buttonText, Function0<Unit> callback) {
        // Mask 56 makes FixedSizeDialog use its defaults for height (-2), theme (0) and dim
        // (0.7f); width -1 is used as passed.
        super(context, LayoutInflater.from(context).inflate(LayoutIds.confirmDialog, new FrameLayout(context)), -1, 0, 0, 0.0f, 56, null);
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        this.title = title;
        this.subtitle = subtitle;
        this.content = content;
        this.buttonText = buttonText;
        this.callback = callback;
    }

    // Uses null for each argument whose bit is set in mask.
    public FileItem(Context context, String title, String subtitle, String content, String buttonText, Function0 callback, int mask, DefaultConstructorMarker marker) {
        // Bit 2 stands for title, and each doubling stands for the next argument up to 32 for
        // callback; for example, mask 6 sets both title and subtitle to null.
        this(context, (mask & 2) != 0 ? null : title, (mask & 4) != 0 ? null : subtitle, (mask & 8) != 0 ? null : content, (mask & 16) != 0 ? null : buttonText, (mask & 32) != 0 ? null : callback);
    }

    public static final void onCancelClick(FileItem fileItem, View view) {
        Intrinsics.checkNotNullParameter(fileItem, StringDecoder.decode(""));
        fileItem.dismiss();
    }

    public static final void onConfirmClick(FileItem fileItem, View view) {
        Intrinsics.checkNotNullParameter(fileItem, StringDecoder.decode(""));
        // With a null callback the tap does nothing and the dialog stays visible.
        Function0<Unit> action = fileItem.callback;
        if (action != null) {
            action.invoke();
        }
    }

    public final void bindListeners() {
        ((TextView) findViewById(ViewIds.cancelButton)).setOnClickListener(view -> {
            onCancelClick(this, view);
        });
        ((TextView) findViewById(ViewIds.confirmButton)).setOnClickListener(view -> {
            onConfirmClick(this, view);
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setOnDismissListener(this);
        bindListeners();
    }

    /**
     * It is registered as the dismiss listener in onCreate but does nothing.
     */
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
    }

    @Override
    public void show() {
        if (!isShowing()) {
            // Texts are set after super.show(), when onCreate has run and the views exist.
            super.show();
            if (!TextUtils.isEmpty(title)) {
                ((TextView) findViewById(ViewIds.titleText)).setText(title);
            }
            if (!TextUtils.isEmpty(subtitle)) {
                ((TextView) findViewById(ViewIds.subtitleText)).setText(subtitle);
            }
            // content becomes the cancel button's label, not body text.
            if (!TextUtils.isEmpty(content)) {
                ((TextView) findViewById(ViewIds.cancelButton)).setText(content);
            }
            if (!TextUtils.isEmpty(buttonText)) {
                ((TextView) findViewById(ViewIds.confirmButton)).setText(buttonText);
            }
        }
    }
}
