/*
 * Shows a confirmation dialog built from a fixed layout inside a FixedSizeDialog. The content view
 * is inflated before the superclass constructor runs, onCreate wires the confirm and cancel
 * buttons, and both buttons close the dialog; only confirm runs the callback, which may be null.
 */
package app.ui.dialog3;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.common.StringDecoder;
import app.ui.picker.dialog2.DrawableIds;
import app.ui.picker.dialog2.LayoutIds;
import app.ui.dialog4.FixedSizeDialog;

/**
 * Confirmation dialog that runs a callback when confirmed.
 */
public final class ConfirmDialog extends FixedSizeDialog {

    public final Function0<Unit> callback;

    public ConfirmDialog(Context context, Function0<Unit> callback) {
        super(
                context,
                createContentView(context),
                LayoutParams.MATCH_PARENT,
                0,
                0,
                0.7f,
                24,
                null
        );
        this.callback = callback;
    }

    /**
     * Static because it must run before super() can be called; inflating into a non-null root
     * attaches the layout and returns the FrameLayout root rather than the layout's own top view.
     */
    private static View createContentView(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        FrameLayout root = new FrameLayout(context);
        View view = LayoutInflater.from(context)
                .inflate(LayoutIds.LAYOUT_02, root);
        Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An outside tap no longer dismisses the dialog, leaving the two buttons as its visible
        // way out.
        setCanceledOnTouchOutside(false);
        TextView confirm = findViewById(DrawableIds.CONFIRM_BUTTON);
        TextView cancel = findViewById(DrawableIds.CANCEL_BUTTON);
        confirm.setOnClickListener(v -> onConfirmClick(this, v));
        cancel.setOnClickListener(v -> onCancelClick(this, v));
    }

    public static final void onConfirmClick(ConfirmDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, StringDecoder.decode(""));
        Function0<Unit> callback = dialog.callback;
        if (callback != null) {
            callback.invoke();
        }
        // Dismissal follows the callback, so the callback runs while the dialog is still showing,
        // and if the callback throws, dismiss is skipped.
        dialog.dismiss();
    }

    public static final void onCancelClick(ConfirmDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, StringDecoder.decode(""));
        dialog.dismiss();
    }
}
