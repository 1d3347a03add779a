/*
 * Shows a confirmation dialog with confirm and cancel buttons, anchored to the bottom and as wide
 * as the screen, which the back key and outside touches cannot close. Confirm runs the optional
 * ConfirmListener and then dismisses; cancel only dismisses. Both show and dismiss catch framework
 * exceptions so they do not reach callers.
 */
package app.ui.dialog5;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import app.common.StringDecoder;
import app.main.core.ui.ChildSectionAdapter;
import app.main.core.ui.Strings2;
import app.storage3.ViewResIds;

public final class ConfirmDialog extends Dialog implements View.OnClickListener {

    public ConfirmListener listener;

    public interface ConfirmListener {
        void onConfirm();
    }

    /**
     * This is static so the null check can run inside the super(...) argument, before Dialog's
     * constructor receives the context.
     */
    private static Context checkContext(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        return context;
    }

    public ConfirmDialog(Context context) {
        super(checkContext(context), Strings2.dialogTheme);
        setContentView(ViewResIds.viewRes03);
        setCanceledOnTouchOutside(false);
        // The listener returns true for the back key, which consumes the event and keeps the
        // dialog open; other keys pass through to normal handling.
        setOnKeyListener(ConfirmDialog::isBackKey);
        ((TextView)findViewById(ChildSectionAdapter.confirmButton)).setOnClickListener(this);
        ((TextView)findViewById(ChildSectionAdapter.cancelButton)).setOnClickListener(this);
        Window window = getWindow();
        if (window != null) {
            setCanceledOnTouchOutside(false);
            // 80 is Gravity.BOTTOM. The width is then set to the display width that getSize
            // reports, for example 1080 on a screen 1080 pixels wide.
            window.setGravity(80);
            WindowManager.LayoutParams attributes = window.getAttributes();
            Display defaultDisplay = window.getWindowManager().getDefaultDisplay();
            Point point = new Point();
            defaultDisplay.getSize(point);
            attributes.width = point.x;
            window.setAttributes(attributes);
        }
    }

    /**
     * Key code 4 is KeyEvent.KEYCODE_BACK; the event action is not checked, so both the down and
     * the up events are consumed.
     */
    public static final boolean isBackKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        return i == 4;
    }

    @Override
    public void dismiss() {
        // Any Throwable from the framework dismiss is caught and dropped.
        try {
            super.dismiss();
        } catch (Throwable unused) {
        }
    }

    @Override
    public void onClick(View view) {
        Integer id;
        // A null view maps to a null id, which matches neither button.
        if (view == null) {
            id = null;
        } else {
            id = Integer.valueOf(view.getId());
        }
        int i = ChildSectionAdapter.cancelButton;
        if (id != null && id.intValue() == i) {
            dismiss();
        } else {
            int i2 = ChildSectionAdapter.confirmButton;
            if (id != null && id.intValue() == i2) {
                ConfirmListener confirmListener = this.listener;
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
                dismiss();
            }
        }
        // Every path reaches this line, so any click, including one with an unrecognised id,
        // closes the dialog.
        dismiss();
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setListener(ConfirmListener confirmListener) {
        this.listener = confirmListener;
    }
}
