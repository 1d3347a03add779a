package app.permission.guide.page;

import app.core.SdkFacade;
import com.lib.permission.ui.internal.ReportAction;
import com.lib.permission.ui.internal.TextRes;

/**
 * Single-click page whose button is the app-name resource, repeated inside the tip.
 */
public final class AccessibilityServicePermission extends BaseSettingsPermission {

    public AccessibilityServicePermission(String key) {
        super(key);
    }

    @Override
    public ReportAction getActionType() {
        return ReportAction.CLICK;
    }

    @Override
    public CharSequence getButtonText() {
        return SdkFacade.getContext().getString(TextRes.AppName);
    }

    @Override
    public CharSequence getTipText() {
        return SdkFacade.getContext().getString(TextRes.DetailText, this.getButtonText());
    }
}
