package app.permission.guide.page;

import app.core.SdkFacade;
import app.permission.JumpTarget;
import app.permission.PermissionKeys;
import app.permission.JumpStrategy;
import app.permission.PowerSaveSettings;
import com.lib.permission.ui.internal.PermissionItem;
import com.lib.permission.ui.internal.ReportAction;
import com.lib.permission.ui.internal.TextRes;

/**
 * Page whose texts depend on the activity registered for OVERLAY_WINDOW. Each getter re-evaluates
 * it, so the texts track the current activity.
 */
public final class OverlayWindowPermission
        extends PermissionItem {

    public OverlayWindowPermission() {
        super(PermissionKeys.IGNORE_BATTERY_OPTIMIZATIONS);
    }

    @Override
    public ReportAction getActionType() {
        // SCROLL_CLICK_APP only when that activity is a TaskScheduler jumping to the window
        // manager; any other case, including null, gives CLICK.
        JumpStrategy slice = PermissionKeys.getRule(PermissionKeys.IGNORE_BATTERY_OPTIMIZATIONS);
        return (slice instanceof PowerSaveSettings && ((PowerSaveSettings)slice).getTarget() == JumpTarget.TO_WINDOW_MANAGER) ?
                ReportAction.SCROLL_CLICK_APP : ReportAction.CLICK;
    }

    @Override
    public CharSequence getTitle() {
        return SdkFacade.getContext().getString(TextRes.SettingsTitle);
    }

    @Override
    public String getCancelText() {
        return SdkFacade.getContext().getString(TextRes.BackButton);
    }

    @Override
    public CharSequence getButtonText() {
        // In scroll mode the user looks for the app by name, so the button and tip show the app
        // name.
        return getActionType() == ReportAction.SCROLL_CLICK_APP ? SdkFacade.getAppName()
                : SdkFacade.getContext().getString(TextRes.OpenSettingsText);
    }

    @Override
    public CharSequence getTipText() {
        return getActionType() == ReportAction.SCROLL_CLICK_APP ? SdkFacade.getContext().getString(TextRes.PromptText,
                SdkFacade.getAppName()) : SdkFacade.getContext().getString(TextRes.HintText, getButtonText());
    }
}
