package app.permission.guide.page;

import app.core.SdkFacade;
import com.lib.permission.ui.internal.ReportAction;
import com.lib.permission.ui.internal.TextRes;

/**
 * Always a turn-page action. The tip passes the cancel text first and the button text second,
 * matching the format's argument order.
 */
public abstract class ActionPermission extends BaseSettingsPermission {
    public ActionPermission(String key) {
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
    public CharSequence getTipText() {
        return SdkFacade.getContext().getString(TextRes.TipText, this.getCancelText() , this.getButtonText());
    }
}
