/*
 * Shows a loading dialog that cannot be cancelled by the user. It has an animated image, an
 * optional message and an optional icon, and is sized to full width and wrap-content height with
 * no dim. Views are looked up in onCreate, which the framework runs on the first show, so
 * imageView stays null until then. show starts the animation and, when autoDismiss is set, posts
 * dismissAction to run after 3000 ms. onDismiss cancels that timer, runs dismissCallback and stops
 * the animation.
 */
package app.ui.dialog4;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.common.StringDecoder;
import app.ui.base.AttrIds;
import app.ui.base.DimenIds;
import app.ui.base.LayoutIds;
import app.ui.base.ViewIds;
import app.files.opener.MainThreadKt;

public final class ChildSectionAdapter extends FixedSizeDialog implements DialogInterface.OnDismissListener {
    public ImageView imageView;

    // Closes the dialog if it is still showing; posted with a delay when autoDismiss is set.
    public final Function0<Unit> dismissAction = new Function0<Unit>() {
        @Override
        public Unit invoke() {
            if (isShowing()) {
                dismiss();
            }
            return Unit.INSTANCE;
        }
    };

    public final Function0<Unit> dismissCallback;

    public String title;

    public final boolean autoDismiss;

    public final int iconRes;

    public ChildSectionAdapter(Context context, String title, Function0<Unit> dismissCallback, boolean autoDismiss, int iconRes) {
        // Mask 24 makes FixedSizeDialog use its defaults for height (-2) and theme (0), while
        // width -1 and dim 0.0f are used as passed.
        super(context, LayoutInflater.from(context).inflate(LayoutIds.loadingDialog, new FrameLayout(context)), -1, 0, 0, 0.0f, 24, null);
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        this.autoDismiss = autoDismiss;
        this.iconRes = iconRes;
        this.title = title;
        this.dismissCallback = dismissCallback;
    }

    // Uses the default value for each argument whose bit is set in mask.
    public ChildSectionAdapter(Context context, String title, Function0 dismissCallback, boolean autoDismiss, int iconRes, int mask, DefaultConstructorMarker marker) {
        // For example, mask 18 (2 | 16) sets title to null and iconRes to DimenIds.defaultIcon,
        // and keeps dismissCallback and autoDismiss as given.
        this(context, (mask & 2) != 0 ? null : title, (mask & 4) != 0 ? null : dismissCallback, (mask & 8) != 0 ? false : autoDismiss, (mask & 16) != 0 ? DimenIds.defaultIcon : iconRes);
    }

    public final void bindViews() {
        ImageView imageView = (ImageView) findViewById(ViewIds.loadingImage);
        this.imageView = imageView;
        // A null or empty title leaves the message text from the layout in place.
        if (!TextUtils.isEmpty(title)) {
            ((TextView) findViewById(ViewIds.messageText)).setText(title);
        }
        int i = this.iconRes;
        // DimenIds.defaultIcon means no icon was given, so the layout's icon is replaced only when
        // a different resource was passed.
        if (i != DimenIds.defaultIcon) {
            ((ImageView) findViewById(ViewIds.iconImage)).setImageResource(i);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Neither the back key nor a touch outside closes it; only a call to dismiss() does, from
        // the timer or from the owner.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setOnDismissListener(this);
        bindViews();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Removes a pending timer, so a dialog shown again later is not closed early by the
        // earlier 3-second post.
        MainThreadKt.cancelDelayed(dismissAction);
        Function0<Unit> callback = dismissCallback;
        if (callback != null) {
            callback.invoke();
        }
        ImageView imageView2 = imageView;
        if (imageView2 != null) {
            imageView2.clearAnimation();
        }
    }

    @Override
    public void show() {
        // Skips a second show while the dialog is visible, so the timer is never posted twice for
        // one display.
        if (!isShowing()) {
            super.show();
            if (autoDismiss) {
                MainThreadKt.postDelayed2(3000L, dismissAction);
            }
            ImageView imageView2 = imageView;
            // This is null only if onCreate never ran, as when super.show() returned early for a
            // finishing Activity.
            if (imageView2 != null) {
                imageView2.startAnimation(AnimationUtils.loadAnimation(getContext(), AttrIds.loadingAnim));
            }
        }
    }
}
