/*
 * Shows a full-window, non-cancelable loading dialog with an animation, a title and an optional
 * size line. show plays the animation and, when auto-dismiss is on, posts a task that closes the
 * dialog after 3000 ms if it is still showing. onDismiss cancels that task, runs the optional
 * callback and clears the animation. The view fields are looked up in onCreate, so setInfo has an
 * effect only once the dialog has been created.
 */
package app.ui.picker.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.files.opener.FileSizeKt;
import app.files.opener.MainThreadKt;
import app.ui.dialog4.FixedSizeDialog;
import app.ui.picker.dialog2.DrawableIds;
import app.ui.picker.dialog2.LayoutIds;
import app.common.StringDecoder;

public final class LoadingDialog extends FixedSizeDialog implements DialogInterface.OnDismissListener {

    /**
     * Optional; when it is null, dismissal notifies no one.
     */
    public final Function0<Unit> dismissCallback;
    /**
     * Built once per dialog so that the same instance can be posted in show and cancelled in
     * onDismiss.
     */
    public final Function0<Unit> autoDismissTask;
    public final boolean autoDismiss;
    public LottieAnimationView animationView;
    public TextView titleView;
    public TextView sizeView;

    public LoadingDialog(Context context, Function0<Unit> callback, boolean autoDismissEnabled) {
        super(context, LayoutInflater.from(context).inflate(LayoutIds.LAYOUT_LOADING, new FrameLayout(context)),
                -1, 0, 0, 1.0f, 24, null);
        this.dismissCallback = callback;
        this.autoDismiss = autoDismissEnabled;
        // Closes the dialog if it is still on screen; posted with a delay when auto-dismiss is on.
        final class DismissTask extends Lambda<Unit> implements Function0<Unit> {
            DismissTask() {
                super(0);
            }

            @Override
            public Unit invoke() {
                dismissIfShowing();
                return Unit.INSTANCE;
            }

            public final void dismissIfShowing() {
                // Checking isShowing first avoids a second dismiss when the dialog was already
                // closed before the delay ran out.
                if (LoadingDialog.this.isShowing()) {
                    LoadingDialog.this.dismiss();
                }
            }
        }
        this.autoDismissTask = new DismissTask();
    }

    public LoadingDialog(Context context, Function0 callback, boolean autoDismissEnabled, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of mask swaps in a null callback and bit 4 a false auto-dismiss flag. For example,
        // mask 6 yields (context, null, false) whatever values were passed.
        this(context, (mask & 2) != 0 ? null : callback, (mask & 4) != 0 ? false : autoDismissEnabled);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With both turned off, only dismiss or the auto-dismiss task can close the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setOnDismissListener(this);
        // Runs after super.onCreate so that findViewById can find the views in the inflated
        // layout.
        initViews();

        Window window = getWindow();
        if (window != null) {
            window.getAttributes().gravity = 48;
            window.setLayout(-1, -1);
            // From API 30 the status bar is hidden through the insets controller, while earlier
            // versions take the window-flag path instead.
            if (Build.VERSION.SDK_INT >= 30) {
                WindowInsetsController insetsController = window.getInsetsController();
                if (insetsController != null) {
                    insetsController.hide(WindowInsets.Type.statusBars());
                }
            } else {
                window.setFlags(1024, 1024);
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Cancelling first keeps a pending auto-dismiss from firing later against a dialog that
        // was already closed another way.
        MainThreadKt.cancelDelayed(this.autoDismissTask);
        Function0<Unit> function0 = this.dismissCallback;
        if (function0 != null) {
            function0.invoke();
        }
        LottieAnimationView lottieAnimationView = this.animationView;
        if (lottieAnimationView != null) {
            lottieAnimationView.clearAnimation();
        }
    }

    @Override
    public void show() {
        // Returning early on a repeated show keeps the auto-dismiss task from being posted twice
        // and the animation from restarting.
        if (isShowing()) {
            return;
        }
        super.show();
        if (this.autoDismiss) {
            MainThreadKt.postDelayed2(3000L, this.autoDismissTask);
        }
        LottieAnimationView lottieAnimationView = this.animationView;
        if (lottieAnimationView != null) {
            lottieAnimationView.playAnimation();
        }
    }

    public final void setInfo(String title, long size) {
        Intrinsics.checkNotNullParameter(title, StringDecoder.decode(""));
        TextView textView = this.titleView;
        if (textView != null) {
            textView.setText(Intrinsics.stringPlus(StringDecoder.decode(""), title));
        }
        // A negative size leaves the size text as it was, so -1 skips the update while 0 is still
        // formatted and shown.
        if (size >= 0) {
            TextView textView2 = this.sizeView;
            if (textView2 != null) {
                textView2.setText(FileSizeKt.formatSize(size));
            }
        }
    }

    public final void initViews() {
        // All four lookups depend on the layout inflated in the constructor, and any view missing
        // from it leaves its field null, which the null checks in show, onDismiss and setInfo then
        // skip.
        this.animationView = (LottieAnimationView) findViewById(DrawableIds.ICON_06);
        TextView textView = (TextView) findViewById(DrawableIds.CONTENT_TEXT);
        this.sizeView = (TextView) findViewById(DrawableIds.SIZE_TEXT);
        this.titleView = (TextView) findViewById(DrawableIds.TITLE_TEXT);
    }
}
