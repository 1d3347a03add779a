package app.permission.guide.page;

import app.core.SdkFacade;
import com.lib.permission.ui.internal.ReportAction;
import com.lib.permission.ui.internal.TextRes;

/**
 * Scroll-to-app page; the tip names the app rather than the button.
 */
public final class UsageStatsPermission extends BaseSettingsPermission {

    public UsageStatsPermission(String key) {
        super(key);
    }

    @Override
    public ReportAction getActionType() {
        return ReportAction.SCROLL_CLICK_APP;
    }

    @Override
    public CharSequence getButtonText() {
        return SdkFacade.getContext().getString(TextRes.NextButton);
    }

    @Override
    public CharSequence getTipText() {
        return SdkFacade.getContext().getString(TextRes.PromptText, SdkFacade.getAppName());
    }
}
