package app.util.file;

import android.view.View;
import android.widget.PopupWindow;

/**
 * PopupWindow安全操作工具类
 * 用于避免PopupWindow相关的崩溃问题
 */
public class PopupUtils {
    
    /**
     * 安全地关闭PopupWindow
     * @param popupWindow 要关闭的PopupWindow
     */
    public static void dismissSafely(PopupWindow popupWindow) {
        if (popupWindow != null && popupWindow.isShowing()) {
            try {
                popupWindow.dismiss();
            } catch (Exception ignored) {
            }
        }
    }
    
    /**
     * 安全地显示PopupWindow
     * @param popupWindow 要显示的PopupWindow
     * @param anchor 锚点View
     * @param x X偏移
     * @param y Y偏移
     * @param gravity 重力
     */
    public static void showAsDropDownSafely(PopupWindow popupWindow, View anchor, int x, int y, int gravity) {
        if (popupWindow != null && !popupWindow.isShowing()) {
            try {
                popupWindow.showAsDropDown(anchor, x, y, gravity);
            } catch (Exception ignored) {
            }
        }
    }
    
    /**
     * 安全地显示PopupWindow（简化版本）
     * @param popupWindow 要显示的PopupWindow
     * @param anchor 锚点View
     * @param xOff X偏移
     * @param yOff Y偏移
     */
    public static void showSafely(PopupWindow popupWindow, View anchor, int xOff, int yOff) {
        showAsDropDownSafely(popupWindow, anchor, xOff, yOff, 0);
    }
}
