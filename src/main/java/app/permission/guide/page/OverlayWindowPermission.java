package app.permission.guide.page;

import app.core.SdkFacade;
import com.lib.permission.ui.internal.BasePermissionActivity;
import app.permission.JumpTarget;
import app.permission.PermissionKeys;
import app.permission.guide.core.TaskScheduler;
import com.lib.permission.ui.internal.PermissionItem;
import com.lib.permission.ui.internal.PermissionManager;
import com.lib.permission.ui.internal.ReportAction;
import com.lib.permission.ui.internal.TextRes;

/**
 * Page whose texts depend on the activity registered for OVERLAY_WINDOW. Each getter re-evaluates
 * it, so the texts track the current activity.
 */
public final class OverlayWindowPermission
        extends PermissionItem {

    public OverlayWindowPermission() {
        super(PermissionKeys.OVERLAY_WINDOW);
    }

    @Override
    public ReportAction getActionType() {
        // SCROLL_CLICK_APP only when that activity is a TaskScheduler jumping to the window
        // manager; any other case, including null, gives CLICK.
        BasePermissionActivity slice = PermissionManager.findActivity(PermissionKeys.OVERLAY_WINDOW);
        return (slice instanceof TaskScheduler && ((TaskScheduler)slice).getJumpTarget() == JumpTarget.TO_WINDOW_MANAGER) ?
                ReportAction.SCROLL_CLICK_APP : ReportAction.CLICK;
    }

    @Override
    public CharSequence getTitle() {
        return SdkFacade.getContext().getString(TextRes.Title);
    }

    @Override
    public String getCancelText() {
        return SdkFacade.getContext().getString(TextRes.OverlayCancel);
    }

    @Override
    public CharSequence getButtonText() {
        // In scroll mode the user looks for the app by name, so the button and tip show the app
        // name.
        return getActionType() == ReportAction.SCROLL_CLICK_APP ? SdkFacade.getAppName()
                : SdkFacade.getContext().getString(TextRes.OpenButton);
    }

    @Override
    public CharSequence getTipText() {
        return getActionType() == ReportAction.SCROLL_CLICK_APP ? SdkFacade.getContext().getString(TextRes.TipFormat,
                SdkFacade.getAppName()) : SdkFacade.getContext().getString(TextRes.DefaultTipFormat, getButtonText());
    }
}
