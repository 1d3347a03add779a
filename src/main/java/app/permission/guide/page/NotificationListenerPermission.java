package app.permission.guide.page;

import app.core.SdkFacade;
import com.lib.permission.ui.internal.ReportAction;
import com.lib.permission.ui.internal.TextRes;

/**
 * Scroll-to-app page; the tip names the app, and the button shows the listener label.
 */
public final class NotificationListenerPermission extends BaseSettingsPermission {

    public NotificationListenerPermission(String key) {
        super(key);
    }

    @Override
    public ReportAction getActionType() {
        return ReportAction.SCROLL_CLICK_APP;
    }

    @Override
    public CharSequence getButtonText() {
        return SdkFacade.getContext().getString(TextRes.FinishButton);
    }

    @Override
    public CharSequence getTipText() {
        return SdkFacade.getContext().getString(TextRes.PromptText, SdkFacade.getAppName());
    }
}
