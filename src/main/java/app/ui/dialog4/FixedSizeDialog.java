/*
 * Base dialog that puts a given view in a window with no title and applies a fixed width, height
 * and dim amount on every show. The constructor sets up the window and content at once, so
 * subclasses must pass a view that is already inflated. show does nothing unless the context is an
 * Activity that is neither finishing nor destroyed. dismiss does nothing when hidden and ignores
 * exceptions from the framework, so both can be called at any time.
 */
package app.ui.dialog4;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.common.StringDecoder;

public class FixedSizeDialog extends Dialog {
    public final Context context;

    public final View contentView;

    /**
     * Width and height are window layout values: -1 fills the parent and -2 wraps the content.
     * They are read again on every show.
     */
    public int width;

    public int height;

    public final float dimAmount;

    public FixedSizeDialog(Context context, View contentView, int width, int height, int themeResId, float dimAmount) {
        super(context, themeResId);
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(contentView, StringDecoder.decode(""));
        this.width = width;
        this.height = height;
        this.dimAmount = dimAmount;
        this.context = context;
        this.contentView = contentView;
        initView();
    }

    // Uses the default value for each argument whose bit is set in mask.
    public FixedSizeDialog(Context context, View contentView, int width, int height, int themeResId, float dimAmount, int mask, DefaultConstructorMarker marker) {
        // Bits 4, 8, 16 and 32 stand for width, height, themeResId and dimAmount, whose defaults
        // are -2, -2, 0 and 0.7f.
        this(context, contentView, (mask & 4) != 0 ? -2 : width, (mask & 8) != 0 ? -2 : height, (mask & 16) != 0 ? 0 : themeResId, (mask & 32) != 0 ? 0.7f : dimAmount);
    }

    public final void initView() {
        // Feature 1 is Window.FEATURE_NO_TITLE. It must be requested before setContentView, so it
        // comes first.
        requestWindowFeature(1);
        // The subclasses in this package set this back to false in their onCreate.
        setCanceledOnTouchOutside(true);
        setContentView(this.contentView);
    }

    @Override
    public void dismiss() {
        try {
            if (isShowing()) {
                super.dismiss();
            }
        } catch (Exception unused) {
        }
    }

    @Override
    public void show() {
        // A context that is not an Activity, such as an Application, means the dialog is never
        // shown.
        Activity activity = (Activity) (context instanceof Activity ? (Activity) context : null);
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // Hides a visible instance so that it is shown again with the attributes below.
        if (isShowing()) {
            dismiss();
        }
        Window window = getWindow();
        // Without a window nothing is shown.
        if (window != null) {
            // A transparent window background lets the content view's own background show through.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.dimAmount = dimAmount;
            attributes.width = width;
            attributes.height = height;
            window.setAttributes(attributes);
            super.show();
        }
    }
}
