package app.permission.guide.page;

import app.core.SdkFacade;
import com.lib.permission.ui.internal.TextRes;

/**
 * Turn-page guide page with the settings label as its button.
 */
public final class LocationPermission extends ActionPermission {

    public LocationPermission(String key) {
        super(key);
    }

    @Override
    public CharSequence getButtonText() {
        return SdkFacade.getContext().getString(TextRes.SettingsMessage);
    }
}
