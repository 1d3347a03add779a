/*
 * Shows and dismisses a PopupWindow anchored as a drop-down, tolerating a null popup and repeated
 * calls.
 */
package app.ui.common;

import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Safe popup helper for showing PopupWindow anchored to a view.
 */
public class PopupHelper {
    public static void showDropDown(PopupWindow popup, View anchorView, int xOffset, int yOffset) {
        // NO_GRAVITY keeps the default drop-down placement relative to the anchor.
        showDropDownWithGravity(popup, anchorView, xOffset, yOffset, Gravity.NO_GRAVITY);
    }
    public static void showDropDownWithGravity(PopupWindow popup, View anchorView, int xOffset, int yOffset, int gravity) {
        if (popup == null) return;
        // Returning when the popup is already showing avoids showing it a second time.
        if (popup.isShowing()) return;
        try {
            // Exceptions from showAsDropDown are swallowed, so callers cannot tell whether the
            // popup appeared; check isShowing afterwards if that matters.
            popup.showAsDropDown(anchorView, xOffset, yOffset, gravity);
        } catch (Exception e) {
            // ignore
        }
    }
    public static void dismissSafely(PopupWindow popup) {
        if (popup == null) return;
        // Dismissing only a showing popup makes repeated calls harmless.
        if (popup.isShowing()) {
            try {
                popup.dismiss();
            } catch (Exception e) {
                // ignore
            }
        }
    }
}
