package app.permission.guide.page;

import app.core.SdkFacade;
import app.permission.guide.core.Strings2;
import com.lib.permission.ui.internal.TextRes;

/**
 * Turn-page page whose label is chosen by Strings2.isAlternateLabel() on every call.
 */
public final class PhoneStatePermission extends ActionPermission {

    public PhoneStatePermission(String key) {
        super(key);
    }

    @Override
    public CharSequence getButtonText() {
        return SdkFacade.getContext().getString(Strings2.isAlternateLabel() ? TextRes.TurnPageHint : TextRes.PhoneLabelAlt);
    }
}
