package app.permission.guide.page;

import app.core.SdkFacade;
import app.permission.JumpTarget;
import app.permission.PermissionKeys;
import com.lib.permission.ui.internal.ReportAction;
import com.lib.permission.ui.internal.TextRes;

/**
 * Page whose action and tip follow the global jump target.
 */
public final class ToggleSettingPermission extends BaseSettingsPermission {

    public ToggleSettingPermission(String key) {
        super(key);
    }

    @Override
    public ReportAction getActionType() {
        // TO_SETTING maps to a turn-page step and TO_PERMISSION_INFO to a scroll to the
        // permission. Any other target, including null, means scrolling to the app.
        final JumpTarget target = PermissionKeys.getOverlayTarget();
        if (target == JumpTarget.TO_SETTING) {
            return ReportAction.TURN_PAGE_CLICK_PERMISSION;
        }
        if (target == JumpTarget.TO_PERMISSION_INFO) {
            return ReportAction.SCROLL_CLICK_PERMISSION;
        }
        return ReportAction.SCROLL_CLICK_APP;
    }

    @Override
    public String getCancelText() {
        return SdkFacade.getContext().getString(TextRes.CancelButton);
    }

    @Override
    public CharSequence getButtonText() {
        return SdkFacade.getContext().getString(TextRes.StepThreeTitle);
    }

    @Override
    public CharSequence getTipText() {
        // Must branch the same way as getActionType so the tip matches the reported action.
        final JumpTarget target = PermissionKeys.getOverlayTarget();
        if (target == JumpTarget.TO_SETTING) {
            return SdkFacade.getContext().getString(TextRes.TipText, this.getCancelText() , this.getButtonText());
        }
        if (target == JumpTarget.TO_PERMISSION_INFO) {
            return SdkFacade.getContext().getString(TextRes.PromptText, this.getButtonText());
        }
        return SdkFacade.getContext().getString(TextRes.PromptText, SdkFacade.getAppName());
    }
}
