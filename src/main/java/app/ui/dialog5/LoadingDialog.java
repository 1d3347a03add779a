/*
 * Presents a full-screen, non-cancelable loading dialog built on FixedSizeDialog that plays a
 * Lottie animation from animationPath. show starts the animation and, when autoDismiss is set,
 * posts autoDismissTask so the dialog closes itself later. onDismiss cancels that task, runs the
 * optional dismissCallback and clears the animation. Until initViews has bound the animation view
 * during onCreate, setAnimationPath only stores the path for initViews to apply.
 */
package app.ui.dialog5;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.common.StringDecoder;
import app.ui.dialog4.FixedSizeDialog;
import app.files.opener.MainThreadKt;
import app.main.core.ui.ChildSectionAdapter;
import app.storage3.ViewResIds;

public final class LoadingDialog extends FixedSizeDialog implements DialogInterface.OnDismissListener {

    public final boolean autoDismiss;
    public final Function0<Unit> dismissCallback;

    /**
     * This is null unless a path is given, and Lottie receives whatever is stored here when
     * initViews runs.
     */
    public String animationPath;
    public LottieAnimationView animationView;
    /**
     * A single instance is made in the constructor, so the same object is posted in show and
     * passed to cancelDelayed in onDismiss.
     */
    public final Function0<Unit> autoDismissTask;

    public LoadingDialog(Context context, String str, Function0<Unit> function0, boolean autoDismiss2) {
        // createView is static because no instance method may run before super; the remaining
        // literal arguments are passed unchanged to FixedSizeDialog.
        super(context, createView(context), -1, 0, 0, 1.0f, 24, null);
        this.animationPath = str;
        this.dismissCallback = function0;
        this.autoDismiss = autoDismiss2;
        this.autoDismissTask = new AutoDismissLambda();
    }

    // Bits 2, 4 and 8 of mask fall back to no animation path, no callback and no auto dismiss.
    public LoadingDialog(Context context, String str, Function0 function0, boolean autoDismiss2, int mask,
            DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : str, (mask & 4) != 0 ? null : function0,
                (mask & 8) != 0 ? false : autoDismiss2);
    }

    private static View createView(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        // With a non-null root, inflate attaches the layout to that new FrameLayout and returns
        // the FrameLayout, so this wrapper becomes the dialog's content view.
        View view = LayoutInflater.from(context).inflate(ViewResIds.viewRes07, new FrameLayout(context));
        Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
        return view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // Registering here means onDismiss is wired only once the dialog has been created, which
        // the first show triggers.
        setOnDismissListener(this);
        initViews();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // 48 is Gravity.TOP, and setLayout(-1, -1) makes the window MATCH_PARENT in both
            // directions.
            attributes.gravity = 48;
            window.setLayout(-1, -1);
            // On API 30 and above the status bar is hidden through the insets controller; older
            // versions use 1024, which is WindowManager.LayoutParams.FLAG_FULLSCREEN.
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
    public void onDismiss(DialogInterface dialogInterface) {

        // Cancelling first stops a still-pending task from closing a later show of the same
        // dialog.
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
        // This guard means a second show while the dialog is visible neither re-posts the auto
        // dismiss task nor restarts the animation.
        if (!isShowing()) {
            super.show();
            if (this.autoDismiss) {
                MainThreadKt.postDelayed2(3000L, this.autoDismissTask);
            }
            LottieAnimationView lottieAnimationView = this.animationView;
            if (lottieAnimationView != null) {
                lottieAnimationView.playAnimation();
            }
        }
    }

    public final void setAnimationPath(String animationPath2) {
        Intrinsics.checkNotNullParameter(animationPath2, StringDecoder.decode(""));
        this.animationPath = animationPath2;
        LottieAnimationView lottieAnimationView = this.animationView;
        if (lottieAnimationView != null) {
            lottieAnimationView.setAnimation(animationPath2);
        }
    }

    public final void initViews() {
        this.animationView = (LottieAnimationView) findViewById(ChildSectionAdapter.animationView);
        TextView messageView = (TextView) findViewById(ChildSectionAdapter.messageView);
        TextView titleView = (TextView) findViewById(ChildSectionAdapter.titleView);
        LottieAnimationView lottieAnimationView = this.animationView;
        if (lottieAnimationView != null) {
            lottieAnimationView.setAnimation(this.animationPath);
        }
    }

    // Posted after show() when auto dismiss is on; closes the dialog if it is still open.
    final class AutoDismissLambda extends Lambda<Unit> implements Function0<Unit> {
        AutoDismissLambda() {
            super(0);
        }

        @Override
        public Unit invoke() {
            dismissIfShowing();
            return Unit.INSTANCE;
        }

        public final void dismissIfShowing() {
            if (LoadingDialog.this.isShowing()) {
                LoadingDialog.this.dismiss();
            }
        }
    }
}
