package app.permission.guide.page;

import app.core.SdkFacade;
import app.permission.RomDetector;
import com.lib.permission.ui.internal.TextRes;

/**
 * Turn-page page whose label is chosen by RomDetector.isMiui() on every call.
 */
public final class PhoneStatePermission extends ActionPermission {

    public PhoneStatePermission(String key) {
        super(key);
    }

    @Override
    public CharSequence getButtonText() {
        return SdkFacade.getContext().getString(RomDetector.isMiui() ? TextRes.TurnPageHint : TextRes.SkipButton);
    }
}
