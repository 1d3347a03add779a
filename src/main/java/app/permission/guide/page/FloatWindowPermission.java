package app.permission.guide.page;

import app.core.SdkFacade;
import com.lib.permission.ui.internal.ReportAction;
import com.lib.permission.ui.internal.TextRes;

/**
 * Turn-page page like ActionPermission, but the tip uses CancelTipFormat with cancel text first
 * and button text second.
 */
public final class FloatWindowPermission extends BaseSettingsPermission {

    public FloatWindowPermission(String key) {
        super(key);
    }

    @Override
    public ReportAction getActionType() {
        return ReportAction.TURN_PAGE_CLICK_PERMISSION;
    }

    @Override
    public String getCancelText() {
        return SdkFacade.getContext().getString(TextRes.CancelButton);
    }

    @Override
    public CharSequence getButtonText() {
        return SdkFacade.getContext().getString(TextRes.SettingsMessage);
    }

    @Override
    public CharSequence getTipText() {
        return SdkFacade.getContext().getString(TextRes.NoticeText, this.getCancelText(), this.getButtonText());
    }
}
