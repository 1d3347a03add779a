/*
 * Shows and dismisses a PopupWindow while ignoring null windows, calls made in the wrong state and
 * any exception thrown by the window.
 */
package app.ui.util;

import android.view.View;
import android.widget.PopupWindow;

public class PopupUtils {
    /**
     * Does nothing if the window is null or not showing. Any exception from dismiss is swallowed,
     * so the caller gets no sign that it failed.
     */
    public static void dismissSafely(PopupWindow popupWindow) {
        if (popupWindow == null || !popupWindow.isShowing()) {
            return;
        }

        try {
            popupWindow.dismiss();
        } catch (Exception e) {
            // Ignored
        }
    }

    /**
     * Returns at once if the window is already showing, so repeated calls do not show it again.
     * Any exception from showAsDropDown is swallowed.
     */
    public static void showAsDropDownSafely(PopupWindow popupWindow, View anchor, int xOff, int yOff, int gravity) {
        if (popupWindow == null || popupWindow.isShowing()) {
            return;
        }
        
        try {
            popupWindow.showAsDropDown(anchor, xOff, yOff, gravity);
        } catch (Exception e) {
            // Ignored
        }
    }
    
    /**
     * Passes gravity 0, which is Gravity.NO_GRAVITY.
     */
    public static void showAsDropDownSafely(PopupWindow popupWindow, View anchor, int xOff, int yOff) {
        showAsDropDownSafely(popupWindow, anchor, xOff, yOff, 0);
    }
}
