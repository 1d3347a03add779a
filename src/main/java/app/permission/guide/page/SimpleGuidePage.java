package app.permission.guide.page;

import app.core.SdkFacade;
import com.lib.permission.ui.internal.TextRes;

/**
 * Turn-page guide page; only its confirm-button label differs.
 */
public final class SimpleGuidePage extends ActionPermission {

    public SimpleGuidePage(String key) {
        super(key);
    }

    @Override
    public CharSequence getButtonText() {
        return SdkFacade.getContext().getString(TextRes.ConfirmButton);
    }
}
