package app.common;

import app.ui.base.StatusBarUtils;
import app.ui.progress.ProgressBinding;

import kotlin.jvm.internal.Intrinsics;

import support.ui.screen.setup.ScreenSetup;

public final class ViewBinder {
    public void bind(BaseSettingsFragment baseSettingsFragment, ProgressBinding progressBinding) {
        Intrinsics.checkNotNullParameter(baseSettingsFragment, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(progressBinding, StringDecoder.decode(""));
        ScreenSetup.initViews(baseSettingsFragment);
        ScreenSetup.initListeners(baseSettingsFragment);
        StatusBarUtils.applyStatusBarPadding(progressBinding);
    }
}
