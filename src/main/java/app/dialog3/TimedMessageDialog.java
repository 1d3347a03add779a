/*
 * A dialog pinned to the top of the screen that shows a title, a message and an icon. It closes
 * from its close button and, when opened through showTimed, closes itself three seconds after
 * showing. The content view is inflated in the constructor and attached in onCreate, where
 * bindViews fills and wires its child views. An optional DialogListener gets onShown after show,
 * onConfirm when the content is tapped, and onDismissed with the confirmed flag when the dialog
 * stops.
 */
package app.dialog3;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import lib.ui.anim.dialog.base.AttributionContext;

import app.common.StringDecoder;
import app.about.ResIds;
import app.about.LayoutIds;
import app.about.ResourceIds;
import app.about.StyleIds;

public final class TimedMessageDialog extends AttributionContext {

    public final Activity activity;
    public final String title;
    public final String message;
    public final int iconRes;
    /**
     * Null until a caller sets it; every callback site checks for null first.
     */
    public DialogListener listener;
    /**
     * Set by a tap on the content and reported through onDismissed. Nothing resets it, so it stays
     * true for any later stop of the same instance.
     */
    public boolean confirmed;
    public View contentView;

    static {
        StringDecoder.decode("");
    }

    public TimedMessageDialog(Activity activity, String title, String message, int iconRes) {
        super(activity, StyleIds.STYLE_DIALOG);
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.iconRes = iconRes;
        // Inflated with no parent, so the root's layout params are not applied until
        // setContentView places it in onCreate.
        this.contentView = LayoutInflater.from(getContext()).inflate(LayoutIds.timedMessageDialog, null);
    }

    // Bit 8 of the mask selects the default icon instead of the given one
    public TimedMessageDialog(Activity activity, String title, String message, int iconRes, int defaultsMask, DefaultConstructorMarker marker) {
        this(activity, title, message, (defaultsMask & 8) != 0 ? ResourceIds.defaultIcon : iconRes);
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View view = this.contentView;
        Intrinsics.checkNotNull(view);
        setContentView(view);
        if (getWindow() != null) {
            Window window = getWindow();
            // 48 is Gravity.TOP.
            window.setGravity(48);
        }
        WindowManager.LayoutParams attributes = getWindow() == null ? null : getWindow().getAttributes();
        if (attributes != null) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
            attributes.width = -1;
        }
        if (attributes != null) {
            attributes.height = -2;
        }
        if (attributes != null) {
            // 8 is FLAG_NOT_FOCUSABLE. The plain assignment replaces every flag already set on the
            // window.
            attributes.flags = 8;
        }
        if (getWindow() != null) {
            Window window2 = getWindow();
            window2.setAttributes(attributes);
        }
        if (getWindow() != null) {
            Window window3 = getWindow();
            window3.setWindowAnimations(StyleIds.STYLE_ID_3);
        }
        setCanceledOnTouchOutside(false);
        // Runs after setContentView, because findViewById finds the dialog's views only once its
        // content is set.
        bindViews();
        setCancelable(false);
    }

    @Override
    public void dismiss() {
        // Returns early when the activity is finishing or destroyed, or when the dialog is not
        // showing. This lets both the timer and the close button call dismiss; whichever comes
        // second does nothing.
        if (this.activity.isFinishing() || this.activity.isDestroyed() || !isShowing()) {
            return;
        }
        super.dismiss();
    }

    @Override
    public void onStop() {
        super.onStop();
        DialogListener dialogListener = this.listener;
        if (dialogListener != null) {
            dialogListener.onDismissed(this.confirmed);
        }
    }

    @Override
    public void show() {
        super.show();
        DialogListener dialogListener = this.listener;
        if (dialogListener != null) {
            dialogListener.onShown();
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public final void bindViews() {
        TextView textView = (TextView) findViewById(ResIds.title);
        TextView textView2 = (TextView) findViewById(ResIds.message);
        // Each view lookup may be null. An empty title or message leaves the layout's own text in
        // place.
        if (this.title.length() > 0 && textView != null) {
            textView.setText(this.title);
        }
        if (this.message.length() > 0 && textView2 != null) {
            textView2.setText(this.message);
        }
        ImageView imageView = (ImageView) findViewById(ResIds.close);
        if (imageView != null) {
            imageView.setOnClickListener(v -> onCloseClick(this, v));
        }
        ImageView imageView2 = (ImageView) findViewById(ResIds.icon);
        if (imageView2 != null) {
            imageView2.setImageDrawable(getContext().getDrawable(this.iconRes));
        }
        View view5 = this.contentView;
        if (view5 != null) {
            // A tap anywhere on the content confirms but does not close the dialog.
            view5.setOnClickListener(v -> onContentClick(this, v));
        }
    }

    public static final void onCloseClick(TimedMessageDialog timedMessageDialog, View view) {
        timedMessageDialog.dismiss();
    }

    public static final void onContentClick(TimedMessageDialog timedMessageDialog, View view) {
        DialogListener dialogListener = timedMessageDialog.listener;
        if (dialogListener != null) {
            dialogListener.onConfirm();
        }
        // onConfirm fires before confirmed is set, so a listener reading the flag inside onConfirm
        // still sees false.
        timedMessageDialog.confirmed = true;
    }

    public final void showTimed() {
        // Returning here keeps a second three-second timer from being posted while the dialog is
        // already up.
        if (isShowing()) {
            return;
        }
        show();
        // Posted on the main looper after 3000 ms. The runnable keeps a reference to this dialog
        // until it runs.
        new Handler(Looper.getMainLooper()).postDelayed(() -> dismissIfShowing(this), 3000L);
    }

    public static final void dismissIfShowing(TimedMessageDialog timedMessageDialog) {
        // The check covers the case where the dialog was already closed by hand before the timer
        // fired.
        if (timedMessageDialog.isShowing()) {
            timedMessageDialog.dismiss();
        }
    }

    public interface DialogListener {
        void onConfirm();

        void onDismissed(boolean z);

        void onShown();
    }
}
