package app.permission.guide.page;

import app.core.SdkFacade;
import com.lib.permission.ui.internal.TextRes;

/**
 * Turn-page guide page with the turn-page hint as its button.
 */
public final class PhonePermission extends ActionPermission {

    public PhonePermission(String key) {
        super(key);
    }

    @Override
    public CharSequence getButtonText() {
        return SdkFacade.getContext().getString(TextRes.TurnPageHint);
    }
}
