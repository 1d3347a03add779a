/*
 * Applies status bar styling to a settings activity and its progress binding.
 */
package app.common;

import app.ui.base.StatusBarUtils;
import app.ui.progress.ProgressBinding;

import kotlin.jvm.internal.Intrinsics;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public final class ViewBinder {
    public void bind(BaseSettingsFragment baseSettingsFragment, ProgressBinding progressBinding) {
        Intrinsics.checkNotNullParameter(baseSettingsFragment, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(progressBinding, StringDecoder.decode(""));
        // Makes the status bar translucent, switches it to light mode, then lets StatusBarUtils
        // adjust the binding's padding for the bar.
        QMUIStatusBarHelper.translucent(baseSettingsFragment);
        QMUIStatusBarHelper.setStatusBarLightMode(baseSettingsFragment);
        StatusBarUtils.applyStatusBarPadding(progressBinding);
    }
}
