package app.permission.guide.page;

import app.core.SdkFacade;
import app.permission.JumpStrategy;
import app.permission.JumpTarget;
import app.permission.PermissionKeys;
import app.permission.StoragePermissions;
import com.lib.permission.ui.internal.ReportAction;
import com.lib.permission.ui.internal.TextRes;

/**
 * Shared by the read and write storage keys; the activity is looked up by this page's own name.
 */
public final class StoragePermission
        extends BaseSettingsPermission {

    public StoragePermission(String key) {
        super(key);
    }

    @Override
    public ReportAction getActionType() {
        // CLICK only when the activity is StoragePermissions targeting permission info. Everything
        // else, including null, is a turn-page step.
        JumpStrategy activity = PermissionKeys.getRule(this.name);
        return (activity instanceof StoragePermissions && ((StoragePermissions) activity).getJumpTarget() == JumpTarget.TO_PERMISSION_INFO) ?
                ReportAction.CLICK : ReportAction.TURN_PAGE_CLICK_PERMISSION;
    }

    @Override
    public String getCancelText() {
        return SdkFacade.getContext().getString(TextRes.CancelButton);
    }

    @Override
    public CharSequence getButtonText() {
        // The label and tip both follow getActionType, so they change together with the activity
        // state.
        return getActionType() == ReportAction.TURN_PAGE_CLICK_PERMISSION ? SdkFacade.getContext().getString(TextRes.StepOneTitle) :
                SdkFacade.getContext().getString(TextRes.StepTwoTitle);
    }

    @Override
    public CharSequence getTipText() {
        if (getActionType() == ReportAction.TURN_PAGE_CLICK_PERMISSION) {
            return SdkFacade.getContext().getString(TextRes.TipText, this.getCancelText(), this.getButtonText());
        }
        return SdkFacade.getContext().getString(TextRes.HintText, this.getButtonText());
    }
}
