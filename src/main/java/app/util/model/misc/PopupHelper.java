/*
 * Shows and dismisses PopupWindows through a shared instance, acting only when the window's
 * showing state allows it and swallowing any exception the window throws.
 */
package app.util.model.misc;

import android.view.View;
import android.widget.PopupWindow;

public final class PopupHelper {
    public final void dismissPopup(PopupWindow popupWindow) {
        // Dismisses only a non-null window that is currently showing.
        if (popupWindow == null || !popupWindow.isShowing()) {
            return;
        }
        try {
            popupWindow.dismiss();
        } catch (Exception unused) {
        }
    }

    // Bit 4 of the mask falls back to gravity 0
    public static void showDropDown(PopupHelper popupHelper, PopupWindow popupWindow, View view, int xOffset, int yOffset, int gravity, int defaultMask, java.lang.Object obj) {
        if ((defaultMask & 16) != 0) {
            gravity = 0;
        }
        // The last argument is not used; the call is passed to the shared helper's instance
        // method.
        popupHelper.showDropDown(popupWindow, view, xOffset, yOffset, gravity);
    }

    public final void showDropDown(PopupWindow popupWindow, View view, int xOffset, int yOffset, int gravity) {
        // A null window or one already showing is left alone, so repeated calls do not show it
        // twice.
        if (popupWindow == null || popupWindow.isShowing()) {
            return;
        }
        try {
            popupWindow.showAsDropDown(view, xOffset, yOffset, gravity);
        } catch (Exception unused) {
        }
    }

    public static final PopupHelper INSTANCE = new PopupHelper();
}
