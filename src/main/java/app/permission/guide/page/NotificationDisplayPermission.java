package app.permission.guide.page;

import app.core.SdkFacade;
import com.lib.permission.ui.internal.ReportAction;
import com.lib.permission.ui.internal.TextRes;

/**
 * Scroll-to-permission page; the tip names the notification label rather than the app.
 */
public final class NotificationDisplayPermission extends BaseSettingsPermission {

    public NotificationDisplayPermission(String key) {
        super(key);
    }

    @Override
    public ReportAction getActionType() {
        return ReportAction.SCROLL_CLICK_PERMISSION;
    }

    @Override
    public CharSequence getButtonText() {
        return SdkFacade.getContext().getString(TextRes.OkButton);
    }

    @Override
    public CharSequence getTipText() {
        return SdkFacade.getContext().getString(TextRes.PromptText, this.getButtonText());
    }
}
