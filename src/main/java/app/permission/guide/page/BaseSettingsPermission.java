package app.permission.guide.page;

import app.core.SdkFacade;
import com.lib.permission.ui.internal.PermissionItem;
import com.lib.permission.ui.internal.TextRes;

/**
 * Supplies the shared title; subclasses provide action, button and tip.
 */
public abstract class BaseSettingsPermission extends PermissionItem {

    public BaseSettingsPermission(String key) {
        super(key);
    }

    @Override
    public CharSequence getTitle() {
        return SdkFacade.getContext().getString(TextRes.SettingsTitle);
    }
}
