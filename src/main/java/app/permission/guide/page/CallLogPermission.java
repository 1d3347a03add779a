package app.permission.guide.page;

import app.core.SdkFacade;
import com.lib.permission.ui.internal.TextRes;

/**
 * Turn-page guide page; button text is the call-log label.
 */
public final class CallLogPermission extends ActionPermission {

    public CallLogPermission(String key) {
        super(key);
    }

    @Override
    public CharSequence getButtonText() {
        return SdkFacade.getContext().getString(TextRes.EmptyText);
    }
}
