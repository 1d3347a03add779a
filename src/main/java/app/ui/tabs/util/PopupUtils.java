/*
 * Helpers that show or dismiss a PopupWindow only when its current state allows it, and swallow
 * any exception the call throws.
 */
package app.ui.tabs.util;

import android.view.View;
import android.widget.PopupWindow;

/**
 * PopupWindow工具类
 */
public class PopupUtils {
    
    /**
     * 安全地关闭popup
     */
    public static void dismissSafely(PopupWindow popupWindow) {
        // Null windows and windows that are already hidden are ignored.
        if (popupWindow != null && popupWindow.isShowing()) {
            try {
                popupWindow.dismiss();
            } catch (Exception e) {
                // 忽略
            }
        }
    }
    
    /**
     * 安全地显示popup
     */
    public static void showAsDropDownSafely(PopupWindow popupWindow, View anchor, int x, int y) {
        // Delegates with a gravity of 0.
        showAsDropDownSafely(popupWindow, anchor, x, y, 0);
    }
    
    /**
     * 安全地显示popup
     */
    public static void showAsDropDownSafely(PopupWindow popupWindow, View anchor, int x, int y, int gravity) {
        // Does nothing when the window is null or already showing, so a second call while it is
        // open has no effect.
        if (popupWindow != null && !popupWindow.isShowing()) {
            try {
                popupWindow.showAsDropDown(anchor, x, y, gravity);
            } catch (Exception e) {
                // 忽略
            }
        }
    }
}
