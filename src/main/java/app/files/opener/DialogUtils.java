/*
 * Shows or dismisses a dialog without letting errors escape: a null dialog is ignored, nothing
 * happens when the dialog's context is an Activity that is finishing, and any Throwable from the
 * checks or the call is swallowed.
 */
package app.files.opener;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import app.common.StringDecoder;

public class DialogUtils {
    static {
        StringDecoder.decode("");
    }

    public static void dismissSafely(final Dialog dialog) {
        if (dialog == null) {
            return;
        }

        try {
            Context context = dialog.getContext();
            // The finishing check applies only when the context is itself an Activity; any other
            // context goes straight to the isShowing test.
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                if (activity.isFinishing()) {
                    return;
                }
            }

            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Throwable t) {
        }
    }

    /**
     * 安全地显示 dialog，避免 Activity 已 finishing 等场景下的崩溃
     */
    public static void showSafely(Dialog dialog) {
        if (dialog == null) {
            return;
        }
        try {
            Context context = dialog.getContext();
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                if (activity.isFinishing()) {
                    return;
                }
            }
            // Skipping a dialog that is already visible means repeated calls never call show
            // twice.
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } catch (Throwable t) {
            // swallow
        }
    }
}
