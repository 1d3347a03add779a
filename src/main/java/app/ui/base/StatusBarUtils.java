/*
 * Adds the status bar height to a binding root's current top padding and keeps the other sides.
 * Each call adds it again, so two calls double the offset.
 */
package app.ui.base;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class StatusBarUtils {

    public static <T extends ViewBinding> void applyStatusBarPadding(T binding) {
        View rootView = binding.getRoot();

        rootView.setPadding(
                rootView.getPaddingLeft(),
                rootView.getPaddingTop() + com.qmuiteam.qmui.util.QMUIStatusBarHelper.getStatusbarHeight(rootView.getContext()),
                rootView.getPaddingRight(),
                rootView.getPaddingBottom()
        );
    }
}
