/*
 * Base bottom sheet dialog that works like BindingDialog but uses StyleIds.STYLE_DIALOG and is
 * pinned to the bottom of the screen at full display width. Back presses and outside touches
 * cannot close it, so only dismiss can. Subclasses build their views in initView, which runs from
 * onCreate when the dialog is first shown. show looks for a live hosting activity before it
 * displays the dialog. requestPermission asks for one decoded permission and reports confirm or
 * cancel to the given callback, based on a fresh hasPermission check.
 */
package app.prompt2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import app.about.StyleIds;

import androidx.viewbinding.ViewBinding;

import com.lib.permission.ui.internal.PermissionManager;
import app.permission.PermissionListener;
import app.common.StringDecoder;

public abstract class BottomDialog<T extends ViewBinding> extends Dialog {

    public final T binding;
    public ConfirmCallback callback;
    public BottomDialog(Activity activity, T t) {
        super(activity, StyleIds.STYLE_DIALOG);
        this.binding = t;
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // Consuming the back key, with cancelable and outside-touch both off, leaves dismiss as
        // the only way to close the dialog.
        setOnKeyListener(
                (dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK
        );
        setContentView(t.getRoot());
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The width is set to the display's pixel width from getSize, rather than MATCH_PARENT, so
        // the sheet spans the whole screen while its height follows the content.
        Display defaultDisplay = window.getWindowManager().getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);
        attributes.width = point.x;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
    }

    @Override
    public void dismiss() {
        // Dismissing only while the dialog is showing, and dropping any throwable, lets button
        // handlers call dismiss without checking state first.
        try {
            if (isShowing()) {
                super.dismiss();
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initView(this.binding, bundle);
    }

    public abstract void initView(T t, Bundle bundle);

    @Override
    public void show() {
        // The owner activity is used first. If there is none, wrapper contexts are unwrapped until
        // an Activity appears or a context that is not a wrapper ends the search.
        Activity activity = getOwnerActivity();
        Context context = getContext();
        // Walk the context wrappers until the hosting activity is found
        while (activity == null && context != null) {
            if (context instanceof Activity) {
                activity = (Activity) context;
            } else if (context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            } else {
                context = null;
            }
        }
        // If no activity is found, or the activity is finishing or destroyed, the dialog is not
        // shown, and any callback waiting on it never fires.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            super.show();
        }
    }

    public void setCallback(ConfirmCallback callback) {
        this.callback = callback;
    }

    public final void notifyCancel() {
        if (this.callback != null) {
            this.callback.onCancel();
        }
    }

    public final void notifyConfirm() {
        if (this.callback != null) {
            this.callback.onConfirm();
        }
    }

    /**
     * Unlike BindingDialog, this asks for a single decoded permission whatever the API level.
     */
    public final void requestPermission(final ConfirmCallback confirmCallback) {
        PermissionManager.request(getContext(), new PermissionListener() {
            @Override
            public void onResult(boolean isGranted, String... permissions) {
                super.onResult(isGranted, permissions);
                // The outcome depends on checking hasPermission again after the request, not on
                // isGranted.
                if (PermissionManager.hasPermission(BottomDialog.this.getContext(), StringDecoder.decode(""))) {
                    confirmCallback.onConfirm();
                } else {
                    confirmCallback.onCancel();
                }
            }
        }, StringDecoder.decode(""));
    }
}
